// Stand-in for the channel SDK's PayNotifier (the real SDK is served by no registry).
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderId, String orderId, String extrasParams);

    void onFailed(String cpOrderId, String errMsg, String extrasParams);

    void onCancel(String extrasParams);
}
