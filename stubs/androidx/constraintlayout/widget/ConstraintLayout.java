// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX ConstraintLayout). The
// app's layouts give its children no constraints, so in its plainest form it lays them out as a
// FrameLayout does (unconstrained children sit at the top left, as in the real one); the
// children's layout params are ConstraintLayout.LayoutParams (z.e_2) with their horizontal bias.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new z.e_2(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new z.e_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new z.e_2(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof z.e_2;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A child whose horizontal bias is set is placed at that fraction of the free width.
        int width = right - left - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (child.getLayoutParams() instanceof z.e_2) {
                z.e_2 lp = (z.e_2) child.getLayoutParams();
                if (lp.E >= 0f) {
                    int free = width - child.getMeasuredWidth() - lp.leftMargin - lp.rightMargin;
                    int l = getPaddingLeft() + lp.leftMargin + Math.round(Math.max(0, free) * lp.E);
                    child.layout(l, child.getTop(), l + child.getMeasuredWidth(), child.getBottom());
                }
            }
        }
    }
}
