/*
 * Click handler for a sniffed resource link. It checks the LitePal history table for a favorited
 * row with this URL, then opens a confirm dialog whose buttons open the link, copy it or toggle
 * its favorite state. The buttons are handled by ResourceActionDialogCallback, which is told
 * whether the URL is currently a favorite.
 */
package app.search.web;

import android.view.View;

import com.elderex.search.database.history;

import java.util.List;

import org.litepal.LitePal;

import app.adapter.DialogHelper;
import base.BaseActivity;

public final class FavoriteClickListener
        implements View.OnClickListener {
    public final SearchDialogController controller;
    public final String url;
    public final String title;

    public FavoriteClickListener(SearchDialogController controller,
                                 String url,
                                 String title) {
        this.controller = controller;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {
        SearchDialogController controller2 = this.controller;
        controller2.getClass();
        
        // Any row with a matching url and isFavor=1 counts, so duplicate favorite rows only make
        // the list longer.
        List<history> find = LitePal.where("url=? and isFavor=1",
                        this.url)
                .find(history.class);
        boolean empty = find.isEmpty();
        
        DialogHelper dialogHelper = DialogHelper.getInstance();
        BaseActivity baseActivity = controller2.activity.context;
        String str2 = this.url;
        // The neutral button label switches between favorite and remove-favorite according to the
        // lookup result.
        String str3 = empty ? "收藏" : "取消收藏";
        ResourceActionDialogCallback resourceActionDialogCallback = new ResourceActionDialogCallback(controller2,
                str2,
                !empty,
                this.title);
        dialogHelper.getClass();
        DialogHelper.showConfirmDialog(baseActivity,
                resourceActionDialogCallback,
                "嗅探到资源",
                str2,
                "打开",
                "复制",
                str3,
                true);
    }
}
