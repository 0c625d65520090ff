/*
 * The WebView is held weakly, so once it has been collected both the login push and the reload
 * silently do nothing. The game URL is fixed at construction and reused by every reload.
 */
package com.norriria.h5packet;

import android.app.Activity;
import android.webkit.WebView;

import com.norriria.h5packet.base.BaseManager;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 游戏页面的JS桥：登录结果交给页面的 sdkLoginCallback(userData)，登出后重新加载页面
 */
public class PageManager extends BaseManager {
    private static final String LOGIN_FUNCTION = "sdkLoginCallback";

    public PageManager(Activity activity, WebView webView, String gameUrl) {
        mActivity = activity;
        mWebView = new WeakReference<>(webView);
        this.gameUrl = gameUrl;
    }

    @Override
    protected void loginCallback(String userData) {
        WebView webView = mWebView.get();
        if (webView != null) {
            // quote turns the text into an escaped JavaScript string literal, e.g. {"uid":"7"}
            // becomes sdkLoginCallback("{\"uid\":\"7\"}"), so quotes in the data cannot break the
            // call.
            webView.evaluateJavascript(LOGIN_FUNCTION + "(" + JSONObject.quote(userData) + ")", null);
        }
    }

    @Override
    protected void reload() {
        WebView webView = mWebView.get();
        if (webView != null) {
            webView.loadUrl(gameUrl);
        }
    }
}
