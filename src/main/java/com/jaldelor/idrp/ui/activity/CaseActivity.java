/*
 * Case list screen; the "mine" extra decides whether the model loads the user's own cases. The
 * first load and every pull-to-refresh make the same model call with the same arguments.
 */
package com.jaldelor.idrp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityCaseBinding;
import com.jaldelor.idrp.model.CaseModel;

public class CaseActivity extends BaseActivity<ActivityCaseBinding, CaseModel> {
    private static String extra_mine = "mine";

    /**
     * Launches from the activity ActivityTaskManager reports as current.
     */
    public static void newInstance(boolean isMine) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        Intent intent = new Intent(activity, CaseActivity.class);
        intent.putExtra(extra_mine, isMine);
        activity.startActivity(intent);
    }

    /**
     * Kept as a field so the refresh listener reuses the value read in init.
     */
    boolean isMine;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // A missing extra defaults to false.
        isMine = getIntent().getBooleanExtra(extra_mine, false);
        mBinding.setModel(mModel);
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats exactly the initial bind call below.
                mModel.bind(false, isMine);
            }
        });
        mModel.bind(false, isMine);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_case;
    }
}
