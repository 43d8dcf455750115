// Stand-in for com.google.android.material.textfield.TextInputLayout (Material Components): a
// vertical frame around its EditText that hands its android:hint to the EditText and shows an
// error line under it.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private TextView errorView;
    private CharSequence hint;
    private boolean endIconVisible;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
            hint = a.getText(0);
            a.recycle();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText && hint != null && ((EditText) child).getHint() == null) {
            ((EditText) child).setHint(hint);
        }
    }

    public void setError(CharSequence error) {
        if (error == null) {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            return;
        }
        if (errorView == null) {
            errorView = new TextView(getContext());
            // The error colour is fixed in this stub, while Material's TextInputLayout takes it
            // from the theme's error colour or its style.
            errorView.setTextColor(0xffb00020);
            super.addView(errorView, -1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    public CharSequence getError() {
        return errorView == null || errorView.getVisibility() != View.VISIBLE ? null : errorView.getText();
    }

    /**
     * Only stored here, so no icon appears or hides, unlike Material's TextInputLayout, which
     * shows or hides its end icon.
     */
    public void setEndIconVisible(boolean visible) {
        endIconVisible = visible;
    }
}
