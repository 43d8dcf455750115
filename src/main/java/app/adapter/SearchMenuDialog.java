/*
 * Builds the search page's menu dialog. On creation it inflates the menu layout, resolves each
 * required child view by ID and wraps them in a DialogMenuBinding that becomes the content view.
 * It then sets the favorite entry from whether a favorite row exists for url, and sets the
 * no-image and desktop-mode entries from their MMKV flags. Each entry gets a MenuClickListener
 * with its own action code. The caller must set activity and url before onCreate runs, and
 * presenter, title and rule before any entry is tapped.
 */
package app.adapter;

import com.elderex.search.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elderex.search.database.history;
import com.elderex.search.database.rule;
import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

import base.BaseActivity;
import binding.DialogMenuBinding;
import views.ViewFinder;
import app.search.web.SearchDialogController;
import com.google.android.material.color.MaterialColors;

public final class SearchMenuDialog
        extends BaseSheet {
    /**
     * Supplies the inflater, theme colors and toasts; it must be set before onCreate, which
     * dereferences it straight away.
     */
    public BaseActivity activity;
    /**
     * Assigned only after every view has been found; the click handlers change the favorite,
     * no-image and desktop-mode views through it.
     */
    public DialogMenuBinding binding;
    /**
     * Gives the click handlers the search activity, its fragment list and its ViewPager.
     */
    public SearchDialogController presenter;
    /**
     * Stored as the title of a newly added favorite.
     */
    public String title;
    /**
     * The key for the favorite lookup and the link used by the share entry.
     */
    public String url;
    /**
     * Handed to the rule editor by the edit-rule entry.
     */
    public rule rule;
    /**
     * Whether a favorite row for url exists; onCreate sets it and the favorite entry flips it.
     */
    public boolean favorited;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseActivity baseActivity = this.activity;
        // With a null parent, the layout attributes on the XML root are not applied here.
        View view = baseActivity.getLayoutInflater().inflate(R.layout.dialog_menu, null, false);
        int id;
        // Every view of the menu layout is required; the first missing one is reported below
        lookup: {
            // id is assigned before each lookup, so after a break it still holds the ID that was
            // not found.
            id = R.id.btn_action;
            LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (actionLayout == null) {
                break lookup;
            }
            id = R.id.btn_code;
            LinearLayout viewSourceLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (viewSourceLayout == null) {
                break lookup;
            }
            id = R.id.btn_copy;
            LinearLayout copyLinkLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (copyLinkLayout == null) {
                break lookup;
            }
            id = R.id.btn_exit;
            LinearLayout exitLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (exitLayout == null) {
                break lookup;
            }
            id = R.id.btn_find;
            LinearLayout findLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (findLayout == null) {
                break lookup;
            }
            id = R.id.btn_no_pic;
            LinearLayout noPicLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (noPicLayout == null) {
                break lookup;
            }
            id = R.id.btn_history;
            LinearLayout historyLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (historyLayout == null) {
                break lookup;
            }
            id = R.id.btn_favor;
            LinearLayout favorLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (favorLayout == null) {
                break lookup;
            }
            id = R.id.btn_open;
            LinearLayout openLinkLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (openLinkLayout == null) {
                break lookup;
            }
            id = R.id.btn_pc;
            LinearLayout pcModeLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (pcModeLayout == null) {
                break lookup;
            }
            id = R.id.btn_refresh;
            LinearLayout refreshLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (refreshLayout == null) {
                break lookup;
            }
            id = R.id.btn_rule;
            LinearLayout editRuleLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (editRuleLayout == null) {
                break lookup;
            }
            id = R.id.btn_save;
            LinearLayout saveSourceLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (saveSourceLayout == null) {
                break lookup;
            }
            id = R.id.btn_setting;
            LinearLayout settingLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (settingLayout == null) {
                break lookup;
            }
            id = R.id.btn_share;
            LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (shareLayout == null) {
                break lookup;
            }
            id = R.id.icon_favor;
            ImageView favorIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (favorIcon == null) {
                break lookup;
            }
            id = R.id.icon_no_pic;
            ImageView noPicIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (noPicIcon == null) {
                break lookup;
            }
            id = R.id.icon_pc;
            ImageView pcModeIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (pcModeIcon == null) {
                break lookup;
            }
            id = R.id.text_favor;
            TextView favorText = (TextView) ViewFinder.findChildViewById(view, id);
            if (favorText == null) {
                break lookup;
            }
            id = R.id.text_no_pic;
            TextView noPicText = (TextView) ViewFinder.findChildViewById(view, id);
            if (noPicText == null) {
                break lookup;
            }
            id = R.id.text_pc;
            TextView pcModeText = (TextView) ViewFinder.findChildViewById(view, id);
            if (pcModeText == null) {
                break lookup;
            }
            // The inflated root must itself be a LinearLayout, or this cast throws.
            LinearLayout root = (LinearLayout) view;
            this.binding = new DialogMenuBinding(root, actionLayout, viewSourceLayout, copyLinkLayout, exitLayout,
                    findLayout, noPicLayout, historyLayout, favorLayout, openLinkLayout, pcModeLayout, refreshLayout,
                    editRuleLayout, saveSourceLayout, settingLayout, shareLayout, favorIcon, noPicIcon, pcModeIcon,
                    favorText, noPicText, pcModeText);
            this.setContentView((View) root);
            // The navigation bar color comes from a theme attribute, with -1 as the fallback.
            this.getWindow().setNavigationBarColor(MaterialColors.getColor(baseActivity, R.attr.sheetNavigationBarColor, -1));
            boolean noPic = MMKV.defaultMMKV().getBoolean("noPic", false);
            boolean pcMode = MMKV.defaultMMKV().getBoolean("pc_mode", false);
            // Same WHERE clause and argument as the favorite entry uses, so this check and that
            // deletion match the same rows.
            String[] conditions = new String[]{"url = ? and isFavor = 1", this.url};
            this.favorited = LitePal.isExist(history.class, conditions);
            // The favorite and desktop-mode display states chosen here are the same ones their
            // click handlers switch between.
            if (this.favorited) {
                this.binding.favorText.setText((CharSequence)"\u5df2\u6dfb\u52a0");
                this.binding.favorText.setTextColor(MaterialColors.getColor(baseActivity, R.attr.mainThemeColor, -1));
                this.binding.favorIcon.setImageResource(R.drawable.ic_favor_on);
            } else {
                this.binding.favorText.setText((CharSequence)"\u6dfb\u52a0");
                this.binding.favorText.setTextColor(MaterialColors.getColor(baseActivity, R.attr.primaryTextColor, -1));
                this.binding.favorIcon.setImageResource(R.drawable.ic_favor_off);
            }
            if (noPic) {
                this.binding.noPicIcon.setImageResource(R.drawable.ic_pic);
                this.binding.noPicText.setText((CharSequence)"\u6709\u56fe");
            } else {
                this.binding.noPicIcon.setImageResource(R.drawable.ic_no_pic);
                this.binding.noPicText.setText((CharSequence)"\u65e0\u56fe");
            }
            if (pcMode) {
                this.binding.pcModeIcon.setImageResource(R.drawable.ic_phone);
                this.binding.pcModeText.setText((CharSequence)"\u624b\u673a");
            } else {
                this.binding.pcModeIcon.setImageResource(R.drawable.ic_desktop);
                this.binding.pcModeText.setText((CharSequence)"\u684c\u9762");
            }
            // Action codes by entry ID: 0 setting, 11 action, 12 copy, 13 open, 14 refresh
            // (default branch), 1 exit, 2 history, 3 favor, 4 no_pic, 5 pc, 6 rule, 7 save, 8
            // code, 9 find, 10 share.
            this.binding.settingLayout.setOnClickListener(new MenuClickListener(this, 0));
            this.binding.actionLayout.setOnClickListener(new MenuClickListener(this, 11));
            this.binding.copyLinkLayout.setOnClickListener(new MenuClickListener(this, 12));
            this.binding.openLinkLayout.setOnClickListener(new MenuClickListener(this, 13));
            this.binding.refreshLayout.setOnClickListener(new MenuClickListener(this, 14));
            this.binding.exitLayout.setOnClickListener(new MenuClickListener(this, 1));
            this.binding.historyLayout.setOnClickListener(new MenuClickListener(this, 2));
            this.binding.favorLayout.setOnClickListener(new MenuClickListener(this, 3));
            this.binding.noPicLayout.setOnClickListener(new MenuClickListener(this, 4));
            this.binding.pcModeLayout.setOnClickListener(new MenuClickListener(this, 5));
            this.binding.editRuleLayout.setOnClickListener(new MenuClickListener(this, 6));
            this.binding.saveSourceLayout.setOnClickListener(new MenuClickListener(this, 7));
            this.binding.viewSourceLayout.setOnClickListener(new MenuClickListener(this, 8));
            this.binding.findLayout.setOnClickListener(new MenuClickListener(this, 9));
            this.binding.shareLayout.setOnClickListener(new MenuClickListener(this, 10));
            return;
        }
        // Reached only through a break. getResourceName turns the ID that failed into its resource
        // name, so the message names the view that is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Only passes the context on; every public field stays unset until the caller fills it in.
     */
    public SearchMenuDialog(Context context) {
        super(context);
    }
}
