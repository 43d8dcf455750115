/*
 * Turns animator start and end callbacks into end-icon visibility changes on the owning delegate's
 * layout. Code 0 marks the icon shown as soon as an animation starts, code 1 marks it hidden once
 * one ends, and other codes fall through to the adapter's empty callbacks.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
	public final ClearTextEndIconDelegate owner;
	public final int action;

	public AnimatorStateListener(final ClearTextEndIconDelegate owner, final int action) {
		this.action = action;
		this.owner = owner;
	}



	@Override
	public void onAnimationStart(final Animator animator) {
		switch (action) {
			case 0:
				this.owner.inputLayout.setEndIconShown(true);
				break;
			default:
				super.onAnimationStart(animator);
				break;
		}
	}

	@Override
	public void onAnimationEnd(final Animator animator) {
		switch (action) {
			// Hiding waits until the end, so the icon stays visible while the collapse fade plays
			// out.
			case 1:
				this.owner.inputLayout.setEndIconShown(false);
				break;
			default:
				super.onAnimationEnd(animator);
				break;

		}
	}

}
