/*
 * A WebView that keeps its parent from intercepting touches while the page still scrolls
 * horizontally, and releases the gesture once horizontal scrolling is clamped. onOverScrolled
 * records the clamp, and onTouchEvent reads it on each move.
 */
package com.elderex.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ScrollConflictWebView extends WebView {

    public ScrollConflictWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Set once the page is clamped horizontally, so the parent may take over the gesture
    public boolean isOverScrolled = false;

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.isOverScrolled = clampedX;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared at each new gesture so a clamp from an earlier gesture doesn't hand this
                // one to the parent.
                isOverScrolled = false;
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Blocks interception until a clamp at a horizontal edge is recorded.
                requestDisallowInterceptTouchEvent(!isOverScrolled);
                break;

            default:
                // Any other action, such as up or cancel, lifts the block.
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
