/*
 * ReplyDetailActivity is opened through newInstance with a case and a reply, which travel as
 * intent extras. init reads both back with getSerializableExtra and passes them to the model's
 * bind, once at start and again on each pull-to-refresh.
 */
package com.jaldelor.idrp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityReplyDetailBinding;
import com.jaldelor.idrp.model.ReplyDetailModel;
import com.jaldelor.idrp.pojo.CaseBean;
import com.jaldelor.idrp.pojo.ReplyBean;

public class ReplyDetailActivity extends BaseActivity<ActivityReplyDetailBinding, ReplyDetailModel> {

    /**
     * Extra keys shared by newInstance when writing and init when reading; changing one side alone
     * makes the reads return null.
     */
    private static String extra_case = "case";
    private static String extra_reply = "reply";

    /**
     * The intent is built and started from whatever activity ActivityTaskManager reports as
     * current, so callers need no Context.
     */
    public static void newInstance(CaseBean caseBean,ReplyBean replyBean) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        Intent intent = new Intent(activity, ReplyDetailActivity.class);
        intent.putExtra(extra_case, caseBean);
        intent.putExtra(extra_reply, replyBean);
        activity.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.setModel(mModel);
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh re-reads the same extras, so it reloads the same case and reply rather
                // than new input.
                mModel.bind((CaseBean) getIntent().getSerializableExtra(extra_case),
                        (ReplyBean) getIntent().getSerializableExtra(extra_reply));
            }
        });
        mModel.bind((CaseBean) getIntent().getSerializableExtra(extra_case),
                (ReplyBean) getIntent().getSerializableExtra(extra_reply));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reply_detail;
    }
}
