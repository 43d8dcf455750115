/*
 * Draws its shape with a rectangular hole: when the state's rectangle is non-empty, that area is
 * excluded from drawing, otherwise the whole shape is drawn. setBounds updates the rectangle in
 * place and repaints only when a coordinate changes.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.compat.Api26Helper;
import app.shape.ShapeDrawableState;
import app.shape.ShapedDrawable;

public final class ClippedDrawable extends ShapedDrawable {

	public ClipDrawableState state;
	public static final int DEFAULT_VALUE;

	public ClippedDrawable(final ShapeDrawableState drawableState) {
		super(drawableState);
	}

	@Override
	public final void drawShape(final Canvas canvas) {
		if (this.state.bounds.isEmpty()) {
			super.drawShape(canvas);
			return;
		}
		// Save and restore wrap the clip, so the exclusion does not carry over to later drawing on
		// the same canvas.
		canvas.save();
		// API 26 and later use clipOutRect, and earlier releases use a DIFFERENCE clip; both
		// exclude the same area.
		if (Build.VERSION.SDK_INT >= 26) {
			Api26Helper.clipOutRect(canvas, this.state.bounds);
		}
		else {
			canvas.clipRect(this.state.bounds, Region.Op.DIFFERENCE);
		}
		super.drawShape(canvas);
		canvas.restore();
	}

	@Override
	public final Drawable mutate() {
		// The new state copies the shape state but still points at the same RectF, so setBounds on
		// either drawable changes both.
		this.state = new ClipDrawableState(this.state);
		return this;
	}

	public final void setBounds(final float left, final float top, final float right, final float bottom) {
		final RectF bounds = this.state.bounds;
		// Identical coordinates return early, so a repeated call triggers no redraw.
		if (left == bounds.left && top == bounds.top && right == bounds.right && bottom == bounds.bottom) {
			return;
		}
		bounds.set(left, top, right, bottom);
		this.invalidateSelf();
	}

	static {
		DEFAULT_VALUE = 0;
	}
}
