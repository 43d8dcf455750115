// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView): rows of
// spanCount equal cells (columns when horizontal), each line as tall as its tallest cell.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import h0.U_2;
import h0.Z_2;

public class GridLayoutManager extends LinearLayoutManager {
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    int spanCount;
    private SpanSizeLookup spanSizeLookup;
    private int[] lineSizes = new int[0];

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        int span = 1;
        if (attrs != null) {
            span = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "spanCount", 1);
        }
        setSpanCount(span);
    }

    /** The context-free form the shrunk code calls (R8 dropped the unused Context). */
    public GridLayoutManager(int spanCount) {
        this(null, spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
        requestLayout();
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
        requestLayout();
    }

    private int spanSize(View child) {
        if (spanSizeLookup == null) {
            return 1;
        }
        return Math.max(1, Math.min(spanCount, spanSizeLookup.getSpanSize(getPosition(child))));
    }

    @Override
    public void measureRows(int widthSpec, int heightSpec) {
        boolean vertical = orientation == VERTICAL;
        int hp = getPaddingLeft() + getPaddingRight();
        int vp = getPaddingTop() + getPaddingBottom();
        int crossTotal = Math.max(0, View.MeasureSpec.getSize(vertical ? widthSpec : heightSpec) - (vertical ? hp : vp));
        int cell = crossTotal / spanCount;
        int count = getChildCount();
        lineSizes = new int[count + 1];
        int line = 0;
        int used = 0;
        int along = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int span = spanSize(child);
            if (used + span > spanCount) {
                along += lineSizes[line];
                line++;
                used = 0;
            }
            int cellSpec = View.MeasureSpec.makeMeasureSpec(cell * span, View.MeasureSpec.EXACTLY);
            int freeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (vertical) {
                measureChild(child, cellSpec, freeSpec, true);
                lineSizes[line] = Math.max(lineSizes[line], outerHeight(child));
            } else {
                measureChild(child, freeSpec, cellSpec, false);
                lineSizes[line] = Math.max(lineSizes[line], outerWidth(child));
            }
            used += span;
        }
        if (count > 0) {
            along += lineSizes[line];
        }
        contentWidth = (vertical ? crossTotal : along) + hp;
        contentHeight = (vertical ? along : crossTotal) + vp;
    }

    @Override
    public void j0(U_2 recycler, Z_2 state) {
        boolean vertical = orientation == VERTICAL;
        int crossTotal = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int cell = crossTotal / spanCount;
        int line = 0;
        int used = 0;
        int along = vertical ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int span = spanSize(child);
            if (used + span > spanCount) {
                along += lineSizes.length > line ? lineSizes[line] : 0;
                line++;
                used = 0;
            }
            if (vertical) {
                place(child, getPaddingLeft() + used * cell, along);
            } else {
                place(child, along, getPaddingTop() + used * cell);
            }
            used += span;
        }
    }
}
