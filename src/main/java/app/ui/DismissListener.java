/*
 * When the dropdown popup closes, marks it dirty, records the close time used by
 * TouchTimeListener's 300 ms check, and unchecks the end icon.
 */
package app.ui;

import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
	public final DropdownField owner;

	public DismissListener(DropdownField owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismiss() {
		owner.popupDirty = true;
		owner.popupActivatedAt = System.currentTimeMillis();
		owner.setIconChecked(false);
	}

}
