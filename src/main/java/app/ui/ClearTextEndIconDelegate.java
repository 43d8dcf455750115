/*
 * Drives a clear-text end icon that is meant to appear only while the attached edit text, or the
 * icon itself, has focus and holds at least one character. The constructor resolves theme
 * durations and easings and wires one click action and one focus action. createAnimators builds an
 * expand set that fades and grows the icon and a collapse animator that only fades it.
 * setIconShown then starts, cancels or fast-forwards those animators. createAnimators must run
 * before setIconShown, refresh or onFocusChanged, because all three reach the animator fields.
 */
package app.ui;

import com.elderex.search.R;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import app.task.UiTask;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.animation.AnimationUtils;

public final class ClearTextEndIconDelegate extends EndIconDelegate {

	public final TimeInterpolator alphaInterpolator;
	public final TimeInterpolator scaleInterpolator;
	public AnimatorSet expandAnimator;
	public ValueAnimator collapseAnimator;
	public EditText editText;
	public final ClickAction clickListener;
	/**
	 * One focus action serves both the icon and the edit text, so visibility is re-evaluated
	 * whichever of the two gains or loses focus.
	 */
	public final FocusAction focusListener;
	public final int alphaDuration;
	public final int scaleDuration;

	public ClearTextEndIconDelegate(final TextInputLayout2 layout) {
		super(layout);
		this.clickListener = new ClickAction(0, this);
		this.focusListener = new FocusAction(0, this);
		// The library falls back to 100 ms for the fade and 150 ms for the scale when the theme
		// leaves the attribute unset; both durations read the same attribute.
		this.alphaDuration = MotionUtils.resolveThemeDuration(layout.getContext(), R.attr.motionDurationShort3, 100);
		this.scaleDuration = MotionUtils.resolveThemeDuration(layout.getContext(), R.attr.motionDurationShort3, 150);
		this.alphaInterpolator = MotionUtils.resolveThemeInterpolator(layout.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
		this.scaleInterpolator = MotionUtils.resolveThemeInterpolator(layout.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
	}

	@Override
	public final void refresh() {
		// While a suffix text is set, refresh leaves visibility alone, and onFocusChanged instead
		// shows the icon exactly when focus is gained.
		if (this.inputLayout.suffixText != null) {
			return;
		}
		this.setIconShown(this.hasClearableText());
	}

	@Override
	public final int getContentDescriptionRes() {
		return R.string.clear_text_end_icon_content_description;
	}

	@Override
	public final int getIconResId() {
		return R.drawable.mtrl_ic_cancel;
	}

	@Override
	public final View.OnClickListener getOnClickListener() {
		return clickListener;
	}
	@Override
	public final View.OnFocusChangeListener getIconFocusListener() {
		return focusListener;
	}

	@Override
	public final View.OnFocusChangeListener getEditTextFocusListener() {
		return focusListener;
	}
	@Override
	public final void setEditText(final EditText editText) {
		this.editText = editText;
		// Attaching an edit text sets visibility directly from the current text and focus state,
		// with no animation.
		this.textInputLayout.setEndIconVisible(hasClearableText());
	}

	@Override
	public final void onFocusChanged(final boolean hasFocus) {
		if (this.inputLayout.suffixText == null) {
			return;
		}
		this.setIconShown(hasFocus);
	}

	@Override
	public final void createAnimators() {
		// The expand set plays the 0.8-to-1.0 scale and the 0-to-1 fade together; the listener
		// with code 0 marks the icon shown as soon as the set starts.
		final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
		scaleAnimator.setInterpolator(this.scaleInterpolator);
		scaleAnimator.setDuration(this.scaleDuration);
		scaleAnimator.addUpdateListener(new AnimatorUpdater(this, 1));
		final ValueAnimator alphaAnimatorIn = ValueAnimator.ofFloat(0.0f, 1.0f);
		alphaAnimatorIn.setInterpolator(this.alphaInterpolator);
		alphaAnimatorIn.setDuration(this.alphaDuration);
		alphaAnimatorIn.addUpdateListener(new AnimatorUpdater(this, 0));
		(this.expandAnimator = new AnimatorSet()).playTogether(scaleAnimator, alphaAnimatorIn);
		this.expandAnimator.addListener(new AnimatorStateListener(this, 0));
		// The collapse only fades from 1 to 0; the listener with code 1 marks the icon hidden once
		// the fade ends.
		final ValueAnimator alphaAnimatorOut = ValueAnimator.ofFloat(1.0f, 0.0f);
		alphaAnimatorOut.setInterpolator(this.alphaInterpolator);
		alphaAnimatorOut.setDuration(this.alphaDuration);
		alphaAnimatorOut.addUpdateListener(new AnimatorUpdater(this, 0));
		this.collapseAnimator = alphaAnimatorOut;
		alphaAnimatorOut.addListener(new AnimatorStateListener(this, 1));
	}

	@Override
	public final void postRefresh() {
		View editText = this.editText;
		if (editText != null) {
			// A UiTask with code 2 is posted to the edit text's message queue rather than run
			// inline; when no edit text is attached, nothing is scheduled.
			editText.post(new UiTask(2, this));
		}
	}

	public void setIconShown(final boolean b) {
		// when the icon is already in the requested state, jump straight to the end of the animation
		final boolean b2 = this.inputLayout.isEndIconVisible() == b;
		// Hiding cancels any running expand first, so the two animators do not both drive alpha at
		// once.
		if (!b) {
			expandAnimator.cancel();
			collapseAnimator.start();
			if (b2) {
				collapseAnimator.end();
			}
			return;
		}
		// A running expand is left alone, so repeated show requests do not restart the fade-in
		// from zero.
		if (expandAnimator.isRunning()) {
			return;
		}
		collapseAnimator.cancel();
		expandAnimator.start();
		if (b2) {
			expandAnimator.end();
		}
	}
	public boolean hasClearableText() {
		// Clearable means an edit text is attached, focus is on it or on the icon, and its text is
		// non-empty; for example, focused with "a" gives true, and unfocused with "abc" gives
		// false.
		return this.editText != null && (this.editText.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText().length() > 0;
	}


}
