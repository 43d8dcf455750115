// Stand-in for androidx.appcompat.widget.AppCompatCheckBox (AndroidX AppCompat: a CheckBox).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only two constructors, unlike AppCompat's, which also takes a defStyleAttr.
 */
public class AppCompatCheckBox extends android.widget.CheckBox {
    public AppCompatCheckBox(Context context) {
        super(context);
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
