/*
 * Backs a detail screen for a book or courseware item: bind stores the id and isBook flag, then
 * loads the item into mBook and the first comment page into mCommentBeans. Comments page forward
 * through pageIndex via onLoadMore and restart from page 0 after saveComment succeeds. onClick
 * routes the screen's buttons to download, pay, read and exam actions, while saverecord toggles
 * the favourite state held in mBook. Downloaded file guids persist as a JSON list in preferences,
 * and isStudy reflects whether the current file was downloaded. A PAY_SUCCESS event reloads the
 * details, and unBind must follow bind to drop the EventBus registration.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.event.EventMsg;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.ArrayResponse;
import com.jaldelor.idrp.http.request.DoccommentReq;
import com.jaldelor.idrp.http.request.DownFileReq;
import com.jaldelor.idrp.http.request.FollowBookRequest;
import com.jaldelor.idrp.pojo.BookBean;
import com.jaldelor.idrp.pojo.CommentBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.HttpResult;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.PdfActivity;
import com.jaldelor.idrp.ui.widget.loadmore.LoadMoreCallBack;
import com.jaldelor.idrp.util.CopyPropertiesUtil;
import com.jaldelor.idrp.util.DownLoadHelper;
import com.jaldelor.idrp.util.SPUtil;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookDetailModel extends IModel implements LoadMoreCallBack, RecyclerBindingAdapter.OnItemClickListener {

    /**
     * Kept as one instance for the model's life: getData copies fetched values into it rather than
     * replacing it, so anything holding this reference sees the updates.
     */
    public BookBean mBook=new BookBean();
    /**
     * Comment list shown on screen; a non-empty page 0 replaces its contents and later pages
     * append to it.
     */
    public ObservableArrayList<CommentBean> mCommentBeans = new ObservableArrayList<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableBoolean isRefresh = new ObservableBoolean();
    public ObservableBoolean isBook = new ObservableBoolean();
    public ObservableBoolean isStudy = new ObservableBoolean();
    public ObservableBoolean isEnd = new ObservableBoolean(true);
    /**
     * Item id set by bind and used for the detail, comment, favourite, pay and exam requests.
     */
    private int id;
    /**
     * Zero-based page of comments to request next; it advances only after a non-empty page, so an
     * empty reply leaves the same page to be requested again.
     */
    private int pageIndex;
    private int pageSize = 10;
    /**
     * Created in bind with the current activity, so the download button works only after bind has
     * run.
     */
    DownLoadHelper downLoadHelper;

    /**
     * Acts only on a successful callback at 100 percent: it records the guid as downloaded and
     * sets isStudy.
     */
    DownLoadHelper.DownloadListener downloadListener = new DownLoadHelper.DownloadListener() {
        @Override
        public void stateChange(boolean success, int percentage) {
            if (success) {
                if (percentage == 100) {
                    addDownLoadFile(mBook.getFileGuid() + "");
                    isStudy.set(true);
                }
            }
        }
    };
    Gson gson = new Gson();
    /**
     * The TypeToken captures ArrayList<String> so Gson can rebuild the stored guid list with its
     * element type.
     */
    Type stringListType = new TypeToken<ArrayList<String>>() {
    }.getType();

    // Remembers the guids of downloaded files as a JSON list in preferences
    private void addDownLoadFile(String fileGuid) {
        // A missing key yields an empty list; a guid already present is appended again rather than
        // skipped.
        String json = SPUtil.getString("downloadfils", "[]");
        List<String> list = gson.fromJson(json, stringListType);
        list.add(fileGuid);
        SPUtil.put("downloadfils", gson.toJson(list));
    }

    @Override
    public void onClick(View v) {
        // Every button needs a valid user; a -1 result stops here before any request is sent.
        if (validateUserId() == -1) return;
        switch (v.getId()) {
            case R.id.btn_down:
                // The local download and the server report below start together; the report's
                // result is ignored and only its errors reach CommonErrorConsumer.
                downLoadHelper.download(mBook.getFilePath(), mBook.getFileGuid() + "");
                ApiManager.getApiService().downFile(new DownFileReq(mBook.getFileGuid(), UserConfig.getInstance().getUserBean().getUserId(), 6, mBook.getBookId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<HttpResult>() {
                            @Override
                            public void accept(@NonNull HttpResult httpResult) throws Exception {
                            }
                        }, new CommonErrorConsumer());

                break;
            case R.id.btn_pay:
                // Builds the order page address from the user guid and this item's id, then opens
                // it with jump.
                jump(String.format("https://h5.service.example:57111/order/submit?deviceType=android&userGuid=%s&category=%s&productId=%s", UserConfig.getInstance().getGuid(), "5005", id), "");
                break;
            case R.id.btn_play:
                // Passes the file guid, the same key the download step uses to name the file.
                PdfActivity.newInstance(mBook.getFileGuid() + "");
                break;
            case R.id.btn_test:
                // The exam page needs both the book's examId and this item's id.
                jump(String.format("https://h5.service.example:57111/exam/start?deviceType=android&userGuid=%s&examId=%s&documentId=%s", UserConfig.getInstance().getGuid(), mBook.getExamId(), id), "");
                break;
        }

    }

    public void getData() {
        ApiManager.getApiService().getBookDetail(id, UserConfig.getInstance().getUserId())
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<BookBean>() {
                    @Override
                    public void accept(@NonNull BookBean bookBean) throws Exception {
                        // Copies into the existing mBook instead of replacing it; the three flags
                        // are then set directly from the fetched bean.
                        CopyPropertiesUtil.copyProperties(bookBean, mBook);
                        mBook.setSup(bookBean.isSup());
                        mBook.setOrder(bookBean.isOrder());
                        // True only when isBook is false and the file is found: a courseware item
                        // with its pdf still on disk gives true, while a book gives false even if
                        // downloaded. The check may also prune a stale record.
                        isStudy.set(!isBook.get() && queryDownLoadFile(mBook.getFileGuid() + ""));
                        mBook.setFinishTask(bookBean.isFinishTask());
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                        ToastUtils.showShortToast("加载失败");
                    }
                });
    }

    // True if the file was recorded as downloaded and still exists; stale records are dropped
    private boolean queryDownLoadFile(String fileGuid) {
        String json = SPUtil.getString("downloadfils", "[]");
        List<String> list = gson.fromJson(json, stringListType);
        // The expected file is the guid plus .pdf in the current activity's app-specific Downloads
        // directory; guid abc gives abc.pdf there.
        File sdFile = new File(ActivityTaskManager.INSTANCE.getCurActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileGuid + ".pdf");
        if (list.contains(fileGuid)) {
            if (sdFile.exists()) {
                return true;
            } else {
                // A recorded guid whose file is gone is removed and the list saved back, so later
                // checks return false at the contains step.
                list.remove(fileGuid);
                SPUtil.put("downloadfils", gson.toJson(list));
            }
        }
        return false;
    }

    private void getComments() {
        ApiManager.getApiService().doccommentlist(id, pageIndex, pageSize)
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<ArrayResponse<CommentBean>>() {
                    @Override
                    public void accept(@NonNull ArrayResponse<CommentBean> commentBeanArrayResponse) throws Exception {
                        // Clears only for page 0 and only when that page has items, so a refresh
                        // that returns nothing keeps the old comments. Example: with pageSize 10,
                        // the first call loads up to 10 comments into an emptied list and moves
                        // pageIndex to 1.
                        if (pageIndex == 0 && commentBeanArrayResponse.getDataArr().size() > 0) {
                            mCommentBeans.clear();
                        }
                        if (commentBeanArrayResponse.getDataArr().size() > 0) {
                            mCommentBeans.addAll(commentBeanArrayResponse.getDataArr());
                            pageIndex++;
                        }
                        // The refresh indicator stops on success and on failure alike.
                        isRefresh.set(false);

                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                        isRefresh.set(false);
                        ToastUtils.showShortToast("加载失败");
                    }
                });
    }

    public void saverecord(View view) {
        if (validateUserId() == -1) return;
        // Acts as a toggle: a favourited item is unfavourited and the method returns; otherwise a
        // save with status 1 is sent.
        if(mBook.isSup()){
            ApiManager.getApiService().cancelCollect(UserConfig.getInstance().getUserId(), id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<HttpResult>() {
                        @Override
                        public void accept(@NonNull HttpResult httpResult) throws Exception {
                            // Local state changes only after the server confirms, so a failed call
                            // leaves mBook unchanged.
                            mBook.setSup(false);
                            ToastUtils.showShortToast("取消收藏成功");

                        }
                    }, new CommonErrorConsumer() {
                        @Override
                        protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                            ToastUtils.showShortToast("取消收藏失败");
                        }
                    });
            return;
        }
        ApiManager.getApiService().saverecord(new FollowBookRequest(UserConfig.getInstance().getUserId(), id, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(@NonNull HttpResult httpResult) throws Exception {
                        mBook.setSup(true);
                        ToastUtils.showShortToast("收藏成功");

                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                        ToastUtils.showShortToast("收藏失败");
                    }
                });

    }

    public void bind(int id, boolean isBook) {
        // The title depends on isBook: book detail versus courseware detail.
        setTitle(isBook?"图书详情":"课件详情");
        // id and isBook must be set before getData and getComments, which read them; isStudy in
        // getData depends on isBook.
        this.id = id;
        this.isBook.set(isBook);
        downLoadHelper = new DownLoadHelper(ActivityTaskManager.INSTANCE.getCurActivity(), downloadListener);
        // Registers for onEvent; unBind must undo this before bind runs again, because greenrobot
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        getData();
        getComments();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        recyclerView.getId();

    }

    @Override
    public void unBind() {
        EventBus.getDefault().unregister(this);
    }

    public void saveComment() {
        // Unlike onClick, this stops on any user result of zero or less, and then on empty input.
        if (validateUserId() <= 0) return;
        if (TextUtils.isEmpty(content.get())) return;
        ApiManager.getApiService().savedoccomment(new DoccommentReq(UserConfig.getInstance().getUserBean().getUserId(), id, content.get())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult>() {
                    @Override
                    public void accept(@NonNull HttpResult httpResult) throws Exception {
                        // Only code 200 counts as success; any other code shows the failure toast
                        // and keeps the typed text.
                        if (httpResult.code == 200) {
                            content.set("");
                            // Resetting to page 0 makes getComments reload the first page and
                            // replace the list, so it is rebuilt from the start.
                            pageIndex = 0;
                            getComments();
                            ToastUtils.showShortToast("评论成功");
                        }else {
                            ToastUtils.showShortToast("评论失败");
                        }
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // Shows the message carried by the handled error.
                        ToastUtils.showShortToast(responseThrowable.message);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Requests the page at pageIndex, which advances only after a non-empty page.
        getComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // A successful payment reloads the details so mBook picks up the server's new state,
        // including its order flag.
        if (msg.getId() == EventBusHelper.PAY_SUCCESS) {
            getData();
        }
    }
}
