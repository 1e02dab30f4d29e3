/*
 * Decodes an image file at a reduced power-of-two sample size close to a target size, then writes
 * it as a JPEG into the app cache directory and returns the new file.
 */
package com.jaldelor.idrp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class BitmapUtil {

    /**
     * 按 width x height 左右的尺寸采样解码 path 处的图片，压成 JPEG 写入缓存目录并返回该文件
     */
    public static File sizeCompres(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles while both halved sides stay at or above the target: a 4000x3000
        // image for 1000x750 goes 1, 2, then 4 and stops, giving a 1000x750 bitmap.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        // A timestamp in the name keeps each call's output apart in the cache directory.
        File file = new File(ResUtils.getContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 80; a write failure is only printed, and the file is still returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The pixels are freed right after writing because the caller gets only the file.
        bitmap.recycle();
        return file;
    }
}
