/*
 * Groups the in-app browser's views, set once through the constructor and final afterward, so the
 * activity can reach each one by field.
 */
package widgets;

import com.elderex.search.R;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the in-app browser (layout R.layout.activity_url_browse).
 */
public class ClickTarget {
    public final ConstraintLayout root;
    // The net-disk password banner and its copy button.
    public final ConstraintLayout webLinkMessage;
    // Retry on the error layout.
    public final Button button;
    public final MaterialButton webPassword;
    // The error layout.
    public final ConstraintLayout layout;
    public final TextView webMessage;
    public final ProgressBar progressBar;
    public final ProgressBar progressBar2;
    public final Toolbar toolbar;
    public final WebView webview;

    /**
     * Arguments must come in field order. Swapping two of the same type, such as the three
     * ConstraintLayouts or the two ProgressBars, still compiles but binds the wrong view.
     */
    public ClickTarget(ConstraintLayout root, ConstraintLayout webLinkMessage, Button button, MaterialButton webPassword,
                       ConstraintLayout layout, TextView webMessage, ProgressBar progressBar, ProgressBar progressBar2,
                       Toolbar toolbar, WebView webview) {
        this.root = root;
        this.webLinkMessage = webLinkMessage;
        this.button = button;
        this.webPassword = webPassword;
        this.layout = layout;
        this.webMessage = webMessage;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.toolbar = toolbar;
        this.webview = webview;
    }
}
