// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX ConstraintLayout). The
// app's layouts give its children no constraints, so in its plainest form it lays them out as a
// FrameLayout does (unconstrained children sit at the top left, as in the real one); the
// children's layout params are ConstraintLayout.LayoutParams with their horizontal bias.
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
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A child whose horizontal bias is set is placed at that fraction of the free width.
        int width = right - left - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Here the bias applies with no constraints at all, unlike ConstraintLayout, where
                // it takes effect only between a start and an end constraint.
                if (lp.horizontalBias >= 0f) {
                    int free = width - child.getMeasuredWidth() - lp.leftMargin - lp.rightMargin;
                    int l = getPaddingLeft() + lp.leftMargin + Math.round(Math.max(0, free) * lp.horizontalBias);
                    child.layout(l, child.getTop(), l + child.getMeasuredWidth(), child.getBottom());
                }
            }
        }
    }

    /**
     * A child's layout params: horizontalBias places the child at that fraction of the free width
     * (negative: unset).
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public float horizontalBias = -1f;

        /**
         * No constraint attributes are read, so app:layout_constraintHorizontal_bias in XML leaves
         * horizontalBias unset and only code can set it, unlike ConstraintLayout, which reads it
         * from the layout.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
