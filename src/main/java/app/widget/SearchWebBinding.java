/*
 * Keeps the views of one result page as final fields, set once by the constructor and read by the
 * page's code. Both progress bars and the error layout are separate views that callers show or
 * hide on their own.
 */
package app.widget;

import com.elderex.search.R;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.WebView;

/**
 * The views of one result page (layout R.layout.fragment_web_search).
 */
public class SearchWebBinding {
    public final ConstraintLayout root;
    public final Button retryButton;
    // The no-connection layout with the retry button.
    public final ConstraintLayout errorView;
    public final ProgressBar progressBar;
    public final ProgressBar loadingProgress;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * This is the X5 WebView from com.tencent.smtt.sdk, not android.webkit's, so its API is that
     * SDK's.
     */
    public final WebView webView;

    public SearchWebBinding(ConstraintLayout root, Button retryButton, ConstraintLayout errorView, ProgressBar progressBar,
                            ProgressBar loadingProgress, SwipeRefreshLayout swipeRefresh, WebView webView) {
        this.root = root;
        this.retryButton = retryButton;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.loadingProgress = loadingProgress;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }
}
