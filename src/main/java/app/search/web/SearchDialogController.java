/*
 * Controller for the search screen's toolbar state and its guide prompt. updateNavigationButtons
 * enables and dims the back and forward buttons from the current page's WebView history. onConfirm
 * fills PromptOptions with defaults, overlays values from the theme's promptTheme style, then sets
 * its own target, texts and colors. It then attaches the prompt view to the parent found by
 * ResourceFinder and animates it in. The other two dialog callbacks do nothing.
 */
package app.search.web;

import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.elderex.search.R;
import com.elderex.search.search.searchActivity;

import app.databinding.ActivitySearchBinding;
import app.adapter.DialogCallback;
import app.finder.ResourceFinder;
import app.prompt.Prompt;
import app.prompt.PromptAnimatorListener;
import app.prompt.PromptAnimatorUpdateListener;
import app.prompt.PromptOptions;
import app.prompt.PromptStyleable;
import app.prompt.PromptView;
import app.prompt.background.PromptBackground;
import app.prompt.focal.PromptFocal;
import app.prompt.text.PromptText;
import app.ui.MultiActionListener;
import app.util.FontUtils;
import com.google.android.material.color.MaterialColors;

public final class SearchDialogController implements DialogCallback {
    /**
     * Activity whose binding, fragments and context every method reads;
     * ResourceActionDialogCallback and FavoriteClickListener also reach it through this field.
     */
    public final searchActivity activity;

    public SearchDialogController(searchActivity activity) {
        this.activity = activity;
    }

    public void updateNavigationButtons() {
        searchActivity sa = this.activity;
        ActivitySearchBinding binding1 = sa.binding;
        // Each state is read from the fragment at the pager's current index, so the buttons only
        // match after this is called following a page change or navigation; actionButton reflects
        // back and optionButton reflects forward.
        boolean canGoBack = ((WebSearchFragment) sa.fragments.get(binding1.viewPager.getCurrentItem())).binding.webView.canGoBack();
        binding1.actionButton.setEnabled(canGoBack);

        ActivitySearchBinding binding4 = sa.binding;
        // Disabled buttons are drawn at 30% opacity and enabled ones fully opaque.
        binding4.actionButton.setAlpha(((WebSearchFragment) sa.fragments.get(binding4.viewPager.getCurrentItem())).binding.webView.canGoBack() ? 1.0f : 0.3f);

        ActivitySearchBinding binding2 = sa.binding;
        boolean canGoForward = ((WebSearchFragment) sa.fragments.get(binding2.viewPager.getCurrentItem())).binding.webView.canGoForward();
        binding2.optionButton.setEnabled(canGoForward);

        ActivitySearchBinding binding3 = sa.binding;
        binding3.optionButton.setAlpha(((WebSearchFragment) sa.fragments.get(binding3.viewPager.getCurrentItem())).binding.webView.canGoForward() ? 1.0f : 0.3f);
    }

