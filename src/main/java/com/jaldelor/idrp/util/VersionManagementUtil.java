/*
 * Reads the app's own versionName and versionCode from the package manager and compares versions.
 * versionComparison compares dotted strings segment by segment as integers, treating missing
 * segments as zero. versionCodeComparison is a plain greater-than.
 */
package com.jaldelor.idrp.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 版本号读取与比较
 */
public class VersionManagementUtil {

    private static PackageInfo packageInfo() {
        Context context = ResUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package name, and the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 当前 versionName
     */
    public static String getVersion() {
        return packageInfo().versionName;
    }

    /**
     * 当前 versionCode
     */
    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    /**
     * 按点分段逐段比较，newVersion 高于 currentVersion 时返回 true
     */
    public static boolean versionComparison(String newVersion, String currentVersion) {
        String[] n = newVersion.split("\\.");
        String[] c = currentVersion.split("\\.");
        // For example, 1.10 against 1.9 compares 1 with 1 and then 10 with 9, giving true; 1.0
        // against 1 pads to 0 with 0 and returns false as equal.
        for (int i = 0; i < Math.max(n.length, c.length); i++) {
            // Segments are trimmed and parsed as integers, so a segment such as 2a makes parseInt
            // throw NumberFormatException.
            int a = i < n.length ? Integer.parseInt(n[i].trim()) : 0;
            int b = i < c.length ? Integer.parseInt(c[i].trim()) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    /**
     * 服务器的 versionCode 高于当前 versionCode 时返回 true
     */
    public static boolean versionCodeComparison(int newVersionCode, int currentVersionCode) {
        return newVersionCode > currentVersionCode;
    }
}
