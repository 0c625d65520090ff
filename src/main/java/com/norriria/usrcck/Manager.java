/*
 * Connects the game's proxy layer to QuickSDK. Initialization first checks two runtime
 * permissions. It then reads a product code, key and callback URL from an asset JSON file and
 * registers notifiers that turn each SDK result into the inherited onInit, onLogin, onLogout and
 * onPay callbacks, using code 1 for success or 0 for failure in most of them. The remaining
 * overrides forward activity lifecycle events to Sdk, or turn ProxyRole and ProxyPay data into
 * GameRoleInfo and OrderInfo objects. The notifiers are registered only inside init, so login,
 * logout and pay results reach the proxy callbacks only after initSDK has run.
 */
package com.norriria.usrcck;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.norriria.proxy.ProxyLoginInfo;
import com.norriria.proxy.ProxyPay;
import com.norriria.proxy.ProxyRole;
import com.norriria.proxy.ThirdProxyManager;
import com.norriria.usrcck.units.BstConfig;
import com.norriria.usrcck.util.AssetsUtils;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;

public class Manager extends ThirdProxyManager {
    private static final String TAG = "[NorriRia]";

    private boolean isSwitchAccount;
    /**
     * Holds the order most recently passed to pay; every pay notifier result is reported against
     * this object's fx order id, so only one outstanding order is tracked at a time.
     */
    private ProxyPay mProxyPay;
    /**
     * These three values are filled by init from bst_params.json; optString leaves a missing key
     * as an empty string rather than null.
     */
    private String productCode;
    private String productKey;
    private String callback;
    /**
     * Request code sent with the permission request; onRequestPermissionsResult matches on it to
     * resume initialization.
     */
    private static final int REQUESTCODE = 123;
    /**
     * Set to true only by the init success notifier.
     */
    boolean isInitSuccess;


