/*
 * Keeps a bottom sheet clear of the status bar while it moves. When the sheet's top rises above
 * the offset from the OffsetProvider, it pads the top by the difference and sets the status-bar
 * icon style to suit the sheet's color. Once the top is back below the offset, it clears that
 * padding and restores the window's earlier style. The sheet's lightness is worked out once in the
 * constructor, and the window's style is read in setWindow. State changes, slides and peek starts
 * all run updatePadding, and without a window only the padding changes.
 */
package bottomsheet;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import compat.ViewHelper;

import viewcompat.InsetsControllerCompat;

import drawables.DrawableUtils;

import host.InsetsHost;

import shape.ShapeBackground;

import viewcompat.BackgroundTintHelper;
import viewcompat.InsetsControllerApi23;
import viewcompat.InsetsControllerApi26;
import viewcompat.InsetsControllerApi30;
import viewcompat.InsetsControllerLegacy;
import viewcompat.OffsetProvider;

public final class EdgeToEdgeCallback extends BottomSheetCallback {
    /**
     * Whether the sheet's own color is light, or null when no color was found; in that case the
     * saved window style is used instead.
     */
    public final Boolean lightStatusOverride;
    public Window window;
    /**
     * Status-bar appearance the window had when setWindow last received a new non-null window;
     * restored once the sheet leaves the inset.
     */
    public boolean lightStatusBar;
    public final OffsetProvider behavior;

    public EdgeToEdgeCallback(FrameLayout bottomSheet, OffsetProvider behavior) {
        this.behavior = behavior;
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        ColorStateList backgroundColor;
        // Color sources are tried in order: the behavior's shape drawable fill, then the view's
        // background tint list, then the tint list of its background drawable.
        ShapeBackground materialShapeDrawable = bottomSheetBehavior.materialShapeDrawable;
        if (materialShapeDrawable != null) {
            backgroundColor = materialShapeDrawable.state.fillColor;
        } else {
            backgroundColor = BackgroundTintHelper.getBackgroundTintList(bottomSheet);
        }
        if (backgroundColor != null) {
            lightStatusOverride = MaterialColors.isColorLight(backgroundColor.getDefaultColor());
        } else {
            ColorStateList bgTint = DrawableUtils.getTintList(bottomSheet.getBackground());
            Integer bgColor = bgTint != null ? bgTint.getDefaultColor() : null;
            this.lightStatusOverride = bgColor != null ? MaterialColors.isColorLight(bgColor) : null;
        }
    }

    @Override public final void onPeekStart(View bottomSheet) { updatePadding(bottomSheet); }

    @Override public final void onSlide(View bottomSheet) { updatePadding(bottomSheet); }

    @Override public final void onStateChanged(View bottomSheet, int newState) { updatePadding(bottomSheet); }

    public final void updatePadding(View bottomSheet) {
        // Overlap means the top edge is above the offset, e.g. top 20 with offset 48.
        boolean overlapsInset = bottomSheet.getTop() < behavior.getOffset();
        if (overlapsInset) {
            Window window = this.window;
            if (window != null) {
                boolean statusBar = this.lightStatusOverride == null ? this.lightStatusBar : this.lightStatusOverride;
                InsetsHost host = new InsetsHost(window.getDecorView());
                int sdk = Build.VERSION.SDK_INT;
                ViewHelper windowInsetsHelper;
                // An insets controller matching the API level is built on each call: one for level
                // 30 and up, 26, 23, or the legacy one below that.
                if (sdk >= 30) {
                    InsetsControllerApi30 api30 = new InsetsControllerApi30(window.getInsetsController(), host);
                    windowInsetsHelper = api30;
                    api30.window = window;
                } else {
                    windowInsetsHelper = sdk >= 26 ? new InsetsControllerApi26(window, host)
                            : sdk >= 23 ? new InsetsControllerApi23(window, host) : new InsetsControllerLegacy(window, host);
                }
                windowInsetsHelper.setAppearanceLightStatusBars(statusBar);
            }
            // Top padding becomes the overlap, e.g. 48 - 20 = 28 px, keeping the content below the
            // inset; the other sides are left as they are.
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), behavior.getOffset() - bottomSheet.getTop(), bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
            return;
        }
        // Reached when the top is at or below the offset, e.g. top 300 with offset 48 resets the
        // padding to 0. A top of 0 here needs an offset of 0 or less and changes nothing.
        if (bottomSheet.getTop() != 0) {
            Window window2 = this.window;
            if (window2 != null) {
                InsetsHost host = new InsetsHost(window2.getDecorView());
                int sdk = Build.VERSION.SDK_INT;
                ViewHelper windowInsetsHelper;
                if (sdk >= 30) {
                    InsetsControllerApi30 api30 = new InsetsControllerApi30(window2.getInsetsController(), host);
                    windowInsetsHelper = api30;
                    api30.window = window2;
                } else {
                    windowInsetsHelper = sdk >= 26 ? new InsetsControllerApi26(window2, host)
                            : sdk >= 23 ? new InsetsControllerApi23(window2, host) : new InsetsControllerLegacy(window2, host);
                }
                windowInsetsHelper.setAppearanceLightStatusBars(lightStatusBar);
            }
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), 0, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        }
    }

    public final void setWindow(Window window) {
        Window window2 = this.window;
        // Setting the same window again is a no-op, so the saved style is not overwritten by the
        // one this callback applied.
        if (window2 == window) {
            return;
        }
        this.window = window;
        if (window != null) {
            InsetsControllerCompat windowInsetsHelper = new InsetsControllerCompat(window, window.getDecorView());
            this.lightStatusBar = ((ViewHelper) windowInsetsHelper.controller).isAppearanceLightStatusBars();
        }
    }
}
