/*
 * Shows one search rule's results page in an X5 WebView inside the search dialog. The constructor
 * only stores the keyword, the rule and the host. createView inflates and binds the layout.
 * setupViews then configures the WebView, fills the rule's URL, referer, cookie and JSON header
 * templates with the encoded keyword and the current time, and loads the page. The Chrome client,
 * the web client and the listeners installed in configureWebView all receive this fragment, so
 * they can reach its public fields. setPreviewMode and markFavorite drive the host activity's
 * webBar, and markFavorite stores the page in the LitePal history table; savePreview writes a PNG
 * snapshot and announces its path.
 */
package app.search.web;

import com.elderex.search.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;

import bridge.AndroidBridge;

import com.elderex.search.database.history;
import com.elderex.search.database.rule;
import com.elderex.search.search.searchActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.widget.SearchWebBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

public final class WebSearchFragment extends BaseFragment {
    public final List<String> adHosts = Arrays.asList("ads.youku.com", "adsm.baidu.com", "ac.qq.com", "gdt.qq.com", "ads.qq.com", "ad.360.cn", "ads", "push.tianyancha.com", "ads.sina.com.cn", "adserver.taobao.com",// 基础通用规则
            "pagead2.googlesyndication.com", "googleadservices.com", "adservice.google.com", "ads.google.com", "googlesyndication.com", "doubleclick.net", "ad.doubleclick.net", "google.com/ads", "securepubads.g.doubleclick.net", "partner.googleadservices.com", // Google 广告服务
            "connect.facebook.net", "ads-facebook.com",// Facebook 广告
            "adserver.yahoo.com", "ads.amazon.com", "pubads.g.doubleclick.net", "adclick.g.doubleclick.net", "openx.net", "adroll.com", "ads.sovrn.com", "adsrvr.org", "triplelift.com", "gumgum.com", "impactradius.com", "pubmatic.com", "taboola.com", "outbrain.com", "revcontent.com",// 其他常见广告主机
            "videoplayer.adap.tv", "cdn.coupang.com", "ads.mediavine.com", "popads.net", "adf.ly", "linkbucks.com", "adfoc.us"
    );
    /**
     * The owner of the dialog; its activity's webBar and updateNavigationButtons are driven from
     * here.
     */
    public final SearchDialogController searchHost;
    public SearchWebBinding binding;
    /**
     * Set in setupViews to the rule URL after {keyword} and {time} are replaced; this is the URL
     * that is loaded first.
     */
    public String currentUrl = "";
    public String pendingTitle;
    public String keyword = "";
    public final rule rule;
    /**
     * Extra headers for the first load, filled in setupViews from the referer, cookie and JSON
     * header settings; a later key replaces an earlier one.
     */
    public final HashMap<String, String> headers = new HashMap<>();
    public final Handler handler = new Handler();
    /**
     * Becomes true when markFavorite runs; setupViews resets it, and setPreviewMode uses it to
     * decide whether the webBar is shown.
     */
    public boolean isFavorite = false;
    public String pageUrl = "";
    public View customView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Read once when the fragment is built, from the default MMKV "block" key with true as the
     * default, so a later change to that setting does not reach this instance.
     */
    public final boolean showToolbar = MMKV.defaultMMKV().getBoolean("block", true);
    public int savedOrientation;
    public int savedSystemUiVisibility;
    public boolean previewEnabled = false;

    public WebSearchFragment(String keyword, rule rule, SearchDialogController searchHost) {
        this.keyword = keyword;
        this.searchHost = searchHost;
        this.rule = rule;
    }

    /**
     * Returns an empty string while there is no context. Otherwise the file is named after the
     * rule ID, or after the hash of the unfilled URL template when the ID is empty; for example,
     * ID "r1" gives <cacheDir>/preview/r1.png.
     */
    public String getPreviewPath() {
        if (context == null) {
            return "";
        }
        return context.getCacheDir().getAbsolutePath() + "/preview/" + (rule.getRuleID().isEmpty() ? String.valueOf(rule.getUrl().hashCode()) : rule.getRuleID()) + ".png";
    }

