/*
 * Detail screen for a book or another item, opened by id with an isBook flag. init binds the model
 * with both values and handles the comment box's Done action. It also measures two text views
 * after layout so "more" toggles appear only when the text is truncated. onClick switches each
 * text between fully expanded and truncated.
 */
package com.jaldelor.idrp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityBookBinding;
import com.jaldelor.idrp.model.BookDetailModel;
import com.jaldelor.idrp.util.ToastUtils;

public class BookDetailActivity extends BaseActivity<ActivityBookBinding, BookDetailModel> {

    private static String extra_id = "id";
    private static String extra_isBook = "isBook";

    /**
     * Starts from whatever activity ActivityTaskManager reports as current, passing id and isBook
     * as extras.
     */
    public static void newInstance(int id, boolean isBook) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        Intent intent = new Intent(activity, BookDetailActivity.class);
        intent.putExtra(extra_id, id);
        intent.putExtra(extra_isBook, isBook);
        activity.startActivity(intent);
    }

    /**
     * The expanded flags are plain fields, separate from the hasMore observables that drive the
     * toggles' visibility.
     */
    private boolean isAuthorInfoExpanded = false;
    private boolean isIntroduceExpanded = false;
    private ObservableBoolean hasMore = new ObservableBoolean();
    private ObservableBoolean hasMore_introduce = new ObservableBoolean();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mBinding.setHasMore(hasMore);
        mBinding.setHasMoreIntroduce(hasMore_introduce);
        // Missing extras fall back to id -1 and isBook false.
        mModel.bind(getIntent().getIntExtra(extra_id, -1),
                getIntent().getBooleanExtra(extra_isBook, false));
        mBinding.setModel(mModel);
        mBinding.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Commenting is allowed when the item is flagged as a book or mBook reports it
                    // as ordered; otherwise only a toast is shown.
                    if (mModel.isBook.get() || mModel.mBook.isOrder()) {
                        mModel.saveComment();
                    } else {
                        ToastUtils.showShortToast("请购买后再评论");
                    }
                }
                // Returning false leaves the action unconsumed, so the default handling of Done
                // still runs.
                return false;
            }
        });
        // The 100 ms delay lets the first layout pass finish so line counts and ellipsis data
        // exist when measured.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isOverFlowed(mBinding.tvAuthorInfo, hasMore);
                isOverFlowed(mBinding.tvIntroduce, hasMore_introduce);
            }
        }, 100);
    }

    /**
     * Collapsing restores 1 line for the author info and 3 for the introduction.
     */
    public void onClick(View view) {
        // Each case flips its own flag, so the two texts expand and collapse independently.
        switch (view.getId()) {
            case R.id.ll_more:
                if (!isAuthorInfoExpanded) {
                    // Clearing ellipsize and single-line mode lets the text show all its lines.
                    mBinding.tvAuthorInfo.setEllipsize(null); // 展开
                    mBinding.tvAuthorInfo.setSingleLine(false);
                    isAuthorInfoExpanded = true;
                } else {
                    isAuthorInfoExpanded = false;
                    mBinding.tvAuthorInfo.setLines(1); // 收起
                    mBinding.tvAuthorInfo.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;
            case R.id.ll_more_introduce:
                if (!isIntroduceExpanded) {
                    mBinding.tvIntroduce.setEllipsize(null); // 展开
                    mBinding.tvIntroduce.setSingleLine(false);
                    isIntroduceExpanded = true;
                } else {
                    isIntroduceExpanded = false;
                    mBinding.tvIntroduce.setLines(3); // 收起
                    mBinding.tvIntroduce.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;
        }
    }

    /**
     * Checks only the last laid-out line: collapsed to 3 lines with more text, line index 2 has an
     * ellipsis count above 0, so hasMore becomes true. It runs once from init and is not
     * recomputed after toggling.
     */
    private void isOverFlowed(TextView textView, ObservableBoolean hasMore) {
        int lineCount = textView.getLineCount();
        if (textView.getLayout().getEllipsisCount(lineCount - 1) > 0) {
            hasMore.set(true);
        } else {
            hasMore.set(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_book;
    }
}
