/*
 * Routes navigation for the fragment's web view. shouldOverrideUrlLoading blocks listed ad hosts
 * when showToolbar is set, sends non-HTTP schemes to a sniff dialog and otherwise loads the URL
 * itself with the fragment's headers. A finished page is saved to history and as a preview. It is
 * then either marked at once when it is on a net-disk host or handed to a PageWatchThread, whose
 * polling stops once isFavorite becomes true; each load started here clears that flag.
 */
package app.search.web;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import app.ui.ClickAction;
import app.listeners.SniffDialog;

import com.elderex.search.database.history;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public final class BrowserWebClient extends WebViewClient {
    public final WebSearchFragment page;

    public BrowserWebClient(WebSearchFragment browserFragment) {
        this.page = browserFragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.page.binding.progressBar.setVisibility(View.INVISIBLE);

        // Hides elements with class ads or ad, only while showToolbar is set.
        if (this.page.showToolbar) {
            webView.evaluateJavascript(
                    "var ads = document.querySelectorAll('.ads, .ad');" +
                            "for (var i = 0; i < ads.length; i++) {" +
                            "    ads[i].style.display = 'none';" +
                            "}",
                    null
            );
        }
        history history = new history(false, this.page.binding.webView.getTitle(), this.page.binding.webView.getUrl());
        history.save();
        // The finished page becomes the thumbnail of the preview grid.
        this.page.savePreview();

        // Net-disk pages are marked with their own URL right away; other pages get a kind-0
        // PageWatchThread.
        if (url.startsWith("https://www.aliyundrive.com")
                || url.startsWith("https://www.alipan.com")
                || url.startsWith("https://pan.baidu.com")
                || url.startsWith("https://pan.quark.cn")
                || url.startsWith("https://pan.xunlei.com")
                || url.startsWith("https://drive.uc.cn")
                || url.startsWith("https://caiyun")
        ) {
            this.page.pageUrl = url;
            this.page.markFavorite();

        } else {
            PageWatchThread thread = new PageWatchThread(0, this, url);
            thread.start();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        this.page.searchHost.updateNavigationButtons();
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError errorPage) {
        super.onReceivedError(view, request, errorPage);
        // Below API 23 the string stays empty, so the offline view appears only on API 23 and
        // later, and only for a disconnected network.
        String string = Build.VERSION.SDK_INT >= 23 ? errorPage.getDescription().toString() : "";
        if (string.equals("net::ERR_INTERNET_DISCONNECTED")) {
            this.page.binding.errorView.setVisibility(View.VISIBLE);
            this.page.binding.retryButton.setOnClickListener(new ClickAction(9, this.page));
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebSearchFragment page = this.page;
        page.searchHost.updateNavigationButtons();
        page.pendingTitle = url;
        // Returning true cancels the navigation, so a URL containing a listed ad host is never
        // loaded.
        for (String host : (List<String>) page.adHosts) {
            if (page.showToolbar && page.pendingTitle.contains(host)) {
                return true;
            }
        }
        System.out.println("网址 = " + this.page.pendingTitle);

        // Schemes other than http and https are not loaded; they open a sniff dialog instead.
        if (!this.page.pendingTitle.startsWith("http://") && !this.page.pendingTitle.startsWith("https://")) {
            SniffDialog dialog = SniffDialog.make(view);
            dialog.setAction(new ClickAction(10, this));
            dialog.show();
            return true;
        }

        // Every path returns true, so the web view never navigates on its own, and this is the one
        // place the URL is loaded.
        this.page.binding.webView.loadUrl(this.page.pendingTitle, this.page.headers);
        this.page.isFavorite = false;
        if (this.page.previewEnabled) {
            this.page.searchHost.activity.binding.webBar.setVisibility(View.GONE);
        }

        return true;
    }
}
