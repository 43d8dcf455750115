/*
 * One click listener for several search screen controls, with the action picked by kind. Kinds 0
 * to 5 dismiss the web tips, move the current page's WebView back or forward, open the page menu
 * dialog, launch the preview screen for all pages, or finish the activity; any other kind opens
 * the rule group picker. Every page action works on the fragment at the ViewPager's current index,
 * and the preview screen and group picker send their results back through SearchCallbacks.
 */
package app.search.web;

import android.content.Intent;
import android.view.View;

import com.elderex.search.database.rule;
import com.elderex.search.database.ruleGroup;
import com.elderex.search.search.preview.previewActivity;
import com.elderex.search.search.searchActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import base.BaseActivity;
import app.adapter.SearchMenuDialog;
import app.group.GroupItem;
import app.group.GroupPickerDialog;
import app.preview.PreviewItem;
import app.widget.SearchWebBinding;

public final class SearchToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final searchActivity activity;

    public SearchToolbarClickListener(searchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = 0;
        searchActivity sa = this.activity;
        switch (this.kind) {
            case 0:
                sa.getClass();
                // Persists false under show_web_tips in the default MMKV store, then hides the
                // tips view at once.
                MMKV.defaultMMKV().encode("show_web_tips", false);
                sa.binding.webTips.setVisibility(View.GONE);
                return;
            case 1:
                // Back and forward act on the WebView of the fragment at the current pager
                // position.
                i = sa.binding.viewPager.getCurrentItem();
                WebView webView = ((WebSearchFragment) sa.fragments.get(i)).binding.webView;
                webView.goBack();
                return;
            case 2:
                i = sa.binding.viewPager.getCurrentItem();
                WebView webView2 = ((WebSearchFragment) sa.fragments.get(i)).binding.webView;
                webView2.goForward();
                return;
            case 3:
                sa.getClass();
                final BaseActivity context = sa.context;
                i = sa.binding.viewPager.getCurrentItem();
                SearchWebBinding searchWebBinding = ((WebSearchFragment) sa.fragments.get(i)).binding;
                // When the fragment's binding is null, the title and URL come from its rule
                // instead of the WebView.
                final String title = searchWebBinding == null ? ((WebSearchFragment) sa.fragments.get(i)).rule.getTitle() : searchWebBinding.webView.getTitle();
                SearchWebBinding searchWebBinding2 = ((WebSearchFragment) sa.fragments.get(i)).binding;
                final String url = searchWebBinding2 == null ? ((WebSearchFragment) sa.fragments.get(i)).rule.getUrl() : searchWebBinding2.webView.getUrl();
                final rule rule = ((WebSearchFragment) sa.fragments.get(i)).rule;

                SearchDialogController searchDialogController = new SearchDialogController(sa);
                SearchMenuDialog searchMenuDialog = new SearchMenuDialog(context);
                // The menu always opens with favorited false; no favorite lookup is made here.
                boolean favorited = false;
                searchMenuDialog.favorited = favorited;
                searchMenuDialog.activity = context;
                searchMenuDialog.presenter = searchDialogController;
                searchMenuDialog.title = title;
                searchMenuDialog.url = url;
                searchMenuDialog.rule = rule;
                searchMenuDialog.show();
                return;
            case 4:
                sa.getClass();

                // Builds one PreviewItem per fragment in pager order, using the same binding-null
                // fallback for the title, so preview list positions match pager pages.
                ArrayList<PreviewItem> previewItems = new ArrayList<>();
                Iterator it = sa.fragments.iterator();
                while (it.hasNext()) {
                    WebSearchFragment next = (WebSearchFragment) it.next();
                    SearchWebBinding searchWebBinding4 = next.binding;
                    String title2 = searchWebBinding4 == null ? next.rule.getTitle() : searchWebBinding4.webView.getTitle();
                    String previewPath = next.getPreviewPath();
                    PreviewItem previewItem = new PreviewItem();
                    previewItem.title = title2;
                    previewItem.path = previewPath;
                    previewItems.add(previewItem);
                }
                BaseActivity context2 = sa.context;
                Intent intent = new Intent(context2, previewActivity.class);
                // The ArrayList is put as a Serializable extra, so its PreviewItem elements must
                // be serializable for the intent to be delivered.
                intent.putExtra("list", previewItems);
                intent.putExtra("pos", sa.binding.viewPager.getCurrentItem());
                intent.putExtra("title", sa.binding.groupTitle.getText().toString());
                // SearchCallbacks.onResult receives the result and moves the pager to the
                // position the preview returns.
                sa.activityHelper.launch(intent, new SearchCallbacks(sa));
                // A cross-fade replaces the default activity transition; it is applied right after
                // the launch.
                sa.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 5:
                sa.finish();
                return;
            default:
                // Each group becomes a GroupItem that is marked selected when its id equals the
                // activity's current groupID, so groupID must be non-null here.
                List<ruleGroup> queryRuleGroups = sa.loadRuleGroups();
                ArrayList<GroupItem> arrayList = new ArrayList<>();
                Iterator it2 = queryRuleGroups.iterator();
                while (it2.hasNext()) {
                    ruleGroup ruleGroup = (ruleGroup) it2.next();
                    GroupItem groupItem = new GroupItem(ruleGroup.getTitle(), ruleGroup.getGroupID(), sa.groupID.equals(ruleGroup.getGroupID()));
                    arrayList.add(groupItem);
                }
                BaseActivity context3 = sa.context;
                SearchCallbacks searchCallbacks2 = new SearchCallbacks(sa);
                // SearchCallbacks, acting as the GroupSelectListener, receives the group the user
                // picks.
                GroupPickerDialog groupPickerDialog = new GroupPickerDialog(context3, arrayList, searchCallbacks2);
                groupPickerDialog.show();
                return;
        }
    }
}
