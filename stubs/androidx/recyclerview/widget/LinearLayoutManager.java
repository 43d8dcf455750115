// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): rows one
// after another, vertically or horizontally.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int orientation = VERTICAL;

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            // The reverseLayout and stackFromEnd attributes are ignored, unlike the real manager.
            int o = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", VERTICAL);
            orientation = o == HORIZONTAL ? HORIZONTAL : VERTICAL;
        }
    }

    /** The context-free form the app calls. */
    public LinearLayoutManager(int orientation) {
        // The real class has no such constructor; its constructors take a Context first.
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void measureRows(int widthSpec, int heightSpec) {
        boolean vertical = orientation == VERTICAL;
        int hp = getPaddingLeft() + getPaddingRight();
        int vp = getPaddingTop() + getPaddingBottom();
        int ws = View.MeasureSpec.makeMeasureSpec(Math.max(0, View.MeasureSpec.getSize(widthSpec) - hp), View.MeasureSpec.getMode(widthSpec));
        int hs = View.MeasureSpec.makeMeasureSpec(Math.max(0, View.MeasureSpec.getSize(heightSpec) - vp), View.MeasureSpec.getMode(heightSpec));
        int along = 0;
        int across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(child, ws, hs, vertical);
            if (vertical) {
                along += outerHeight(child);
                across = Math.max(across, outerWidth(child));
            } else {
                along += outerWidth(child);
                across = Math.max(across, outerHeight(child));
            }
        }
        contentWidth = (vertical ? across : along) + hp;
        contentHeight = (vertical ? along : across) + vp;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        boolean vertical = orientation == VERTICAL;
        int pos = vertical ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (vertical) {
                place(child, getPaddingLeft(), pos);
                pos += outerHeight(child);
            } else {
                place(child, pos, getPaddingTop());
                pos += outerWidth(child);
            }
        }
    }
}
