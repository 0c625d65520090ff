/*
 * Reads the game URL from the bundled channel config and shows it in a full-screen WebView with
 * JavaScript enabled. A PageManager is exposed to the page as BstBridge so the page's script can
 * reach the channel SDK. Text that is not a JSON object, including the empty text returned when
 * the asset cannot be read, stops start-up with an IllegalStateException.
 */
package com.norriria.h5packet;

import android.os.Bundle;
import android.webkit.WebView;

import com.norriria.h5packet.base.BaseActivity;
import com.norriria.usrcck.units.BstLog;
import com.norriria.usrcck.util.AssetsUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏主界面：WebView显示游戏页面，页面经JS桥(PageManager)调用渠道SDK
 */
public class MainActivity extends BaseActivity {
    public static final String BRIDGE_NAME = "BstBridge";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String gameUrl;
        try {
            gameUrl = new JSONObject(AssetsUtils.readAssetsString(this, "bst_channel.json")).optString("bst_game_url");
        } catch (JSONException e) {
            throw new IllegalStateException("bst_channel.json", e);
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // The interface is registered before loadUrl because WebView only exposes an added object
        // to pages loaded after the call.
        webView.addJavascriptInterface(new PageManager(this, webView, gameUrl), BRIDGE_NAME);
        BstLog.i("load " + gameUrl);
        webView.loadUrl(gameUrl);
    }
}
