/*
 * The database query runs on this worker thread, and the result is then posted to the activity's
 * handler. The shared historyList is changed only inside that posted block, so all changes to it
 * happen on the thread the handler serves.
 */
package loaders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.database.history;
import com.elderex.search.search.historyActivity;

import org.litepal.LitePal;

import java.util.List;

/**
 * Loads the history screen's rows off the main thread: the favourites or the history (by the
 * screen's isFavor), newest first. Then, on the main thread, it fills the screen's list, refreshes
 * the adapter and shows either the list or the empty state.
 */
public final class HistoryLoader extends Thread {
    public final int kind;
    public final historyActivity activity;

    public HistoryLoader(int kind, historyActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The query matches isFavor against "1" or "0", the values the boolean column is compared
        // with, and "time desc" puts the most recent rows first.
        final List<history> rows = LitePal.where("isFavor = ?", activity.isFavor ? "1" : "0").order("time desc").find(history.class);
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // The list is refilled in place, so the object itself stays the same for
                // everything that holds it.
                activity.historyList.clear();
                activity.historyList.addAll(rows);
                RecyclerView recyclerView = (RecyclerView) activity.binding.recyclerView;
                // Notifying after the refill and before the visibility switch means the list
                // already shows the new rows when it appears.
                recyclerView.getAdapter().notifyDataSetChanged();
                boolean empty = activity.historyList.isEmpty();
                // Exactly one of the two views is visible. With 0 rows the list is GONE and
                // container is VISIBLE; with 3 rows it is the other way round.
                recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                activity.binding.container.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        });
    }
}
