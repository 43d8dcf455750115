/*
 * Opens the URL from the "url" Intent extra in an in-app WebView and puts the "title" extra on the
 * toolbar. onCreate builds a ClickTarget binding from the inflated layout and configures the
 * WebView's cookies, storage, geolocation, zoom, file access and JavaScript. It then adds a script
 * bridge, optionally forces dark rendering, loads the URL, and hands downloads, chrome events and
 * navigation to DownloadHandler, ChromeClient and WebClient, each given this activity. The toolbar
 * menu reopens the current page outside the app, the back key walks the WebView history, and
 * onDestroy stops and destroys the WebView.
 */
package com.elderex.search.browse;

import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import bridge.AndroidBridge;

import browser.ChromeClient;
import browser.DownloadHandler;
import browser.WebClient;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.elderex.search.R;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import androidx.webkit.internal.WebViewFeatureInternal;
import v0.e_2;

import widgets.ClickTarget;

public class urlBrowseActivity extends BaseActivity {
    /**
     * Holds every view of activity_url_browse; it stays null if any lookup in onCreate fails, and
     * onDestroy checks for that.
     */
    public ClickTarget binding;
    public String title;
    /**
     * The address loaded first; the menu falls back to it and onKeyDown compares against it.
     */
    public String url;
    public View customView;
    public int savedOrientation;
    public int savedFlags;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public final String hint = "";
    public final String password = "";
    public String shareId;

    @SuppressLint("SetJavaScriptEnabled")

    @Override

    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes an empty string, so the later contains and equals calls on url
        // never see null.
        url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }
        View view = getLayoutInflater().inflate(R.layout.activity_url_browse, null, false);
        // Each lookup first records its id in missingId, so the exception below names the first
        // absent view; image_error is only checked for, not kept.
        int missingId = R.id.web_link_message;
        ConstraintLayout webLinkMessage = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.web_link_message);
        if (webLinkMessage != null) {
            missingId = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
            if (button != null) {
                missingId = R.id.btn_copy;
                MaterialButton copyButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_copy);
                if (copyButton != null) {
                    missingId = R.id.image_error;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.image_error) != null) {
                        missingId = R.id.layout_error;
                        ConstraintLayout errorLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_error);
                        if (errorLayout != null) {
                            missingId = R.id.web_message;
                            TextView webMessage = (TextView) ViewBindings.findChildViewById(view, R.id.web_message);
                            if (webMessage != null) {
                                missingId = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                if (progressBar != null) {
                                    missingId = R.id.progress_loading;
                                    ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_loading);
                                    if (loadingProgress != null) {
                                        missingId = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            missingId = R.id.web_view;
                                            WebView webview = (WebView) ViewBindings.findChildViewById(view, R.id.web_view);
                                            if (webview != null) {
                                                binding = new ClickTarget((ConstraintLayout) view, webLinkMessage, button,
                                                        copyButton, errorLayout, webMessage, progressBar, loadingProgress,
                                                        toolbar, webview);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // every view of the layout is required
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(view);

        // A missing title shows as an empty toolbar title.
        title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }

        binding.toolbar.setTitle(title);
        // Any URL containing the substring "lan" anywhere, not only in its host, gets a fixed
        // desktop browser user agent string in place of the WebView default.
        if (url.contains("lan")) {
            binding.webview.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36");
        }
        // 开启 Cookie
        CookieManager cookieManager = CookieManager.getInstance();
        // CookieManager is a single shared instance, so this accepts cookies for every WebView in
        // the app, not just this one.
        cookieManager.setAcceptCookie(true);
        // 开启 DOM storage API 功能
        binding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.webview.getSettings().setDomStorageEnabled(true);
        //开启 database storage API 功能
        binding.webview.getSettings().setDatabaseEnabled(true);

        //允许获取地理位置
        binding.webview.getSettings().setGeolocationEnabled(true);

        // The geolocation database lives in the app-private "database" directory, which getDir
        // creates if it is absent.
        String databasePath = getApplicationContext().getDir("database", MODE_PRIVATE).getPath();   //设置定位的数据库路径
        binding.webview.getSettings().setGeolocationDatabasePath(databasePath);


        //开启缩放
        WebSettings settings = binding.webview.getSettings();
        // Built-in zoom is on but its on-screen controls are hidden, so pages zoom by pinch only.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

        settings.setJavaScriptEnabled(true);                 //添加js支持

        // The bridge appears to page scripts as window.Android; it is added before loadUrl so the
        // first page can already call it.
        binding.webview.addJavascriptInterface(new AndroidBridge(context), "Android");
        //设置夜间模式
        try {
            // Dark rendering is tried only when the inherited darkWebView flag is set and
            // c_2.canForceDark() returns true. The settings are converted through the
            // support-library boundary interface, and any exception, including the
            // unsupported-feature one thrown just below, is swallowed so the page still loads.
            if (darkWebView && c_2.canForceDark()) {
                WebSettings darkSettings = binding.webview.getSettings();
                if (!WebViewFeatureInternal.FORCE_DARK.isSupportedByWebView()) {
                    throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                }
                ((WebSettingsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class,
                        ((WebkitToCompatConverterBoundaryInterface) e_2.a.b)
                                .convertSettings(darkSettings))).setForceDark(2);
            }
        } catch (Exception ignored) {

        }
        binding.webview.loadUrl(url);


        binding.toolbar.setNavigationOnClickListener(v -> finish());

        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_browser) {
                // WebView.getUrl is null before any page has started, so the address from the
                // Intent is the fallback.
                String toShowUrl = url;
                if (binding.webview.getUrl() != null) {
                    toShowUrl = binding.webview.getUrl();
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(toShowUrl)));
                // Returning true marks the browser item handled; any other item returns false and
                // is left to default handling.
                return true;
            } else {
                return false;
            }
        });
        binding.webview.setDownloadListener(new DownloadHandler(this));
        binding.webview.setWebChromeClient(new ChromeClient(this));
        binding.webview.setWebViewClient(new WebClient(this));

        if (!password.isEmpty()) {
            getWindow().setNavigationBarColor(MaterialColors.getColor(context, R.attr.mainThemeColor, Color.BLUE));
            binding.webLinkMessage.setVisibility(View.VISIBLE);
            binding.webMessage.setText("网盘密码：" + password);
            binding.webPassword.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("password", password));
            });
        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // binding is null when onCreate threw on a missing view, so teardown only runs if the
        // WebView was built. stopLoading comes first so no load is in flight when destroy releases
        // it.
        if (binding != null) {
            binding.webview.stopLoading();
            binding.webview.destroy();
        }

    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Going back stops once the WebView is on the starting address, so back there closes
            // the screen even if history holds earlier entries. For example, start at url and tap
            // a link: the first back returns to url and the next one finishes.
            if (binding.webview.canGoBack() && !binding.webview.getUrl().equals(url)) {
                binding.webview.goBack();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not also
            // run.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
