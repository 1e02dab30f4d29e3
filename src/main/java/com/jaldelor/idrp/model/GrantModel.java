/*
 * Loads research grant projects page by page into items for a list with load-more, and opens a
 * detail web page on item click. bind() sets the title, resets to page 0 and fetches. onLoadMore()
 * fetches the next page through the same getData(), whose response handler owns the paging state.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.PageRsp;
import com.jaldelor.idrp.pojo.GrantBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class GrantModel extends IModel implements LoadMoreCallBack, RecyclerBindingAdapter.OnItemClickListener {

    public ObservableBoolean isRefresh = new ObservableBoolean();
    public ObservableArrayList<GrantBean> items = new ObservableArrayList<>();
    private int pageSize = 10;
    private int pageIndex;

    @Override
    public void bind() {
        setTitle("研究资助申请");
        pageIndex = 0;
        isRefresh.set(true);
        getData();
    }

    @Override
    public void unBind() {

    }

    public void getData() {
        ApiManager.getApiService().getResearchProjectList(pageIndex, pageSize)
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<PageRsp<GrantBean>>() {
                    @Override
                    public void accept(@NonNull PageRsp<GrantBean> grantRsp) throws Exception {

                        // A page-0 response replaces the list, so a refresh keeps the old rows
                        // visible until new ones arrive.
                        if (pageIndex == 0 && items.size() > 0)
                            items.clear();

                        // pageIndex advances only for a non-empty page, so an empty or failed page
                        // is asked for again on the next load-more. For example, pages of 10 and 4
                        // leave 14 items and pageIndex 2.
                        if (grantRsp.getProjectArr().size() > 0) {
                            items.addAll(grantRsp.getProjectArr());
                            pageIndex++;
                        }
                        isRefresh.set(false);
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                        isRefresh.set(false);
                        ToastUtils.showShortToast(responseThrowable.message);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The detail URL gets deviceType=android, the user's guid from UserConfig and the clicked
        // project's ID, and position indexes items directly.
        jump(String.format("https://h5.idrp.example:57111/project/grantdetail?deviceType=android&userGuid=%s&grantId=%s", UserConfig.getInstance().getGuid(), items.get(position).getProjectId()), "");
    }
}
