/*
 * Carries out the buttons of the app's confirm dialogs, choosing the work by kind. owner and item
 * are cast to the types each kind expects, so a mismatched pair fails with ClassCastException.
 * Confirm deletes from LitePal and asks the host screen to reload, opens a history entry in the
 * in-app browser, or hands a URL to the system. Negative copies a URL only for kind 12, and
 * neutral clears all recent keywords only for kind 13. A kind with no case does nothing on any
 * button.
 */
package androidx.fragment.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.elderex.search.browse.urlBrowseActivity;
import com.elderex.search.database.history;
import com.elderex.search.database.history_search;
import com.elderex.search.database.rule;
import com.elderex.search.search.historyActivity;
import com.elderex.search.search.searchActivity;

import org.litepal.LitePal;

import app.adapter.DialogCallback;
import app.adapter.ExpandableRuleItem;
import app.adapter.MultiTypeAdapter;
import app.adapter.RuleSelectActivity;
import app.browser.BrowserHelper;
import app.search.web.SuggestItem;
import app.search.web.WebSearchFragment;

/**
 * The app's answers to its confirm dialogs, by kind (an app class in this package):
 * 5  delete a rule from the rule picker (owner MultiTypeAdapter, item ExpandableRuleItem);
 * 12 open or copy a history entry (owner MultiTypeAdapter, item history);
 * 13 delete a recent keyword or all of them (owner MultiTypeAdapter, item SuggestItem);
 * 14 open a download link outside (owner WebSearchFragment, item the URL).
 */
public final class ConfirmDialogCallback implements DialogCallback {
    /**
     * Holds the adapter whose host is the screen to act on, or the WebSearchFragment for kind 14.
     */
    public final Object owner;
    public final int kind;
    public final Object item;

    public ConfirmDialogCallback(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 5: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
                rule rule = ((ExpandableRuleItem) this.item).rule;
                // The delete matches on ruleID, so every stored rule sharing that ID goes, not
                // just this row. The picker then reloads its list.
                LitePal.deleteAll(rule.class, "ruleID = ?", rule.getRuleID());
                ((RuleSelectActivity) adapter.host).loadRules();
                return;
            }
            case 12: {
                history entry = (history) this.item;
                // The history screen supplies an activity context, so starting the browser from it
                // needs no new-task flag.
                Context context = ((historyActivity) ((MultiTypeAdapter) this.owner).host).context;
                Intent intent = new Intent(context, urlBrowseActivity.class);
                intent.putExtra("url", entry.getUrl());
                intent.putExtra("title", entry.getTitle());
                context.startActivity(intent);
                return;
            }
            case 13: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
                // Every stored search with exactly this keyword text is removed, so repeated
                // entries of one keyword go together.
                LitePal.deleteAll(history_search.class, "keyword = ?", ((SuggestItem) this.item).text);
                ((searchActivity) adapter.host).loadHistory();
                return;
            }
            case 14: {
                WebSearchFragment page = (WebSearchFragment) this.owner;
                BrowserHelper.openUrl(page.context, (String) this.item);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onNegative() {
        // Only kind 12 acts on this button; for any other kind it does nothing here.
        if (this.kind == 12) {
            // 复制: the entry's URL goes to the clipboard.
            history entry = (history) this.item;
            Context context = ((historyActivity) ((MultiTypeAdapter) this.owner).host).context;
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("url", entry.getUrl()));
            // Confirms the copy with a toast on the same context.
            com.bumptech.glide.AppUtils.showToast(context, "\u590d\u5236\u6210\u529f");
        }
    }

    @Override
    public void onNeutral() {
        // Only kind 13 acts on this button.
        if (this.kind == 13) {
            // 清空历史: every recent keyword goes.
            MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
            // deleteAll with no condition removes every history_search row, and then the search
            // screen reloads its history.
            LitePal.deleteAll(history_search.class);
            ((searchActivity) adapter.host).loadHistory();
        }
    }
}
