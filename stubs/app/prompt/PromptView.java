// Stand-in for MaterialTapTargetPrompt's PromptView: the full-window view that draws the prompt
// and takes the tap that ends it.
package app.prompt;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class PromptView extends View {
    public final Prompt prompt;
    public final PromptOptions options;

    public PromptView(Context context, Prompt prompt, PromptOptions options) {
        super(context);
        this.prompt = prompt;
        this.options = options;
        // The id the guide looks for to find a prompt already on the window.
        setId(com.elderex.search.R.id.btn_skip);
        if (options.contentDescription != null) {
            setContentDescription(options.contentDescription);
        } else if (options.primaryText != null) {
            setContentDescription(options.primaryText);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        options.promptBackground.draw(canvas);
        options.promptFocal.draw(canvas);
        // the target shows through the focal circle
        View target = options.targetView;
        int[] targetPos = new int[2];
        int[] viewPos = new int[2];
        target.getLocationInWindow(targetPos);
        getLocationInWindow(viewPos);
        canvas.save();
        canvas.translate(targetPos[0] - viewPos[0], targetPos[1] - viewPos[1]);
        target.draw(canvas);
        canvas.restore();
        options.promptText.draw(canvas);
    }

    /**
     * No key is handled, so backButtonDismissEnabled has no effect, unlike the library's view,
     * which dismisses the prompt on back when it is set.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (options.promptFocal.contains(event.getX(), event.getY())) {
            if (options.autoFinish) {
                prompt.finish();
            }
        } else if (options.autoDismiss) {
            prompt.dismiss();
        }
        return true;
    }
}
