/*
 * SwipeRefreshLayout that uses a blue spinner from either constructor and declines nested scrolls
 * while a refresh is running.
 */
package com.jaldelor.idrp.ui.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.jaldelor.idrp.R;

public class SwipeRefresh extends SwipeRefreshLayout {
    public SwipeRefresh(Context context) {
        super(context);
        setColorSchemeResources(R.color.blue);
    }

    public SwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.blue);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Returning false here keeps nested-scrolling children from passing drag distance to this
        // layout during a refresh.
        if (isRefreshing()) {
            return false;
        } else {
            return super.onStartNestedScroll(child, target, nestedScrollAxes);
        }
    }
}
