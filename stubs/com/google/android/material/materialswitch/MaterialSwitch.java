// Stand-in for com.google.android.material.materialswitch.MaterialSwitch (Material Components: a Switch).
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain Switch without Material track styling.
 */
public class MaterialSwitch extends android.widget.Switch {
    public MaterialSwitch(Context context) {
        super(context);
    }

    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
