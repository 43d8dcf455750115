/*
 * Ignores the user agent, headers, type and length of a download and passes only its URL to
 * BrowserHelper.openUrl, with the browse screen as context.
 */
package browser;

import android.webkit.DownloadListener;

import app.browser.BrowserHelper;

import com.elderex.search.browse.urlBrowseActivity;

/**
 * A download link in the in-app browser is handed to the system (a browser) to fetch.
 */
public class DownloadHandler implements DownloadListener {
    public final urlBrowseActivity activity;

    public DownloadHandler(urlBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        BrowserHelper.openUrl(activity, url);
    }
}
