/*
 * Result interface that NorriRiaManager reports into. It calls the init, login, logout and
 * recharge methods as channel results arrive, and the implementation decides what reaches the
 * page.
 */
package com.norriria.usrcck.units;

import org.json.JSONException;

/**
 * SDK结果回调：NorriRiaManager把渠道SDK的结果交给页面管理器
 */
public interface GCallback {
    void relogin();

    void sdk_init_success();

    void sdk_init_fail();

    /**
     * Declared to throw JSONException; NorriRiaManager.onLogin catches and logs it.
     */
    void sdk_login_success(String msg) throws JSONException;

    /**
     * type is the code from the channel's ProxyError.
     */
    void sdk_login_fail(int type, String msg);

    void sdk_logout();

    void sdk_recharge_success(String msg);

    /**
     * type is the code from the channel's ProxyError, as for login failures.
     */
    void sdk_recharge_fail(int type, String msg);

    void show_sdk_webview();

    void hide_sdk_loginwindow();

    void show_sdk_webview_width(int width);

    void show_float_view(String userid);

    void exit_app();

    void close_sdk_rechargewindow();

    void js_create_order_success_callback(String tcporderid);
}
