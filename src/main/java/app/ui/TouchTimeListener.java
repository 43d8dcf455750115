/*
 * On each touch-up (action 1, ACTION_UP), toggles the dropdown and re-marks the popup dirty with a
 * fresh timestamp. A touch more than 300 ms after the last open or dismiss, or one that happens
 * after the clock has gone backwards, first clears the dirty flag.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchTimeListener implements View.OnTouchListener {
	public final DropdownField owner;

	public TouchTimeListener(DropdownField owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent motionEvent) {
		final DropdownField owner = this.owner;
		owner.getClass();
		if (motionEvent.getAction() == 1) {
			final long elapsed = System.currentTimeMillis() - owner.popupActivatedAt;
			// For example, a touch 120 ms after a dismiss keeps popupDirty set, while a touch 400
			// ms later clears it before toggling.
			final boolean b = elapsed < 0L || elapsed > 300L;
			if (b) {
				owner.popupDirty = false;
			}
			owner.toggleDropdown();
			owner.popupDirty = true;
			owner.popupActivatedAt = System.currentTimeMillis();
		}
		// Returns false, so the touch still reaches the view's normal handling.
		return false;
	}

}
