// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (AndroidX RecyclerView):
// spanCount equal columns (rows when horizontal), each cell going into the shortest one.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import h0.M_2;
import h0.U_2;
import h0.Z_2;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int spanCount;
    int orientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = Math.max(1, spanCount);
        this.orientation = orientation;
    }

    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(attrs == null ? 1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "spanCount", 1), VERTICAL);
    }

    @Override
    public M_2 generateDefaultLayoutParams() {
        return orientation == VERTICAL
                ? new M_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new M_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean e() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean f() {
        return orientation == VERTICAL;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        requestLayout();
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    public void measureRows(int widthSpec, int heightSpec) {
        boolean vertical = orientation == VERTICAL;
        int hp = getPaddingLeft() + getPaddingRight();
        int vp = getPaddingTop() + getPaddingBottom();
        int crossTotal = Math.max(0, View.MeasureSpec.getSize(vertical ? widthSpec : heightSpec) - (vertical ? hp : vp));
        int cell = crossTotal / spanCount;
        int[] lanes = new int[spanCount];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cellSpec = View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY);
            int freeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int lane = shortest(lanes);
            if (vertical) {
                measureChild(child, cellSpec, freeSpec, true);
                lanes[lane] += outerHeight(child);
            } else {
                measureChild(child, freeSpec, cellSpec, false);
                lanes[lane] += outerWidth(child);
            }
        }
        int along = 0;
        for (int lane : lanes) {
            along = Math.max(along, lane);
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
        int[] lanes = new int[spanCount];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int lane = shortest(lanes);
            if (vertical) {
                place(child, getPaddingLeft() + lane * cell, getPaddingTop() + lanes[lane]);
                lanes[lane] += outerHeight(child);
            } else {
                place(child, getPaddingLeft() + lanes[lane], getPaddingTop() + lane * cell);
                lanes[lane] += outerWidth(child);
            }
        }
    }

    private static int shortest(int[] lanes) {
        int best = 0;
        for (int i = 1; i < lanes.length; i++) {
            if (lanes[i] < lanes[best]) {
                best = i;
            }
        }
        return best;
    }
}
