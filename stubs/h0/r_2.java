// Stand-in for androidx.recyclerview.widget.ItemTouchHelper under its obfuscated name r_2
// (AndroidX RecyclerView); h is attachToRecyclerView.
package h0;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class r_2 extends ItemTouchHelper {
    public r_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    /** attachToRecyclerView. */
    public void h(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
