/*
 * Groups the page-source screen's views, set once through the constructor and final afterward;
 * root is the layout's top ConstraintLayout.
 */
package views;

import com.elderex.search.R;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the page-source screen (layout R.layout.activity_html).
 */
public class HtmlBinding {
    public final ConstraintLayout root;
    public final TextView tv;
    public final Toolbar toolbar;

    public HtmlBinding(ConstraintLayout root, TextView tv, Toolbar toolbar) {
        this.root = root;
        this.tv = tv;
        this.toolbar = toolbar;
    }
}
