// Stand-in for MaterialTapTargetPrompt's CirclePromptFocal: the clear circle over the target.
package app.prompt.focal;

import android.graphics.Canvas;
import android.graphics.Paint;

public class PromptFocal {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;
    public int baseAlpha;
    public int rippleAlpha;
    public boolean drawRipple;
    public float centreX;
    public float centreY;
    public float drawnRadius;

    public void update(float revealModifier, float alphaModifier) {
        drawnRadius = radius * revealModifier;
        paint.setAlpha((int) (baseAlpha * alphaModifier));
    }

    public boolean contains(float x, float y) {
        float dx = x - centreX;
        float dy = y - centreY;
        return dx * dx + dy * dy <= radius * radius;
    }

    /**
     * drawRipple is not read here; the library draws a ripple ring around the focal when it is
     * set.
     */
    public void draw(Canvas canvas) {
        canvas.drawCircle(centreX, centreY, drawnRadius, paint);
    }
}
