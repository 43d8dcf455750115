// Stand-in for XPopup's BubbleLayout (com.github.li-xiaojun:XPopup, not served here): the bubble
// that holds a bubble popup's content. It draws a plain rounded background in the bubble colour;
// the arrow and shadow sizes are kept.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();
    private int shadowRadius;
    private int shadowColor;
    private int lookWidth;
    private int lookLength;
    private int arrowRadius;

    public BubbleLayout(Context context) {
        super(context);
        setBackground(background);
    }

    public void setBubbleColor(int color) {
        background.setColor(color);
    }

    public void setBubbleRadius(int radius) {
        background.setCornerRadius(radius);
    }

    public void setShadowRadius(int radius) {
        this.shadowRadius = radius;
        setElevation(radius);
    }

    /**
     * Shadow colour, arrow width and arrow radius are only kept in this stub, which draws no
     * arrow, while XPopup's BubbleLayout draws its arrow and shadow with them.
     */
    public void setShadowColor(int color) {
        this.shadowColor = color;
    }

    public void setLookWidth(int width) {
        this.lookWidth = width;
    }

    public void setLookLength(int length) {
        this.lookLength = length;
        setPadding(length, length, length, length);
    }

    public void setArrowRadius(int radius) {
        this.arrowRadius = radius;
    }
}
