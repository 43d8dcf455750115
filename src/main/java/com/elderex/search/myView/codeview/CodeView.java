/*
 * A WebView for showing code that inherits the parent-scroll handling of ScrollConflictWebView. It
 * turns on JavaScript and pinch zoom, and its fields hold the page's base and history URLs,
 * encoding, parsed document and theme index.
 */
package com.elderex.search.myView.codeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.constraintlayout.core.state.b_2;

import com.elderex.search.myView.webview.ScrollConflictWebView;

import org.jsoup.nodes.Document;

/**
 * 自定义WebView前端代码查看器
 */
public class CodeView extends ScrollConflictWebView {
    public String baseUrl = null;
    public String historyUrl = null;

    public int codeThemeIndex = 29;

    public String encoding = "utf-8";


    public Document document;


    public int getCodeBackgroundColor() {
        // Color.parseColor throws IllegalArgumentException if b_2.a returns a string it cannot
        // read as a color.
        return Color.parseColor(b_2.a(codeThemeIndex));
    }



    /**
     * 初始化代码查看器
     *
     * @param context 上下文
     */
    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true); //支持js
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false); //隐藏缩放工具栏
        getSettings().setUseWideViewPort(true);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
    public void setHistoryUrl(String url) {
        this.historyUrl = url;
    }
}
