/*
 * Holds the export screen's views, which are the subscription's title, URL, author and version
 * fields, a save button and an export button.
 */
package databinding;

import com.elderex.search.R;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the export screen (R.layout.activity_out_put_subscribe).
 */
public final class OutputSubscribeBinding {
    public final ConstraintLayout root;
    public final MaterialButton saveButton;
    public final MaterialButton exportButton;
    public final AppCompatAutoCompleteTextView titleInput;
    public final TextInputLayout titleLayout;
    public final Toolbar toolbar;
    public final AppCompatAutoCompleteTextView urlInput;
    public final AppCompatAutoCompleteTextView authorInput;
    /**
     * An auto-complete text field, so whatever reads it gets text and must turn it into a number
     * itself.
     */
    public final AppCompatAutoCompleteTextView versionInput;

    /**
     * Four arguments are AppCompatAutoCompleteTextView and two are MaterialButton. Passing, say,
     * urlInput where titleInput belongs still compiles and simply wires the wrong field, so keep
     * to the parameter order exactly.
     */
    public OutputSubscribeBinding(ConstraintLayout root, MaterialButton saveButton, MaterialButton exportButton,
            AppCompatAutoCompleteTextView titleInput, TextInputLayout titleLayout, Toolbar toolbar,
            AppCompatAutoCompleteTextView urlInput, AppCompatAutoCompleteTextView authorInput,
            AppCompatAutoCompleteTextView versionInput) {
        this.root = root;
        this.saveButton = saveButton;
        this.exportButton = exportButton;
        this.titleInput = titleInput;
        this.titleLayout = titleLayout;
        this.toolbar = toolbar;
        this.urlInput = urlInput;
        this.authorInput = authorInput;
        this.versionInput = versionInput;
    }
}
