// Stand-in for MaterialTapTargetPrompt's PromptText: the primary and secondary texts, laid out
// beside the target inside bounds.
package app.prompt.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class PromptText {
    public RectF bounds;
    public final Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String primaryText;
    public String secondaryText;
    public float separation;

    public void draw(Canvas canvas) {
        float y = bounds.top - primaryPaint.ascent();
        if (primaryText != null) {
            // Each text is drawn on one line with no wrapping; the library lays it out in a
            // StaticLayout.
            canvas.drawText(primaryText, bounds.left, y, primaryPaint);
            y += primaryPaint.descent() + separation - secondaryPaint.ascent();
        }
        if (secondaryText != null) {
            canvas.drawText(secondaryText, bounds.left, y, secondaryPaint);
        }
    }
}
