// Stand-in for MaterialTapTargetPrompt's reveal animation end listener: when the reveal ends the
// prompt is shown in full (state 2).
package app.prompt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class PromptAnimatorListener extends AnimatorListenerAdapter {
    public final Prompt prompt;
    public final int kind;

    public PromptAnimatorListener(Prompt prompt, int kind) {
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        prompt.updateAnimation(1f, 1f);
        prompt.onStateChanged(Prompt.STATE_REVEALED);
    }
}
