/*
 * Mirrors page progress onto the browse screen's two progress bars and shows a page's full-screen
 * view over the whole window. The window's UI flags and orientation are saved on urlBrowseActivity
 * so that hiding can restore them.
 */
package browser;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.elderex.search.browse.urlBrowseActivity;

/**
 * The in-app browser's progress bars and full-screen video.
 */
public class ChromeClient extends WebChromeClient {
    public final urlBrowseActivity activity;

    public ChromeClient(urlBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar bar = (ProgressBar) activity.binding.progressBar;
        bar.setProgress(newProgress);
        // Above 80 the page counts as loaded, as on the result pages.
        if (newProgress > 80) {
            ((ProgressBar) activity.binding.progressBar2).setVisibility(View.GONE);
            bar.setVisibility(View.INVISIBLE);
        } else {
            // At 80 or below only bar is shown; progressBar2 is never made visible here.
            bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show while a view is already up hides the current one and drops the new one.
        if (activity.customView != null) {
            onHideCustomView();
            return;
        }
        activity.customView = view;
        // Flags and orientation are saved before they change, so onHideCustomView can put back
        // exactly what was there.
        activity.savedFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
        activity.savedOrientation = activity.getRequestedOrientation();
        activity.customViewCallback = callback;
        ((FrameLayout) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(-1, -1));
        activity.getWindow().getDecorView().setSystemUiVisibility(3846);
        activity.setRequestedOrientation(0);
    }

    @Override
    public void onHideCustomView() {
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(activity.customView);
        activity.customView = null;
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.savedFlags);
        activity.setRequestedOrientation(activity.savedOrientation);
        // The saved callback tells the page its view is gone, and the fields are cleared so the
        // next show starts fresh.
        activity.customViewCallback.onCustomViewHidden();
        activity.customViewCallback = null;
    }
}
