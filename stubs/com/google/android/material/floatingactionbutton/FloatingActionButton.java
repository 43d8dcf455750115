// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton (Material
// Components): an ImageButton that hides and shows.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void hide(boolean fromUser) {
        // This ignores fromUser and skips the animation, whereas the library hides with GONE for a
        // user's hide.
        setVisibility(View.INVISIBLE);
    }

    public void show(boolean fromUser) {
        setVisibility(View.VISIBLE);
    }
}
