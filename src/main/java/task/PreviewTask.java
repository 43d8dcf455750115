/*
 * Carries small UI steps of the preview screen that are posted to run later.
 */
package task;

import androidx.recyclerview.widget.RecyclerView;

import com.elderex.search.search.preview.previewActivity;

/**
 * Posted work of the preview grid: 0 starts the postponed enter transition once the grid has its
 * first frame, 1 scrolls to the current page's cell, 2 redraws the cells so the current one shows
 * its mark.
 */
public class PreviewTask implements Runnable {
    public final previewActivity activity;
    public final int kind;

    public PreviewTask(previewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The grid is cast on every run, even for kind 0, so binding.second must be a RecyclerView
        // whatever the kind.
        RecyclerView grid = (RecyclerView) activity.binding.second;
        switch (kind) {
            case 0:
                activity.startPostponedEnterTransition();
                return;
            case 1:
                grid.scrollToPosition(activity.startPosition);
                return;
            // Every kind other than 0 and 1 ends here and refreshes the whole grid.
            default:
                grid.getAdapter().notifyDataSetChanged();
        }
    }
}
