/*
 * Carries out the answer to a delete prompt for one row of a subscription list or a history list.
 * kind picks the branch and sets how adapter.host and item are cast: 3 means managerActivity and
 * rss, and anything else means historyActivity and history. Each branch deletes from the LitePal
 * database first, then drops the same objects from the host's list, then redraws through the
 * adapter and swaps the list and its empty view. Only the four final fields are kept between
 * calls.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.elderex.search.database.history;
import com.elderex.search.database.rss;
import com.elderex.search.database.rule;
import com.elderex.search.rules.managerActivity;
import com.elderex.search.search.historyActivity;

import app.adapter.DialogCallback;
import app.adapter.MultiTypeAdapter;

import java.util.List;

import org.litepal.LitePal;

/**
 * Answers the delete prompts of two lists. Kind 3 is a subscription of the manager screen:
 * confirm deletes the subscription, neutral ("移除全部规则") also deletes every rule it brought.
 * Kind 4 is a history or favourites row: confirm deletes the row, neutral ("删除所有记录") every
 * row of the list.
 */
public final class DeleteAction implements DialogCallback {
    public final MultiTypeAdapter adapter;
    public final Object item;
    public final int position;
    /**
     * 3 selects the subscription branches; every other value takes the history branches.
     */
    public final int kind;

    public DeleteAction(MultiTypeAdapter adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 3: {
                rss subscription = (rss) this.item;
                subscription.delete();
                managerActivity activity = (managerActivity) this.adapter.host;
                // remove(Object) drops the first element equal to the subscription. If none
                // matches, the list keeps it even though its database row is already gone.
                activity.rssList.remove(subscription);
                showManagerList(activity);
                return;
            }
            default: {
                history row = (history) this.item;
                row.delete();
                historyActivity activity = (historyActivity) this.adapter.host;
                activity.historyList.remove(row);
                showHistoryList(activity);
                return;
            }
        }
    }

    @Override
    public void onNeutral() {
        switch (this.kind) {
            case 3: {
                rss subscription = (rss) this.item;
                // Every rule an import brings carries the subscription's author ID.
                LitePal.deleteAll(rule.class, "authorID = ?", subscription.getAuthorID());
                subscription.delete();
                managerActivity activity = (managerActivity) this.adapter.host;
                activity.rssList.remove(subscription);
                showManagerList(activity);
                // The rule library reloads on this broadcast, as after an import.
                Intent intent = new Intent();
                intent.putExtra("action", 1);
                intent.setAction("libraryFragment");
                activity.sendBroadcast(intent);
                return;
            }
            default: {
                historyActivity activity = (historyActivity) this.adapter.host;
                List rows = activity.historyList;
                // Each row is deleted from the database inside the loop, and the list is cleared
                // only afterwards, because removing from a list while iterating it throws
                // ConcurrentModificationException. An empty list skips the loop and still shows
                // the empty view.
                for (Object row : rows) {
                    ((history) row).delete();
                }
                rows.clear();
                showHistoryList(activity);
                return;
            }
        }
    }

    /**
     * Cancel changes nothing in the database or on screen.
     */
    @Override
    public void onNegative() {
    }

    /**
     * Redraws every row and, when no subscription is left, shows emptyLayout instead of the list.
     * For example, deleting the only subscription leaves rssList empty, so emptyLayout becomes
     * VISIBLE and recyclerView GONE.
     */
    private void showManagerList(managerActivity activity) {
        this.adapter.notifyDataSetChanged();
        boolean empty = activity.rssList.isEmpty();
        ((View) activity.binding.emptyLayout).setVisibility(empty ? View.VISIBLE : View.GONE);
        ((View) activity.binding.recyclerView).setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Does the same swap for the history screen, whose empty view is binding.container.
     */
    private void showHistoryList(historyActivity activity) {
        this.adapter.notifyDataSetChanged();
        boolean empty = activity.historyList.isEmpty();
        ((View) activity.binding.container).setVisibility(empty ? View.VISIBLE : View.GONE);
        ((View) activity.binding.recyclerView).setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
