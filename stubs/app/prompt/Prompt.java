// Stand-in for MaterialTapTargetPrompt (uk.co.samuelwall.materialtaptargetprompt), inlined in the
// app under app.prompt: a prompt drawn over the window that points at a target view and goes away
// when tapped (on the target it finishes, elsewhere it is dismissed).
package app.prompt;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class Prompt {
    public static final int STATE_NOT_SHOWN = 0;
    public static final int STATE_REVEALING = 1;
    public static final int STATE_REVEALED = 2;
    public static final int STATE_FOCAL_PRESSED = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_DISMISSED = 6;
    public static final int STATE_NON_FOCAL_PRESSED = 7;

    public int state = STATE_NOT_SHOWN;
    public final PromptView view;
    public ValueAnimator animator;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public Prompt(PromptOptions options) {
        this.view = new PromptView(options.resourceFinder.activity, this, options);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                prepare();
                view.invalidate();
            }
        };
    }

    public boolean isDismissed() {
        return state == STATE_DISMISSED || state == STATE_FINISHED;
    }

    public void onStateChanged(int newState) {
        state = newState;
        Object listener = view.options.stateChangeListener;
        if (listener instanceof PromptOptions.PromptStateChangeListener) {
            ((PromptOptions.PromptStateChangeListener) listener).onPromptStateChanged(this, newState);
        }
    }

    /**
     * Places the focal circle on the target, the texts beside it and the background around both.
     */
    public void prepare() {
        PromptOptions options = view.options;
        View target = options.targetView;
        int[] targetPos = new int[2];
        int[] viewPos = new int[2];
        target.getLocationInWindow(targetPos);
        view.getLocationInWindow(viewPos);
        float cx = targetPos[0] - viewPos[0] + target.getWidth() / 2f;
        float cy = targetPos[1] - viewPos[1] + target.getHeight() / 2f;
        options.promptFocal.centreX = cx;
        options.promptFocal.centreY = cy;

        app.prompt.text.PromptText text = options.promptText;
        // Text gravity, text style and clipToView are not applied here, unlike the library, which
        // aligns the texts and clips the prompt to that view.
        text.primaryText = options.primaryText;
        text.secondaryText = options.secondaryText;
        text.separation = options.textSeparation;
        text.primaryPaint.setColor(options.primaryTextColor);
        text.primaryPaint.setTextSize(options.primaryTextSize);
        text.primaryPaint.setTypeface(options.primaryTypeface);
        text.secondaryPaint.setColor(options.secondaryTextColor);
        text.secondaryPaint.setTextSize(options.secondaryTextSize);
        text.secondaryPaint.setTypeface(options.secondaryTypeface);
        float width = 0;
        if (options.primaryText != null) {
            width = Math.max(width, text.primaryPaint.measureText(options.primaryText));
        }
        if (options.secondaryText != null) {
            width = Math.max(width, text.secondaryPaint.measureText(options.secondaryText));
        }
        // The bounds are capped at maxTextWidth, but the text is not wrapped to fit them, unlike
        // the library, which breaks it into lines of that width.
        width = Math.min(width, options.maxTextWidth);
        float height = options.primaryTextSize + options.textSeparation + options.secondaryTextSize;
        float left = Math.max(options.textPadding, Math.min(cx - width / 2f, view.getWidth() - options.textPadding - width));
        // The texts go below a target in the upper half of the window, above one in the lower.
        float top = cy < view.getHeight() / 2f || view.getHeight() == 0
                ? cy + options.focalRadius + options.focalPadding
                : cy - options.focalRadius - options.focalPadding - height;
        text.bounds.set(left, top, left + width, top + height);

        float radius = options.focalRadius + options.focalPadding;
        float[][] corners = {{text.bounds.left, text.bounds.top}, {text.bounds.right, text.bounds.top},
                {text.bounds.left, text.bounds.bottom}, {text.bounds.right, text.bounds.bottom}};
        for (float[] corner : corners) {
            radius = Math.max(radius, (float) Math.hypot(corner[0] - cx, corner[1] - cy));
        }
        // backgroundColor and focalColor are not set on the paints here, unlike the library's
        // prepare, which colours both circles.
        options.promptBackground.centreX = cx;
        options.promptBackground.centreY = cy;
        options.promptBackground.baseRadius = radius + options.textPadding;
    }

    public void updateAnimation(float revealModifier, float alphaModifier) {
        view.options.promptBackground.update(revealModifier, alphaModifier);
        view.options.promptFocal.update(revealModifier, alphaModifier);
        view.invalidate();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Takes the prompt off the window and settles it in the given state.
     */
    public void cleanUp(int endState) {
        cancelAnimation();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            parent.removeView(view);
        }
        if (state != endState) {
            onStateChanged(endState);
        }
    }

    /** The target was tapped. */
    public void finish() {
        // The prompt is finished at once, unlike the library, which first plays a finishing
        // animation.
        onStateChanged(STATE_FOCAL_PRESSED);
        cleanUp(STATE_FINISHED);
    }

    /** Somewhere else was tapped. */
    public void dismiss() {
        // The prompt is dismissed at once, unlike the library, which first plays a dismissing
        // animation.
        onStateChanged(STATE_NON_FOCAL_PRESSED);
        cleanUp(STATE_DISMISSED);
    }
}
