/*
 * Runs on the thread of the handler it is posted to. target is cast according to kind, so the
 * poster must pair each kind with the matching object.
 */
package app.task;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.receiver.PreviewRef;
import app.search.web.PageWatchThread;

import com.elderex.search.search.preview.previewActivity;

/**
 * A Runnable posted to a handler; the kind picks the job: 2 and 3 rebind the rows of a
 * MultiTypeAdapter from the given position to the end after a group expanded or collapsed (so the
 * positions the rows captured are current again), 4 redraws the preview grid cell at the given
 * index (target: the PageWatchThread that found it).
 */
public final class UiRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public UiRunnable(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                PageWatchThread thread = (PageWatchThread) this.target;
                // The preview screen is reached through the thread's holder, the PreviewRef
                // receiver whose host is that screen.
                previewActivity activity = (previewActivity) ((PreviewRef) thread.holder).host;
                RecyclerView.Adapter adapter = ((RecyclerView) activity.binding.second).getAdapter();
                // The list may have no adapter yet; then nothing is redrawn.
                if (adapter != null) {
                    adapter.notifyItemChanged(this.value);
                }
                break;
            }
            default: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.target;
                // Rows from value to the end are rebound, e.g. 10 items and value 4 give count 6,
                // rows 4 to 9.
                int count = adapter.getItemCount() - this.value;
                // A value at or past the end gives zero or less, and nothing is notified.
                if (count > 0) {
                    adapter.notifyItemRangeChanged(this.value, count);
                }
                break;
            }
        }
    }
}
