/*
 * SwipeRefreshLayout with a blue spinner that stops intercepting a gesture once it turns mostly
 * horizontal, so a horizontally scrolling child keeps it.
 */
package com.jaldelor.idrp.ui.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.jaldelor.idrp.R;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startY;
    private float startX;
    private final int mTouchSlop;
    private boolean mIsVpDragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeResources(R.color.blue);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, every later move goes to the child until
                // the next down, up or cancel.
                if (mIsVpDragging)
                    return false;
                float endY = event.getY();
                float endX = event.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // The move must pass the touch slop and exceed the vertical distance. With a slop
                // of 16, moving 30 px across and 10 px down counts as horizontal, while moving 12
                // px across does not.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragging = true;
                    return false;
                }
                break;
            // Records the start point and clears the flag; the event still reaches the superclass,
            // so its own pull tracking starts.
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                mIsVpDragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
