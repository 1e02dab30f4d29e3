/*
 * Backs a video detail screen. bind records the video id, registers with EventBus, and loads the
 * details and the first page of comments. getData copies the fetched video into the shared mVideo,
 * getComments pages comments into mCommentBeans and is reused by onLoadMore, and ordervideo
 * toggles the favourite state on the server. Play, pay and test open either the video url or web
 * pages built from the user guid and video id, and a PAY_SUCCESS event reloads the details. Each
 * bind must be paired with unBind to release the EventBus registration.
 */
package com.jaldelor.idrp.model;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.event.EventMsg;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.http.request.FollowVideoRequest;
import com.jaldelor.idrp.pojo.CommentBean;
import com.jaldelor.idrp.pojo.VideoBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.HttpResult;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.CopyPropertiesUtil;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailModel extends IModel implements LoadMoreCallBack, RecyclerBindingAdapter.OnItemClickListener {
    public VideoBean mVideo = new VideoBean();
    public ObservableArrayList<CommentBean> mCommentBeans = new ObservableArrayList<>();
    public ObservableBoolean isRefresh = new ObservableBoolean();
    public ObservableBoolean isEnd = new ObservableBoolean(true);
    /**
     * Next comment page to request, starting at 0. It advances only when a page returns items.
     */
    private int pageIndex;
    private int pageSize = 10;
    /**
     * Set by bind and used by every request and page url; it stays 0 until bind runs.
     */
    private int videoId;

    @Override
    public void onClick(View v) {
        // Every button first goes through validateUserId, and a result of -1 ends the click with
        // no action.
        if(validateUserId() == -1 ) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_play:
                // With no direct url, the web player page is opened with the user guid and video
                // id. Otherwise the url is handed to the system through an ACTION_VIEW intent.
                if (mVideo.getUrl() == null || mVideo.getUrl().isEmpty()) {
                    jump(String.format("https://h5.medportal.example:57111/video/datavideo?deviceType=android&userGuid=%s&videoId=%s", UserConfig.getInstance().getGuid(), videoId), "");
                } else {
                    Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(mVideo.getUrl()));
                    intent.setAction(Intent.ACTION_VIEW);
                    activity.startActivity(intent);
                }
                break;
            case R.id.btn_pay:
                // The order page receives a fixed category and the video id as the product id.
                jump(String.format("https://h5.medportal.example:57111/order/submit?deviceType=android&userGuid=%s&category=%s&productId=%s", UserConfig.getInstance().getGuid(), "5001", videoId), "");
                break;
            case R.id.btn_test:
                // The exam id comes from the loaded details, so before getData succeeds the page
                // gets whatever mVideo holds by default.
                jump(String.format("https://h5.medportal.example:57111/exam/start?deviceType=android&userGuid=%s&examId=%s&documentId=%s", UserConfig.getInstance().getGuid(), mVideo.getExamId(), videoId), "");
                break;
        }
    }

    public void getData() {
        ApiManager.getApiService().getVideoDetail(videoId, UserConfig.getInstance().getUserId()).compose(RxHelper
                .commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<VideoBean>() {
                    @Override
                    public void accept(@NonNull VideoBean videoDetail) throws Exception {
                        // Properties are copied into the existing mVideo rather than replacing it,
                        // so anything holding that reference sees the new values.
                        CopyPropertiesUtil.copyProperties(videoDetail, mVideo);
                        mVideo.setSup(videoDetail.isSup());
                        mVideo.setOrder(videoDetail.isOrder());
                        mVideo.setFinishTask(videoDetail.isFinishTask());
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                        ToastUtils.showShortToast("加载失败");
                    }
                });
    }

    private void getComments() {
        ApiManager.getApiService().videocommentlist(videoId, pageIndex, pageSize).compose(RxHelper
                .commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<ArrayResponse<CommentBean>>() {
                    @Override
                    public void accept(@NonNull ArrayResponse<CommentBean> arrayResponse) throws Exception {
                        // The list is cleared only for page 0, and only when that page has items,
                        // so an empty or failed refresh keeps the old comments. pageIndex advances
                        // only after a non-empty page. For example, after pages 0 and 1 each
                        // return ten comments pageIndex is 2; an empty page 2 leaves it at 2, so
                        // the next load-more asks for page 2 again.
                        if (pageIndex == 0 && arrayResponse.getDataArr().size() > 0) {
                            mCommentBeans.clear();
                        }
                        if (arrayResponse.getDataArr().size() > 0) {
                            mCommentBeans.addAll(arrayResponse.getDataArr());
                            pageIndex++;
                        }
                        // isRefresh is reset on both success and failure, so the refresh indicator
                        // stops either way.
                        isRefresh.set(false);
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                        isRefresh.set(false);
                        ToastUtils.showShortToast("加载失败");
                    }
                });
    }

    public void ordervideo(View view) {
        if(validateUserId() == -1 ) {
            return;
        }
        // The current isSup flag chooses the call: a favourited video is un-favourited, otherwise
        // a follow request is sent. In both cases the flag is flipped only in the success
        // callback.
        if(mVideo.isSup()) {
            // This call sets its own schedulers, io for the request and the main thread for the
            // result, rather than going through RxHelper.commonTransformer.
            ApiManager.getApiService().cancelsup(UserConfig.getInstance().getUserId(), videoId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<HttpResult>() {
                        @Override
                        public void accept(@NonNull HttpResult httpStatus) throws Exception {
                            mVideo.setSup(false);
                            ToastUtils.showShortToast("取消收藏成功");
                        }
                    }, new CommonErrorConsumer() {
                        @Override
                        protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                            ToastUtils.showShortToast("取消收藏失败");
                        }
                    });
        } else {
            ApiManager.getApiService().ordervideo(new FollowVideoRequest(UserConfig.getInstance().getUserId(), videoId, 1)).compose(RxHelper
                    .commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(@NonNull JsonObject httpStatus) throws Exception {
                            mVideo.setSup(true);
                            ToastUtils.showShortToast("收藏成功");
                        }
                    }, new CommonErrorConsumer() {
                        @Override
                        protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                            ToastUtils.showShortToast("收藏失败");
                        }
                    });
        }
    }

    public void bind(int videoId) {
        setTitle("视频详情");
        this.videoId = videoId;
        // Registration pairs with unregister in unBind. EventBus throws if the same object
        // registers twice, so bind must not run again before unBind.
        EventBus.getDefault().register(this);
        // Details and comments load side by side, and neither waits for the other.
        getData();
        getComments();
    }

    @Override
    public void unBind() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        parent.getId();
    }

    /**
     * Load-more requests the page at the current pageIndex and appends it to the list.
     */
    @Override
    public void onLoadMore() {
        getComments();
    }


    /**
     * Delivered on the main thread. Only PAY_SUCCESS is handled, and it reloads the details so the
     * purchase state shown comes from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        switch (msg.getId()) {
            case EventBusHelper.PAY_SUCCESS:
                getData();
                break;
        }
    }
}
