package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Listener of a result page's pull-to-refresh.
 */
public interface PageListener extends SwipeRefreshLayout.OnRefreshListener {
}
