/*
 * View model for the clinical research screen, running in one of two modes chosen by
 * bind(boolean). With load-more on, it pages through the full project list. With it off, it
 * fetches the selected projects once and also shows a fixed four-entry menu. Both requests feed
 * reFreshData(), which shares the page counter and refresh flag with bind(), and one error
 * consumer lowers the flag and shows a toast on failure. Taps are routed by the id of the
 * RecyclerView that reports them.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.http.PageRsp;
import com.jaldelor.idrp.pojo.ProjectBean;
import com.jaldelor.idrp.pojo.SetMenuBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.GrantActivity;
import com.jaldelor.idrp.ui.activity.ProjectMoreActivity;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ProjectModel extends IModel implements LoadMoreCallBack,
        RecyclerBindingAdapter.OnItemClickListener {

    public ObservableArrayList<SetMenuBean> menus = new ObservableArrayList<>();

    /**
     * pageIndex is sent only in load-more mode; pageSize is fixed at 10.
     */
    private int pageIndex, pageSize = 10;

    /**
     * Set once per bind; it decides which request getData() makes and whether onLoadMore() does
     * anything.
     */
    private boolean isLoadMore;

    public ObservableBoolean isRefresh = new ObservableBoolean();

    public ObservableArrayList<ProjectBean> projectBeans = new ObservableArrayList<>();


    /**
     * Shared by both requests, so either failure ends the refresh state and shows the same generic
     * message.
     */
    CommonErrorConsumer errorConsumer = new CommonErrorConsumer() {
        @Override
        protected void dealFail(ExceptionHandle.ResponseThrowable throwable) {
            isRefresh.set(false);
            ToastUtils.showShortToast("加载失败");
        }
    };

    @Override
    public void onLoadMore() {
        // Load-more events trigger a request only in paged mode.
        if (isLoadMore) {
            getData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                jump(ProjectMoreActivity.class);
                break;
        }
    }

    public void getData() {
        if (isLoadMore) {
            ApiManager.getApiService().getProjectList(pageIndex, pageSize)
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<PageRsp<ProjectBean>>() {
                        @Override
                        public void accept(@NonNull PageRsp<ProjectBean> rsp) throws Exception {
                            reFreshData(rsp.getInfoArr());
                        }
                    }, errorConsumer);
        } else {
            ApiManager.getApiService().getSelectedProject()
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<ArrayResponse<ProjectBean>>() {
                        @Override
                        public void accept(@NonNull ArrayResponse<ProjectBean> response) throws Exception {
                            reFreshData(response.getDataArr());
                        }
                    }, errorConsumer);
        }
    }

    /**
     * Applies the same page rule to both responses. A response at page 0 clears the list first,
     * and a non-empty list is appended and advances pageIndex; for example, 10 items at page 0
     * give 10 items and pageIndex 1.
     */
    private void reFreshData(List<ProjectBean> list) {
        if (pageIndex == 0 && projectBeans.size() > 0) {
            projectBeans.clear();
        }
        if (list.size() > 0) {
            projectBeans.addAll(list);
            pageIndex++;
        }
        isRefresh.set(false);
    }

    @Override
    public void unBind() {

    }

    public void bind(boolean isLoadMore) {
        setTitle("临床研究");
        // The mode and the page reset must be set before getData(), which reads both. The menu is
        // filled only in selected-projects mode.
        this.isLoadMore = isLoadMore;
        pageIndex = 0;
        isRefresh.set(true);
        getData();
        if (!isLoadMore) {
            initMenu();
        }
    }

    private void initMenu() {
        menus.clear();
        menus.add(new SetMenuBean(R.drawable.ic_researcher, "研究者入口",
                Url.H5_RESEARCHERENTRANCE));
        menus.add(new SetMenuBean(R.drawable.ic_cooperation, "合作招募",
                Url.H5_COOPPROJECT));
        menus.add(new SetMenuBean(R.drawable.ic_support_pro, "资助申请",
                GrantActivity.class));
        menus.add(new SetMenuBean(R.drawable.ic_assistant, "研究助手",
                Url.H5_RESEARCHASSISTANT));
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        switch (parent.getId()) {
            case R.id.rv_menu:
                // Position 2 is the grant application entry, which opens only when
                // validateUserId() is not negative; the other menu entries open without that
                // check.
                if (position == 2) {
                    if (validateUserId() < 0) {
                        return;
                    }
                }
                jump(menus.get(position));
                break;
            case R.id.rv_project:
                jump(String.format(Url.H5_PROJECTDETAIL,
                        UserConfig.getInstance().getGuid(), projectBeans.get(position).getProjectId()), "");
                break;
        }
    }
}