    @Override
    public void onConfirm() {
        searchActivity sa = this.activity;
        
        // ResourceFinder supplies the parent view that the prompt is added to further down.
        ResourceFinder resourceFinder = new ResourceFinder(8, sa);
        PromptOptions options = new PromptOptions();
        // -1 is opaque white as an ARGB int; the secondary text is white at alpha 179, and the
        // background is a blue at alpha 244.
        options.primaryTextColor = -1;
        options.secondaryTextColor = Color.argb(179, 255, 255, 255);
        options.backgroundColor = Color.argb(244, 63, 81, 181);
        options.focalColor = -1;
        options.idleAnimationEnabled = true;
        options.autoDismiss = true;
        options.autoFinish = true;
        options.iconTintMode = PorterDuff.Mode.MULTIPLY;
        options.hasIconTint = true;
        // 8388611 is Gravity.START, which aligns both text blocks to the start of the layout.
        options.primaryTextGravity = 8388611;
        options.secondaryTextGravity = 8388611;
        options.promptBackground = new PromptBackground();
        options.promptFocal = new PromptFocal();
        PromptText promptText = new PromptText();
        promptText.bounds = new RectF();
        options.promptText = promptText;

        options.resourceFinder = resourceFinder;
        // Sizes are given in dp and scaled by the display density; for example, at density 3.0 the
        // focal radius is 132 px and the primary text is 66 px.
        float density = sa.getResources().getDisplayMetrics().density;
        options.focalRadius = density * 44.0f;
        options.primaryTextSize = density * 22.0f;
        options.secondaryTextSize = density * 18.0f;
        options.maxTextWidth = density * 400.0f;
        options.textPadding = density * 40.0f;
        options.focalPadding = density * 20.0f;
        options.textSeparation = 16.0f * density;
        TypedValue typedValue = new TypedValue();
        // Values in the theme's promptTheme style override the defaults above, and each getter
        // falls back to the current option when its attribute is absent.
        sa.getTheme().resolveAttribute(R.attr.promptTheme, typedValue, true);
        TypedArray obtainStyledAttributes2 = sa.obtainStyledAttributes(typedValue.resourceId, PromptStyleable.attributes);
        options.primaryTextColor = obtainStyledAttributes2.getColor(14, options.primaryTextColor);
        options.secondaryTextColor = obtainStyledAttributes2.getColor(20, options.secondaryTextColor);
        options.primaryText = obtainStyledAttributes2.getString(13);
        options.secondaryText = obtainStyledAttributes2.getString(19);
        options.backgroundColor = obtainStyledAttributes2.getColor(2, options.backgroundColor);
        options.focalColor = obtainStyledAttributes2.getColor(6, options.focalColor);
        options.focalRadius = obtainStyledAttributes2.getDimension(7, options.focalRadius);
        options.primaryTextSize = obtainStyledAttributes2.getDimension(16, options.primaryTextSize);
        options.secondaryTextSize = obtainStyledAttributes2.getDimension(22, options.secondaryTextSize);
        options.maxTextWidth = obtainStyledAttributes2.getDimension(12, options.maxTextWidth);
        options.textPadding = obtainStyledAttributes2.getDimension(26, options.textPadding);
        options.focalPadding = obtainStyledAttributes2.getDimension(8, options.focalPadding);
        options.textSeparation = obtainStyledAttributes2.getDimension(27, options.textSeparation);
        options.autoDismiss = obtainStyledAttributes2.getBoolean(0, options.autoDismiss);
        options.autoFinish = obtainStyledAttributes2.getBoolean(1, options.autoFinish);
        options.captureTouchOnFocal = obtainStyledAttributes2.getBoolean(4, options.captureTouchOnFocal);
        options.backButtonDismissEnabled = obtainStyledAttributes2.getBoolean(3, options.backButtonDismissEnabled);
        options.primaryTextStyle = obtainStyledAttributes2.getInt(17, options.primaryTextStyle);
        options.secondaryTextStyle = obtainStyledAttributes2.getInt(23, options.secondaryTextStyle);
        options.primaryTypeface = FontUtils.resolveTypeface(obtainStyledAttributes2.getString(15), obtainStyledAttributes2.getInt(18, 0), options.primaryTextStyle);
        options.secondaryTypeface = FontUtils.resolveTypeface(obtainStyledAttributes2.getString(21), obtainStyledAttributes2.getInt(24, 0), options.secondaryTextStyle);
        options.contentDescription = obtainStyledAttributes2.getString(5);
        obtainStyledAttributes2.getColor(9, options.backgroundColor);
        obtainStyledAttributes2.getColorStateList(10);
        // The tint mode integer is mapped to a PorterDuff mode; 14, -1 (attribute absent) and any
        // unlisted value keep the current mode, which is MULTIPLY from the defaults.
        int i3 = obtainStyledAttributes2.getInt(11, -1);
        PorterDuff.Mode mode3 = options.iconTintMode;
        if (i3 != 3) {
            if (i3 != 5) {
                if (i3 != 9) {
                    switch (i3) {
                        case 14:
                            break;
                        case 15:
                            mode3 = PorterDuff.Mode.SCREEN;
                            break;
                        case 16:
                            mode3 = PorterDuff.Mode.valueOf("ADD");
                            break;
                        default:
                            mode3 = mode3;
                            break;
                    }
                } else {
                    mode3 = PorterDuff.Mode.SRC_ATOP;
                }
            } else {
                mode3 = PorterDuff.Mode.SRC_IN;
            }
        } else {
            mode3 = PorterDuff.Mode.SRC_OVER;
        }
        options.iconTintMode = mode3;
        // The target id is read before recycle, because the TypedArray must not be used after it
        // is recycled.
        int resourceId = obtainStyledAttributes2.getResourceId(25, 0);
        obtainStyledAttributes2.recycle();
        if (resourceId != 0) {
            options.targetView = sa.findViewById(resourceId);
            if (options.targetView != null) {
                options.hasTarget = true;
            }
        }
        // The prompt is clipped to the parent of the activity's content view.
        View findViewById = sa.findViewById(android.R.id.content);
        if (findViewById != null) {
            options.clipToView = (View) findViewById.getParent();
        }

        // From here the prompt is pinned to actionCard with fixed texts and theme colors,
        // replacing any target, texts or colors taken from the style above; a missing
        // promptBackgroundColor falls back to opaque black (-16777216).
        View view = sa.binding.actionCard;
        options.targetView = view;        
        options.hasTarget = true;
        options.primaryText = "点击这里";
        options.promptBackground = new PromptBackground();
        options.promptFocal = new PromptFocal();
        
        options.primaryTextColor = MaterialColors.getColor(sa.context, R.attr.primaryTextColor, -1);
        options.secondaryTextColor = MaterialColors.getColor(sa.context, R.attr.primaryTextColor, -1);
        
        options.secondaryText = "可以快速切换搜索类型哦！";
        options.backgroundColor = MaterialColors.getColor(sa.context, R.attr.promptBackgroundColor, -16777216);
        // MultiActionListener, created with code 9 and this controller, receives the prompt's
        // state changes.
        options.stateChangeListener = new MultiActionListener(9, this);
        
        // A prompt is built only with a target and at least one text; both hold here because the
        // target and primary text were just set.
        Prompt prompt = (options.hasTarget && (options.primaryText != null || options.secondaryText != null)) ? new Prompt(options) : null;
        
        if (prompt != null) {
            // The paints take the final colors, and each color's alpha byte is kept as the base
            // alpha; for example, a color with alpha 244 gives baseAlpha 244.
            if (options.animationInterpolator == null) {
                options.animationInterpolator = new AccelerateDecelerateInterpolator();
            }
            PromptBackground background = options.promptBackground;
            int i4 = options.backgroundColor;
            Paint paint = background.paint;
            paint.setColor(i4);
            paint.setAlpha(background.baseAlpha = Color.alpha(i4));
            PromptFocal focal = options.promptFocal;
            int i5 = options.focalColor;
            Paint paint2 = focal.paint;
            paint2.setColor(i5);
            focal.radius = options.focalRadius;
            paint2.setAlpha(focal.baseAlpha = Color.alpha(i5));
            focal.rippleAlpha = 150;
            focal.drawRipple = true;
        }
        if (prompt != null) {
            int i6 = prompt.state;
            // States 1 and 2 return early and leave the prompt untouched; state 1 is the state set
            // below when showing begins.
            if (i6 == 1 || i6 == 2) {
                return;
            }
            PromptView promptView = prompt.view;
            ViewGroup viewGroup = promptView.options.resourceFinder.getParentView();
            // An existing prompt in the parent is removed before showing a new one.
            if (prompt.isDismissed() || viewGroup.findViewById(R.id.btn_skip) != null) {
                prompt.cleanUp(prompt.state);
            }
            viewGroup.addView(promptView);
            ViewTreeObserver viewTreeObserver2 = ((ViewGroup) promptView.getParent()).getViewTreeObserver();
            if (viewTreeObserver2.isAlive()) {
                // The layout listener is only registered while the new parent's observer is still
                // alive.
                viewTreeObserver2.addOnGlobalLayoutListener(prompt.layoutListener);
            }
            // Order matters: the state moves to 1, the prompt is prepared and drawn at progress 0,
            // any running animation is cancelled, and then a fresh 225 ms animator from 0 to 1
            // drives PromptAnimatorUpdateListener, with PromptAnimatorListener attached for its
            // lifecycle.
            prompt.onStateChanged(1);
            prompt.prepare();
            prompt.updateAnimation(0.0f, 0.0f);
            prompt.cancelAnimation();
            prompt.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            prompt.animator.setInterpolator(promptView.options.animationInterpolator);
            prompt.animator.setDuration(225L);
            prompt.animator.addUpdateListener(new PromptAnimatorUpdateListener(prompt, 0));
            prompt.animator.addListener(new PromptAnimatorListener(prompt, 2));
            prompt.animator.start();
        }
    }

    @Override
    public void onNeutral() {
    }

    @Override
    public void onNegative() {
    }
}
