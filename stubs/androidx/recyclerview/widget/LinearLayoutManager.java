// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): rows one
// after another, vertically or horizontally. l1 is setOrientation; j0 is onLayoutChildren.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import h0.M_2;
import h0.U_2;
import h0.Z_2;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int orientation = VERTICAL;
    boolean reverseLayout;
    boolean stackFromEnd;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            String o = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation");
            if ("0".equals(o) || "horizontal".equals(o)) {
                orientation = HORIZONTAL;
            }
        }
    }

    /** The context-free form the shrunk code calls (R8 dropped the unused Context). */
    public LinearLayoutManager(int orientation) {
        this(null, orientation, false);
    }

    /** setOrientation. */
    public void l1(int orientation) {
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        requestLayout();
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        requestLayout();
    }

    @Override
    public M_2 generateDefaultLayoutParams() {
        return new M_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean e() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean f() {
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
    public void j0(U_2 recycler, Z_2 state) {
        boolean vertical = orientation == VERTICAL;
        int count = getChildCount();
        int pos = vertical ? getPaddingTop() : getPaddingLeft();
        if (stackFromEnd) {
            int room = vertical ? getHeight() - contentHeight : getWidth() - contentWidth;
            pos += Math.max(0, room);
        }
        for (int n = 0; n < count; n++) {
            View child = getChildAt(reverseLayout ? count - 1 - n : n);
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

    public int findFirstVisibleItemPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isVisible(getChildAt(i), false)) {
                return getPosition(getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (isVisible(getChildAt(i), false)) {
                return getPosition(getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstCompletelyVisibleItemPosition() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isVisible(getChildAt(i), true)) {
                return getPosition(getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastCompletelyVisibleItemPosition() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (isVisible(getChildAt(i), true)) {
                return getPosition(getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isVisible(View child, boolean completely) {
        if (recyclerView == null) {
            return false;
        }
        int start = orientation == VERTICAL ? recyclerView.getScrollY() : recyclerView.getScrollX();
        int end = start + (orientation == VERTICAL ? getHeight() : getWidth());
        int a = orientation == VERTICAL ? child.getTop() : child.getLeft();
        int b = orientation == VERTICAL ? child.getBottom() : child.getRight();
        return completely ? a >= start && b <= end : b > start && a < end;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        scrollToPosition(position);
        if (recyclerView != null) {
            if (orientation == VERTICAL) {
                recyclerView.scrollBy(0, -offset);
            } else {
                recyclerView.scrollBy(-offset, 0);
            }
        }
    }
}
