/*
 * Loads the signed-in user's paged video list for one list type into data. bind chooses the item
 * holder class name and layout for that type. pageIndex starts at 0 and advances after each
 * non-empty page, and a page-0 response clears data first, so bind refreshes while onLoadMore
 * appends. TYPE_CASE selects a holder and layout, but getData requests nothing for it.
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
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.pojo.VideoBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.VideoDetailActivity;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ListModel extends IModel implements LoadMoreCallBack, RecyclerBindingAdapter.OnItemClickListener {

    /**
     * Besides choosing holder and layout, TYPE_SC and TYPE_YG are sent as the type argument of
     * getMyvideo.
     */
    public static final int TYPE_SC = 1;
    public static final int TYPE_YG = 2;
    public static final int TYPE_CASE = 3;
    private int mType;
    /**
     * Fully qualified name of the item holder class, paired with itemlayout; both keep their
     * previous values when bind gets an unlisted type.
     */
    public String holder;
    public int itemlayout;
    private int pageIndex, pageSize = 10;
    public ObservableBoolean isRefresh = new ObservableBoolean();
    /**
     * The shown code fills this raw list only with VideoBean, which onItemClick relies on when it
     * casts.
     */
    public ObservableArrayList data = new ObservableArrayList();


    /**
     * One consumer shared by every request: it resets the refresh flag and shows the error
     * message.
     */
    CommonErrorConsumer errorConsumer = new CommonErrorConsumer() {
        @Override
        protected void dealFail(ExceptionHandle.ResponseThrowable ex) {
            isRefresh.set(false);
            ToastUtils.showShortToast(ex.message);
        }
    };

    public ListModel(Context context) {
        super(context);
    }

    /**
     * An unlisted type still reaches getData and is sent to getMyvideo unchanged.
     */
    public void bind(int type) {
        mType = type;
        if (mType == TYPE_SC) {
            holder = "com.jaldelor.idrp.holder.CollectItemHolder";
            itemlayout = R.layout.item_video_collect;
        } else if (mType == TYPE_YG) {
            holder = "com.jaldelor.idrp.holder.BuyItemHolder";
            itemlayout = R.layout.item_video_buy;
        } else if (mType == TYPE_CASE) {
            holder = "com.jaldelor.idrp.holder.CaseItemHolder";
            itemlayout = R.layout.item_case;
        }
        pageIndex = 0;
        isRefresh.set(true);
        getData();
    }


    public void getData() {
        if (mType != TYPE_CASE) {
            getCourseData();
        }
    }

    private void getCourseData() {
        // validateUserId returns -1 exactly when the stored user id is negative.
        if (validateUserId() != -1) {
            ApiManager.getApiService()
                    .getMyvideo(UserConfig.getInstance().getUserId(), mType, pageIndex, pageSize)
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<ArrayResponse<VideoBean>>() {
                        @Override
                        public void accept(@NonNull ArrayResponse<VideoBean> videoBeanArrayResponse) throws Exception {
                            // An empty page keeps pageIndex, so the next load more asks for that
                            // page again.
                            if (pageIndex == 0 && data.size() > 0) {
                                data.clear();
                            }
                            if (videoBeanArrayResponse.getDataArr().size() > 0) {
                                data.addAll(videoBeanArrayResponse.getDataArr());
                                pageIndex++;
                            }
                            isRefresh.set(false);
                        }
                    }, errorConsumer);
        } else {
            // validateUserId has sent the user to log in: nothing loads
            isRefresh.set(false);
        }
    }


    @Override
    public void unBind() {

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View v, int position) {
        if (recyclerView.getId() == R.id.rv_data) {
            // Only taps in rv_data open the video detail, keyed by the tapped VideoBean's video
            // id.
            VideoDetailActivity.newInstance(((VideoBean) data.get(position)).getVideoId());
        }
    }

    @Override
    public void onLoadMore() {
        getData();
    }

}
