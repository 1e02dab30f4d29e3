package com.jaldelor.idrp.ui.widget.loadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 向下滑动停在最后一项时调用 onLoadMore()（LinearLayoutManager 及其子类 GridLayoutManager）
 */
public class LoadingMoreListener extends RecyclerView.OnScrollListener {
    private final LoadMoreCallBack callBack;
    private boolean scrollingDown;

    public LoadingMoreListener(LoadMoreCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollingDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollingDown && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == manager.getItemCount() - 1) {
            callBack.onLoadMore();
        }
    }
}
