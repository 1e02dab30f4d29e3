/*
 * Backs a conference detail screen. bind resets status and paging and calls getData, which fills
 * mConference, friendLink and status from the detail response. Only when that status is above 0
 * does getVideoList request pages of videos. Load-more goes through the same status check, so no
 * video request is made until a positive status has arrived. Clicks share the conference or open
 * enrollment, and list taps are routed by the RecyclerView's id.
 */
package com.jaldelor.idrp.model;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.pojo.Conference;
import com.jaldelor.idrp.pojo.VideoBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.ConferenceDetailActivity;
import com.jaldelor.idrp.ui.activity.LoginActivity;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.CopyPropertiesUtil;
import com.jaldelor.idrp.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ConferenceDetailModel extends IModel implements LoadMoreCallBack ,
        RecyclerBindingAdapter.OnItemClickListener {
    /**
     * Next video page to request. bind resets it, and it advances after each non-empty video page;
     * an empty page leaves it unchanged.
     */
    private int pageIndex;
    private int pageSize=10;
    /**
     * Created once and never reassigned. Each detail response is applied onto this same instance,
     * which the share and enroll clicks read from.
     */
    public Conference mConference = new Conference();
    public ObservableArrayList<Conference> friendLink=new ObservableArrayList<>();
    public ObservableArrayList<VideoBean> videoList=new ObservableArrayList<>();
    public ObservableBoolean isRefresh = new ObservableBoolean();
    /**
     * Mirrors the conference status. bind sets it to 0, and it keeps that value until a detail
     * response sets it; getVideoList does nothing while it is 0 or below.
     */
    public ObservableInt status = new ObservableInt(0);
    private int conferenceId;
    public void getData(){
        ApiManager.getApiService()
                .getConferenceDetail(conferenceId,UserConfig.getInstance().getUserId())
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<Conference>() {
                               @Override
                               public void accept(@NonNull Conference conference)
                                       throws Exception {
                                   // CopyPropertiesUtil gets the response and mConference, and
                                   // status is read back from mConference right after. The copy
                                   // therefore has to run before status is set and before the
                                   // video check.
                                   CopyPropertiesUtil.copyProperties(conference,mConference);
                                   isRefresh.set(false);
                                   status.set(mConference.getStatus());
                                   if(mConference.getStatus()>0)
                                       getVideoList();
                                   // Friend links are replaced as a whole on each detail response
                                   // rather than paged.
                                   friendLink.clear();
                                   friendLink.addAll(conference.getFriendLink());
                               }
                           },
                        new CommonErrorConsumer(){
                            @Override
                            protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                                isRefresh.set(false);
                                ToastUtils.showShortToast("加载失败");
                            }
                        });
    }
    private void getVideoList(){
        // The status guard is repeated here because onLoadMore calls this method directly, without
        // going through getData.
        if(status.get()>0) {
            ApiManager.getApiService()
                    .getVideoList(conferenceId, pageIndex, pageSize)
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<ArrayResponse<VideoBean>>() {
                                   @Override
                                   public void accept(@NonNull ArrayResponse<VideoBean> videoBeanArrayResponse)
                                           throws Exception {
                                       // Page 0 clears previous videos only if the list already
                                       // holds some. A failed page keeps the list and, unlike
                                       // getData, does not touch isRefresh.
                                       if (pageIndex == 0 && videoList.size() > 0) {
                                           videoList.clear();
                                       }
                                       if (videoBeanArrayResponse.getDataArr().size() > 0) {
                                           videoList.addAll(videoBeanArrayResponse.getDataArr());
                                           pageIndex++;
                                       }
                                   }
                               },
                            new CommonErrorConsumer() {
                                @Override
                                protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                                    ToastUtils.showShortToast("加载失败");
                                }
                            });
        }
    }
    /**
     * Status returns to 0 and paging to page 0 before getData. Video loading and load-more
     * therefore wait for this conference's detail response.
     */
    public void bind(int conferenceId) {
        setTitle("会议详情");
        setShare(true);
        isRefresh.set(true);
        pageIndex=0;
        this.conferenceId = conferenceId;
        status.set(0);
        getData();
    }
    @Override
    public void onClick(View v){
        switch (v.getId()){
            //分享
            case R.id.iv_share:
                //分享链接
                    String url = String.format(Url.CONFERENCEDETAIL, UserConfig.getInstance().getGuid(), mConference.getConferenceId());
                    // The shared link formats CONFERENCEDETAIL with the user guid and the
                    // conference id. Title, thumbnail and description come from the current
                    // contents of mConference.
                    Log.d("会议分享：", url);
                    UMWeb web = new UMWeb(url);
                    web.setTitle(mConference.getConferenceName());//标题
                    web.setThumb(new UMImage(ActivityTaskManager.INSTANCE.getCurActivity(), mConference.getImagePath()));  //缩略图
                    web.setDescription(mConference.getIntroduce());//描述
                    // The share panel offers only WEIXIN and WEIXIN_CIRCLE, and the outcome is
                    // reported through shareListener.
                    new ShareAction(ActivityTaskManager.INSTANCE.getCurActivity())
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .open();
                break;
            case R.id.tv_enroll:
                // A user id of exactly -1 sends the user to login. Otherwise the enroll URL is
                // built from the guid and the conference id.
                if(UserConfig.getInstance().getUserId()==-1){
                    jump(LoginActivity.class);
                }else {
                    jump(String.format(Url.CONFERENCEENROLL,
                            UserConfig.getInstance().getGuid(), mConference.getConferenceId()), "");
                }
                break;
        }
    }
    /**
     * Only reports the share outcome with a toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("分享取消");
        }
    };
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // One listener serves both lists, so the RecyclerView id decides whether the position
        // indexes friendLink or videoList.
        switch (parent.getId()){
            case R.id.rv_friendlink:
                ConferenceDetailActivity.newInstance(friendLink.get(position).getConferenceId());
                break;
            case R.id.rv_video:
                VideoBean video = videoList.get(position);
                // A null or empty video url falls back to the H5_CONFERENCEVIDEO page for the
                // video id. Otherwise the url is opened with an ACTION_VIEW intent started from
                // the current activity.
                if (video.getUrl() == null || video.getUrl().isEmpty()) {
                    jump(String.format(Url.H5_CONFERENCEVIDEO,
                            videoList.get(position).getVideoId()), "");
                }else{
                    Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(video.getUrl()));
                    intent.setAction(Intent.ACTION_VIEW);
                    activity.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void unBind() {

    }

    @Override
    public void onLoadMore() {
        // Load-more pages videos only and does not repeat the detail request.
        getVideoList();
    }
}
