// Stand-in for androidx.appcompat.widget.AppCompatAutoCompleteTextView (AndroidX AppCompat: an AutoCompleteTextView).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only two constructors, unlike AppCompat's, which also has one taking a defStyleAttr.
 */
public class AppCompatAutoCompleteTextView extends android.widget.AutoCompleteTextView {
    public AppCompatAutoCompleteTextView(Context context) {
        super(context);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
