/*
 * View model for the recommendation screen. bind() raises the refresh flag and requests the
 * recommended conferences. The response replaces the observable conference list and lowers the
 * flag. It then rebuilds the banner's image list from the response's map entries before starting
 * the banner with auto play.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ConferenceRsp;
import com.jaldelor.idrp.pojo.Conference;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.GlideImageLoader;
import com.youth.banner.Banner;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RecommendModel extends IModel implements LoadMoreCallBack,
        RecyclerBindingAdapter.OnItemClickListener {

    public ObservableBoolean isRefresh = new ObservableBoolean();

    public ObservableArrayList<Conference> data = new ObservableArrayList<>();

    private int pageIndex, pageSize = 10;

    /**
     * Image paths handed to the banner; they are cleared and refilled on each recommendation
     * response, so the list holds only the latest set.
     */
    public List<String> imgs = new ArrayList<>();

    /**
     * Public and dereferenced in the success handler, so it must be assigned before a
     * recommendation response is delivered.
     */
    public Banner mBanner;

    @Override
    public void bind() {
        pageIndex = 0;
        isRefresh.set(true);
        getRecommend();
        getData();
    }

    private void getRecommend() {
        ApiManager.getApiService().getRecommendconference()
                .compose(RxHelper.commonTransformer(mLifecycleSubject,
                        LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<ConferenceRsp>() {
                    @Override
                    public void accept(@NonNull ConferenceRsp rsp) throws Exception {
                        // The list is replaced rather than appended, so repeated binds do not
                        // duplicate conferences.
                        data.clear();
                        data.addAll(rsp.getCreditArr());
                        isRefresh.set(false);
                        imgs.clear();
                        for (Conference conference : rsp.getMapArr()) {
                            imgs.add(conference.getImagePath());
                        }
                        // Each response configures and restarts the banner with the fresh image
                        // paths, with auto play on and a GlideImageLoader built from fixed
                        // arguments.
                        mBanner.setImages(imgs)
                                .isAutoPlay(true)
                                .setImageLoader(new GlideImageLoader(5, 350, 130))
                                .start();
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable throwable) {}
                });
    }

    public void getData() {

    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void unBind() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        switch (parent.getId()) {

        }
    }

}
