/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty placeholder at
 * once and starts a Glide load. When the image arrives, it is scaled down to the TextView's
 * content width if wider, stored in the placeholder, and the text is set again so the spans pick
 * up the new size.
 */
package com.jaldelor.idrp.util;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html 中的图片用 Glide 加载，到达后放进 TextView 的文字中（宽度不超过 TextView）
 */
public class ImageGetterImpl implements Html.ImageGetter {
    private final TextView textView;

    public ImageGetterImpl(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // This is returned before the load ends and has zero bounds, so the image takes no room
        // until onResourceReady sizes it.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(textView.getContext()).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // The content width is zero or less before the view is laid out; the image then
                // keeps its intrinsic size.
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (max > 0 && width > max) {
                    // Keeps the aspect ratio with integer math, for example 800x600 into a 400 px
                    // width gives 600*400/800 = 300.
                    height = height * max / width;
                    width = max;
                }
                resource.setBounds(0, 0, width, height);
                // The placeholder's bounds are what the text layout measures, so they must match
                // the loaded image's bounds.
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = resource;
                // Setting the same text again makes the TextView lay out its image spans with the
                // new bounds.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        /**
         * Stays null until the load finishes, and draw paints nothing meanwhile.
         */
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
