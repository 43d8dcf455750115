// Stand-in for MaterialTapTargetPrompt's reveal animation update listener: each frame of the
// animator redraws the prompt at that reveal value.
package app.prompt;

import android.animation.ValueAnimator;

public class PromptAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Prompt prompt;
    public final int kind;

    public PromptAnimatorUpdateListener(Prompt prompt, int kind) {
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        prompt.updateAnimation(value, value);
    }
}
