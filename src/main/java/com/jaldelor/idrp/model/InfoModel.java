/*
 * Loads the paged information list into items, either at once or, in search mode, only after a
 * search event. bind resets pageIndex to 0, and each non-empty page advances it by one. A page-0
 * response clears items first, so a refresh or a new keyword replaces the list while onLoadMore
 * appends. In search mode the model registers with EventBus in bind, unregisters in unBind, and
 * loads only when its context is a SearchActivity.
 */
package com.jaldelor.idrp.model;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.event.EventMsg;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.PageRsp;
import com.jaldelor.idrp.pojo.InfoBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.SearchActivity;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfoModel extends IModel implements LoadMoreCallBack, RecyclerBindingAdapter.OnItemClickListener {

    /**
     * pageIndex is the page number sent to getInfoList, starting at 0; pageSize stays at 10.
     */
    private int pageIndex, pageSize = 10;
    public ObservableBoolean isRefresh = new ObservableBoolean();
    public ObservableArrayList<InfoBean> items = new ObservableArrayList<>();
    private boolean isSearch;
    private String keyword = "";

    public InfoModel(Context context) {
        super(context);
    }


    public void getData() {
        ApiManager.getApiService()
                .getInfoList(keyword, pageIndex, pageSize)
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<PageRsp<InfoBean>>() {
                    @Override
                    public void accept(@NonNull PageRsp<InfoBean> rsp) throws Exception {
                        if (pageIndex == 0 && items.size() > 0) {
                            items.clear();
                        }
                        // An empty page leaves pageIndex unchanged, so the next load more asks for
                        // the same page again. For example, after bind, page 0 returns 10 items,
                        // pageIndex becomes 1, and onLoadMore requests page 1.
                        if (rsp.getInfoArr().size() > 0) {
                            items.addAll(rsp.getInfoArr());
                            pageIndex++;
                        }
                        isRefresh.set(false);
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable ex) {
                        isRefresh.set(false);
                        // Failures reset the refresh flag and show the error message; items and
                        // pageIndex stay as they were.
                        ToastUtils.showShortToast(ex.message);
                    }
                });
    }

    @Override
    public void unBind() {
        // Unregisters only in search mode, matching the registration made in bind.
        if (isSearch) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void bind(boolean isSearch) {
        setTitle("资讯");
        this.isSearch = isSearch;
        pageIndex = 0;
        isRefresh.set(true);
        // Search mode waits for a SEARCH event before requesting anything; otherwise the first
        // page loads now with the empty keyword.
        if (isSearch) {
            EventBus.getDefault().register(this);
        } else {
            getData();
        }
    }


    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void onItemClick(RecyclerView view, View v, int position) {
        jump(String.format(Url.H5_INFODETAIL,
                UserConfig.getInstance().getGuid(), items.get(position).getInfoId()), "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getId() == EventBusHelper.SEARCH) {
            if (mContext instanceof SearchActivity) {
                if (msg.getObject() != null) {
                    if (msg.getObject() != null) {
                        // The payload's string form becomes the keyword and paging restarts at 0,
                        // so the response replaces the previous results.
                        keyword = msg.getObject().toString();
                        pageIndex = 0;
                        getData();
                    }
                }
            }
        }
    }

}
