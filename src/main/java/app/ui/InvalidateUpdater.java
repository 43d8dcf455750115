/*
 * Per-frame animator callback with two forms, chosen by the constructor. The dropdown form writes
 * the animated float to the end icon's alpha. The dispatcher form invalidates the parent of the
 * window host's content view, so that view redraws on every frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import app.metadata.TaggedDispatcher;
import app.window.WindowHost;

public final class InvalidateUpdater implements ValueAnimator.AnimatorUpdateListener {
	public final Object target;

	public final int action;

	public InvalidateUpdater(final DropdownField target) {
		action=0;
		this.target = target;
	}
	public InvalidateUpdater(final TaggedDispatcher target, final View view) {
		action=1;
		this.target = target;
	}


	@Override
	public final void onAnimationUpdate(final ValueAnimator animator) {
		switch (action) {
			case 0:
				final EndIconDelegate delegate = (DropdownField) this.target;
				delegate.getClass();
				final float floatValue = (float) animator.getAnimatedValue();
				delegate.endIconView.setAlpha(floatValue);
				break;
			default:
				((View) ((WindowHost) ((TaggedDispatcher) this.target).target).contentView.getParent()).invalidate();
				break;
		}
	}

}
