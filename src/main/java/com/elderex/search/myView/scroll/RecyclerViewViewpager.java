/*
 * A RecyclerView that decides during each gesture whether its parent may intercept touches. It
 * records where the touch went down, then on each move hands horizontal drags to the parent and
 * keeps vertical ones. The decision is made before super.dispatchTouchEvent, so the RecyclerView
 * still receives every event it is sent.
 */
package com.elderex.search.myView.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewViewpager extends RecyclerView {
    public int touchStartX;
    public int touchStartY;

    public RecyclerViewViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        ViewParent parent;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getX();
                touchStartY = (int) event.getY();
                parent = getParent();
                // Blocks interception at the start so the parent cannot claim the gesture before
                // its direction is known.
                parent.requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                int distanceX = Math.abs(endX - touchStartX);
                int distanceY = Math.abs(endY - touchStartY);

                // 横向滑动交给父容器处理，纵向滑动自己处理
                parent = getParent();
                // Distances are measured from the down point, not the previous move. Going from
                // (100,100) to (160,120) gives 60 > 20, so the parent may take over; a tie keeps
                // the gesture here.
                if ((distanceX > distanceY)) {
                    parent.requestDisallowInterceptTouchEvent(false);
                } else {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                parent = getParent();
                // Puts the block back at the end of a gesture, matching the state set on the next
                // down.
                parent.requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                parent = getParent();
                parent.requestDisallowInterceptTouchEvent(true);
                break;

        }
        return super.dispatchTouchEvent(event);
    }


}
