/*
 * Applies each frame of a float animation to the delegate's end icon view: code 0 writes the value
 * as alpha, and any other code writes it to both X and Y scale.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
	public final ClearTextEndIconDelegate owner;
	public final int action;

	public AnimatorUpdater(final ClearTextEndIconDelegate owner, final int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator animator) {
		switch (action) {
			case 0:
				final EndIconDelegate delegate = this.owner;
				delegate.getClass();
				// The animated value must be a Float, as produced by ValueAnimator.ofFloat; for
				// example, the fade-in drives alpha from 0 to 1.
				final float floatValue = (float) animator.getAnimatedValue();
				delegate.endIconView.setAlpha(floatValue);
				break;
			default:
				final EndIconDelegate delegate2 = this.owner;
				delegate2.getClass();
				final float floatValue2 = (float) animator.getAnimatedValue();
				final View endIconView = delegate2.endIconView;
				// Both axes get the same value so the icon grows uniformly, for example from 0.8
				// to 1.0 during the expand.
				endIconView.setScaleX(floatValue2);
				endIconView.setScaleY(floatValue2);
				break;
		}
	}

}
