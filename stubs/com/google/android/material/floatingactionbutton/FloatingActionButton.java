// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton (Material
// Components): an ImageButton that hides and shows; d(boolean) is hide, f(boolean) is show.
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

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /** hide (the flag is fromUser). */
    public void d(boolean fromUser) {
        hide();
    }

    /** show (the flag is fromUser). */
    public void f(boolean fromUser) {
        show();
    }
}
