/*
 * Drives a resource tab for one type, in two modes chosen by keyword. While keyword is empty,
 * getData() loads pages of categories and flattens each one into a header row followed by its
 * videos or books. Once a search event supplies a keyword, it loads plain matching items through
 * showPage() instead. bind(int) sets the type and, outside SearchActivity, starts the first load,
 * while bind() and unBind() register and unregister this model with the default EventBus.
 * pageIndex, keyword and data are shared by all paths, and each reply or error handler clears
 * isRefresh.
 */
package com.jaldelor.idrp.model;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.databinding.SubRecyclerBindingAdapter;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.event.EventMsg;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.pojo.BookBean;
import com.jaldelor.idrp.pojo.BookCategoryBean;
import com.jaldelor.idrp.pojo.ResourceBean;
import com.jaldelor.idrp.pojo.VideoBean;
import com.jaldelor.idrp.pojo.VideoCategoryBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResourceModel extends IModel implements LoadMoreCallBack, SubRecyclerBindingAdapter.OnItemClickListener {

    /**
     * Next page to request in the current mode; search() resets it to 0 when the query changes.
     */
    private int pageIndex;
    private int mType;
    public ObservableBoolean isRefresh = new ObservableBoolean();
    public ObservableArrayList<ResourceBean> data = new ObservableArrayList<>();
    private int pageSize = 10;
    /**
     * An empty value means category mode. It is set only by search(), from the event object's
     * text.
     */
    private String keyword = "";

    /**
     * TYPE_OTHER has no load path in getData() and no branch in onItemClick().
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_BOOK = 1;
    public static final int TYPE_KJ = 2;
    public static final int TYPE_OTHER = 3;

    public ResourceModel(Context context) {
        super(context);
    }

    /**
     * Sets only the type and page and may start the first load; event registration is done
     * separately by bind().
     */
    public void bind(int type) {
        mType = type;
        pageIndex = 0;
        if (!(mContext instanceof SearchActivity)) {
            isRefresh.set(true);
            getData();
        }
    }

    @Override
    public void bind() {
        // Must be paired with unBind(); until it runs, onEvent() receives no search events.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void unBind() {
        EventBus.getDefault().unregister(this);
    }

    public void getData() {
        // Only video, book and KJ types load. TYPE_OTHER and any other value send no request and
        // leave isRefresh unchanged. A searched keyword lists the matching items of all categories.
        if (!keyword.isEmpty() && mType == TYPE_VIDEO) {
            // The results go through showPage(), and the lambda delays conversion until showPage()
            // has cleared page 0.
            ApiManager.getApiService().getVideolist(keyword, 0, pageIndex, pageSize)
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(r -> showPage(r.getDataArr().isEmpty(), () -> convertFromVideo(r.getDataArr())), errorConsumer);
        } else if (!keyword.isEmpty() && (mType == TYPE_BOOK || mType == TYPE_KJ)) {
            ApiManager.getApiService().getBooklist(keyword, 0, mType == TYPE_BOOK ? 2 : 3, pageIndex, pageSize)
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(r -> showPage(r.getDataArr().isEmpty(), () -> convertFromBook(r.getDataArr())), errorConsumer);
        } else if (mType == TYPE_VIDEO) {
            ApiManager.getApiService().getVideoCategorylist(4, pageIndex, pageSize)
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<ArrayResponse<VideoCategoryBean>>() {
                                   @Override
                                   public void accept(@NonNull ArrayResponse<VideoCategoryBean> videoCategoryBeanArrayResponse) throws Exception {

                                       // Page 0 replaces whatever rows were shown before, search
                                       // results included, even when the new page is empty.
                                       if (pageIndex == 0 && data.size() > 0) {
                                           data.clear();
                                       }

                                       if (videoCategoryBeanArrayResponse.getDataArr().size() > 0) {
                                           // Each category adds one header plus its items: two
                                           // categories with 3 and 4 videos add 9 rows, and
                                           // pageIndex still moves by only one.
                                           convertFromVideoCategory(videoCategoryBeanArrayResponse.getDataArr());
                                           pageIndex++;
                                       }
                                       isRefresh.set(false);
                                   }
                               }
                            , errorConsumer);
        } else if (mType == TYPE_BOOK || mType == TYPE_KJ) {
            ApiManager.getApiService().getBookCategorylist(4, mType == TYPE_BOOK ? 2 : 3, pageIndex, pageSize)
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<ArrayResponse<BookCategoryBean>>() {
                                   @Override
                                   public void accept(@NonNull ArrayResponse<BookCategoryBean> bookCategoryBeanArrayResponse) throws Exception {

                                       if (pageIndex == 0 && data.size() > 0) {
                                           data.clear();
                                       }

                                       if (bookCategoryBeanArrayResponse.getDataArr().size() > 0) {
                                           convertFromBookCategory(bookCategoryBeanArrayResponse.getDataArr());
                                           pageIndex++;
                                       }
                                       isRefresh.set(false);
                                   }
                               }
                            , errorConsumer);
        }
    }

    /**
     * Merges one page of search results. Page 0 always empties data first, so a search with no
     * matches leaves an empty list. A non-empty page is converted by the given Runnable and
     * advances pageIndex: after pages 0 and 1 with 10 items each, pageIndex is 2 and data holds 20
     * rows.
     */
    private void showPage(boolean empty, Runnable convert) {
        if (pageIndex == 0) {
            data.clear();
        }
        if (!empty) {
            convert.run();
            pageIndex++;
        }
        isRefresh.set(false);
    }

    /**
     * Flattens categories into rows: a header with type 1, the column id, name and cover, and the
     * current mType, followed by one plain row per video. index starts at 0 on every call, so the
     * first header of each loaded page gets showLine false and every later header gets true.
     */
    private void convertFromVideoCategory(List<VideoCategoryBean> videoCategorys) {
        int index = 0;
        for (VideoCategoryBean category : videoCategorys) {
            ResourceBean resourceBean = new ResourceBean();
            resourceBean.setType(1);
            resourceBean.setId(category.getColumnId());
            resourceBean.setTitle(category.getColumnName());
            resourceBean.setImgUrl(category.getCoverImage());
            resourceBean.setResourceType(mType);
            if (index == 0) {
                resourceBean.setShowLine(false);
            } else {
                resourceBean.setShowLine(true);
            }
            data.add(resourceBean);

            // Item rows set neither type nor resource type, which sets them apart from the header
            // row above them.
            for (VideoBean temp : category.getVideoArr()) {
                ResourceBean videoBean = new ResourceBean();
                videoBean.setId(temp.getVideoId());
                videoBean.setPrice(temp.getPrice());
                videoBean.setImgUrl(temp.getImagePath());
                videoBean.setTitle(temp.getTitle());
                data.add(videoBean);
            }
            index++;
        }
    }

    /**
     * Maps search results one to one, with no header rows.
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
     * Same flattening for book categories, using each category's doc list for the item rows.
     */
    private void convertFromBookCategory(List<BookCategoryBean> bookCategorys) {
        int index = 0;
        for (BookCategoryBean category : bookCategorys) {
            ResourceBean resourceBean = new ResourceBean();
            resourceBean.setType(1);
            resourceBean.setId(category.getColumnId());
            resourceBean.setTitle(category.getColumnName());
            resourceBean.setImgUrl(category.getCoverImage());
            resourceBean.setResourceType(mType);
            if (index == 0) {
                resourceBean.setShowLine(false);
            } else {
                resourceBean.setShowLine(true);
            }
            data.add(resourceBean);

            for (BookBean temp : category.getDocArr()) {
                ResourceBean bookBean = new ResourceBean();
                bookBean.setId(temp.getBookId());
                bookBean.setPrice(temp.getPrice());
                bookBean.setImgUrl(temp.getImagePath());
                bookBean.setTitle(temp.getBookName());
                data.add(bookBean);
            }
            index++;
        }
    }

    /**
     * Book search results map one to one, with the book name as the title.
     */
    private void convertFromBook(List<BookBean> dataArr) {
        for (BookBean temp : dataArr) {
            ResourceBean resourceBean = new ResourceBean();
            resourceBean.setId(temp.getBookId());
            resourceBean.setPrice(temp.getPrice());
            resourceBean.setImgUrl(temp.getImagePath());
            resourceBean.setTitle(temp.getBookName());
            data.add(resourceBean);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int i) {
        // Opens a detail screen for the row's id, chosen by type: book detail gets true for
        // TYPE_BOOK and false for TYPE_KJ.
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
     * Shared by all four requests: it stops the refresh indicator and shows the error text,
     * leaving data and pageIndex unchanged, so a later load asks for the same page again.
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
     * SEARCH reloads only a video list inside SearchActivity, while SEARCH_DATA reloads in any
     * context.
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

    private void search(EventMsg msg) {
        // A null object is ignored. For any other object, its toString() becomes the keyword,
        // which puts getData() in search mode, and paging restarts at 0.
        if (msg.getObject() != null) {
            keyword = msg.getObject().toString();
            pageIndex = 0;
            getData();
        }
    }

    public int getType() {
        return mType;
    }
}
