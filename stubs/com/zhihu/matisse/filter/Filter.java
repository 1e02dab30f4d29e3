// A small stand-in for the Matisse library (com.zhihu.matisse), which no registry serves.
package com.zhihu.matisse.filter;

import android.content.Context;

/**
 * Decides whether the picker may offer an image file.
 */
public abstract class Filter {
    public abstract boolean accept(Context context, String path);
}
