// Stand-in for the X5 web SDK's CookieManager (Tencent TBS): a per-host cookie store that the
// stand-in WebView sends with its loads and fills from Set-Cookie answers while cookies are
// accepted.
package com.tencent.smtt.sdk;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    private final Map<String, Map<String, String>> cookies = new LinkedHashMap<>();
    private boolean accept = true;

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setAcceptCookie(boolean accept) {
        this.accept = accept;
    }

    public synchronized boolean acceptCookie() {
        return accept;
    }

    /** Stores one "name=value; attributes" cookie for the URL's host. */
    public synchronized void setCookie(String url, String value) {
        String host = Uri.parse(url).getHost();
        if (host == null || value == null) {
            return;
        }
        // Only the name=value pair is kept, and Domain, Path, Expires and Max-Age are dropped.
        // Cookies here therefore never expire, stay in memory and match only the exact host,
        // unlike X5's cookie store.
        String pair = value.split(";", 2)[0].trim();
        int eq = pair.indexOf('=');
        if (eq <= 0) {
            return;
        }
        Map<String, String> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        hostCookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
    }

    /** The cookies for the URL's host as a Cookie header value, or null when there are none. */
    public synchronized String getCookie(String url) {
        Map<String, String> hostCookies = cookies.get(Uri.parse(url).getHost());
        if (hostCookies == null || hostCookies.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : hostCookies.entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
