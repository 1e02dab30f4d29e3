/*
 * Pull-to-refresh header that shows a status label and a coin image, driven by the frame's
 * callbacks in turn: reset clears the label, prepare sets the pull label and registers a
 * completion hook on the frame once, position changes switch between the pull and release labels
 * while stopping or starting a repeating scale animation, and begin shows the refreshing label.
 * When the hook calls back, the header shows the success label and image, then resumes the hook
 * 800 ms later.
 */
package com.jaldelor.idrp.ui.widget.refresh;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldelor.idrp.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class RefreshHeader extends FrameLayout implements PtrUIHandler, CompleteWaitHook.OnPtrUIHandlerHookCallback {

    private TextView tv;
    private CompleteWaitHook handlerHook;
    private View contentView;
    private ImageView imgCoin;

    private ScaleAnimation mRotatingAnim;
    /**
     * Set by the animation listener while the coin animation runs, so rotating() does not restart
     * an animation already in progress.
     */
    private boolean isRotating;

    public RefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public RefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(getResources().getColor(R.color.black_for_ten_percent));
        // Inflating with this as the root attaches the layout to the header, so the lookups below
        // search its new children.
        contentView = View.inflate(context, R.layout.refresh_header, this);
        tv = contentView.findViewById(R.id.tv);
        imgCoin = contentView.findViewById(R.id.img_coin);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        tv.setText("");
        imgCoin.setImageResource(R.drawable.refresh_img_coin);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        tv.setText("下拉刷新");
        // The hook is created and attached on the first prepare only; later pulls reuse the same
        // hook.
        if (!checkNotNull(handlerHook)) {
            handlerHook = new CompleteWaitHook(this);
            frame.setRefreshCompleteHook(handlerHook);
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        tv.setText("正在刷新");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // At exactly the threshold neither branch runs, so the label and animation keep their last
        // state. With a threshold of 120, a drag at 80 shows the pull label and stops the coin,
        // and a drag at 150 with the finger down shows the release label and starts it.
        int offsetToRefresh = frame.getOffsetToRefresh();
        int currentPos = ptrIndicator.getCurrentPosY();
        if (currentPos < offsetToRefresh) {
            if (status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tv.setText("下拉刷新");
                cancelLoading();
            }
        } else if (currentPos > offsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                tv.setText("释放刷新");
                rotating();
            }
        }
    }

    private void cancelLoading() {
        if (mRotatingAnim != null) {
            imgCoin.clearAnimation();
        }
    }

    @Override
    public void onPtrUIHandlerHookStart() {
        //成功时
        cancelLoading();
        tv.setText("刷新完成");
        imgCoin.setImageResource(R.drawable.refresh_img_success);
        // The delay keeps the success state on screen, and posting runs resume on the UI thread.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerHook.resume();
            }
        }, 800);
    }

    private void rotating() {
        if (mRotatingAnim == null) {
            // Scales the width from full to zero about the image's horizontal centre, with the
            // vertical pivot at the parent's centre. Reverse mode with a near-endless repeat count
            // makes it shrink and grow back every 150 ms until cleared.
            mRotatingAnim = new ScaleAnimation(1, 0, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
            mRotatingAnim.setDuration(150);
            mRotatingAnim.setRepeatMode(Animation.REVERSE);
            mRotatingAnim.setRepeatCount(Integer.MAX_VALUE);
            mRotatingAnim.setAnimationListener(mAnimationListener);
        }
        if (!isRotating) {
            imgCoin.startAnimation(mRotatingAnim);
        }
    }

    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            isRotating = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            isRotating = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            isRotating = true;
        }
    };

    private boolean checkNotNull(Object obj) {
        return obj != null;
    }
}
