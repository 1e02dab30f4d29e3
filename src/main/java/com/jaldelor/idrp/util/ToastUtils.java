/*
 * Shows short or long toasts through the context from ResUtils, so some activity must have been
 * current beforehand.
 */
package com.jaldelor.idrp.util;

import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(ResUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(ResUtils.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
