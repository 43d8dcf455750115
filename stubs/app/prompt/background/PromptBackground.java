// Stand-in for MaterialTapTargetPrompt's CirclePromptBackground: the large circle behind the
// prompt's texts.
package app.prompt.background;

import android.graphics.Canvas;
import android.graphics.Paint;

public class PromptBackground {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int baseAlpha;
    public float centreX;
    public float centreY;
    public float baseRadius;
    public float radius;

    public void update(float revealModifier, float alphaModifier) {
        radius = baseRadius * revealModifier;
        paint.setAlpha((int) (baseAlpha * alphaModifier));
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle(centreX, centreY, radius, paint);
    }
}
