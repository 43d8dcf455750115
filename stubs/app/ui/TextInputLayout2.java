// Stand-in for Material's EndCompoundLayout (the end part of a TextInputLayout): the suffix text
// and the end icon button, shown or hidden.
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class TextInputLayout2 extends FrameLayout {
    public CharSequence suffixText;
    public View.OnLongClickListener endIconLongClickListener;
    public final ImageButton endIconView;

    public TextInputLayout2(Context context) {
        this(context, null);
    }

    public TextInputLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.endIconView = new ImageButton(context);
        addView(this.endIconView);
    }

    public boolean isEndIconVisible() {
        return endIconView.getVisibility() == View.VISIBLE;
    }

    public void setEndIconShown(boolean shown) {
        endIconView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setEndIconVisible(boolean visible) {
        setEndIconShown(visible);
    }
}
