/*
 * Decides which picked images the picker accepts. Any path not recognised as a GIF passes at once.
 * A GIF passes only if its decoded width and height reach the minimums and its file length is at
 * most the byte limit.
 */
package com.jaldelor.idrp.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.File;

/**
 * 图片选择器的 GIF 过滤：GIF 须不小于给定宽高、不大于给定大小（MB），其他图片都可选
 */
public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    /**
     * Byte limit converted from megabytes, for example 2 gives 2 * 1024 * 1024 = 2097152 bytes;
     * the int product overflows above 2047.
     */
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInMb) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInMb * 1024 * 1024;
    }

    @Override
    public boolean accept(Context context, String path) {
        if (!MimeType.GIF.checkType(path)) {
            return true;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is read, so outWidth and outHeight are filled without allocating pixels,
        // and an undecodable file leaves them not above zero, failing any positive minimum.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth >= minWidth && bounds.outHeight >= minHeight
                && new File(path).length() <= maxSize;
    }
}
