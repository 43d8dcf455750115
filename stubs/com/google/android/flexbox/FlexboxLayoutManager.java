// Stand-in for com.google.android.flexbox.FlexboxLayoutManager (Flexbox): rows of items at their
// own size, wrapping to a new line when the width runs out.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /**
     * e flexGrow, f flexShrink, g alignSelf, h flexBasisPercent, k maxWidth, l maxHeight (the
     * names the code reads).
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public float e = 0f;
        public float f = 1f;
        public int g = -1;
        public float h = -1f;
        public int k = 16777215;
        public int l = 16777215;

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * Both constructors ignore their arguments, so items always lie in wrapping rows, whereas
     * Flexbox's four-argument constructor takes its direction from the attributes.
     */
    public FlexboxLayoutManager(Context context) {
    }

    public FlexboxLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void measureRows(int widthSpec, int heightSpec) {
        int hp = getPaddingLeft() + getPaddingRight();
        int width = Math.max(0, View.MeasureSpec.getSize(widthSpec) - hp);
        int spec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int x = 0;
        int lineHeight = 0;
        int total = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, spec, free, true);
            int w = outerWidth(child);
            if (x > 0 && x + w > width) {
                total += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            lineHeight = Math.max(lineHeight, outerHeight(child));
        }
        total += lineHeight;
        contentWidth = widest + hp;
        contentHeight = total + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = outerWidth(child);
            if (x > 0 && x + w > width) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            place(child, getPaddingLeft() + x, y);
            x += w;
            lineHeight = Math.max(lineHeight, outerHeight(child));
        }
    }
}
