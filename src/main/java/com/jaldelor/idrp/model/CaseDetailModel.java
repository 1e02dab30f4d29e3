/*
 * Backs a case detail screen. bind stores a CaseBean, resets paging and calls getData, which sends
 * two independent requests: one for the case detail and one for a page of replies. Detail
 * responses overwrite fields on the bound CaseBean in place and create the reply dialog. Reply
 * pages are appended to mReplyBeans, with pageIndex advancing after each non-empty page. Clicks
 * drive follow/unfollow and the reply dialog, and a successful saveReply calls bind again so
 * everything reloads from page 0. getData relies on bind having set mCaseBean and caseId first,
 * because every callback reads them.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.http.request.FollowCaseRes;
import com.jaldelor.idrp.http.request.ReplyCaseRes;
import com.jaldelor.idrp.pojo.CaseBean;
import com.jaldelor.idrp.pojo.ReplyBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.HttpResult;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.LoginActivity;
import com.jaldelor.idrp.ui.activity.ReplyDetailActivity;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.DialogUtils;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CaseDetailModel extends IModel implements LoadMoreCallBack , RecyclerBindingAdapter.OnItemClickListener {
    /**
     * Created in getData's detail callback, so it stays null until the first detail response
     * arrives. Until then btn_reply does nothing and tv_cancel is skipped.
     */
    BottomSheetDialog dialog;
    public CaseBean mCaseBean;
    public ObservableArrayList<ReplyBean> mReplyBeans = new ObservableArrayList<>();
    public ObservableBoolean isRefresh = new ObservableBoolean();
    public ObservableField<String> content = new ObservableField<>();
    /**
     * Label bound to the view: the follow count followed by the 人关注 suffix. getData and followCase
     * rebuild it, e.g. a count of 5 gives "5人关注".
     */
    public ObservableField<String> followNubStr = new ObservableField<>("0人关注");
    /**
     * Zero-based page of replies to request next. bind resets it to 0, and it advances only after
     * a non-empty page, so an empty page leaves it unchanged and the next load-more asks for the
     * same page again.
     */
    private int pageIndex;
    private int pageSize = 10;
    /**
     * Copied from mCaseBean in bind and sent with every detail and reply request.
     */
    private int caseId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_follow:
                followCase();
                break;
            case R.id.btn_reply:
                if(dialog!=null){
                    // A negative user id is treated as not logged in. Otherwise the bound text is
                    // cleared before showing the dialog, so earlier input does not reappear.
                    if(UserConfig.getInstance().getUserId()<0){
                        jump(LoginActivity.class);
                    }else {
                        content.set("");
                        dialog.show();
                    }
                }
                break;
            case R.id.tv_cancel:
                if(dialog!=null)
                    dialog.dismiss();
                break;
            case R.id.tv_commit:
                // Empty or null text only shows a toast and leaves the dialog open. Non-empty text
                // closes the dialog and then posts the reply.
                if(TextUtils.isEmpty(content.get())){
                    ToastUtils.showLongToast("请填写回答内容");
                }else {
                    dialog.dismiss();
                    saveReply();
                }
                break;
        }
    }
    /**
     * The endpoint follows the current flag: CANCELFOLLOW while following, FOLLOW otherwise. With
     * no user bean, it calls jump with LoginActivity instead of sending anything.
     */
    private void followCase() {
        if(UserConfig.getInstance().getUserBean()!=null)
            ApiManager.getApiService().followCase(mCaseBean.isFollow() ? Url.CANCELFOLLOW : Url.FOLLOW,new FollowCaseRes(UserConfig.getInstance().getUserBean().getUserId(),mCaseBean.getCaseId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<HttpResult>() {
                                   @Override
                                   public void accept(@io.reactivex.annotations.NonNull HttpResult httpResult) throws Exception {
                                       if(httpResult.code==200){
                                           ToastUtils.showShortToast(mCaseBean.isFollow()?"取消关注":"关注成功");
                                           // The count is adjusted before the flag is flipped,
                                           // because both steps read isFollow. Following with a
                                           // count of 5 becomes 4, and not following with 5
                                           // becomes 6; the label is then rebuilt and the flag
                                           // inverted.
                                           mCaseBean.setFollowCount(mCaseBean.isFollow() ? mCaseBean.getFollowCount()-1 : mCaseBean.getFollowCount()+1);
                                           followNubStr.set(mCaseBean.getFollowCount()+"人关注");
                                           mCaseBean.setFollow(!mCaseBean.isFollow());
                                       }else{
                                           // On a non-200 code the flag and count stay as they
                                           // were, and the toast text is still chosen from the
                                           // unchanged flag.
                                           ToastUtils.showShortToast(mCaseBean.isFollow()?"取消关注失败":"关注失败");
                                       }
                                   }
                               },
                            new CommonErrorConsumer(){
                                @Override
                                protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                                    ToastUtils.showShortToast(mCaseBean.isFollow()?"取消关注失败":"关注失败");
                                }
                            });
        else jump(LoginActivity.class);
    }

    /**
     * Each load-more also comes through here, so every page request repeats the detail request and
     * builds a new dialog.
     */
    public void getData(){
        ApiManager.getApiService()
                .getCaseDetail(caseId,UserConfig.getInstance().getUserId())
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<CaseBean>() {
                               @Override
                               public void accept(@NonNull CaseBean caseBean)
                                       throws Exception {
                                //重置病例
                                mCaseBean.setFollowCount(caseBean.getFollowCount());
                                mCaseBean.setFollow(caseBean.isFollow());
                                mCaseBean.setTitle(caseBean.getTitle());
                                mCaseBean.setDiscussCount(caseBean.getDiscussCount());
                                mCaseBean.setContent(caseBean.getContent());
                                mCaseBean.setAbs(caseBean.getAbs());
                                followNubStr.set(mCaseBean.getFollowCount()+"人关注");
                                // getReplyDialog receives this model and the dialog_reply layout.
                                // The tv_cancel and tv_commit cases in onClick act on the dialog
                                // stored here.
                                dialog = DialogUtils.getReplyDialog(CaseDetailModel.this, R.layout.dialog_reply);
                               }
                           },
                        new CommonErrorConsumer(){
                            @Override
                            protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                                ToastUtils.showShortToast("加载失败");
                            }
                        });
        ApiManager.getApiService()
                .getReplies(caseId,pageIndex,pageSize)
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<ArrayResponse<ReplyBean>>() {
                               @Override
                               public void accept(@NonNull ArrayResponse<ReplyBean> replyBeanArrayResponse)
                                       throws Exception {
                                   // The old list is cleared only when page 0 returns at least one
                                   // reply, so an empty first page leaves the previous replies on
                                   // screen.
                                   if(pageIndex==0&&replyBeanArrayResponse.getDataArr().size()>0){
                                       mReplyBeans.clear();
                                   }
                                   if(replyBeanArrayResponse.getDataArr().size()>0){
                                       mReplyBeans.addAll(replyBeanArrayResponse.getDataArr());
                                       pageIndex++;
                                   }
                                   // isRefresh is cleared in both the success and the failure
                                   // path, so the refresh state ends either way.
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
     * Posts the user id, case id and dialog text. On a 200 code it raises the discuss count by one
     * and calls bind, which resets paging and reloads both detail and replies from page 0.
     */
    private void saveReply(){
        ApiManager.getApiService().saveReply(new ReplyCaseRes(UserConfig.getInstance().getUserId(),mCaseBean.getCaseId(),content.get()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult>() {
                               @Override
                               public void accept(@io.reactivex.annotations.NonNull HttpResult httpResult) throws Exception {
                                   if(httpResult.code==200){
                                       mCaseBean.setDiscussCount(mCaseBean.getDiscussCount()+1);
                                       bind(mCaseBean);
                                   }else{
                                       ToastUtils.showShortToast("回答失败");
                                   }
                               }
                           },
                        new CommonErrorConsumer(){
                            @Override
                            protected void dealFail(ExceptionHandle.ResponseThrowable e) {
                                ToastUtils.showShortToast("回答失败");
                            }
                        });
    }
    /**
     * Must run before getData or onLoadMore. It stores the bean, takes its id, resets pageIndex to
     * 0 and sets isRefresh before fetching.
     */
    public void bind(CaseBean caseBean){
        setTitle("病例讨论");
        isRefresh.set(true);
        pageIndex=0;
        mCaseBean=caseBean;
        caseId=mCaseBean.getCaseId();
        getData();
    }

    @Override
    public void unBind() {

    }

    @Override
    public void onLoadMore() {
        // Reuses getData, so it requests the reply page at pageIndex and the case detail again.
        getData();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Passes the bound case and the tapped reply to ReplyDetailActivity.newInstance.
        ReplyDetailActivity.newInstance(mCaseBean,mReplyBeans.get(position));
    }
}
