/*
 * Serves two roles through shared owner, payload and written fields, whose types depend on the
 * constructor used. Built from a SearchDialogController, a URL, a favorite flag and a title, it
 * acts as a dialog callback: it opens the URL in a matching app or the browser, copies it to the
 * clipboard, or adds or removes it as a favorite in the LitePal history table. Built from a
 * DiskCache and a CacheEntry, it acts as a cache editor that hands out the entry's dirty file and
 * ends edits through DiskCache.completeEdit. Each method casts the fields to the types of its own
 * role, so a method of the other role fails with ClassCastException.
 */
package app.search.web;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import com.elderex.search.database.history;
import com.elderex.search.search.searchActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import org.litepal.LitePal;

import app.adapter.DialogCallback;
import app.browser.BrowserHelper;
import app.cache.CacheEntry;
import app.cache.DiskCache;

public final class ResourceActionDialogCallback implements DialogCallback {
    /**
     * SearchDialogController in the dialog role and DiskCache in the cache role; newFile also
     * locks on it.
     */
    public final Object owner;
    /**
     * The resource URL in the dialog role, or the CacheEntry being edited in the cache role.
     */
    public final Object payload;
    /**
     * Whether the URL was a favorite when the dialog was built; onNeutral reads it to choose
     * between removing and adding.
     */
    public boolean favorite;
    /**
     * The title saved with a new favorite, or in the cache role the per-value written-flag array,
     * which is null for readable entries.
     */
    public final Serializable written;

    public ResourceActionDialogCallback(SearchDialogController controller,String url, boolean isFavorite, String title) {
        this.owner = controller;
        this.payload = url;
        this.favorite = isFavorite;
        this.written = title;
    }

    @Override 
    public void onConfirm() {
        searchActivity sa = ((SearchDialogController) this.owner).activity;
        sa.getClass();
        
        String url = (String) this.payload;
        // magnet and ftp links go to a system chooser; if no app can handle the link,
        // startActivity throws, and a toast reports that no app can open the resource.
        if (url.startsWith("magnet") || url.startsWith("ftp")) {
            try {
                Uri parse = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                Intent createChooser = Intent.createChooser(intent, "打开");
                sa.startActivity(createChooser);
            } catch (Exception e) {
                com.bumptech.glide.AppUtils.showToast(sa.context, "您的设备没有应用可以打开该资源");
            }
            return;
        }
        
        // Each cloud drive host is matched by substring and opened in its own app by package name
        // when that app is installed, otherwise in the browser. The first matching check wins, so
        // check order decides the target for a URL that contains several hosts.
        if (url.contains("aliyundrive") || url.contains("alipan")) {
            boolean installed = com.bumptech.glide.InstalledApps.isInstalled(sa.context, "com.alicloud.databox");
            if (installed) {
                Uri data = Uri.parse(url);
                Intent intent2 = new Intent("android.intent.action.VIEW", data);
                intent2.setPackage("com.alicloud.databox");
                sa.context.startActivity(intent2);
            } else {
                BrowserHelper.openUrl(sa.context, url);
            }
            return;
        }

        if (url.contains("drive.uc.cn")) {
            boolean installed2 = com.bumptech.glide.InstalledApps.isInstalled(sa.context, "com.UCMobile");
            if (installed2) {
                Uri data2 = Uri.parse(url);
                Intent intent3 = new Intent("android.intent.action.VIEW", data2);
                intent3.setPackage("com.UCMobile");
                sa.context.startActivity(intent3);
            } else {
                BrowserHelper.openUrl(sa.context, url);
            }
            return;
        }
        
        if (url.contains("pan.quark")) {
            boolean installed3 = com.bumptech.glide.InstalledApps.isInstalled(sa.context, "com.quark.browser");
            if (installed3) {
                Uri data3 = Uri.parse(url);
                Intent intent4 = new Intent("android.intent.action.VIEW", data3);
                intent4.setPackage("com.quark.browser");
                sa.context.startActivity(intent4);
            } else {
                BrowserHelper.openUrl(sa.context, url);
            }
            return;
        }
        
        if (url.contains("pan.baidu.com")) {
            boolean installed4 = com.bumptech.glide.InstalledApps.isInstalled(sa.context, "com.baidu.netdisk");
            if (installed4) {
                Uri data4 = Uri.parse(url);
                Intent intent5 = new Intent("android.intent.action.VIEW", data4);
                intent5.setPackage("com.baidu.netdisk");
                sa.context.startActivity(intent5);
            } else {
                BrowserHelper.openUrl(sa.context, url);
            }
            return;
        }
        if (url.contains("pan.xunlei.com")) {
            boolean installed5 = com.bumptech.glide.InstalledApps.isInstalled(sa.context, "com.xunlei.downloadprovider");
            if (installed5) {
                Uri data5 = Uri.parse(url);
                Intent intent6 = new Intent("android.intent.action.VIEW", data5);
                intent6.setPackage("com.xunlei.downloadprovider");
                sa.context.startActivity(intent6);
            } else {
                BrowserHelper.openUrl(sa.context, url);
            }
            return;
        }
        BrowserHelper.openUrl(sa.context, url);
    }