    /**
     * Initializes at once when both permissions are already granted; otherwise it requests them,
     * and init runs later from onRequestPermissionsResult. Permission checks use mActivity, not
     * the context argument.
     */
    @Override
    public void initSDK(Context context) {
        /**
         * 状态(android.permission.READ_PHONE_STATE)是必须申请
         * 存储(android.permission.WRITE_EXTERNAL_STORAGE)是必须申请
         */

        try {
            //判断权限是否已授予
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                init();
            } else {
                Log.e(TAG, "申请权限");
                //请求权限
                ActivityCompat.requestPermissions(mActivity,
                        new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUESTCODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure in the permission check still falls through to init, so initialization is
            // attempted on this path too.
            init();
        }
    }


    /**
     * Reads the product configuration and registers every notifier before calling Sdk.init, so the
     * handlers are in place before the SDK starts.
     */
    private void init() {
        try {
            // Returning here skips onInit entirely, so the caller receives neither success nor
            // failure.
            if (mActivity == null) {
                Log.e(TAG, "initSDK error:mActivity is null");
                return;
            }

            // A missing asset or malformed JSON throws, and the catch below reports it as an init
            // failure with code 0.
            String buff = AssetsUtils.readAssetsString(mActivity, "bst_params.json");
            JSONObject json = new JSONObject(buff);
            productCode = json.optString("productCode");
            productKey = json.optString("productKey");
            callback = json.optString("callback");
        } catch (Exception e) {
            Log.e(TAG, "initSDK error:", e);
            onInit(false, newError(0, "init failed"));
            return;
        }


        //初始化SDK
        QuickSDK.getInstance().setIsLandScape(BstConfig.getIntMeta(mActivity, "Landscape") == 1);
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            //初始化回调
            @Override
            public void onSuccess() {
                // 初始化成功。
                Log.e(TAG, "init onSuccess");
                isInitSuccess = true;
                onInit(true, newError(1, "init success"));
            }

            @Override
            public void onFailed(String code, String message) {
                // 初始化失败。
                Log.e(TAG, "init onFailed：" + code);
                // The SDK's failure code string becomes the error message; the message text is
                // only logged.
                onInit(false, newError(0, code));
            }
        }).setLoginNotifier(new LoginNotifier() {
            //登录回调
            @Override
            public void onSuccess(UserInfo userInfo) {
                // 登录成功。
                if (userInfo != null) {
                    Log.e(TAG, "login onSuccess：" + userInfo.getUID());
                    try {
                        ProxyLoginInfo proxyLoginInfo = new ProxyLoginInfo();
                        proxyLoginInfo.setUid(userInfo.getUID());
                        // The login extension is a JSON string holding just the token, e.g. token
                        // "abc" gives {"token":"abc"}.
                        JSONObject jo = new JSONObject();
                        jo.put("token", userInfo.getToken());
                        proxyLoginInfo.setExt(jo.toString());
                        Log.e(TAG, "login mActivity:" + mActivity);
                        onLogin(true, proxyLoginInfo, newError(1, "login success"));
                    } catch (Exception e) {
                        Log.e(TAG, "login onFinish error:" + mActivity, e);
                        onLogin(false, null, newError(0, "login error"));
                    }
                } else {
                    // A success callback without user info is reported to the game as a login
                    // failure.
                    onLogin(false, null, newError(0, "login get user info failed"));
                }
            }

            @Override
            public void onFailed(String code, String message) {
                // 登录失败。
                Log.e(TAG, "login onFailed -- message：" + code + " -- trace:" + message);
                onLogin(false, null, newError(0, code));
            }

            @Override
            public void onCancel() {
                // 取消登录。
                Log.e(TAG, "login onCancel");
                onLogin(false, null, newError(0, "login cancel"));
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // 登出成功
                Log.e(TAG, "setLogoutNotifier onSuccess");
                onLogout(true, newError(1, ""));
            }

            @Override
            public void onFailed(String code, String message) {
                // 登出失败
                Log.e(TAG, "setLogoutNotifier onFailed");
                onLogout(false, newError(0, "注销失败"));
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            // A successful account switch is reported through onLogout, not onLogin; a null
            // userInfo sends nothing.
            @Override
            public void onSuccess(UserInfo userInfo) {
                // 切换账号成功。
                if (userInfo != null) {
                    Log.e(TAG, "switch onSuccess：" + userInfo.getUID());
                    onLogout(true, newError(1, ""));
                }
            }

            // Switch failure and cancel only log and send no callback to the game.
            @Override
            public void onFailed(String code, String message) {
                // 切换账号失败。
                Log.e(TAG, "切换账号失败:" + code);
            }

            @Override
            public void onCancel() {
                // 取消切换账号。
                Log.e(TAG, "取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String cpOrderId, String orderId, String extrasParams) {
                //支付成功。
                Log.e(TAG, "pay onSuccess");
                // The SDK's cpOrderId argument is not used; the order id comes from mProxyPay as
                // stored by the last pay call.
                onPay(true, mProxyPay.getFx_order_id(), newError(1, "pay success"));
            }

            @Override
            public void onFailed(String cpOrderId, String errMsg, String extrasParams) {
                //支付失败。
                Log.e(TAG, "pay onFailed:" + errMsg);
                // All three pay outcomes pass error code 1; the success flag is what tells them
                // apart.
                onPay(false, mProxyPay.getFx_order_id(), newError(1, "pay failed"));
            }

            @Override
            public void onCancel(String extrasParams) {
                //取消支付。
                Log.e(TAG, "pay onCancel");
                onPay(false, mProxyPay.getFx_order_id(), newError(1, "pay cancel"));
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Exit success finishes the activity and then ends the whole process with status
                // 0.
                mActivity.finish();
                System.exit(0);
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "exit onFailed -- message：" + message + " -- trace:" + trace);
            }
        });
        //初始化SDK
        Sdk.getInstance().init(mActivity, this.productCode, this.productKey);
    }

    @Override
    public void attachBaseContext(Application app, Context base) {
    }

    /**
     * Asks the SDK to run its exit flow; returns true when QuickSDK reports that it shows its own
     * exit dialog, false otherwise.
     */
    @Override
    public boolean exit() {
        Sdk.getInstance().exit(mActivity);
        if (QuickSDK.getInstance().isShowExitDialog()) {
            return true;
        }
        return false;
    }

    @Override
    public void login() {
        Log.e(TAG, "login mActivity:" + mActivity);
        User.getInstance().login(mActivity);
    }

    @Override
    public void logout() {
        Log.e(TAG, "logout");
        User.getInstance().logout(mActivity);
    }

