/*
 * Base for a channel SDK adapter. The owner calls the abstract actions and forwards the Activity
 * and Application lifecycle hooks. The subclass reports each result through the protected onXxx
 * helpers, which pass it straight to listener with no null check, so listener must be set before
 * any result can arrive. mActivity is set only by onActivityCreate and mProxyRole only by
 * updateRole, so both stay null until those have run.
 */
package com.norriria.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 渠道代理的基类：渠道实现登录、支付等调用，结果经onInit、onLogin等交给listener
 */
public abstract class ThirdProxyManager {

    /**
     * 渠道结果的接收者(NorriRiaManager)
     */
    public interface Listener {
        void onInit(boolean success, ProxyError error);

        void onLogin(boolean success, ProxyLoginInfo loginInfo, ProxyError error);

        void onLogout(boolean success, ProxyError error);

        void onPay(boolean success, String orderId, ProxyError error);

        void onProtocol(boolean agree);

        void onUpdateRole(boolean success, ProxyRole proxyRole, ProxyError error);
    }

    /**
     * The constructor is package-private, so a subclass in another package creates errors through
     * newError.
     */
    public static class ProxyError {
        public final int code;
        public final String msg;

        ProxyError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    /**
     * Public so the owner can attach itself; NorriRiaManager does this in its constructor, before
     * any call reaches the adapter.
     */
    public Listener listener;
    protected Activity mActivity;
    protected ProxyRole mProxyRole;

    protected ProxyError newError(int code, String msg) {
        return new ProxyError(code, msg);
    }

    protected void onInit(boolean success, ProxyError error) {
        listener.onInit(success, error);
    }

    protected void onLogin(boolean success, ProxyLoginInfo loginInfo, ProxyError error) {
        listener.onLogin(success, loginInfo, error);
    }

    protected void onLogout(boolean success, ProxyError error) {
        listener.onLogout(success, error);
    }

    protected void onPay(boolean success, String orderId, ProxyError error) {
        listener.onPay(success, orderId, error);
    }

    protected void onProtocol(boolean agree) {
        listener.onProtocol(agree);
    }

    protected void onUpdateRole(boolean success, ProxyRole proxyRole, ProxyError error) {
        listener.onUpdateRole(success, proxyRole, error);
    }

    /**
     * NorriRiaManager calls this either at once or only after the user accepts the protocol, then
     * waits for onInit to report the outcome.
     */
    public abstract void initSDK(Context context);

    public abstract void attachBaseContext(Application app, Context base);

    /**
     * @return true: 渠道显示了自己的退出框; false: 调用方自己退出
     */
    public abstract boolean exit();

    public abstract void login();

    public abstract void logout();

    public abstract void switchAccount();

    /**
     * NorriRiaManager passes a new role and order on every call and hands the orderId from a
     * successful onPay to the page callback.
     */
    public abstract void pay(ProxyRole proxyRole, ProxyPay proxyPay);

    /**
     * 显示渠道隐私协议，结果经onProtocol返回
     *
     * @return false: 渠道没有隐私协议
     */
    public abstract boolean protocol();

    public abstract void showFloat(boolean isShow);

    /**
     * The base version only stores the role in mProxyRole and reports nothing to listener.
     */
    public void updateRole(ProxyRole proxyRole) {
        mProxyRole = proxyRole;
    }

    public void onActivityCreate(Activity activity) {
        mActivity = activity;
    }

    public abstract void onActivityStart();

    public abstract void onActivityRestart();

    public abstract void onActivityResume();

    public abstract void onActivityPause();

    public abstract void onActivityStop();

    /**
     * Destroy and the hooks below do nothing by default, so a subclass overrides them only when it
     * needs them; the start, stop and result hooks must be implemented.
     */
    public void onActivityDestroy() {
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public void onActivityConfigurationChanged(Configuration newConfig) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onAppCreate(Application app) {
    }

    public abstract void onConfigurationChanged(Application app, Configuration newConfig);

    public abstract void onTerminate(Application app);
}
