// A plain stand-in for the Umeng share service (com.umeng.socialize), which is not rebuilt.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * Image of a share, given by URL.
 */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