    @Override
    public void onActivityConfigurationChanged(Configuration newConfig) {
        super.onActivityConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        super.onActivityCreate(activity);
        // Each lifecycle forward is skipped while mActivity is null, so the SDK only sees events
        // once an activity is known.
        if (mActivity != null)
            Sdk.getInstance().onCreate(mActivity);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (mActivity != null)
            Sdk.getInstance().onDestroy(mActivity);
    }

    @Override
    public void onActivityPause() {
        if (mActivity != null)
            Sdk.getInstance().onPause(mActivity);
    }

    @Override
    public void onActivityRestart() {
        if (mActivity != null)
            Sdk.getInstance().onRestart(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mActivity != null)
            Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void onActivityResume() {
        if (mActivity != null)
            Sdk.getInstance().onResume(mActivity);
    }

    @Override
    public void onActivityStart() {
        if (mActivity != null)
            Sdk.getInstance().onStart(mActivity);
    }

    @Override
    public void onActivityStop() {
        if (mActivity != null)
            Sdk.getInstance().onStop(mActivity);
    }

    @Override
    public void onAppCreate(Application app) {
        super.onAppCreate(app);
    }

    @Override
    public void onConfigurationChanged(Application app, Configuration newConfig) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mActivity != null) {
            // Only the intent is forwarded; unlike the other forwards, no activity is passed.
            Sdk.getInstance().onNewIntent(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. For this one, granted and denied both call init, so
        // declining the permissions still initializes the SDK.
        switch (requestCode) {
            case REQUESTCODE:// 获取手机状态权限请求回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意
                    init();
                } else {
                    //不同意，仍然初始化
                    init();
                }
                break;
        }
    }

    @Override
    public void onTerminate(Application app) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void pay(ProxyRole proxyRole, ProxyPay proxyPay) {
        Log.e(TAG, "pay -- proxyRole:" + proxyRole.toString());
        Log.e(TAG, "pay -- proxyPay:" + proxyPay.toString());

        mProxyPay = proxyPay;
        // The amount is converted through its string form, e.g. 6 becomes "6" and then 6.0f; a
        // value that does not parse throws NumberFormatException out of pay.
        float price = Float.parseFloat("" + proxyPay.getOrder_amount());
        Log.e(TAG, "pay -- price:" + price);

        String goods_desc = proxyPay.getGoods_desc();
        String goods_id = proxyPay.getGoods_id();
        String goods_name = proxyPay.getGoods_name();

        String serverid = proxyRole.getServerid();
        String serverName = proxyRole.getServername();
        String rolename = proxyRole.getRolename();
        String roleid = proxyRole.getRoleid();
        String rolelevel = proxyRole.getRolelevel();
        String rolebalance = proxyRole.getRolebalance();
        String partyname = proxyRole.getPartyname();
        String viplevel = proxyRole.getViplevel();

        // A level of "0" is sent as "1", so a freshly created role is reported at level 1.
        if (rolelevel.equals("0"))
            rolelevel = "1";

        GameRoleInfo gameRoleInfo = new GameRoleInfo();//角色信息

        gameRoleInfo.setServerID(serverid); //所处服务器ID

        gameRoleInfo.setServerName(serverName);//服务器名称

        gameRoleInfo.setGameRoleName(rolename);//角色名称

        gameRoleInfo.setGameRoleID(roleid);//角色ID

        gameRoleInfo.setGameUserLevel(rolelevel);//角色等级


        gameRoleInfo.setVipLevel(viplevel);//vip等级

        gameRoleInfo.setGameBalance(rolebalance);//当前余额

        gameRoleInfo.setPartyName(partyname);//工会，帮派

        // Creation time is the current time in whole seconds, e.g. 12345678 ms becomes "12345".
        gameRoleInfo.setRoleCreateTime(System.currentTimeMillis() / 1000 + "");//角色创建时间

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(proxyPay.getFx_order_id());//订单号
        orderInfo.setGoodsName(goods_name);//商品名称
        // Count stays 1, so the amount set below is the total price of the order.
        orderInfo.setCount(1);//商品数量 (请保持为1)
        orderInfo.setAmount(price);//总金额
        orderInfo.setGoodsID(goods_id);//商品ID
        orderInfo.setGoodsDesc(goods_desc);//商品描述 
        orderInfo.setExtrasParams(proxyPay.getExtrasParams());
        // The callback URL is attached only when bst_params.json supplied a non-empty value.
        if (!TextUtils.isEmpty(callback)) {
            orderInfo.setCallbackUrl(callback);
        }
        //支付方法
        Payment.getInstance().pay(mActivity, orderInfo, gameRoleInfo);
    }

