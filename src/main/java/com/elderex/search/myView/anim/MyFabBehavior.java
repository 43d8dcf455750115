/*
 * A CoordinatorLayout behavior that slides its child view down out of the parent when nested
 * vertical scrolling moves forward and slides it back when the scroll reverses.
 * onStartNestedScroll accepts only vertical scrolls and records, once, how far the child must
 * travel to leave the parent. onNestedPreScroll then picks hideFab or showFab from the sign of dy.
 * Both animations share the animating flag, which blocks new triggers until the running one ends,
 * and they share the child's visibility, which turns GONE after a hide and VISIBLE when a show
 * starts.
 */
package com.elderex.search.myView.anim;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class MyFabBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Stateless, so this one instance is shared by every behavior's animations.
     */
    public static final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
    public boolean animating;
    public float hideOffset;

    /**
     * The (Context, AttributeSet) signature lets CoordinatorLayout create the behavior from a
     * layout_behavior attribute in XML.
     */
    public MyFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 隐藏FAB View
    public final void hideFab(final View view) {
        // Moves the child down by hideOffset over 200 ms. The view stays VISIBLE until the
        // animation ends, so it is seen sliding out.
        final ViewPropertyAnimator animator = view.animate().translationY(hideOffset).setInterpolator(interpolator).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled hide starts a show, which sends the view back toward its resting
                // position.
                showFab(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    // 显示FAB View
    public final void showFab(final View view) {
        final ViewPropertyAnimator animator = view.animate().translationY(0f).setInterpolator(interpolator).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at the start, since hideFab left it GONE and the slide back must be
                // seen.
                view.setVisibility(View.VISIBLE);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                hideFab(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    // 当有嵌套的滑动时执行
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // Zero dy also counts as a hide. Each branch needs the child in the opposite end state and
        // no animation running, so repeated scroll events during a slide trigger nothing. For
        // example, dy = 12 with the child VISIBLE hides it, and dy = -12 with it GONE shows it.
        if (dy >= 0 && !animating && child.getVisibility() == View.VISIBLE) {
            hideFab(child);
        } else if (dy < 0 && !animating && child.getVisibility() == View.GONE) {
            showFab(child);
        }
    }

    // 开始嵌套滑动时执行，首次记录隐藏所需的偏移量，只响应纵向滑动
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Computed only while hideOffset is still 0 and the child is shown. The parent height
        // minus the child's top, e.g. 1000 - 850 = 150 px, moves the child's top edge to the
        // parent's bottom edge.
        if (child.getVisibility() == View.VISIBLE && hideOffset == 0) {
            hideOffset = coordinatorLayout.getHeight() - child.getY();
        }
        // Returning true only for vertical scrolls means the later nested callbacks arrive only
        // for those.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * Only delegates to the superclass; showing and hiding are driven from onNestedPreScroll.
     */
    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);

    }

    @Override
    public final void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type);
    }
}
