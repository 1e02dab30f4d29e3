package com.jaldelor.idrp.ui.widget.loadmore;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 向下滑动停在最后一项时调用 onLoadMore()（LinearLayoutManager 及其子类 GridLayoutManager）。
 * A list laid out in full inside a scrolling parent (the detail screens) does not scroll itself:
 * there a drag on it moves it up on the screen, and its last item must show on the screen.
 */
public class LoadingMoreListener extends RecyclerView.OnScrollListener {
    private final LoadMoreCallBack callBack;
    private boolean scrollingDown;
    private int state;
    private int dragTop;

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
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            dragTop = topOnScreen(recyclerView);
        }
        state = newState;
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && (scrollingDown || topOnScreen(recyclerView) < dragTop) && manager instanceof LinearLayoutManager) {
            View last = manager.findViewByPosition(manager.getItemCount() - 1);
            if (last != null && last.getGlobalVisibleRect(new Rect())) {
                callBack.onLoadMore();
            }
        }
    }

    private static int topOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }
}
