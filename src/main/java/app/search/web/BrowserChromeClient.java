/*
 * Handles full-screen custom views and load progress for a WebSearchFragment's X5 web view,
 * keeping all of its state in that fragment's fields. onShowCustomView saves the current system-UI
 * flags and requested orientation, lays the given view over the decor view and stores its
 * callback. onHideCustomView undoes each of those steps and needs a prior show, since it calls the
 * stored callback.
 */
package app.search.web;

import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public final class BrowserChromeClient extends WebChromeClient {
    public final WebSearchFragment page;

    public BrowserChromeClient(WebSearchFragment page) {
        this.page = page;
    }

    @Override
    public final void onHideCustomView() {
        ((FrameLayout) this.page.getActivity().getWindow().getDecorView()).removeView(this.page.customView);
        this.page.customView = null;
        // savedOrientation holds the system-UI flags and savedSystemUiVisibility holds the
        // orientation, as onShowCustomView stored them, so each value goes back to the setting it
        // was read from.
        this.page.getActivity().getWindow().getDecorView().setSystemUiVisibility(this.page.savedOrientation);
        this.page.getActivity().setRequestedOrientation(this.page.savedSystemUiVisibility);
        this.page.customViewCallback.onCustomViewHidden();
        this.page.customViewCallback = null;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        this.page.binding.progressBar.setProgress(newProgress);
        System.out.println("newProgress = " + newProgress);

        View progressBar;
        // For example, progress 81 hides the bar, the spinner and the refresh indicator, while 80
        // keeps the bar shown.
        if (newProgress > 80) {
            this.page.binding.loadingProgress.setVisibility(View.GONE);
            this.page.binding.swipeRefresh.setRefreshing(false);
            progressBar = this.page.binding.progressBar;
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar = this.page.binding.progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        // A show request while a view is already up only hides that view; the new view is not
        // shown and its callback is not kept.
        if (this.page.customView != null) {
            onHideCustomView();
            return;
        }
        this.page.customView = view;
        this.page.savedOrientation = this.page.getActivity().getWindow().getDecorView().getSystemUiVisibility();
        this.page.savedSystemUiVisibility = this.page.getActivity().getRequestedOrientation();
        this.page.customViewCallback = customViewCallback;

        ((FrameLayout) this.page.getActivity().getWindow().getDecorView()).addView(this.page.customView, new FrameLayout.LayoutParams(-1, -1));
        this.page.getActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
        this.page.getActivity().setRequestedOrientation(0);
    }
}
