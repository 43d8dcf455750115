/*
 * Forwards range notifications to the wrapped adapter unchanged. start is the first affected
 * position and count the number of rows, e.g. start 2 and count 3 cover rows 2 to 4. Calls must
 * come after the data has changed.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells an adapter's list which rows changed, were inserted or were removed.
 */
public final class AdapterNotifier {
    public final RecyclerView.Adapter adapter;

    public AdapterNotifier(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void notifyRangeChanged(int start, int count) {
        this.adapter.notifyItemRangeChanged(start, count);
    }

    public void notifyRangeInserted(int start, int count) {
        this.adapter.notifyItemRangeInserted(start, count);
    }

    public void notifyRangeRemoved(int start, int count) {
        this.adapter.notifyItemRangeRemoved(start, count);
    }
}
