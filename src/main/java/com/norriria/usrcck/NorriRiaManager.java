/*
 * One shared bridge between the game page and a single channel adapter. Page requests and Activity
 * lifecycle calls go down to the adapter, and its results come back through the Listener methods
 * here, which turn them into GCallback calls. init must run before any result arrives, because
 * every Listener method uses mCallback and the protocol step uses mActivity. The instance lasts
 * for the whole process and keeps the last activity given to init or onCreate.
 */
package com.norriria.usrcck;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.norriria.proxy.ProxyLoginInfo;
import com.norriria.proxy.ProxyPay;
import com.norriria.proxy.ProxyRole;
import com.norriria.proxy.ThirdProxyManager;
import com.norriria.usrcck.model.GameRoleData;
import com.norriria.usrcck.model.OrderInfo;
import com.norriria.usrcck.units.GCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面与渠道之间的桥：把页面和Activity的调用交给渠道代理(Manager)，再把渠道结果交给GCallback
 */
public class NorriRiaManager implements ThirdProxyManager.Listener {
    private static final String TAG = "NorriRiaManager";
    /**
     * Created lazily under the class lock in getInstance and never replaced.
     */
    private static NorriRiaManager instance;

    /**
     * Made once with this object and kept for its lifetime; the constructor registers this object
     * as its listener.
     */
    private final ThirdProxyManager proxy = new Manager();
    private Activity mActivity;
    private GCallback mCallback;

    private NorriRiaManager() {
        proxy.listener = this;
    }

    public static synchronized NorriRiaManager getInstance() {
        if (instance == null) {
            instance = new NorriRiaManager();
        }
        return instance;
    }

    /**
     * Both fields are stored before protocol or initSDK is called, since either may report back at
     * once and the Listener methods need them.
     */
    public void init(Activity activity, GCallback callback) {
        mActivity = activity;
        mCallback = callback;
        // 先显示渠道隐私协议，同意后再初始化；渠道没有协议时直接初始化
        if (!proxy.protocol()) {
            proxy.initSDK(activity);
        }
    }

    public void SdkShowLogin() {
        proxy.login();
    }

    public void SdkLogout() {
        proxy.logout();
    }

    public void SdkChangeAccount() {
        proxy.switchAccount();
    }

    public void showFloat(boolean isShow) {
        proxy.showFloat(isShow);
    }

    /**
     * If the channel shows its own exit dialog, nothing more happens here; otherwise the stored
     * activity is finished, which needs init or onCreate to have run first.
     */
    public void onBackPressed() {
        if (!proxy.exit()) {
            mActivity.finish();
        }
    }

    /**
     * Builds a new ProxyPay from the page's order and a new ProxyRole from its role and hands both
     * to the adapter; the outcome comes back through onPay.
     */
    public void SdkShowRecharge(GameRoleData roleData, OrderInfo orderInfo, String timestamp, String sign) {
        ProxyPay proxyPay = new ProxyPay();
        proxyPay.setFx_order_id(orderInfo.getCpOrderID());
        // The double becomes text, e.g. 6 gives "6.0" and 6.5 gives "6.5".
        proxyPay.setOrder_amount(String.valueOf(orderInfo.getAmount()));
        proxyPay.setGoods_id(orderInfo.getGoodsID());
        proxyPay.setGoods_name(orderInfo.getGoodsName());
        proxyPay.setGoods_desc(orderInfo.getGoodsDesc());
        proxyPay.setGamecount(orderInfo.getCount());
        proxyPay.setExtrasParams(orderInfo.getExtrasParams());
        proxy.pay(toProxyRole(roleData), proxyPay);
    }

    /**
     * Only passes a converted role to updateRole; any reply arrives through onUpdateRole, which
     * just logs it.
     */
    public void SdkUploadGameRoleInfo(GameRoleData roleData) {
        proxy.updateRole(toProxyRole(roleData));
    }

