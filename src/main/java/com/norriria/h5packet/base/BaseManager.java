/*
 * Bridge object exposed to a WebView's JavaScript: methods marked @JavascriptInterface are called
 * by page script, log the call, and use runOnUiThread to call into the NorriRiaManager singleton
 * on the Activity's UI thread. Subclasses supply mActivity and the WebView reference, and
 * implement loginCallback and reload. The page must call initSDK first: it moves initStatus from 0
 * to 1, and init() registers a GCallback whose success handler sets 2 and opens the login. That
 * callback's login success reaches loginCallback and its logout reaches reload. The payment and
 * role-upload calls parse JSON strings from the page into GameRoleData and OrderInfo objects.
 */
package com.norriria.h5packet.base;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.norriria.usrcck.NorriRiaManager;
import com.norriria.usrcck.model.GameRoleData;
import com.norriria.usrcck.model.OrderInfo;
import com.norriria.usrcck.units.BstLog;
import com.norriria.usrcck.units.GCallback;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mActivity must be set before the page calls any bridge method other than logcat, since all the
 * others dereference it.
 */
public abstract class BaseManager {

    //获取权限
    public String[] permissions;
    public int P_REQUEST_CODE = 123;
    protected Activity mActivity;
    protected String lastPageUrl;
    /**
     * Held weakly so the bridge does not keep the WebView alive; callers must check both the
     * reference and its referent for null, as native_reload_top_browser does.
     */
    public WeakReference<WebView> mWebView;
    public boolean isPermissionsSuccess;
    public String gameUrl;
    public boolean reload;

