// Stand-in for MaterialTapTargetPrompt's PromptOptions (uk.co.samuelwall.materialtaptargetprompt),
// inlined in the app under app.prompt: the look, texts and target of one tap-target prompt.
package app.prompt;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Interpolator;

import app.finder.ResourceFinder;
import app.prompt.background.PromptBackground;
import app.prompt.focal.PromptFocal;
import app.prompt.text.PromptText;

public class PromptOptions {
    /** Told of every state change of the prompt (the library's PromptStateChangeListener). */
    public interface PromptStateChangeListener {
        void onPromptStateChanged(Prompt prompt, int state);
    }

    public ResourceFinder resourceFinder;
    public View targetView;
    public boolean hasTarget;
    public View clipToView;
    public String primaryText;
    public String secondaryText;
    public String contentDescription;
    public int primaryTextColor;
    public int secondaryTextColor;
    public int backgroundColor;
    public int focalColor;
    public float focalRadius;
    public float primaryTextSize;
    public float secondaryTextSize;
    public float maxTextWidth;
    public float textPadding;
    public float focalPadding;
    public float textSeparation;
    public int primaryTextGravity;
    public int secondaryTextGravity;
    public int primaryTextStyle;
    public int secondaryTextStyle;
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;
    /**
     * Nothing in this stub reads it; the library pulses the focal while it is set.
     */
    public boolean idleAnimationEnabled;
    /**
     * autoDismiss and autoFinish start false here; the library's options start with both true.
     */
    public boolean autoDismiss;
    public boolean autoFinish;
    public boolean captureTouchOnFocal;
    public boolean backButtonDismissEnabled;
    public boolean hasIconTint;
    public PorterDuff.Mode iconTintMode;
    public Interpolator animationInterpolator;
    public PromptBackground promptBackground;
    public PromptFocal promptFocal;
    public PromptText promptText;
    // Any object; told of state changes when it is a PromptStateChangeListener.
    public Object stateChangeListener;
}