    @Override
    public boolean protocol() {
        // The privacy dialog's outcome arrives later through onProtocol.
        Sdk.getInstance().showPrivace(mActivity, new BaseCallBack() {
            @Override
            public void onSuccess(Object... args) {
                onProtocol(true);
            }

            @Override
            public void onFailed(Object... args) {
                onProtocol(false);
            }
        });
        // Returns true at once, before the user has answered the privacy dialog.
        return true;
    }

    @Override
    public void showFloat(boolean isShow) {
    }

    /**
     * Switching is done by logging out; the outcome arrives through the logout notifier registered
     * in init.
     */
    @Override
    public void switchAccount() {
        Log.e(TAG, "switchAccount");
        isSwitchAccount = true;
        User.getInstance().logout(mActivity);
    }

    @Override
    public void updateRole(ProxyRole proxyRole) {
        super.updateRole(proxyRole);
        Log.e(TAG, "updateRole -- proxyRole:" + proxyRole.toString());
        String serverid = proxyRole.getServerid();
        String serverName = proxyRole.getServername();
        String rolename = proxyRole.getRolename();
        String roleid = proxyRole.getRoleid();
        String rolelevel = proxyRole.getRolelevel();
        String rolebalance = proxyRole.getRolebalance();
        String viplevel = proxyRole.getViplevel();
        // Creation time is recomputed from the current clock on every update, in seconds.
        String roleCreateTime = System.currentTimeMillis() / 1000 + "";
        String rolePower = proxyRole.getRolepower();
        String partyname = proxyRole.getPartyname();
        String partyid = proxyRole.getPartyid();
        String profession = proxyRole.getProfession();
        String gender = proxyRole.getRolegender();
        String eventname = proxyRole.getEventname();
        if (roleCreateTime.equals("0")) {
            roleCreateTime = System.currentTimeMillis() / 1000 + "";
        }
        // A level of "0" is sent as "1", the same as in pay.
        if (rolelevel.equals("0"))
            rolelevel = "1";
        GameRoleInfo gameRoleInfo = new GameRoleInfo();//游戏角色信息

        gameRoleInfo.setServerID(serverid); //所处服务器ID

        gameRoleInfo.setServerName(serverName);//服务器名称

        gameRoleInfo.setGameRoleName(rolename);//角色名称

        gameRoleInfo.setGameRoleID(roleid);//角色ID

        gameRoleInfo.setGameUserLevel(rolelevel);//角色等级


        gameRoleInfo.setVipLevel(viplevel);//vip等级

        gameRoleInfo.setGameBalance(rolebalance);//当前余额

        gameRoleInfo.setGameUserLevel(rolelevel);//角色等级

        gameRoleInfo.setPartyName(partyname);//工会，帮派

        gameRoleInfo.setRoleCreateTime(roleCreateTime);//角色创建时间

        gameRoleInfo.setPartyId(partyid);  //游戏角色帮派id	否

        gameRoleInfo.setGameRoleGender(gender);  //角色性别 否

        gameRoleInfo.setGameRolePower(rolePower); //游戏角色战力 否

        gameRoleInfo.setProfession(profession);   //游戏角色职业 否

        // An empty event name sends no role info to the SDK, but onUpdateRole below is still
        // called.
        if (!TextUtils.isEmpty(eventname)) {
            // A role counts as created when the event name contains 创 or 建, or is exactly "2";
            // e.g. "创建角色" and "2" match, while "12" does not, because the number is compared for
            // equality.
            if (eventname.contains("创") || eventname.contains("建") || TextUtils.equals("2", eventname)) {// 角色创建
                // On creation the role info is sent twice, first with the flag true and then with
                // false; other events send it once with false.
                User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, true);
                User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
            } else {
                User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);
            }
        }
        // Always reports success with mProxyRole, whatever event name was given.
        onUpdateRole(true, mProxyRole, newError(0, "update role success"));

    }
}
