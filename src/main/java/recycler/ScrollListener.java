package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.OnScrollListener under the name FabScrollListener extends.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {
}
