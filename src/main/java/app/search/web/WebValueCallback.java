/*
 * Receives script results from the web view and acts on them according to kind. Kind 0 takes a
 * text value from the fragment's page, cleans it, then requests the page's full outerHTML and
 * hands both to a MagnetLinkDetector, which searches the text followed by the HTML. Kind 1 writes
 * the received HTML to the file path held in target. Any other kind opens htmlActivity with the
 * received source.
 */
package app.search.web;

import android.content.Intent;

import com.elderex.search.browse.htmlActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import app.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WebValueCallback implements ValueCallback {
    public final int kind;

    public final Object target;

    public WebValueCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceiveValue(Object text) {
        switch (this.kind) {
            case 0: {
                String htmlString = (String) text;
                WebSearchFragment page = (WebSearchFragment) this.target;
                
                String decodedHtml = "";
                if (htmlString != null) {
                    // Turns each two-character \n sequence into a real newline, then removes one
                    // quote at each end; for example "a\nb" becomes a, newline, b.
                    decodedHtml = htmlString.replace("\\n", "\n");
                    decodedHtml = decodedHtml.replaceAll("^\"|\"$", "");
                }
                
                MagnetLinkDetector callback = new MagnetLinkDetector(page, decodedHtml);
                
                WebView webView = page.binding.webView;
                webView.evaluateJavascript("document.documentElement.outerHTML", callback);
                break;
            }
            case 1: {
                String htmlContent = (String) text;
                // A null result writes no file. Missing parent folders are created first, and the
                // bytes use the platform default charset.
                if (htmlContent != null) {
                    File tempFile = new File((String) this.target);
                    FileOutputStream fileOutputStream = null;
                    try {
                        File parentDir = tempFile.getParentFile();
                        if (parentDir != null && !parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                        fileOutputStream = new FileOutputStream(tempFile);
                        fileOutputStream.write(htmlContent.getBytes());
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed even when writing fails; write and close errors are
                        // only printed.
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Here target must be a RefreshListener; its fragment's context starts the
                // activity with the source under the html extra.
                RefreshListener listener = (RefreshListener) this.target;
                String htmlPageSource = (String) text;
                BaseFragment fragment = listener.page;
                
                Intent intent = new Intent(fragment.context, htmlActivity.class);
                intent.putExtra("html", htmlPageSource);
                fragment.context.startActivity(intent);
                break;
            }
        }
    }
}
