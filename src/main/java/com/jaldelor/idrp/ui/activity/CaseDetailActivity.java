/*
 * Shows one case passed in as a serialized extra. The model is bound from it at start and on every
 * pull-to-refresh. flag records whether the content text is expanded and is exposed to the layout.
 * hasMore, set once after layout, says whether the collapsed text was truncated.
 */
package com.jaldelor.idrp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityCaseDetailBinding;
import com.jaldelor.idrp.model.CaseDetailModel;
import com.jaldelor.idrp.pojo.CaseBean;

public class CaseDetailActivity extends BaseActivity<ActivityCaseDetailBinding, CaseDetailModel> {
    private static String extra_caseId = "case";

    /**
     * The bean is read back with getSerializableExtra, so it must travel as a Serializable extra.
     */
    public static void newInstance(CaseBean bean) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        Intent intent = new Intent(activity, CaseDetailActivity.class);
        intent.putExtra(extra_caseId, bean);
        activity.startActivity(intent);
    }

    private ObservableBoolean flag = new ObservableBoolean();
    private ObservableBoolean hasMore = new ObservableBoolean();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mBinding.setHasMore(hasMore);
        mBinding.setFlag(flag);
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rebinds from the same intent extra, because the case itself never changes on
                // this screen.
                mModel.bind((CaseBean) getIntent().getSerializableExtra(extra_caseId));
                // Setting flag true and then calling onClick takes its collapse branch, so after
                // every refresh flag is false and the text is back to 10 ellipsized lines.
                flag.set(true);
                onClick(null);
            }
        });
        mModel.bind((CaseBean) getIntent().getSerializableExtra(extra_caseId));
        mBinding.setModel(mModel);
        // Delayed so the content text has been laid out before its ellipsis is measured.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isOverFlowed(mBinding.tvContent);
            }
        }, 100);
    }

    /**
     * The view argument is never read, which lets the refresh listener pass null.
     */
    public void onClick(View view) {
        if (!flag.get()) {
            mBinding.tvContent.setEllipsize(null); // 展开
            mBinding.tvContent.setSingleLine(false);
            flag.set(true);
        } else {
            flag.set(false);
            mBinding.tvContent.setLines(10); // 收起
            mBinding.tvContent.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Reads the ellipsis count of the last line only; more than 0 means the 10-line view cut the
     * text. Nothing recomputes it after a refresh.
     */
    private void isOverFlowed(TextView textView) {
        int lineCount = textView.getLineCount();
        if (textView.getLayout().getEllipsisCount(lineCount - 1) > 0) {
            hasMore.set(true);
        } else {
            hasMore.set(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_case_detail;
    }
}
