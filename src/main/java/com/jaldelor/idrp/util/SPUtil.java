/*
 * Stores strings in a private preferences file named share_data, apart from the default
 * preferences that PreferenceUtils uses. Every call reopens the file through ResUtils' context,
 * and put saves asynchronously.
 */
package com.jaldelor.idrp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在 SharedPreferences 中的字符串数据
 */
public class SPUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp() {
        return ResUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
