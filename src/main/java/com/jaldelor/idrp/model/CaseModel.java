/*
 * Backs a list of cases with two sort tabs, a keyword search and an optional filter for the user's
 * own discussions. Non-search screens load as soon as bind runs. Search screens instead register
 * with EventBus in bind, load only when a SEARCH event arrives, and must unregister through
 * unBind. Every reload sets pageIndex to 0 before getData; its callback clears caseBeans on page 0
 * and appends later pages. Item taps open a detail URL built from the user guid and the case id.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.event.EventMsg;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.pojo.CaseBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseModel extends IModel implements LoadMoreCallBack ,
        RecyclerBindingAdapter.OnItemClickListener {
    /**
     * Next page to request. It goes back to 0 on a tab change, a search, an event or bind, and
     * advances after each non-empty page.
     */
    private int pageIndex;
    private int pageSize=10;
    /**
     * Search term sent with every list request. It starts empty and is replaced by keyword on
     * tv_search or by the event payload's string in onEvent.
     */
    public String searchStr = "";
    public ObservableBoolean isRefresh = new ObservableBoolean();
    /**
     * Selects the sort tab; true means the tv_new tab, false the tv_hot tab.
     */
    public ObservableBoolean isNew = new ObservableBoolean(true);
    public ObservableBoolean isMine = new ObservableBoolean();
    private boolean isSearch;
    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableArrayList<CaseBean> caseBeans = new ObservableArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_new:
                // Tapping the tab that is already selected does nothing, so no duplicate reload is
                // sent.
                if(!isNew.get()){
                    isNew.set(true);
                    pageIndex=0;
                    getData();
                }
                break;
            case R.id.tv_hot:
                if(isNew.get()){
                    isNew.set(false);
                    pageIndex=0;
                    getData();
                }
                break;
            case R.id.tv_search:
                pageIndex=0;
                // keyword holds null until the view sets it. In that case searchStr becomes null
                // rather than the initial empty string.
                searchStr = keyword.get();
                getData();
                break;
        }
    }

    public void getData(){
        // isNew is sent as two complementary flags: (1,0) for the new tab and (0,1) for the hot
        // tab. isMine is sent as 1 or 0.
        ApiManager.getApiService()
                .getCaseList(UserConfig.getInstance().getUserId(),searchStr,isNew.get()?1:0,isNew.get()?0:1,isMine.get()?1:0,pageIndex,pageSize)
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<ArrayResponse<CaseBean>>() {
                               @Override
                               public void accept(@NonNull ArrayResponse<CaseBean> caseBeanArrayResponse)
                                       throws Exception {
                                   // The check is on the current list, not the response, so page 0
                                   // clears old items even when the response is empty. For
                                   // example, a search with no hits leaves an empty list.
                                   if(pageIndex==0&&caseBeans.size()>0){
                                       caseBeans.clear();
                                   }
                                   if(caseBeanArrayResponse.getDataArr().size()>0){
                                       caseBeans.addAll(caseBeanArrayResponse.getDataArr());
                                       pageIndex++;
                                   }
                                   isRefresh.set(false);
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

    /**
     * In search mode nothing loads, and neither isMine nor isRefresh is touched, so isMine keeps
     * its previous value (false by default). The first data then comes from onEvent.
     */
    public void bind(boolean isSearch,boolean isMine){
        setTitle(isMine?"我的讨论":"病例讨论");
        this.isSearch=isSearch;
        pageIndex=0;
        if(isSearch){
            EventBus.getDefault().register(this);
        }else{
            isRefresh.set(true);
            this.isMine.set(isMine);
            getData();
        }
    }

    @Override
    public void unBind() {
        // Unregisters only in search mode, matching the only register call, in bind.
        if(isSearch)
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Formats CASEDETAIL with the user guid and the tapped case's id, then passes it to jump
        // with an empty second argument.
        jump(String.format(Url.CASEDETAIL,
                UserConfig.getInstance().getGuid(), caseBeans.get(position).getCaseId()), "");
    }

    //搜索
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        // Runs on the main thread and ignores other event ids and null payloads. A matching event
        // restarts from page 0 with the payload's string as the search term.
        if (eventMsg.getId() == EventBusHelper.SEARCH &&
                eventMsg.getObject()!=null) {
            searchStr = eventMsg.getObject().toString();
            pageIndex=0;
            getData();
        }
    }
}
