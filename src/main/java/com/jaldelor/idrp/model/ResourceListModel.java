/*
 * Drives a paged list of videos, books or KJ items within one column, filtered by the bound
 * keyword text. bind() fixes the column, type and title and, unless the screen is SearchActivity,
 * starts the first load. Search taps and search events reset to page 0 and reload, and
 * onLoadMore() fetches the next page. Each reply is turned into ResourceBean rows in data, and an
 * item tap opens the detail screen that matches the type.
 */
package com.jaldelor.idrp.model;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.event.EventMsg;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.pojo.BookBean;
import com.jaldelor.idrp.pojo.ResourceBean;
import com.jaldelor.idrp.pojo.VideoBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.BookDetailActivity;
import com.jaldelor.idrp.ui.activity.SearchActivity;
import com.jaldelor.idrp.ui.activity.VideoDetailActivity;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResourceListModel extends IModel implements LoadMoreCallBack, RecyclerBindingAdapter.OnItemClickListener {

    /**
     * Next page to request; at 0, the next accepted reply replaces data.
     */
    private int pageIndex;
    /**
     * Column sent with each request; set only by bind().
     */
    private int columnId;
    private int mType;

    /**
     * Bound search text, read when a request is sent and again when its reply arrives.
     */
    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableBoolean isRefresh = new ObservableBoolean();
    public ObservableArrayList<ResourceBean> data = new ObservableArrayList<>();
    private int pageSize = 10;

    /**
     * Type values bind() expects; with any other value, getData() sends nothing and item taps do
     * nothing.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_KJ = 2;

    public ResourceListModel() {
    }

    public ResourceListModel(Context context) {
        super(context);
    }

    /**
     * In SearchActivity no load starts here, so the list stays empty until a search tap or a
     * search event.
     */
    public void bind(int columnId, int type, String title) {
        setTitle(title);
        mType = type;
        this.columnId = columnId;
        pageIndex = 0;
        if (!(mContext instanceof SearchActivity)) {
            isRefresh.set(true);
            getData();
        }
    }


    //获取指定栏目视频
    public void getData() {
        // TYPE_BOOK is requested as 2 and TYPE_KJ as 3. Any other type sends no request and leaves
        // isRefresh unchanged. A reply to an older request (the keyword or page has changed since)
        // is dropped, so that it does not clear or add to the newer list.
        final String query = keyword.get();
        // Captured with the query so the reply can be checked against the live fields. If a search
        // resets pageIndex to 0 while a page-2 request is out, that reply is ignored. A second
        // reply for the same page is dropped too, because the first one has already advanced
        // pageIndex.
        final int page = pageIndex;
        if (mType == TYPE_VIDEO) {
            ApiManager.getApiService().getVideolist(keyword.get(), columnId, pageIndex, pageSize)
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<ArrayResponse<VideoBean>>() {
                                   @Override
                                   public void accept(@NonNull ArrayResponse<VideoBean> videoBeanArrayResponse) throws Exception {
                                       if (page != pageIndex || !TextUtils.equals(query, keyword.get())) {
                                           return;
                                       }

                                       // Page 0 replaces the earlier rows even when the new reply
                                       // is empty, so a search with no matches shows an empty
                                       // list.
                                       if (pageIndex == 0 && data.size() > 0) {
                                           data.clear();
                                       }

                                       if (videoBeanArrayResponse.getDataArr().size() > 0) {
                                           convertFromVideo(videoBeanArrayResponse.getDataArr());
                                           // Advancing only on a non-empty page means a later
                                           // load-more asks for the same page index again.
                                           pageIndex++;
                                       }
                                       isRefresh.set(false);
                                   }
                               }
                            , errorConsumer);
        } else if (mType == TYPE_BOOK || mType == TYPE_KJ) {
            //获取指定栏目文稿
            ApiManager.getApiService().getBooklist(keyword.get(), columnId, mType == TYPE_BOOK ? 2 : 3, pageIndex, pageSize)
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<ArrayResponse<BookBean>>() {
                                   @Override
                                   public void accept(@NonNull ArrayResponse<BookBean> bookBeanArrayResponse) throws Exception {
                                       if (page != pageIndex || !TextUtils.equals(query, keyword.get())) {
                                           return;
                                       }

                                       if (pageIndex == 0 && data.size() > 0) {
                                           data.clear();
                                       }

                                       if (bookBeanArrayResponse.getDataArr().size() > 0) {
                                           convertFromBook(bookBeanArrayResponse.getDataArr());
                                           pageIndex++;
                                       }
                                       isRefresh.set(false);
                                   }
                               }
                            , errorConsumer);
        }
    }

    /**
     * Copies each video's id, price, image path and title into a new ResourceBean appended to
     * data, keeping reply order; no other ResourceBean field is set.
     */
    private void convertFromVideo(List<VideoBean> dataArr) {
        for (VideoBean temp : dataArr) {
            ResourceBean resourceBean = new ResourceBean();
            resourceBean.setId(temp.getVideoId());
            resourceBean.setPrice(temp.getPrice());
            resourceBean.setImgUrl(temp.getImagePath());
            resourceBean.setTitle(temp.getTitle());
            data.add(resourceBean);
        }
    }

    /**
     * Same mapping for books, with the book name as the title.
     */
    private void convertFromBook(List<BookBean> dataArr) {
        for (BookBean book : dataArr) {
            ResourceBean resourceBean = new ResourceBean();
            resourceBean.setId(book.getBookId());
            resourceBean.setPrice(book.getPrice());
            resourceBean.setImgUrl(book.getImagePath());
            resourceBean.setTitle(book.getBookName());
            data.add(resourceBean);
        }
    }

    @Override
    public void bind() {

    }

    @Override
    public void onClick(View view) {
        // The search button restarts from page 0 with whatever keyword holds; the rows are
        // replaced when the reply arrives.
        if (view.getId() == R.id.tv_search) {
            pageIndex = 0;
            getData();
        }
    }

    @Override
    public void unBind() {

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int i) {
        // The row's id opens a detail screen: video detail for TYPE_VIDEO, book detail with true
        // for TYPE_BOOK and with false for TYPE_KJ.
        if (recyclerView.getId() == R.id.rv_data) {
            if (mType == TYPE_VIDEO) {
                VideoDetailActivity.newInstance(data.get(i).getId());
            } else if (mType == TYPE_BOOK) {
                BookDetailActivity.newInstance(data.get(i).getId(), true);
            } else if (mType == TYPE_KJ) {
                BookDetailActivity.newInstance(data.get(i).getId(), false);
            }
        }
    }

    /**
     * Shared by both request paths: it clears isRefresh so a failed load does not leave the
     * indicator on, and it shows the error message. data and pageIndex are left as they were, so a
     * later load asks for the same page.
     */
    CommonErrorConsumer errorConsumer = new CommonErrorConsumer() {
        @Override
        protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
            isRefresh.set(false);
            ToastUtils.showShortToast(responseThrowable.message);
        }
    };

    @Override
    public void onLoadMore() {
        getData();
    }

    /**
     * When delivered by EventBus, this runs on the main thread. SEARCH reloads only a video list
     * inside SearchActivity, while SEARCH_DATA reloads in any context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        switch (msg.getId()) {
            case EventBusHelper.SEARCH:
                if (mType == TYPE_VIDEO && mContext instanceof SearchActivity) {
                    search(msg);
                }
                break;
            case EventBusHelper.SEARCH_DATA:
                search(msg);
                break;

        }
    }

    /**
     * The event object is used only for the null check; the query comes from the bound keyword
     * field.
     */
    private void search(EventMsg msg) {
        if (msg.getObject() != null) {
            pageIndex = 0;
            getData();
        }
    }

    public int getType() {
        return mType;
    }
}
