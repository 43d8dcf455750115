// Stand-in for the X5 web SDK's WebSettings (Tencent TBS). It keeps the values set on it; the
// stand-in WebView sends the user agent with its loads. The other settings govern rendering and
// scripts, which the stand-in does not do, so they are only kept.
package com.tencent.smtt.sdk;

import android.os.Build;

public class WebSettings {
    public enum RenderPriority {
        NORMAL, HIGH, LOW
    }

    /**
     * This default names only the Android release, while a real WebView's default user agent also
     * carries the device model and the browser engine version.
     */
    private String userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE
            + ") AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Mobile Safari/537.36";
    private int mixedContentMode;
    private boolean domStorageEnabled;
    private boolean databaseEnabled;
    private boolean geolocationEnabled;
    private String geolocationDatabasePath;
    private boolean builtInZoomControls;
    private boolean supportZoom = true;
    private boolean displayZoomControls = true;
    private RenderPriority renderPriority = RenderPriority.NORMAL;
    private boolean allowFileAccess;
    private boolean allowContentAccess = true;
    private boolean javaScriptEnabled;
    private boolean blockNetworkImage;

    public synchronized void setUserAgentString(String ua) {
        this.userAgent = ua;
    }

    public synchronized String getUserAgentString() {
        return userAgent;
    }

    public void setMixedContentMode(int mode) {
        this.mixedContentMode = mode;
    }

    public void setDomStorageEnabled(boolean enabled) {
        this.domStorageEnabled = enabled;
    }

    public void setDatabaseEnabled(boolean enabled) {
        this.databaseEnabled = enabled;
    }

    public void setGeolocationEnabled(boolean enabled) {
        this.geolocationEnabled = enabled;
    }

    public void setGeolocationDatabasePath(String path) {
        this.geolocationDatabasePath = path;
    }

    public void setBuiltInZoomControls(boolean enabled) {
        this.builtInZoomControls = enabled;
    }

    public void setSupportZoom(boolean support) {
        this.supportZoom = support;
    }

    public void setDisplayZoomControls(boolean enabled) {
        this.displayZoomControls = enabled;
    }

    public void setRenderPriority(RenderPriority priority) {
        this.renderPriority = priority;
    }

    public void setAllowFileAccess(boolean allow) {
        this.allowFileAccess = allow;
    }

    public void setAllowContentAccess(boolean allow) {
        this.allowContentAccess = allow;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        this.javaScriptEnabled = enabled;
    }

    public void setBlockNetworkImage(boolean block) {
        this.blockNetworkImage = block;
    }

    public boolean getBlockNetworkImage() {
        return blockNetworkImage;
    }
}
