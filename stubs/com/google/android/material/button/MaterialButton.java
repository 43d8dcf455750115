// Stand-in for com.google.android.material.button.MaterialButton (Material Components: a Button).
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain Button, lacking Material styling.
 */
public class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
