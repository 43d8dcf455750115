/*
 * Shows the thin progress bar while a page loads and hides both bars when it finishes. On a
 * no-connection error it shows the error layout and sets up its retry button.
 */
package browser;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elderex.search.browse.urlBrowseActivity;

/**
 * The in-app browser's page events: progress, and the no-connection layout whose retry button
 * reloads.
 */
public class WebClient extends WebViewClient {
    public final urlBrowseActivity activity;

    public WebClient(urlBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ((ProgressBar) activity.binding.progressBar).setVisibility(View.INVISIBLE);
        ((ProgressBar) activity.binding.progressBar2).setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only the disconnected error is handled; any other error leaves the layout as it is. The
        // description is compared as text, and String.valueOf turns a null description into "null"
        // instead of throwing.
        if ("net::ERR_INTERNET_DISCONNECTED".equals(String.valueOf(error.getDescription()))) {
            final ConstraintLayout layout = (ConstraintLayout) activity.binding.layout;
            layout.setVisibility(View.VISIBLE);
            ((Button) activity.binding.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set again on each such error, replacing the last one; a tap
                    // reloads the view that failed and hides the layout again.
                    view.reload();
                    layout.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
}
