/*
 * End icon delegate whose setup step, in mode 0, strips long-click handling from the layout's end
 * icon; other modes do nothing.
 */
package app.ui;

import com.google.android.material.internal.CheckableImageButton;

import app.view.ViewFinder;

public final class DetachableEndIconDelegate extends EndIconDelegate
{
	public final int mode;

	public DetachableEndIconDelegate(final TextInputLayout2 layout, final int mode) {
		super(layout);
		this.mode = mode;
	}

	@Override
	public void createAnimators() {
		switch (mode) {
			case 0:
				final TextInputLayout2 layout = this.inputLayout;
				// Both the layout's stored long-click listener and the listener on the icon view
				// itself are cleared.
				layout.endIconLongClickListener = null;
				final CheckableImageButton endIconView = layout.endIconView;
				endIconView.setOnLongClickListener(null);
				ViewFinder.refreshLongClick(endIconView, null);
				break;
			default:
				break;
		}
	}

}
