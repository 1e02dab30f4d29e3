/*
 * Loads the picker's thumbnails with Glide through one lazily created shared instance. Each call
 * decodes the Uri as a bitmap at a resize-by-resize square, center-cropped, with the placeholder
 * shown until it arrives.
 */
package com.jaldelor.idrp.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 图片选择器的缩略图加载（Glide）
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap makes an animated GIF show as a single still frame instead of playing.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }
}
