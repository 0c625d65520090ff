// Stand-in for the channel SDK's InitNotifier (the real SDK is served by no registry).
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