    /**
     * Draws the page into getPreviewPath() and tells an open preview grid through the
     * "previewActivity" broadcast with the path.
     */
    public void savePreview() {
        View page = binding.webView;
        // A view that has not been laid out yet reports a size of zero, so the screen dimensions
        // are used for the bitmap instead.
        int width = page.getWidth() > 0 ? page.getWidth() : page.getResources().getDisplayMetrics().widthPixels;
        int height = page.getHeight() > 0 ? page.getHeight() : page.getResources().getDisplayMetrics().heightPixels;
        File file = new File(getPreviewPath());
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // When the write fails, the method returns before the broadcast, so no path is
            // announced.
            return;
        }
        Intent intent = new Intent("previewActivity");
        // Restricting the intent to this app's package keeps other apps' receivers from getting
        // it.
        intent.setPackage(context.getPackageName());
        intent.putExtra("path", file.getAbsolutePath());
        context.sendBroadcast(intent);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_web_search, null, false);
        // 记录当前查找的控件 ID，找不到时用于报错
        int missingId = R.id.button;
        // The required children are looked up in a fixed order, and missingId is moved forward
        // just before each lookup. When a lookup returns null, the exception therefore names that
        // first missing view.
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.button);
        if (button != null) {
            missingId = R.id.image_error;
            if ((ImageView) ViewBindings.findChildViewById(root, R.id.image_error) != null) {
                missingId = R.id.layout_error;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_error);
                if (contentLayout != null) {
                    missingId = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.progress_loading;
                        ProgressBar secondProgressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_loading);
                        if (secondProgressBar != null) {
                            missingId = R.id.swipe_refresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.swipe_refresh);
                            if (swipeRefresh != null) {
                                missingId = R.id.web_view;
                                WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.web_view);
                                if (webView != null) {
                                    // The binding is built only when all six children were found;
                                    // later methods use binding without null checks, so they need
                                    // createView to have returned normally.
                                    binding = new SearchWebBinding((ConstraintLayout) root, button, contentLayout, progressBar, secondProgressBar, swipeRefresh, webView);
                                    final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a layout without progress_loading
        // fails with that resource's full name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Must run after createView because it uses binding: it drops the old preview, configures the
     * WebView, builds the request and starts the load.
     */
    @Override
    public void setupViews() {
        // 如果缓存的预览图存在，则删除
        if (new File(getPreviewPath()).exists()) {
            // Removed before loading, so the file appears again only once savePreview writes this
            // page.
            new File(getPreviewPath()).delete();
        }
        // 配置webview
        configureWebView();

        // the keyword goes URL-encoded into the URL and into every header value
        String encodedKeyword = URLEncoder.encode(keyword);
        // Each {time} replacement reads the clock again, so the URL, referer, cookie and header
        // values can carry slightly different millisecond stamps.
        currentUrl = rule
                .getUrl()
                .replace("{keyword}", encodedKeyword)
                .replace("{time}", String.valueOf(System.currentTimeMillis()));

        // 使用 UA
        if (!rule.getUa().isEmpty()) {
            // configureWebView has already set the PC or mobile agent, so a non-empty rule agent
            // replaces it, while an empty one keeps the setting's choice.
            binding.webView.getSettings().setUserAgentString(rule.getUa());
        }

        if (rule.hasReferer()) {
            String referer = rule.getReferer().replace("{keyword}", encodedKeyword).replace("{time}", String.valueOf(System.currentTimeMillis()));
            headers.put("Referer", referer);
        }
        if (rule.hasCookie()) {
            String cookie = rule.getCookie().replace("{keyword}", encodedKeyword).replace("{time}", String.valueOf(System.currentTimeMillis()));
            headers.put("Cookie", cookie);
        }
        if (rule.hasHeader()) {
            try {
                // The header setting must be a JSON array of objects with key and value fields;
                // for example, [{"key":"X-A","value":"{keyword}"}] with the keyword "a b" sends
                // X-A: a+b.
                JSONArray headerArray = new JSONArray(rule.getHeader());
                for (int i = 0; i < headerArray.length(); i++) {
                    JSONObject headerObj = headerArray.getJSONObject(i);
                    String key = headerObj.optString("key", "");
                    String value = headerObj.optString("value", "");
                    // 替换 header 中的变量
                    value = value.replace("{keyword}", encodedKeyword);
                    value = value.replace("{time}", String.valueOf(System.currentTimeMillis()));
                    // A key that the referer, the cookie or an earlier entry already set is
                    // overwritten here.
                    headers.put(key, value);
                }
            } catch (JSONException e) {
                // A malformed array stops at the bad entry, but the headers added before it are
                // kept and the page still loads.
                e.printStackTrace();
            }
        }
        // The extra headers go with this load call only.
        binding.webView.loadUrl(currentUrl, headers);

        isFavorite = false;
        if (previewEnabled) {
            searchHost.activity.binding.webBar.setVisibility(View.GONE);
        }
        // Pull-to-refresh starts disabled, so the listener fires only after something enables the
        // layout.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this));

    }

    /**
     * Called from setupViews before the request is built; the pc_mode and noPic settings are read
     * again on every call.
     */
    @SuppressLint("JavascriptInterface")
    public void configureWebView() {
        // 保存cookie
        CookieManager.getInstance().setAcceptCookie(true);

        // 兼容http和https; mode 2 loads insecure images on secure pages but not insecure scripts
        binding.webView.getSettings().setMixedContentMode(2);

        // 对HTML5的支持
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(true);

        // 设置定位数据库的路径
        String dir = context.getDir("database", Context.MODE_PRIVATE).getPath();
        binding.webView.getSettings().setGeolocationDatabasePath(dir);

        // 支持缩放
        WebSettings settings = binding.webView.getSettings();
        // 设置支持缩放
        settings.setBuiltInZoomControls(true);// 设置是否支持变焦
        // 缩放控件设置
        settings.setSupportZoom(true);// 支持缩放
        settings.setBuiltInZoomControls(true);// 设置内置的缩放控件, 也就是那个带+和-的放大缩小工具
        settings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 允许访问文件
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);// 允许访问 content:// 内容

        // java和js互相调用
        settings.setJavaScriptEnabled(true);
        // Every page loaded in this view can call the AndroidBridge methods through the global
        // Android object.
        binding.webView.addJavascriptInterface(new AndroidBridge(context), "Android");
        // ua
        boolean PC_MODE = MMKV.defaultMMKV().getBoolean("pc_mode", false);
        // Chooses a desktop Safari agent in PC mode and an iPhone agent otherwise.
        if (PC_MODE) {
            binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.3 Safari/605.1.15");
        } else {
            binding.webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 16_2 like Mac OS X) AppleWebKit/537.36 (KHTML, like Gecko) Version/16.2 Mobile/15E148 Safari/537.36");
        }

        // 无图模式
        settings.setBlockNetworkImage(MMKV.defaultMMKV().getBoolean("noPic", false));
        // Each of these receives this fragment; the download listener is a new RefreshListener,
        // separate from the one set on swipeRefresh.
        binding.webView.setWebChromeClient(new BrowserChromeClient(this));
        binding.webView.setWebViewClient(new BrowserWebClient(this));
        binding.webView.setDownloadListener(new RefreshListener(this));
    }

    /**
     * Shows the webBar with a favorite click handler when the current page is marked, and hides it
     * otherwise; updateNavigationButtons runs only after createView has set binding.
     */
    public void setPreviewMode(boolean previewMode) {
        this.previewEnabled = previewMode;
        if (isFavorite) {
            String pageUrl = this.pageUrl;
            String title = binding.webView.getTitle();
            searchActivity activity = searchHost.activity;
            activity.binding.webBar.setVisibility(View.VISIBLE);
            // The URL and title are captured now, so a later page change does not reach this
            // listener until it is set again.
            activity.binding.webBar.setOnClickListener(new FavoriteClickListener(searchHost, pageUrl, title));
        } else {
            searchHost.activity.binding.webBar.setVisibility(View.GONE);
        }
        if (binding != null) {
            searchHost.updateNavigationButtons();
        }
    }

    /**
     * Deleting every history row with this URL before saving means repeated calls leave one new
     * row rather than duplicates.
     */
    public void markFavorite() {
        isFavorite = true;
        // 删除历史记录中对应的项目
        List<history> all = LitePal.where("url = ?", pageUrl).find(history.class);
        for (history h : all) {
            h.delete();
        }
        // In preview mode the webBar is shown at once, with the same handler that setPreviewMode
        // would install.
        if (previewEnabled) {
            String pageUrl = this.pageUrl;
            String title = binding.webView.getTitle();
            searchActivity activity = searchHost.activity;
            activity.binding.webBar.setVisibility(View.VISIBLE);
            activity.binding.webBar.setOnClickListener(new FavoriteClickListener(searchHost, pageUrl, title));
        }
        history h = new history(false, binding.webView.getTitle(), pageUrl);
        h.save();
    }

}
