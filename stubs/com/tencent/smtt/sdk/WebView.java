// Stand-in for the X5 web SDK's WebView (Tencent TBS), whose native core cannot run here. It
// renders nothing and runs no script. loadUrl fetches the document over HTTP (OkHttp) on a
// background thread with the given headers, the settings' user agent and the CookieManager's
// cookies, and keeps a back/forward history of the loaded documents. On the main thread it reports
// onPageStarted, onProgressChanged, onReceivedTitle (the document's <title>), onPageFinished and
// onReceivedError (Chromium's "net::ERR_..." descriptions) to its clients, asks
// shouldOverrideUrlLoading for redirects and for links whose scheme it cannot load, and hands a
// response that is a download (Content-Disposition attachment or a non-text content type) to the
// DownloadListener. evaluateJavascript answers the document's outerHTML with the loaded text,
// quoted as a JSON string the way Android's WebView quotes a script's string result, and null for
// any other script.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WebView extends FrameLayout {
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .followRedirects(false)
            .followSslRedirects(false)
            .build();
    private static final Pattern OUTER_HTML_SCRIPT = Pattern.compile(
            "\\s*(\\(\\s*function\\s*\\(\\s*\\)\\s*\\{\\s*return\\s+)?document\\.documentElement\\.outerHTML\\s*;?\\s*(\\}\\s*\\)\\s*\\(\\s*\\)\\s*;?\\s*)?");

    /** One loaded document in the back/forward history. */
    private static final class Entry {
        String url;
        final Map<String, String> headers;
        String title;
        String text;

        Entry(String url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Entry> history = new ArrayList<>();
    private final Map<String, Object> javascriptInterfaces = new HashMap<>();
    private int index = -1;
    /** Bumped by every load, so the events of an older load are dropped. */
    private int generation;
    private String pendingUrl;
    private WebSettings settings;
    private WebViewClient webViewClient = new WebViewClient();
    private WebChromeClient webChromeClient = new WebChromeClient();
    private DownloadListener downloadListener;

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings();
        }
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client != null ? client : new WebViewClient();
    }

    public void setWebChromeClient(WebChromeClient client) {
        this.webChromeClient = client != null ? client : new WebChromeClient();
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    /** Kept only: the stand-in runs no script that could call the object. */
    public void addJavascriptInterface(Object object, String name) {
        javascriptInterfaces.put(name, object);
    }

    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        Map<String, String> headers = additionalHttpHeaders == null
                ? Collections.<String, String>emptyMap()
                : new LinkedHashMap<>(additionalHttpHeaders);
        start(url, headers, false, false);
    }

    public void reload() {
        if (index >= 0) {
            Entry entry = history.get(index);
            start(entry.url, entry.headers, true, false);
        }
    }

    public boolean canGoBack() {
        return index > 0;
    }

    public boolean canGoForward() {
        return index >= 0 && index < history.size() - 1;
    }

    public void goBack() {
        if (canGoBack()) {
            index--;
            Entry entry = history.get(index);
            start(entry.url, entry.headers, true, false);
        }
    }

    public void goForward() {
        if (canGoForward()) {
            index++;
            Entry entry = history.get(index);
            start(entry.url, entry.headers, true, false);
        }
    }

    public String getUrl() {
        if (pendingUrl != null) {
            return pendingUrl;
        }
        return index >= 0 ? history.get(index).url : null;
    }

    public String getTitle() {
        return index >= 0 ? history.get(index).title : null;
    }

    public void evaluateJavascript(String script, final ValueCallback<String> resultCallback) {
        if (resultCallback == null) {
            return;
        }
        String text = index >= 0 ? history.get(index).text : null;
        final String result = text != null && script != null && OUTER_HTML_SCRIPT.matcher(script).matches()
                ? quote(text) : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onReceiveValue(result);
            }
        });
    }

    /** A JSON string as Chromium's JSON writer makes it for a script result. */
    static String quote(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '<': sb.append("\\u003C"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format(Locale.ROOT, "\\u%04X", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }

    /**
     * Starts a load. A history load (reload, back, forward) refreshes the current entry; any other
     * load adds an entry once its document arrives. redirect marks a load that follows a redirect.
     */
    private void start(final String url, final Map<String, String> headers, final boolean historyLoad, final boolean redirect) {
        final int gen = ++generation;
        String scheme = Uri.parse(url).getScheme();
        // Only http and https are fetched here. File, data and javascript URLs, which a real
        // WebView loads or runs itself, go to shouldOverrideUrlLoading and otherwise fail.
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            pendingUrl = null;
            // A link the view cannot load goes to the client; unhandled, it fails as Chromium does.
            post(gen, new Runnable() {
                @Override
                public void run() {
                    if (!webViewClient.shouldOverrideUrlLoading(WebView.this, new Req(url, headers, redirect))) {
                        fail(gen, url, headers, historyLoad, -10, "net::ERR_UNKNOWN_URL_SCHEME");
                    }
                }
            });
            return;
        }
        pendingUrl = url;
        if (!isConnected()) {
            post(gen, new Runnable() {
                @Override
                public void run() {
                    fail(gen, url, headers, historyLoad, -2, "net::ERR_INTERNET_DISCONNECTED");
                }
            });
            return;
        }
        final String userAgent = getSettings().getUserAgentString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(gen, url, headers, userAgent, historyLoad, redirect);
            }
        }, "X5WebView-load").start();
    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Runs on the load thread. */
    private void fetch(final int gen, final String url, final Map<String, String> headers, String userAgent,
                       final boolean historyLoad, final boolean redirect) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            post(gen, new Runnable() {
                @Override
                public void run() {
                    fail(gen, url, headers, historyLoad, -12, "net::ERR_INVALID_URL");
                }
            });
            return;
        }
        // Header values go out as given, non-ASCII text included, as a browser sends them.
        Headers.Builder requestHeaders = new Headers.Builder();
        if (userAgent != null) {
            requestHeaders.addUnsafeNonAscii("User-Agent", userAgent);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        if (cookie != null) {
            requestHeaders.addUnsafeNonAscii("Cookie", cookie);
        }
        for (Map.Entry<String, String> h : headers.entrySet()) {
            if (h.getKey() != null && !h.getKey().isEmpty() && h.getValue() != null) {
                requestHeaders.removeAll(h.getKey());
                requestHeaders.addUnsafeNonAscii(h.getKey(), h.getValue());
            }
        }
        // Only User-Agent, Cookie and the caller's headers are added, while a real WebView also
        // sends its own Accept and Accept-Language headers.
        Request request = new Request.Builder().url(httpUrl).headers(requestHeaders.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            if (cookieManager.acceptCookie()) {
                for (String setCookie : response.headers("Set-Cookie")) {
                    cookieManager.setCookie(url, setCookie);
                }
            }
            String location = response.header("Location");
            if (response.isRedirect() && location != null) {
                HttpUrl target = httpUrl.resolve(location);
                final String next = target != null ? target.toString() : location;
                post(gen, new Runnable() {
                    @Override
                    public void run() {
                        redirect(url, next, headers, historyLoad);
                    }
                });
                return;
            }
            ResponseBody body = response.body();
            MediaType mediaType = body != null ? body.contentType() : null;
            final String mimeType = mediaType != null ? mediaType.type() + "/" + mediaType.subtype() : null;
            final String disposition = response.header("Content-Disposition");
            if (isDownload(mimeType, disposition)) {
                final long length = body != null ? body.contentLength() : -1;
                post(gen, new Runnable() {
                    @Override
                    public void run() {
                        pendingUrl = null;
                        if (downloadListener != null) {
                            downloadListener.onDownloadStart(url, getSettings().getUserAgentString(), disposition, mimeType, length);
                        }
                    }
                });
                return;
            }
            post(gen, new Runnable() {
                @Override
                public void run() {
                    commit(url, headers, historyLoad);
                    webViewClient.onPageStarted(WebView.this, url, null);
                    // Progress jumps from 10 to 100 in this stub, while a real WebView reports
                    // values in between as the page loads.
                    webChromeClient.onProgressChanged(WebView.this, 10);
                }
            });
            byte[] bytes = body != null ? body.bytes() : new byte[0];
            Charset charset = mediaType != null ? mediaType.charset() : null;
            Document doc = Jsoup.parse(new ByteArrayInputStream(bytes), charset != null ? charset.name() : null, url);
            final String text = new String(bytes, doc.charset());
            String docTitle = doc.title();
            final String title = docTitle.isEmpty() ? url : docTitle;
            post(gen, new Runnable() {
                @Override
                public void run() {
                    Entry entry = history.get(index);
                    entry.text = text;
                    entry.title = title;
                    webChromeClient.onReceivedTitle(WebView.this, title);
                    webChromeClient.onProgressChanged(WebView.this, 100);
                    webViewClient.onPageFinished(WebView.this, url);
                }
            });
        } catch (final IOException e) {
            final int code;
            final String description;
            if (e instanceof UnknownHostException) {
                code = -2;
                description = "net::ERR_NAME_NOT_RESOLVED";
            } else if (e instanceof ConnectException) {
                code = -6;
                description = "net::ERR_CONNECTION_REFUSED";
            } else if (e instanceof SocketTimeoutException) {
                code = -8;
                description = "net::ERR_TIMED_OUT";
            } else {
                code = -1;
                description = "net::ERR_FAILED";
            }
            post(gen, new Runnable() {
                @Override
                public void run() {
                    fail(gen, url, headers, historyLoad, code, description);
                }
            });
        }
    }

    private static boolean isDownload(String mimeType, String disposition) {
        if (disposition != null && disposition.trim().toLowerCase(Locale.ROOT).startsWith("attachment")) {
            return true;
        }
        if (mimeType == null) {
            return false;
        }
        String m = mimeType.toLowerCase(Locale.ROOT);
        return !(m.startsWith("text/") || m.equals("application/xhtml+xml") || m.equals("application/xml")
                || m.equals("application/json") || m.equals("application/javascript")
                || m.equals("application/x-javascript") || m.endsWith("+xml") || m.endsWith("+json"));
    }

    /** Main thread: a server redirect is offered to the client before it is followed. */
    private void redirect(String from, String to, Map<String, String> headers, boolean historyLoad) {
        if (webViewClient.shouldOverrideUrlLoading(this, new Req(to, headers, true))) {
            pendingUrl = null;
            return;
        }
        start(to, headers, historyLoad, true);
    }

    /** Main thread: the document arrived, so it becomes the current history entry. */
    private void commit(String url, Map<String, String> headers, boolean historyLoad) {
        pendingUrl = null;
        if (historyLoad && index >= 0) {
            Entry entry = history.get(index);
            entry.url = url;
            entry.text = null;
            return;
        }
        while (history.size() > index + 1) {
            history.remove(history.size() - 1);
        }
        history.add(new Entry(url, headers));
        index = history.size() - 1;
    }

    /** Main thread: a failed load shows as an error page: started, error, finished. */
    private void fail(int gen, String url, Map<String, String> headers, boolean historyLoad, final int code,
                      final String description) {
        if (gen != generation) {
            return;
        }
        commit(url, headers, historyLoad);
        Entry entry = history.get(index);
        entry.title = url;
        webViewClient.onPageStarted(this, url, null);
        webViewClient.onReceivedError(this, new Req(url, headers, false), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return description;
            }
        });
        webChromeClient.onProgressChanged(this, 100);
        webViewClient.onPageFinished(this, url);
    }

    /** Posts to the main thread; dropped if another load started meanwhile. */
    private void post(final int gen, final Runnable task) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (gen == generation) {
                    task.run();
                }
            }
        });
    }

    private static final class Req implements WebResourceRequest {
        private final String url;
        private final Map<String, String> headers;
        private final boolean redirect;

        Req(String url, Map<String, String> headers, boolean redirect) {
            this.url = url;
            this.headers = headers;
            this.redirect = redirect;
        }

        @Override
        public Uri getUrl() {
            return Uri.parse(url);
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return redirect;
        }

        /**
         * Always false in this stub, just as the method is always GET and the frame always the
         * main one, while a real WebView reports true when a user gesture led to the load.
         */
        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return headers;
        }
    }
}
