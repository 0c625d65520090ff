/*
 * Thin static wrapper over android.util.Log: the one-argument i uses the fixed tag BstLog, and the
 * other methods take the caller's tag.
 */
package com.norriria.usrcck.units;

import android.util.Log;

public class BstLog {
    private static final String TAG = "BstLog";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Logs the throwable's message, which may be null, together with its stack trace.
     */
    public static void e(String tag, Throwable e) {
        Log.e(tag, e.getMessage(), e);
    }
}
