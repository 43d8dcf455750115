// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter's non-generic base under its
// obfuscated name D_2 (AndroidX RecyclerView). It keeps the data observers and sends every
// notify* call to them; RecyclerView.Adapter extends it, so both names are one type.
package h0;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class D_2 {
    private final List<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        observers.remove(observer);
    }

    private List<RecyclerView.AdapterDataObserver> observers() {
        return new ArrayList<>(observers);
    }

    /** notifyDataSetChanged. */
    public final void d() {
        notifyDataSetChanged();
    }

    public final void notifyDataSetChanged() {
        for (RecyclerView.AdapterDataObserver o : observers()) {
            o.onChanged();
        }
    }

    public final void notifyItemChanged(int position) {
        notifyItemRangeChanged(position, 1);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver o : observers()) {
            o.onItemRangeChanged(positionStart, itemCount);
        }
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver o : observers()) {
            o.onItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver o : observers()) {
            o.onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        for (RecyclerView.AdapterDataObserver o : observers()) {
            o.onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }
}
