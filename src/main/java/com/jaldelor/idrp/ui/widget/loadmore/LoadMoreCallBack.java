/*
 * Called by LoadingMoreListener when scrolling stops with the list's last item on screen.
 */
package com.jaldelor.idrp.ui.widget.loadmore;

/**
 * 列表滑到底部时加载下一页
 */
public interface LoadMoreCallBack {
    void onLoadMore();
}
