/*
 * Builds a tooltip-style bubble popup: onCreate reads the theme's main color (black as fallback),
 * sets the bubble's color, shadow, arrow and corner sizes converted from dp, puts the
 * constructor's text into textView, and makes a tap on root_layout dismiss the popup.
 */
package com.elderex.search.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.elderex.search.R;

import theme.ThemeColors;
import util.DensityUtils;

/**
 * Shows a fixed text in a themed bubble. Tapping anywhere on the root layout calls dismiss().
 */
public class GuideBubbleAttachPopup extends BubbleAttachPopupView {
    /**
     * Read only in onCreate, so assigning a new value afterwards changes nothing on screen unless
     * onCreate runs again.
     */
    public String text;


    public GuideBubbleAttachPopup(@NonNull Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    public int getImplLayoutId() {
        // Layout inflated into the bubble; onCreate looks up textView and root_layout in it, so
        // both ids must exist there.
        return R.layout.guide_bubble_attach_popup;
    }

    @Override
    public final void onCreate() {
        int color = ThemeColors.getColor(getContext(), R.attr.mainThemeColor, Color.BLACK);
        s.setBubbleColor(color);
        s.invalidate();

        int shadowRadius = DensityUtils.dpToPx(getContext(), 2);
        s.setShadowRadius(shadowRadius);
        s.invalidate();

        // With a transparent shadow color, the 2 dp shadow radius set above draws no visible
        // shadow.
        s.setShadowColor(Color.TRANSPARENT);
        s.invalidate();

        int lookWidth = DensityUtils.dpToPx(getContext(), 8);
        s.setLookWidth(lookWidth);
        s.invalidate();

        int lookLength = DensityUtils.dpToPx(getContext(), 9);
        s.setLookLength(lookLength);
        s.invalidate();

        int bubbleRadius = DensityUtils.dpToPx(getContext(), 14);
        s.setBubbleRadius(bubbleRadius);
        s.invalidate();

        int arrowRadius = DensityUtils.dpToPx(getContext(), 2);
        s.setArrowRadius(arrowRadius);
        s.invalidate();
        ((TextView) findViewById(R.id.textView)).setText(text);
        findViewById(R.id.root_layout).setOnClickListener(v -> {
            dismiss();
        });
    }
}
