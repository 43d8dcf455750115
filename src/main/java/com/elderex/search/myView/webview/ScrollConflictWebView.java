/*
 * A WebView that keeps its ancestors from intercepting its drags until its content is pinned
 * against a horizontal edge. onOverScrolled records the edge state, and onTouchEvent reads it on
 * each move to decide whether the parent may take the gesture.
 */
package com.elderex.search.myView.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 修复ScrollView冲突问题的WebView
 */
public class ScrollConflictWebView extends WebView {

    /**
     * 标记是否已经滑到边沿
     */
    public boolean atScrollEdge = false;

    public ScrollConflictWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * 检测是否已经滑到边沿
     */
    @Override
    public final void onOverScrolled(int scrollX, int scrollY,
                                  boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Only horizontal clamping counts; reaching the top or bottom leaves the flag false.
        atScrollEdge = clampedX;
    }

    /**
     * 改动父容器禁止拦截事件
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            //按下时强制不拦截
            case MotionEvent.ACTION_DOWN:
                atScrollEdge = false;
                // WebView is a ViewGroup, so this call is passed on to its ancestors. Resetting
                // the flag first makes each new gesture start as not at an edge.
                requestDisallowInterceptTouchEvent(true);
                break;
            //当滑动到边沿时拦截父容器的触摸事件
            case MotionEvent.ACTION_MOVE:
                requestDisallowInterceptTouchEvent(!atScrollEdge);
                break;
            default:
                // UP, CANCEL and any other action release the block.
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(ev);
    }

}
