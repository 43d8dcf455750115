/*
 * Routes each received broadcast by kind to the host object it was built with. The receiver keeps
 * no other state.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.rule.ui.RuleGroupsFragment;
import app.search.web.PageWatchThread;

import com.elderex.search.search.searchActivity;

/**
 * The app's broadcast receiver; kind says whose: 1 the rule library ("libraryFragment": reload the
 * groups), 3 the search screen ("searchActiviy": reload the recent keywords), 4 the page preview
 * ("previewActivity": a page saved its thumbnail under the "path" extra, refresh that cell).
 */
public class PreviewRef extends BroadcastReceiver {
    public final int kind;
    public final Object host;

    public PreviewRef(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // host must be the type its kind expects, or the cast throws ClassCastException.
        switch (kind) {
            case 1:
                ((RuleGroupsFragment) host).refreshGroups();
                return;
            case 3:
                ((searchActivity) host).loadHistory();
                return;
            // Every kind other than 1 and 3 lands here. The path goes to a PageWatchThread with
            // this receiver as holder, so the work leaves onReceive for that thread; a broadcast
            // without the extra is ignored.
            default:
                String path = intent.getStringExtra("path");
                if (path != null) {
                    new PageWatchThread(1, this, path).start();
                }
        }
    }
}
