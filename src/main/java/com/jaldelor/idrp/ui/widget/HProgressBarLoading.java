/*
 * Draws a thin horizontal bar whose filled width follows a progress value from 0 to 100. The value
 * can be set at once, or animated over a duration with an optional callback at the end. Each
 * change calls invalidate, and onDraw fills a rectangle from the left edge.
 */
package com.jaldelor.idrp.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jaldelor.idrp.R;

/**
 * 网页顶部的细横向进度条，进度 0..100
 */
public class HProgressBarLoading extends View {

    public interface OnEndListener {
        void onEnd();
    }

    private final Paint paint = new Paint();
    /**
     * The value is not clamped here, so callers keep it within 0..100 for the bar to stay inside
     * the view.
     */
    private int progress;

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.blue));
    }

    /**
     * 立即设为该进度
     */
    public void setNormalProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * 在 duration 毫秒内从当前进度动画到 progress，结束时回调 listener
     */
    public void setCurProgress(int progress, int duration, final OnEndListener listener) {
        // Starts from the value currently shown, so consecutive calls continue smoothly from where
        // the bar is.
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animation frame goes through setNormalProgress, which stores the value and
                // redraws.
                setNormalProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener may be null for an animation with no end callback.
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The filled width is a fraction of the view width: a 1080 px view at progress 40 fills
        // 1080*40/100 = 432 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
