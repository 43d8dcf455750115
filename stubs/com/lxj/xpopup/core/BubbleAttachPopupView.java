// Stand-in for XPopup's BubbleAttachPopupView (com.github.li-xiaojun:XPopup, not served here);
// s is the bubble container. When the popup is attached to a window it inflates
// getImplLayoutId() into the bubble and calls onCreate(); dismiss() removes it again.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends FrameLayout {
    public BubbleLayout s;
    private boolean created;

    public BubbleAttachPopupView(Context context) {
        super(context);
        s = new BubbleLayout(context);
        addView(s, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), s, true);
            }
            onCreate();
        }
    }

    public void onCreate() {
    }

    /**
     * This stub removes the popup at once, while XPopup's dismiss plays its closing animation
     * before removing it.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
