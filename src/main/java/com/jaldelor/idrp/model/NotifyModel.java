/*
 * Loads notification items page by page into an observable list and opens the tapped one as an H5
 * page. bind() resets to page 0, raises the refresh flag and requests the first page. Each
 * response replaces the list on page 0 or appends to it otherwise, and the flag is lowered on both
 * success and failure.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.PageRsp;
import com.jaldelor.idrp.pojo.PolicyBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class NotifyModel extends IModel implements RecyclerBindingAdapter.OnItemClickListener {

    public ObservableArrayList<PolicyBean> mData = new ObservableArrayList<>();

    /**
     * pageIndex is the next page to request; pageSize is fixed at 10 per request.
     */
    private int pageIndex, pageSize = 10;

    public ObservableBoolean isRefresh = new ObservableBoolean();

    @Override
    public void bind() {
        setTitle("通知");
        pageIndex = 0;
        isRefresh.set(true);
        getData();
    }

    public void getData() {
        ApiManager.getApiService().getPolicyList(pageIndex, pageSize)
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<PageRsp<PolicyBean>>() {
                    @Override
                    public void accept(@NonNull PageRsp<PolicyBean> rsp) throws Exception {
                        // On page 0 the old items are dropped first, so a rebind shows fresh data
                        // instead of appending to it.
                        if (pageIndex == 0 && mData.size() > 0) {
                            mData.clear();
                        }
                        // The page counter advances only when items arrive. After a first page of
                        // 10 it becomes 1, while an empty page leaves it unchanged, so the next
                        // call asks for the same page again.
                        if (rsp.getInfoArr().size() > 0) {
                            mData.addAll(rsp.getInfoArr());
                            pageIndex++;
                        }
                        isRefresh.set(false);
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable throwable) {
                        isRefresh.set(false);
                        ToastUtils.showShortToast(throwable.message);
                    }
                });
    }


    @Override
    public void unBind() {

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The detail URL is built from the user's guid and the tapped item's policy id.
        jump(String.format(Url.H5_NOTIFY,
                UserConfig.getInstance().getGuid(), mData.get(position).getPolicyId()), "");
    }
}
