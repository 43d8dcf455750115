/*
 * Runnable that performs a deferred UI step on the search activity, chosen by kind: kind 0 puts
 * the first page fragment into preview mode, and any other kind focuses the search input.
 */
package app.search.web;

import com.elderex.search.search.searchActivity;

import app.util.UiUtils;

public final class DelayedFocusTask implements Runnable {
    public final int kind;
    public final searchActivity activity;

    public DelayedFocusTask(searchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((WebSearchFragment) this.activity.fragments.get(0)).setPreviewMode(true);
                return;
            default:
                searchActivity searchactivity = this.activity;
                // needsClearCache is true while the keyboard is shown, so the toggle is skipped
                // when the keyboard is already up.
                if (!searchactivity.needsClearCache) {
                    UiUtils.toggleKeyboard(searchactivity.context);
                }
                searchactivity.binding.searchInput.requestFocus();
                return;
        }
    }
}
