// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutParams under its obfuscated name
// M_2 (AndroidX RecyclerView): the layout params of a list row, holding the row's ViewHolder.
package h0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class M_2 extends ViewGroup.MarginLayoutParams {
    public RecyclerView.ViewHolder holder;

    public M_2(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public M_2(int width, int height) {
        super(width, height);
    }

    public M_2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public M_2(ViewGroup.LayoutParams source) {
        super(source);
    }

    public M_2(M_2 source) {
        super((ViewGroup.MarginLayoutParams) source);
    }
}