    /**
     * Copies field by field, with partyRoleId going into partyid; a null roleData throws
     * NullPointerException.
     */
    private ProxyRole toProxyRole(GameRoleData roleData) {
        ProxyRole proxyRole = new ProxyRole();
        proxyRole.setServerid(roleData.getServerId());
        proxyRole.setServername(roleData.getServerName());
        proxyRole.setRoleid(roleData.getRoleId());
        proxyRole.setRolename(roleData.getRoleName());
        proxyRole.setRolelevel(roleData.getRoleLevel());
        proxyRole.setRolebalance(roleData.getRoleBalance());
        proxyRole.setPartyid(roleData.getPartyRoleId());
        proxyRole.setPartyname(roleData.getPartyName());
        proxyRole.setViplevel(roleData.getVipLevel());
        proxyRole.setRolepower(roleData.getRolePower());
        proxyRole.setRolegender(roleData.getRoleGender());
        proxyRole.setProfession(roleData.getProfession());
        proxyRole.setEventname(roleData.getEventName());
        return proxyRole;
    }

    /**
     * Reached only after protocol() returned true in init: acceptance starts the SDK init, and a
     * refusal reports an init failure without initSDK ever being called.
     */
    @Override
    public void onProtocol(boolean agree) {
        if (agree) {
            proxy.initSDK(mActivity);
        } else {
            mCallback.sdk_init_fail();
        }
    }

    @Override
    public void onInit(boolean success, ThirdProxyManager.ProxyError error) {
        if (success) {
            mCallback.sdk_init_success();
        } else {
            mCallback.sdk_init_fail();
        }
    }

    /**
     * On failure the error must be non-null, because its code and message are passed on.
     */
    @Override
    public void onLogin(boolean success, ProxyLoginInfo loginInfo, ThirdProxyManager.ProxyError error) {
        if (!success) {
            mCallback.sdk_login_fail(error.code, error.msg);
            return;
        }
        // The page gets the text {"uid":...,"ext":...}; ext is already JSON text, so it is nested
        // as a string, e.g. {"uid":"7","ext":"{\"token\":\"t\"}"}. A null uid or ext leaves that
        // key out, because JSONObject.put removes a key whose value is null.
        try {
            JSONObject json = new JSONObject();
            json.put("uid", loginInfo.getUid());
            json.put("ext", loginInfo.getExt());
            mCallback.sdk_login_success(json.toString());
        } catch (JSONException e) {
            Log.e(TAG, "onLogin", e);
        }
    }

    @Override
    public void onLogout(boolean success, ThirdProxyManager.ProxyError error) {
        // A failed logout is not reported to the callback at all.
        if (success) {
            mCallback.sdk_logout();
        }
    }

    @Override
    public void onPay(boolean success, String orderId, ThirdProxyManager.ProxyError error) {
        if (success) {
            mCallback.sdk_recharge_success(orderId);
        } else {
            // Needs a non-null error on failure, as in onLogin.
            mCallback.sdk_recharge_fail(error.code, error.msg);
        }
    }

    @Override
    public void onUpdateRole(boolean success, ProxyRole proxyRole, ThirdProxyManager.ProxyError error) {
        Log.i(TAG, "onUpdateRole " + success + " " + proxyRole);
    }

    /**
     * Refreshes mActivity so that onBackPressed and a later protocol acceptance use the current
     * activity.
     */
    public void onCreate(Activity activity) {
        mActivity = activity;
        proxy.onActivityCreate(activity);
    }

    public void onStart() {
        proxy.onActivityStart();
    }

    public void onRestart() {
        proxy.onActivityRestart();
    }

    public void onResume() {
        proxy.onActivityResume();
    }

    public void onPause() {
        proxy.onActivityPause();
    }

    public void onStop() {
        proxy.onActivityStop();
    }

    public void onDestroy() {
        proxy.onActivityDestroy();
    }

    public void onNewIntent(Intent intent) {
        proxy.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityConfigurationChanged(Configuration newConfig) {
        proxy.onActivityConfigurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        proxy.onWindowFocusChanged(hasFocus);
    }
}
