// Stand-in for dreamgyf's MarqueeTextView (an AAR built on AndroidX): a single-line TextView
// whose text scrolls as a marquee, using the platform TextView's own marquee.
package com.dreamgyf.android.ui.widget.textview.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
