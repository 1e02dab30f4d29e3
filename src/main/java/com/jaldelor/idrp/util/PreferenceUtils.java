/*
 * Reads and writes strings in the default shared preferences, looked up on every call through the
 * context from ResUtils; writes use apply, so they are saved asynchronously.
 */
package com.jaldelor.idrp.util;

import android.preference.PreferenceManager;

/**
 * 默认 SharedPreferences 中的字符串读写
 */
public class PreferenceUtils {

    public static String getPrefString(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(ResUtils.getContext()).getString(key, defaultValue);
    }

    public static void setPrefString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(ResUtils.getContext()).edit().putString(key, value).apply();
    }
}
