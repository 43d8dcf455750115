// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView): rows of
// spanCount equal cells, each row as tall as its tallest cell.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;
    private int[] rowHeights = new int[0];

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        int span = attrs == null ? 1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "spanCount", 1);
        spanCount = Math.max(1, span);
    }

    /** The context-free form the app calls. */
    public GridLayoutManager(int spanCount) {
        super(VERTICAL);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    @Override
    public void measureRows(int widthSpec, int heightSpec) {
        // Rows are always stacked vertically, even when the XML orientation is horizontal; the
        // real grid supports horizontal spans.
        int hp = getPaddingLeft() + getPaddingRight();
        int width = Math.max(0, View.MeasureSpec.getSize(widthSpec) - hp);
        int cellSpec = View.MeasureSpec.makeMeasureSpec(width / spanCount, View.MeasureSpec.EXACTLY);
        int freeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = getChildCount();
        rowHeights = new int[(count + spanCount - 1) / spanCount];
        int total = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Every item takes one span, since there is no SpanSizeLookup, unlike the real
            // manager.
            measureChild(child, cellSpec, freeSpec, true);
            rowHeights[i / spanCount] = Math.max(rowHeights[i / spanCount], outerHeight(child));
        }
        for (int h : rowHeights) {
            total += h;
        }
        contentWidth = width + hp;
        contentHeight = total + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / spanCount;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            if (i > 0 && i % spanCount == 0) {
                top += i / spanCount - 1 < rowHeights.length ? rowHeights[i / spanCount - 1] : 0;
            }
            place(getChildAt(i), getPaddingLeft() + (i % spanCount) * cell, top);
        }
    }
}
