package com.jaldelor.idrp.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载（Glide）
 */
public class GlideImageLoader extends ImageLoader {

    private static GlideImageLoader instance;

    private final RequestOptions options;

    /** Plain loading, no rounding and no resize. */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    private GlideImageLoader() {
        options = new RequestOptions();
    }

    /**
     * @param radius corner radius in px (must be above 0)
     * @param width  decoded width in px
     * @param height decoded height in px
     */
    public GlideImageLoader(int radius, int width, int height) {
        options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .override(width, height);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