    @JavascriptInterface
    public void SdkChangeAccount() {
        BstLog.i("SdkChangeAccount");
        // JavaScript interface methods run on a WebView background thread, not the UI thread, so
        // each SDK call is posted to the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NorriRiaManager.getInstance().SdkChangeAccount();
            }
        });
    }

    @JavascriptInterface
    public void SdkLogout() {
        BstLog.i("SdkLogout");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NorriRiaManager.getInstance().SdkLogout();
            }
        });
    }

    @JavascriptInterface
    public void SdkShowLogin() {
        BstLog.i("SdkShowLogin");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NorriRiaManager.getInstance().SdkShowLogin();
            }
        });
    }

    @JavascriptInterface
    public void exit() {
        BstLog.i("exit");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An exit requested by the page goes through the manager's back-press handling;
                // this class never finishes the Activity directly.
                NorriRiaManager.getInstance().onBackPressed();
            }
        });
    }

    // 0: 未初始化/初始化失败, 1: 初始化中, 2: 初始化成功
    protected int initStatus;

    protected abstract void loginCallback(String userData);//登录回调

    protected abstract void reload(); //登出后重新加载

    /**
     * Called only from initSDK's posted Runnable; a failure resets initStatus to 0 so a later
     * initSDK can retry, while success sets 2 and blocks any further init.
     */
    protected void init() {
        BstLog.i("init");
        NorriRiaManager.getInstance().init(mActivity, new GCallback() {
            @Override
            public void relogin() {

            }

            @Override
            public void sdk_init_success() {
                initStatus = 2;
                // SdkShowLogin posts again to the UI thread, so the login request runs on a later
                // UI-thread turn, not inside this callback.
                SdkShowLogin();
            }

            @Override
            public void sdk_init_fail() {
                initStatus = 0;
            }

            @Override
            public void sdk_login_success(String msg) throws JSONException {
                BstLog.d("BaseManager", "sdk_login_success:" + msg);
                // The raw success message is handed to the subclass unchanged; this class does not
                // parse it.
                loginCallback(msg);
            }

            @Override
            public void sdk_login_fail(int type, final String msg) {
                // Login failure only shows a long toast with the message; the type code is ignored
                // and no field changes.
                Toast.makeText(mActivity, "登录校验失败：" + msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void sdk_logout() {
                reload();
            }

            // This and the callbacks below have empty bodies, so these events have no effect in
            // this class.
            @Override
            public void sdk_recharge_success(String msg) {
                /**充值成功*/
            }

            @Override
            public void sdk_recharge_fail(int type, String msg) {

            }

            @Override
            public void show_sdk_webview() {

            }

            @Override
            public void hide_sdk_loginwindow() {

            }

            @Override
            public void show_sdk_webview_width(int width) {

            }

            @Override
            public void show_float_view(String userid) {

            }

            @Override
            public void exit_app() {

            }

            @Override
            public void close_sdk_rechargewindow() {

            }

            @Override
            public void js_create_order_success_callback(String tcporderid) {

            }
        });
    }

    @JavascriptInterface
    public void initSDK() {
        logcat("initSDK");
        // The status is checked and set on the JavaScript thread before posting, so a second
        // initSDK call while the status is 1 or 2 returns at once; for example, two quick calls
        // from the page produce a single init().
        if (initStatus != 0)
            return;
        initStatus = 1;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    @JavascriptInterface
    public void logcat(final String msg) {
        // Touches no Activity or SDK state, so it works before initialization.
        BstLog.d("BaseManager", "h5日志：" + msg);
    }

    @JavascriptInterface
    public void native_create_order(String obj) {
        BstLog.i("native_create_order -- json", obj);
        try {
            // gamerole and orderinfo are read back as strings and parsed again; if either key is
            // missing, parsing its value fails and the catch below swallows the exception, so no
            // recharge is shown.
            JSONObject json = new JSONObject(obj);
            String gamerole = json.optString("gamerole");
            JSONObject gamerole_object = new JSONObject(gamerole);
            String orderinfo = json.optString("orderinfo");
            JSONObject orderinfo_object = new JSONObject(orderinfo);
            final String timestamp = json.optString("timestamp");
            // timestamp and sign are not checked here; they are passed unchanged to
            // SdkShowRecharge.
            final String sign = json.optString("sign");
            //角色数据
            final GameRoleData gameRoleData = new GameRoleData();
            gameRoleData.setServerId(gamerole_object.optString("serverid", ""));
            gameRoleData.setServerName(gamerole_object.optString("servername", ""));
            gameRoleData.setRoleId(gamerole_object.optString("roleid", ""));
            gameRoleData.setRoleName(gamerole_object.optString("rolename", ""));
            gameRoleData.setRoleLevel(gamerole_object.optString("rolelevel", "0"));
            gameRoleData.setRoleBalance(gamerole_object.optString("rolebalance", "0"));
            gameRoleData.setPartyRoleId(gamerole_object.optString("partyid", ""));
            gameRoleData.setRolePower(gamerole_object.optString("rolepower", "0"));
            gameRoleData.setVipLevel(gamerole_object.optString("viplevel", "0"));
            gameRoleData.setRoleGender(gamerole_object.optString("rolegender", ""));
            gameRoleData.setPartyName(gamerole_object.optString("partyrolename", ""));
            gameRoleData.setProfessionId(gamerole_object.optString("professionid", ""));
            gameRoleData.setProfession(gamerole_object.optString("profession", ""));
            gameRoleData.setFriendList(gamerole_object.optString("friendlist", ""));
            // The event name defaults to the recharge label here, while native_uprole builds the
            // same role object with the level-up label.
            gameRoleData.setEventName(gamerole_object.optString("eventname", "充值"));
            //订单信息
            final OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(orderinfo_object.optString("cp_order_id", ""));
            // optDouble with no default gives NaN when order_amount is absent or not numeric.
            orderInfo.setAmount(orderinfo_object.optDouble("order_amount"));
            // The count falls back to 1 when gamecount is missing or not an integer.
            orderInfo.setCount(orderinfo_object.optInt("gamecount", 1));
            orderInfo.setGoodsID(orderinfo_object.optString("goods_id", ""));
            orderInfo.setGoodsName(orderinfo_object.optString("goods_name", ""));
            orderInfo.setGoodsDesc(orderinfo_object.optString("goods_desc", ""));
            orderInfo.setExtrasParams(orderinfo_object.optString("extras_params", ""));
            // Both model objects are fully built on the JavaScript thread before being captured as
            // final locals by the posted Runnable.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NorriRiaManager.getInstance().SdkShowRecharge(gameRoleData, orderInfo, timestamp, sign);
                }
            });
        } catch (Exception e) {
            // Failures are only printed; the page gets no return value or callback telling it the
            // order was not sent.
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void native_open_browser(final String url) {
        BstLog.i("native_open_browser:" + url);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /**普通浏览器跳转方式*/
                try {
                    // The URL is parsed as an intent URI. Adding BROWSABLE and clearing the
                    // component and selector means it can only resolve to activities that accept
                    // browsable intents, not to an explicit target.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // Parse errors and launch failures, such as no matching activity, are silently
                    // ignored.
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });


    }

    @JavascriptInterface
    public void native_reload_top_browser() {
        // The try covers only the posting of the Runnable; exceptions thrown inside run() occur
        // later on the UI thread and are not caught here.
        try {
            BstLog.i("native_reload_top_browser");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Does nothing once the WebView has been collected or was never set.
                    if (mWebView != null && mWebView.get() != null) {
                        mWebView.get().stopLoading();
                        mWebView.get().clearCache(true);
                        mWebView.get().clearHistory();
                        // Loading is stopped and the cache and history are cleared before the
                        // logout request, so later navigation cannot return to the old pages.
                        SdkLogout();
                    }
                }
            });
        } catch (Exception e) {
            BstLog.e("native_reload_top_browser", e);
        }
    }

    @JavascriptInterface
    public void native_uprole(String obj) {
        BstLog.i("native_uprole -- json", obj);
        try {
            JSONObject json = new JSONObject(obj);
            String gamerole = json.optString("gamerole");
            // Same role parsing as native_create_order, with no order or signature part; a missing
            // gamerole key ends in the swallowed exception below.
            JSONObject gamerole_object = new JSONObject(gamerole);
            //角色数据
            final GameRoleData gameRoleData = new GameRoleData();
            gameRoleData.setServerId(gamerole_object.optString("serverid", ""));
            gameRoleData.setServerName(gamerole_object.optString("servername", ""));
            gameRoleData.setRoleId(gamerole_object.optString("roleid", ""));
            gameRoleData.setRoleName(gamerole_object.optString("rolename", ""));
            gameRoleData.setRoleLevel(gamerole_object.optString("rolelevel", "0"));
            gameRoleData.setRoleBalance(gamerole_object.optString("rolebalance", "0"));
            gameRoleData.setPartyRoleId(gamerole_object.optString("partyid", ""));
            gameRoleData.setRolePower(gamerole_object.optString("rolepower", "0"));
            gameRoleData.setVipLevel(gamerole_object.optString("viplevel", "0"));
            gameRoleData.setRoleGender(gamerole_object.optString("rolegender", ""));
            gameRoleData.setPartyName(gamerole_object.optString("partyrolename", ""));
            gameRoleData.setProfessionId(gamerole_object.optString("professionid", ""));
            gameRoleData.setProfession(gamerole_object.optString("profession", ""));
            gameRoleData.setFriendList(gamerole_object.optString("friendlist", ""));
            // The default event name is the level-up label, unlike the recharge label used for
            // orders.
            gameRoleData.setEventName(gamerole_object.optString("eventname", "升级"));
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NorriRiaManager.getInstance().SdkUploadGameRoleInfo(gameRoleData);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showFloat(final String show) {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // parseBoolean gives true only for "true" in any letter case; null, "1" or
                    // "yes" all give false and hide the float.
                    boolean showfloat = Boolean.parseBoolean(show);
                    NorriRiaManager.getInstance().showFloat(showfloat);
                }
            });
        } catch (Exception e) {
        }
    }

}
