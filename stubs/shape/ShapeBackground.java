// Stand-in for Material MaterialShapeDrawable: a filled shape whose state keeps the fill colour.
package shape;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * Extends GradientDrawable here, while Material's MaterialShapeDrawable extends Drawable directly.
 */
public class ShapeBackground extends GradientDrawable {
    public final State state = new State();

    public void setFillColor(ColorStateList fillColor) {
        state.fillColor = fillColor;
        setColor(fillColor);
    }

    public static final class State {
        public ColorStateList fillColor;
    }
}
