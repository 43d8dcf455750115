/*
 * Handles a click on one menu entry and chooses its behavior by the action code SearchMenuDialog
 * assigned when it attached this listener. Most actions reach the search activity through the
 * dialog's presenter and either act on the WebSearchFragment under the ViewPager's current page or
 * start another screen. The favorite, no-image and desktop-mode toggles also update the dialog's
 * own views and their stored state. Every branch except exit dismisses the dialog after its work.
 */
package app.adapter;

import com.elderex.search.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elderex.search.browse.htmlActivity;
import com.elderex.search.database.history;
import com.elderex.search.rules.createSingleRuleActivity;
import com.elderex.search.search.historyActivity;
import com.elderex.search.search.searchActivity;
import com.elderex.search.setting.settingActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;

import base.BaseActivity;
import app.base.BaseFragment;
import app.browser.BrowserHelper;
import app.widget.SearchWebBinding;
import share.ShareHelper;
import app.search.web.RefreshListener;
import app.search.web.SearchDialogController;
import app.search.web.WebSearchFragment;
import app.search.web.WebValueCallback;

import java.util.ArrayList;
import java.util.Iterator;

import org.litepal.LitePal;
import com.google.android.material.color.MaterialColors;

public final class MenuClickListener
        implements View.OnClickListener {
    /**
     * SearchMenuDialog uses codes 0 to 14; 14, and any code without its own case, falls to the
     * default reload branch.
     */
    public final int action;
    /**
     * The dialog whose fields (presenter, activity, url, title, rule, favorited, binding) the
     * branches read and, for favorited, write.
     */
    public final SearchMenuDialog owner;

    public MenuClickListener(SearchMenuDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Forwards the tap to the activity's action button as a simulated click, then closes
            // the menu.
            case 11: {
                SearchMenuDialog searchMenuDialog = this.owner;
                searchMenuDialog.presenter.activity.binding.actionButton.performClick();
                searchMenuDialog.dismiss();
                return;
            }
            case 1: {
                // Closes the whole search activity.
                this.owner.presenter.activity.finish();
                return;
            }
            case 9: {
                SearchMenuDialog searchMenuDialog = this.owner;
                searchActivity activity = searchMenuDialog.presenter.activity;
                // The current fragment is found by indexing fragments with the ViewPager's current
                // item, so that list must stay in page order.
                WebSearchFragment webSearchFragment = (WebSearchFragment) activity.fragments.get(activity.binding.viewPager.getCurrentItem());
                // Called only to fail at once with a NullPointerException when that slot holds
                // null.
                webSearchFragment.getClass();
                // Opens an input dialog with empty preset text and no caption; the entered keyword
                // goes to a RefreshListener built for the current fragment.
                DialogHelper.getInstance().showInputDialog(webSearchFragment.context, "\u7f51\u9875\u67e5\u627e\u5185\u5bb9", "\u8bf7\u8f93\u5165\u5173\u952e\u8bcd", "", "", new RefreshListener(webSearchFragment));
                searchMenuDialog.dismiss();
                return;
            }
            case 8: {
                SearchMenuDialog searchMenuDialog = this.owner;
                searchActivity activity = searchMenuDialog.presenter.activity;
                WebSearchFragment webSearchFragment = (WebSearchFragment) activity.fragments.get(activity.binding.viewPager.getCurrentItem());
                WebView webView = webSearchFragment.binding.webView;
                RefreshListener refreshListener = new RefreshListener(webSearchFragment);
                try {
                    // The script returns the page's whole HTML; evaluateJavascript hands it later
                    // to the WebValueCallback built with 2 and the RefreshListener.
                    webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", new WebValueCallback(2, refreshListener));
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    // Without the page source the viewer is opened empty
                    BaseFragment fragment = refreshListener.page;
                    BaseActivity contextHolder = fragment.context;
                    Intent intent = new Intent(contextHolder, htmlActivity.class);
                    intent.putExtra("html", (String) null);
                    fragment.context.startActivity(intent);
                }
                searchMenuDialog.dismiss();
                return;
            }
            case 0: {
                SearchMenuDialog searchMenuDialog = this.owner;
                SearchDialogController searchDialogController = searchMenuDialog.presenter;
                searchDialogController.getClass();
                searchActivity activity = searchDialogController.activity;
                BaseActivity baseActivity = activity.context;
                // Starts the settings screen from the activity, with the activity's context field
                // as the Intent's source.
                activity.startActivity(new Intent(baseActivity, settingActivity.class));
                searchMenuDialog.dismiss();
                return;
            }
            case 7: {
                SearchMenuDialog searchMenuDialog = this.owner;
                searchActivity activity = searchMenuDialog.presenter.activity;
                WebSearchFragment webSearchFragment = (WebSearchFragment) activity.fragments.get(activity.binding.viewPager.getCurrentItem());
                webSearchFragment.getClass();
                // The file goes under the shared Download folder with the current epoch
                // milliseconds in its name, so a call at 1234567 ms yields a name ending in
                // _1234567.html and each save gets a new file unless two saves land in the same
                // millisecond.
                String path = new StringBuilder().append("/storage/emulated/0/Download/\u7f51\u9875\u6e90\u7801_").append(System.currentTimeMillis()).append(".html").toString();
                WebView webView = webSearchFragment.binding.webView;
                try {
                    // Only queues the script; the HTML reaches the WebValueCallback built with 1
                    // and the target path afterwards.
                    webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", new WebValueCallback(1, path));
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                DialogHelper dialogUtils = DialogHelper.getInstance();
                BaseActivity contextHolder = webSearchFragment.context;
                dialogUtils.getClass();
                // showMessageDialog is static, so the instance fetched above is only dereferenced;
                // the message appends the full path.
                DialogHelper.showMessageDialog(contextHolder, "\u63d0\u793a", "\u4fdd\u5b58\u7f51\u9875\u6e90\u7801\u6210\u529f\uff0c\u4fdd\u5b58\u5730\u5740\u4e3a\uff1a" + path);
                searchMenuDialog.dismiss();
                return;
            }
            case 2: {
                SearchMenuDialog searchMenuDialog = this.owner;
                SearchDialogController searchDialogController = searchMenuDialog.presenter;
                searchDialogController.getClass();
                searchActivity activity = searchDialogController.activity;
                BaseActivity baseActivity = activity.context;
                Intent intent = new Intent(baseActivity, historyActivity.class);
                // Favorites live in the same history table with the favor flag set (see the
                // favorite branch); this extra passes false for that flag to the history screen.
                intent.putExtra("isFavor", false);
                activity.startActivity(intent);
                searchMenuDialog.dismiss();
                return;
            }
            case 3: {
                SearchMenuDialog searchMenuDialog = this.owner;
                // favorited starts from whether a favorite row existed when the dialog was built
                // and is flipped here, so the label, color and icon stay in step with the table.
                boolean favorited = searchMenuDialog.favorited;
                String url = searchMenuDialog.url;
                BaseActivity baseActivity = searchMenuDialog.activity;
                if (favorited) {
                    searchMenuDialog.favorited = false;
                    searchMenuDialog.binding.favorText.setText((CharSequence)"\u6dfb\u52a0");
                    searchMenuDialog.binding.favorText.setTextColor(MaterialColors.getColor(baseActivity, R.attr.primaryTextColor, -1));
                    searchMenuDialog.binding.favorIcon.setImageResource(R.drawable.ic_favor_off);
                    // LitePal takes the WHERE clause first and its ? arguments after it, so this
                    // deletes every favorite row whose url equals the dialog's url, duplicates
                    // included.
                    String[] conditions = new String[]{"url = ? and isFavor = 1", url};
                    LitePal.deleteAll(history.class, conditions);
                    com.bumptech.glide.AppUtils.showToast(baseActivity, "\u79fb\u9664\u6536\u85cf\u6210\u529f");
                } else {
                    searchMenuDialog.favorited = true;
                    searchMenuDialog.binding.favorText.setText((CharSequence)"\u5df2\u6dfb\u52a0");
                    searchMenuDialog.binding.favorText.setTextColor(MaterialColors.getColor(baseActivity, R.attr.mainThemeColor, -1));
                    searchMenuDialog.binding.favorIcon.setImageResource(R.drawable.ic_favor_on);
                    // A favorite is a history row with favor set, holding the dialog's url and
                    // title; save() inserts it as a new row.
                    history favorite = new history();
                    favorite.setUrl(url);
                    favorite.setTitle(searchMenuDialog.title);
                    favorite.setFavor(true);
                    favorite.save();
                    com.bumptech.glide.AppUtils.showToast(baseActivity, "\u6dfb\u52a0\u6536\u85cf\u6210\u529f");
                }
                searchMenuDialog.dismiss();
                return;
            }
            case 4: {
                SearchMenuDialog searchMenuDialog = this.owner;
                searchMenuDialog.getClass();
                // Reads the stored noPic flag and writes its negation back under the same MMKV
                // key.
                boolean noPic = MMKV.defaultMMKV().getBoolean("noPic", false);
                BaseActivity baseActivity = searchMenuDialog.activity;
                if (noPic) {
                    searchMenuDialog.binding.noPicIcon.setImageResource(R.drawable.ic_pic);
                    searchMenuDialog.binding.noPicText.setText((CharSequence)"\u6709\u56fe");
                    MMKV.defaultMMKV().encode("noPic", false);
                    com.bumptech.glide.AppUtils.showToast(baseActivity, "\u5df2\u5173\u95ed\u65e0\u56fe\u6a21\u5f0f");
                } else {
                    searchMenuDialog.binding.noPicIcon.setImageResource(R.drawable.ic_no_pic);
                    searchMenuDialog.binding.noPicText.setText((CharSequence)"\u65e0\u56fe");
                    MMKV.defaultMMKV().encode("noPic", true);
                    com.bumptech.glide.AppUtils.showToast(baseActivity, "\u5df2\u5f00\u542f\u65e0\u56fe\u6a21\u5f0f");
                }
                // After the flag is stored, each fragment with a non-null binding has
                // configureWebView called again; fragments whose binding is null are skipped.
                Iterator<WebSearchFragment> iterator = ((ArrayList<WebSearchFragment>) searchMenuDialog.presenter.activity.fragments).iterator();
                while (iterator.hasNext()) {
                    WebSearchFragment webSearchFragment = iterator.next();
                    if (webSearchFragment.binding == null) continue;
                    webSearchFragment.configureWebView();
                }
                searchMenuDialog.dismiss();
                return;
            }
            case 5: {
                SearchMenuDialog searchMenuDialog = this.owner;
                searchMenuDialog.getClass();
                // Same toggle pattern for the pc_mode flag. The icon and label are set to the ones
                // onCreate shows for the new value, so a later reopening of the menu matches.
                boolean pcMode = MMKV.defaultMMKV().getBoolean("pc_mode", false);
                BaseActivity baseActivity = searchMenuDialog.activity;
                if (pcMode) {
                    searchMenuDialog.binding.pcModeIcon.setImageResource(R.drawable.ic_desktop);
                    searchMenuDialog.binding.pcModeText.setText((CharSequence)"\u684c\u9762");
                    com.bumptech.glide.AppUtils.showToast(baseActivity, "\u5df2\u5f00\u542f\u624b\u673a\u6a21\u5f0f");
                    MMKV.defaultMMKV().encode("pc_mode", false);
                } else {
                    searchMenuDialog.binding.pcModeIcon.setImageResource(R.drawable.ic_phone);
                    searchMenuDialog.binding.pcModeText.setText((CharSequence)"\u624b\u673a");
                    com.bumptech.glide.AppUtils.showToast(baseActivity, "\u5df2\u5f00\u542f\u684c\u9762\u6a21\u5f0f");
                    MMKV.defaultMMKV().encode("pc_mode", true);
                }
                SearchDialogController searchDialogController = searchMenuDialog.presenter;
                // Every fragment is reconfigured before any is reloaded, because the two passes
                // run one after the other; both passes skip fragments with a null binding.
                for (WebSearchFragment webSearchFragment : (ArrayList<WebSearchFragment>) searchDialogController.activity.fragments) {
                    if (webSearchFragment.binding == null) continue;
                    webSearchFragment.configureWebView();
                }
                for (WebSearchFragment webSearchFragment : (ArrayList<WebSearchFragment>) searchDialogController.activity.fragments) {
                    if (webSearchFragment.binding == null) continue;
                    webSearchFragment.binding.webView.reload();
                }
                searchMenuDialog.dismiss();
                return;
            }
            case 6: {
                SearchMenuDialog searchMenuDialog = this.owner;
                searchMenuDialog.getClass();
                Context context = searchMenuDialog.activity;
                // Starts the rule editor with the dialog's rule and isEdit set to true.
                Intent intent = new Intent(context, createSingleRuleActivity.class);
                intent.putExtra("rule", searchMenuDialog.rule);
                intent.putExtra("isEdit", true);
                context.startActivity(intent);
                searchMenuDialog.dismiss();
                return;
            }
            case 10: {
                SearchMenuDialog searchMenuDialog = this.owner;
                String url = searchMenuDialog.url;
                // Shares the url stored on the dialog, not the WebView's current address.
                ShareHelper.shareText(searchMenuDialog.activity, "\u5206\u4eab\u94fe\u63a5", url);
                searchMenuDialog.dismiss();
                return;
            }
            case 13: {
                SearchMenuDialog searchMenuDialog = this.owner;
                searchActivity activity = searchMenuDialog.presenter.activity;
                WebSearchFragment webSearchFragment = (WebSearchFragment) activity.fragments.get(activity.binding.viewPager.getCurrentItem());
                SearchWebBinding searchWebBinding = webSearchFragment.binding;
                // When the fragment has no binding, its rule's URL is used; otherwise the
                // WebView's current URL is used, which can differ from the rule's after
                // navigation.
                String url = searchWebBinding == null ? webSearchFragment.rule.getUrl() : searchWebBinding.webView.getUrl();
                BrowserHelper.openUrl(activity.context, url);
                searchMenuDialog.dismiss();
                return;
            }
            case 12: {
                SearchMenuDialog searchMenuDialog = this.owner;
                searchActivity activity = searchMenuDialog.presenter.activity;
                // "clipboard" is Context.CLIPBOARD_SERVICE; the URL is chosen the same way as in
                // the open-link branch.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
                WebSearchFragment webSearchFragment = (WebSearchFragment) activity.fragments.get(activity.binding.viewPager.getCurrentItem());
                SearchWebBinding searchWebBinding = webSearchFragment.binding;
                String url = searchWebBinding == null ? webSearchFragment.rule.getUrl() : searchWebBinding.webView.getUrl();
                clipboardManager.setPrimaryClip(ClipData.newPlainText((CharSequence)"\u6807\u9898", (CharSequence)url));
                com.bumptech.glide.AppUtils.showToast(activity.context, "\u590d\u5236\u6210\u529f");
                searchMenuDialog.dismiss();
                return;
            }
            default: {
                // Serves 14, the refresh entry, and any unknown code: it reloads the current
                // page's WebView when the fragment has a binding, and otherwise only dismisses.
                SearchMenuDialog searchMenuDialog = this.owner;
                searchActivity activity = searchMenuDialog.presenter.activity;
                SearchWebBinding searchWebBinding = ((WebSearchFragment) activity.fragments.get(activity.binding.viewPager.getCurrentItem())).binding;
                if (searchWebBinding != null) {
                    searchWebBinding.webView.reload();
                }
                searchMenuDialog.dismiss();
                return;
            }
        }
    }
}
