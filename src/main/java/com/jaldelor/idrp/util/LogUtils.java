/*
 * Writes debug-level log lines under the fixed tag, unless the caller passes its own tag.
 */
package com.jaldelor.idrp.util;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtils {
    private static final String TAG = "idrp";

    public static void print(String msg) {
        print(TAG, msg);
    }

    public static void print(String tag, String msg) {
        Log.d(tag, msg);
    }
}
