/*
 * Pull-to-refresh container that tunes the frame's drag behaviour, installs RefreshHeader as both
 * the header view and a UI handler, and forwards the frame's refresh start to a RefreshListener.
 * Callers can also drive the state with setRefreshing, which is applied later on the UI thread.
 */
package com.jaldelor.idrp.ui.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.util.LogUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class RefreshView extends PtrFrameLayout {

    private RefreshListener mListener;
    private static final String Tag = "RefreshView";
    private boolean mRefreshing;

    /**
     * Reads mRefreshing when it runs, not when it is posted, so two quick calls act on the last
     * value: true then false runs refreshComplete twice. Starting is skipped if a refresh is
     * already running.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.print(Tag, "刷新  " + mRefreshing);
            if (mRefreshing) {
                if (!isRefreshing())
                    autoRefresh();
            } else
                refreshComplete();
        }
    };

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With a resistance of 1.7 the header moves about 100 px for a 170 px drag, and a ratio of
        // 1.0 puts the refresh threshold at the full header height.
        setResistance(1.7f);
        setRatioOfHeaderHeightToRefresh(1.0f);
        setDurationToClose(500);
        setDurationToCloseHeader(500);
        LogUtils.print("getOffsetToRefresh  " + getOffsetToRefresh());
        RefreshHeader header = new RefreshHeader(context);
        header.setBackgroundColor(getResources().getColor(R.color.trans));
        setHeaderView(header);
        addPtrUIHandler(header);
        setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mListener != null)
                    mListener.onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return true;
            }
        });
    }

    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        this.mRefreshing = refreshing;
        post(runnable);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.mListener = listener;
    }
}
