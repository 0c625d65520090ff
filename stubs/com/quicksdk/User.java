// Stand-in for the channel SDK's account service (the real SDK is served by no registry): every
// sign-in succeeds with a uid and token made for it, sign-out succeeds, and role reports are logged.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(String.valueOf(System.currentTimeMillis()));
        userInfo.setToken(UUID.randomUUID().toString());
        Log.i(QuickSDK.TAG, "login " + userInfo.getUID());
        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        Log.i(QuickSDK.TAG, "logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo " + roleInfo + " isCreateRole=" + isCreateRole);
    }
}