    /**
     * Ends this editor's edit by handing it back to the owning DiskCache with a false flag; the
     * cache decides what happens to the entry's files.
     */
    public void abortEdit() throws IOException {
        DiskCache.completeEdit((DiskCache) this.owner, this, false);
    }

    public File newFile() {
        synchronized ((DiskCache) this.owner) {
            // Only the entry's current editor may request a file; an editor that is no longer
            // current gets IllegalStateException.
            if (((CacheEntry) this.payload).currentEditor != this) {
                throw new IllegalStateException();
            }
            // For an entry that is not yet readable, written[0] records that value 0 has been
            // handed out for writing; readable entries have no written array.
            if (!((CacheEntry) this.payload).readable) {
                ((boolean[]) this.written)[0] = true;
            }
            ((DiskCache) this.owner).directory.mkdirs();
            // The cache directory is created before the dirty file is returned so the caller can
            // write it; only index 0 is ever returned.
            return ((CacheEntry) this.payload).dirtyFiles[0];
        }
    }

    @Override 
    public void onNeutral() {
        // favorite is the state captured when the dialog was built, not a fresh database lookup.
        boolean isFavorite = this.favorite;
        SearchDialogController cb = (SearchDialogController) this.owner;
        String url = (String) this.payload;
        if (isFavorite) {
            // Every favorited row with this URL is deleted, so duplicates are removed together.
            for (history favor : LitePal.where("url=? and isFavor=1", url).find(history.class)) {
                favor.delete();
            }
            com.bumptech.glide.AppUtils.showToast(cb.activity.context, "取消收藏成功");
            return;
        }
        // A new favorite row is saved with the title given at construction; no check for an
        // existing row is made here.
        history history = new history(true, (String) this.written, url);
        history.save();
        com.bumptech.glide.AppUtils.showToast(cb.activity.context, "收藏成功");
    }

    @Override 
    public void onNegative() {
        // The URL is copied as plain text with a fixed prefix label, and a toast confirms the
        // copy.
        String str = "资源地址：" + ((String) this.payload);
        SearchDialogController cb = (SearchDialogController) this.owner;
        ClipboardManager clipboardManager = (ClipboardManager) cb.activity.context.getSystemService("clipboard");
        ClipData newPlainText = ClipData.newPlainText("标题", str);
        clipboardManager.setPrimaryClip(newPlainText);
        com.bumptech.glide.AppUtils.showToast(cb.activity.context, "复制成功");
    }

    // Editor form used by the disk cache: the written flags exist only for entries not yet readable.
    public ResourceActionDialogCallback(DiskCache cache, CacheEntry entry) {
        this.owner = cache;
        this.payload = entry;
        this.written = entry.readable ? null : new boolean[cache.valueCount];
    }
}
