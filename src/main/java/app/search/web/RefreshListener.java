/*
 * Download, pull-to-refresh and text-input callbacks for one WebSearchFragment. Input text is
 * highlighted in the page by injected scripts. A started download shows a confirm dialog with the
 * file name and size, and passes the URL on to the dialog callback.
 */
package app.search.web;

import android.view.View;

import app.adapter.InputCallback;
import app.adapter.DialogHelper;

import app.listeners.PageListener;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.WebView;

public final class RefreshListener implements DownloadListener, PageListener, InputCallback {
    public final WebSearchFragment page;

    public RefreshListener(WebSearchFragment page) {
        this.page = page;
    }

    /**
     * Pull-to-refresh reloads the page.
     */
    @Override
    public void onRefresh() {
        this.page.binding.webView.reload();
    }

    @Override
    public void onInput(String text) {
        WebView webView = this.page.binding.webView;
        // Null or empty text does nothing, so earlier highlights stay in place.
        if (webView != null && text != null && !text.isEmpty()) {
            // Old highlights are cleared first by blanking their yellow background; the span
            // wrappers themselves remain in the page.
            String removeScript = "var spans = document.getElementsByTagName('span');" +
                    "for (var i = 0; i < spans.length; i++) {" +
                    "  if (spans[i].style.backgroundColor == 'yellow') {" +
                    "    spans[i].style.backgroundColor = '';" +
                    "  }" +
                    "}";

            webView.evaluateJavascript(removeScript, null);

            // Escape the text so it stays inside the JavaScript string literal
            String escapedText = text.replace("\\", "\\\\").replace("'", "\\'");
            // The whole body is rebuilt from the rewritten innerHTML markup, so every node under
            // it is replaced by a new one.
            String highlightScript = "var body = document.body, range, textNode;" +
                    "var searchText = '" + escapedText + "';" +
                    // the text is matched literally, and only outside tags
                    "var regex = new RegExp(searchText.replace(/[.*+?^${}()|[\\]\\\\]/g, '\\\\$&') + '(?![^<]*>)', 'g');" +
                    "var result = body.innerHTML;" +
                    "result = result.replace(regex, '<span style=\"background-color: yellow;\">$&</span>');" +
                    "body.innerHTML = result;";

            webView.evaluateJavascript(highlightScript, null);

        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        this.page.binding.progressBar.setVisibility(View.INVISIBLE);

        // For example, attachment; filename="a.zip"; size=3 gives a.zip: skip the 9 characters of
        // "filename=", drop any further parameters, then strip one leading and one trailing quote.
        String fileName = null;
        if (contentDisposition != null && contentDisposition.contains("filename=")) {
            fileName = contentDisposition.substring(contentDisposition.indexOf("filename=") + 9).split(";")[0].trim();
            if (fileName.startsWith("\"")) {
                fileName = fileName.substring(1);
            }
            if (fileName.endsWith("\"")) {
                fileName = fileName.substring(0, fileName.length() - 1);
            }
        }

        // Without a filename parameter, the name is guessed from the URL and the MIME type.
        if (fileName == null) {
            fileName = URLUtil.guessFileName(url, null, mimetype);
        }
        fileName.toLowerCase().contains(".rar");

        // The size is formatted from contentLength; confirming is handled by ConfirmDialogCallback
        // with code 14 and the download URL.
        String message = "文件名：" + fileName + "\n大小：" + com.bumptech.glide.AppUtils.formatSize(contentLength);

        DialogHelper.getInstance().getClass();
        DialogHelper.showConfirmDialog(this.page.context, new androidx.fragment.app.ConfirmDialogCallback(this.page, 14, url), "下载文件", message, "跳转下载", "取消", "", true);
    }
}
