// Stand-in for androidx.recyclerview.widget.RecyclerView.Recycler under its obfuscated name U_2
// (AndroidX RecyclerView): hands a layout manager the bound row view of a position.
package h0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class U_2 {
    private final RecyclerView recyclerView;

    public U_2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public View getViewForPosition(int position) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
