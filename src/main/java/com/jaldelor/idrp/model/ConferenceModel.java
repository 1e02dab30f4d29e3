/*
 * Loads a paged list of conferences into the observable data list from a URL set by bind(String)
 * or setUrl(), and flips isRefresh around each request. Refresh, load-more, retry and search all
 * go through getData() and share pageIndex, keyword and mUrl. The no-argument bind() must run for
 * onEvent() to receive search events, and unBind() undoes it. A search resets the page to 0, so
 * the next response replaces the list.
 */
package com.jaldelor.idrp.model;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.event.EventMsg;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.pojo.Conference;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.ConferenceDetailActivity;
import com.jaldelor.idrp.ui.activity.SearchActivity;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConferenceModel extends IModel implements LoadMoreCallBack, RecyclerBindingAdapter.OnItemClickListener {

    public ObservableBoolean isRefresh = new ObservableBoolean();
    public ObservableArrayList<Conference> data = new ObservableArrayList<>();

    /**
     * pageIndex is the next page to request. It starts at 0 and grows only when a page returns
     * items.
     */
    private int pageSize = 10, pageIndex;
    private String mUrl, keyword = "";

    public ConferenceModel(Context context) {
        super(context);
    }

    public void bind(String url) {
        mUrl = url;
        pageIndex = 0;
        // A URL that mentions userId is used as a format string with the current user ID as its
        // argument. With no user (ID -1) the method returns before loading and leaves isRefresh
        // untouched.
        if (mUrl.contains("userId")) {
            if (UserConfig.getInstance().getUserId() == -1) {
                return;
            }
            mUrl = String.format(mUrl, UserConfig.getInstance().getUserId());
        }
        isRefresh.set(true);
        getData();
    }

    @Override
    public void bind() {
        // This registration lets onEvent() receive SEARCH and SEARCH_TEACH posts, and it must be
        // matched by unBind().
        EventBus.getDefault().register(this);
    }

    @Override
    public void unBind() {
        EventBus.getDefault().unregister(this);
    }

    public void getData() {
        ApiManager.getApiService().getConferenceList(mUrl, keyword, pageIndex, pageSize)
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<ArrayResponse<Conference>>() {
                    @Override
                    public void accept(@NonNull ArrayResponse<Conference> conferenceArrayResponse) throws Exception {

                        // Page 0 means a refresh or a new search, so the old rows are dropped
                        // here, once the response arrives. For example, with 13 rows loaded, a
                        // search sets pageIndex to 0, and a reply of 4 rows leaves 4 rows and
                        // pageIndex 1.
                        if (pageIndex == 0 && data.size() > 0)
                            data.clear();

                        // An empty page adds nothing and does not advance pageIndex, so the next
                        // load-more asks for the same page again.
                        if (conferenceArrayResponse.getDataArr().size() > 0) {
                            data.addAll(conferenceArrayResponse.getDataArr());
                            pageIndex++;
                        }
                        isRefresh.set(false);
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // On failure pageIndex is kept, so a retry through onClick or onLoadMore
                        // repeats the failed page.
                        isRefresh.set(false);
                        ToastUtils.showShortToast(responseThrowable.message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nothing:
                getData();
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // On the conference list, the detail screen opens unless the URL is EXCONFERENCE and
        // validateUserId() returns -1.
        switch (parent.getId()) {
            case R.id.rv_data:
                //判断是否未登录
                if (com.jaldelor.idrp.api.Url.EXCONFERENCE.equals(mUrl) && validateUserId() == -1)
                    return;
                ConferenceDetailActivity.newInstance(data.get(position).getConferenceId());
                break;
        }
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        // SEARCH searches only when hosted in SearchActivity. SEARCH_TEACH searches in any host.
        switch (eventMsg.getId()) {
            case EventBusHelper.SEARCH:
                if (mContext instanceof SearchActivity)
                    search(eventMsg);
                break;
            case EventBusHelper.SEARCH_TEACH:
                // With the MYCONFERENCE URL and no logged-in user, the search is dropped.
                if (com.jaldelor.idrp.api.Url.MYCONFERENCE.equals(mUrl) && UserConfig.getInstance().getUserId() == -1)
                    return;
                search(eventMsg);
                break;
        }
    }

    private void search(EventMsg eventMsg) {
        // A null payload is ignored. Any other object's toString() becomes the keyword, which is
        // kept for later pages.
        if (eventMsg.getObject() == null)
            return;
        keyword = eventMsg.getObject().toString();
        pageIndex = 0;
        getData();
    }

    public void setUrl(String url) {
        // Only the URL is replaced: pageIndex, keyword and data stay as they are, and nothing is
        // loaded.
        this.mUrl = url;
    }
}
