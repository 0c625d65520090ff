// Stand-in for the channel SDK's callback type (the real SDK is served by no registry).
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
