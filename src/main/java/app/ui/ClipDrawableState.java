/*
 * Shape drawable state that also carries a rectangle to cut out of the drawn shape. newDrawable
 * builds a ClippedDrawable bound to this state, and the copy constructor reuses the same RectF
 * object rather than a new one.
 */
package app.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.shape.ShapeDrawableState;
import app.shape.ShapeModel;

public final class ClipDrawableState extends ShapeDrawableState {

	public final RectF bounds;

	public ClipDrawableState(final ShapeModel shapeAppearanceModel, final RectF bounds) {
		super(shapeAppearanceModel);
		this.bounds = bounds;
	}

	@Override
	public final Drawable newDrawable() {
		final ClippedDrawable clippedDrawable = new ClippedDrawable(this);
		clippedDrawable.state = this;
		clippedDrawable.invalidateSelf();
		return clippedDrawable;
	}

	public ClipDrawableState(final ClipDrawableState other) {
		super(other);
		this.bounds = other.bounds;
	}

}
