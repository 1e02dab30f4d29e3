/*
 * Hands out the application context. It is refreshed from the current activity when there is one;
 * otherwise the last one seen is returned, which is null if no activity was ever current. getColor
 * resolves colors through that context.
 */
package com.jaldelor.idrp.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.jaldelor.idrp.ActivityTaskManager;

/**
 * 资源工具。也为其它类提供应用 Context（取自当前 Activity；没有时用上次取到的）。
 */
public class ResUtils {
    private static Context sContext;

    public static Context getContext() {
        if (ActivityTaskManager.INSTANCE.getCurActivity() != null) {
            sContext = ActivityTaskManager.INSTANCE.getCurActivity().getApplicationContext();
        }
        return sContext;
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }
}
