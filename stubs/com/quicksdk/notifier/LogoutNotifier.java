// Stand-in for the channel SDK's LogoutNotifier (the real SDK is served by no registry).
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
