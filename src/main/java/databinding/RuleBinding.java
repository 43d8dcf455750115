/*
 * Holds the rule editor's views: text fields for a rule's title, URL, user agent, referer, header
 * and cookie, their hint texts, a group chip and label, and the save button. It only keeps
 * references. All reading and writing of rule data happens in the screen that uses it, which reads
 * every field as text.
 */
package databinding;

import com.elderex.search.R;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the rule editor (R.layout.activity_create_single_rule). deleteButton is the test-visit button.
 */
public final class RuleBinding {
    public final ConstraintLayout root;
    public final MaterialButton saveButton;
    public final MaterialButton deleteButton;
    /**
     * Together with groupLabel, this is the place where the rule's group is shown.
     */
    public final Chip groupChip;
    public final AppCompatAutoCompleteTextView cookieInput;
    public final AppCompatAutoCompleteTextView headerInput;
    public final AppCompatAutoCompleteTextView refererInput;
    /**
     * A plain TextView, not an input, so nothing typed ends up here.
     */
    public final TextView urlHint;
    public final TextView headerHint;
    public final AppCompatAutoCompleteTextView titleInput;
    public final TextView groupLabel;
    public final TextInputLayout inputLayout;
    public final Toolbar toolbar;
    public final AppCompatAutoCompleteTextView uaInput;
    public final AppCompatAutoCompleteTextView urlInput;
    public final TextInputLayout urlLayout;

    /**
     * Several parameters share a type: six AppCompatAutoCompleteTextView, three TextView, two
     * TextInputLayout and two MaterialButton. Swapping two of them in a call compiles without
     * complaint and wires the wrong view, so match the parameter order exactly.
     */
    public RuleBinding(ConstraintLayout root, MaterialButton saveButton, MaterialButton deleteButton, Chip groupChip,
            AppCompatAutoCompleteTextView cookieInput, AppCompatAutoCompleteTextView headerInput,
            AppCompatAutoCompleteTextView refererInput, TextView urlHint, TextView headerHint,
            AppCompatAutoCompleteTextView titleInput, TextView groupLabel, TextInputLayout inputLayout,
            Toolbar toolbar, AppCompatAutoCompleteTextView uaInput, AppCompatAutoCompleteTextView urlInput,
            TextInputLayout urlLayout) {
        this.root = root;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.groupChip = groupChip;
        this.cookieInput = cookieInput;
        this.headerInput = headerInput;
        this.refererInput = refererInput;
        this.urlHint = urlHint;
        this.headerHint = headerHint;
        this.titleInput = titleInput;
        this.groupLabel = groupLabel;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.uaInput = uaInput;
        this.urlInput = urlInput;
        this.urlLayout = urlLayout;
    }
}
