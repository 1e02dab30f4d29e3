/*
 * Backs a reply detail screen. bind() takes a reply chosen elsewhere, then fetches the server's
 * copy of it and the first page of its comments, and onLoadMore() appends further pages to
 * mCommentBeans. Taps on the praise views toggle the user's praise on the server and update the
 * shown count. A tap on the comment field opens a bottom-sheet dialog, and its commit button posts
 * content and reloads the comments from page 0. mReplyBean, pageIndex and the two label fields are
 * state shared by all these paths, and the dialog exists only once getData() has succeeded.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.http.request.PraiseReplyRes;
import com.jaldelor.idrp.http.request.SaveCommentRes;
import com.jaldelor.idrp.pojo.CaseBean;
import com.jaldelor.idrp.pojo.CommentBean;
import com.jaldelor.idrp.pojo.ReplyBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.HttpResult;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.LoginActivity;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.DialogUtils;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReplyDetailModel extends IModel implements LoadMoreCallBack, RecyclerBindingAdapter.OnItemClickListener {

    public CaseBean mCaseBean;
    /**
     * Starts as the bean passed to bind() and is replaced by the server copy when getData()
     * succeeds; praise() and saveComment() read and update its praise flag and counts.
     */
    public ReplyBean mReplyBean;

    /**
     * Comments shown so far, in page order: a page-0 reply with items replaces them, and each
     * later page is appended.
     */
    public ObservableArrayList<CommentBean> mCommentBeans = new ObservableArrayList<>();
    /**
     * Set true by bind() before the first load and cleared when a comment page request finishes,
     * with or without error; getData() does not touch it.
     */
    public ObservableBoolean isRefresh = new ObservableBoolean();
    /**
     * Two-way text of the comment box, sent as the comment body and cleared after a successful
     * post.
     */
    public ObservableField<String> content = new ObservableField<>();

    /**
     * Copied from the bound reply once in bind(), so getData() and getComments() keep using that
     * id even after mReplyBean is replaced.
     */
    private int replyId;

    /**
     * Index of the next comment page to request, starting at 0. It advances only when a page comes
     * back with items, so after an empty page the next onLoadMore() asks for the same index again.
     */
    private int pageIndex;
    private int pageSize = 10;

    /**
     * Each label is the count followed by a fixed suffix, so 12 praises become "12赞同"; both show 0
     * until getData() returns.
     */
    public ObservableField<String> praiseNumberStr = new ObservableField<>("0赞同");
    public ObservableField<String> commentNumberStr = new ObservableField<>("0评论");

    /**
     * Created only in getData()'s success handler, so it stays null until a detail request has
     * succeeded.
     */
    BottomSheetDialog dialog;

    @Override
    public void onClick(View view) {
        // The praise, comment-field and commit actions each need validateUserId() > 0 first;
        // cancel needs no user.
        switch (view.getId()) {
            case R.id.iv_praise:
            case R.id.tv_praise:
                if (validateUserId() > 0) {
                    praise();
                }
                break;
            case R.id.et_comment:
                if (validateUserId() > 0) {
                    // The null check makes a tap before the detail has loaded do nothing.
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                break;
            case R.id.tv_commit:
                if (validateUserId() > 0) {
                    // The sheet closes before the post is sent; content still holds the typed
                    // text, which saveComment() reads.
                    dialog.dismiss();
                    saveComment();
                }
                break;
            case R.id.tv_cancel:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * Picks the endpoint from mReplyBean.isPraise(): the cancel endpoint if the reply is already
     * praised, otherwise the save endpoint, both given the user id and reply id. With no stored
     * user bean it opens the login screen instead.
     */
    private void praise() {
        if (UserConfig.getInstance().getUserBean() != null) {
            ApiManager.getApiService().praiseReply(mReplyBean.isPraise() ? "https://api.service.example:57112/api/v1/CaseDiscussion/CancelPraise" : "https://api.service.example:57112/api/v1/CaseDiscussion/SavePraise", new PraiseReplyRes(UserConfig.getInstance().getUserBean().getUserId(), mReplyBean.getReplyId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<HttpResult>() {
                                   @Override
                                   public void accept(@NonNull HttpResult httpResult) throws Exception {
                                       if (httpResult.code == 200) {
                                           // Only a cancel shows a success toast; a new praise
                                           // only changes the count.
                                           if (mReplyBean.isPraise()) {
                                               ToastUtils.showShortToast("取消点赞成功");
                                           }
                                           // The count must change before the flag flips, because
                                           // the ternary reads the old flag. With 5 praises and
                                           // isPraise false, success gives 6, the label "6赞同",
                                           // then isPraise true; a second tap gives 5 and false.
                                           mReplyBean.setPraiseNumber(mReplyBean.isPraise() ? mReplyBean.getPraiseNumber() - 1 : mReplyBean.getPraiseNumber() + 1);
                                           praiseNumberStr.set(mReplyBean.getPraiseNumber() + "赞同");
                                           mReplyBean.setPraise(!mReplyBean.isPraise());
                                       } else {
                                           // On a non-200 code nothing changes, and the flag,
                                           // still holding the state before the tap, picks the
                                           // message.
                                           ToastUtils.showShortToast(mReplyBean.isPraise() ? "取消点赞失败" : "点赞失败");
                                       }
                                   }
                               }
                            , new CommonErrorConsumer() {
                                @Override
                                protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                                    ToastUtils.showShortToast(responseThrowable.message);
                                }
                            });

        } else {
            jump(LoginActivity.class);
        }

    }

    /**
     * Posts content as a new comment on the reply for the current user. On success the shown count
     * rises by one and the comment list is reloaded from page 0.
     */
    private void saveComment() {
        if (validateUserId() > 0) {
            ApiManager.getApiService().saveComment(new SaveCommentRes(UserConfig.getInstance().getUserBean().getUserId(), mReplyBean.getReplyId(), content.get()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<HttpResult>() {
                                   @Override
                                   public void accept(@NonNull HttpResult httpResult) throws Exception {
                                       if (httpResult.code == 200) {
                                           mReplyBean.setCommentNumber(mReplyBean.getCommentNumber() + 1);
                                           commentNumberStr.set(mReplyBean.getCommentNumber() + "评论");
                                           content.set("");
                                           // Resetting pageIndex makes getComments() request the
                                           // first page, whose items then replace the list, so the
                                           // new comment appears without a separate refresh.
                                           pageIndex = 0;
                                           getComments();
                                           ToastUtils.showShortToast("评论成功");
                                       } else {
                                           ToastUtils.showShortToast("评论失败");
                                       }
                                   }
                               }
                            , new CommonErrorConsumer() {
                                @Override
                                protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                                    ToastUtils.showShortToast(responseThrowable.message);
                                }
                            });

        }
    }


    /**
     * Fetches the reply for replyId together with the current user id, then overwrites mReplyBean
     * and both labels and builds the comment dialog. The request passes mLifecycleSubject and
     * DESTROY to the shared transformer. On failure only a toast is shown, and mReplyBean and
     * dialog keep their earlier values.
     */
    public void getData() {
        ApiManager.getApiService().getReplyDetail(replyId, UserConfig.getInstance().getUserId())
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<ReplyBean>() {
                               @Override
                               public void accept(@NonNull ReplyBean replyBean) throws Exception {
                                   mReplyBean = replyBean;
                                   praiseNumberStr.set(mReplyBean.getPraiseNumber() + "赞同");
                                   commentNumberStr.set(mReplyBean.getCommentNumber() + "评论");
                                   // This model is the argument given to the dialog, and the
                                   // tv_commit and tv_cancel cases in onClick() act on this
                                   // dialog.
                                   dialog = DialogUtils.getCommentDialog(ReplyDetailModel.this, R.layout.dialog_comment);

                               }
                           }
                        , new CommonErrorConsumer() {
                            @Override
                            protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                                ToastUtils.showShortToast("加载失败");
                            }
                        });
    }

    /**
     * Requests page pageIndex, with pageSize items, of the comments for replyId and merges it into
     * mCommentBeans.
     */
    private void getComments() {
        ApiManager.getApiService().getComments(replyId, pageIndex, pageSize)
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<ArrayResponse<CommentBean>>() {
                               @Override
                               public void accept(@NonNull ArrayResponse<CommentBean> commentBeanArrayResponse) throws Exception {

                                   // The list is cleared only when page 0 comes back with items,
                                   // so a first page that returns empty keeps the comments already
                                   // shown.
                                   if (pageIndex == 0 && commentBeanArrayResponse.getDataArr().size() > 0) {
                                       mCommentBeans.clear();
                                   }

                                   if (commentBeanArrayResponse.getDataArr().size() > 0) {
                                       mCommentBeans.addAll(commentBeanArrayResponse.getDataArr());
                                       // With 10 items on page 0, pageIndex becomes 1, and the
                                       // next load asks for page 1.
                                       pageIndex++;
                                   }
                                   isRefresh.set(false);
                               }
                           }
                        , new CommonErrorConsumer() {
                            @Override
                            protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                                isRefresh.set(false);
                                ToastUtils.showShortToast("加载失败");
                            }
                        });
    }

    /**
     * Must run before any tap or load-more, since it sets the replyId and mReplyBean that those
     * paths use. isRefresh is set before the loads, so the refresh indicator stays on until
     * getComments() finishes.
     */
    public void bind(CaseBean caseBean, ReplyBean replyBean) {
        setTitle("病例讨论");
        mCaseBean = caseBean;
        mReplyBean = replyBean;
        replyId = replyBean.getReplyId();
        pageIndex = 0;
        isRefresh.set(true);
        getData();
        getComments();

    }

    @Override
    public void unBind() {

    }

    @Override
    public void onLoadMore() {
        // Requests the page at pageIndex, which getComments() advanced after the last non-empty
        // page.
        getComments();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int i) {

    }
}
