/*
 * Bottom sheet dialog base that keeps its behavior and, once content is set, the FrameLayout
 * wrapping that content, so subclasses can reach both.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import bottomsheet.EdgeToEdgeCallback;

/**
 * Bottom sheet dialog the app's sheets extend. behavior, sheetView (the sheet that holds the
 * content) and edgeToEdgeCallback are the parts the insets handling (TaggedDispatcher) works on.
 */
public class BaseSheet extends BottomSheetDialog {
    public BottomSheetBehavior behavior;
    public FrameLayout sheetView;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public BaseSheet(Context context) {
        super(context);
        // Read in the constructor, so behavior is set before any subclass code runs.
        this.behavior = getBehavior();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The content view's parent is the sheet's container. sheetView stays null until this View
        // overload of setContentView is called.
        this.sheetView = (FrameLayout) view.getParent();
    }
}
