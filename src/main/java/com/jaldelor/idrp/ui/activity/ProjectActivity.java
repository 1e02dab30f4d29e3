/*
 * ProjectActivity shows ProjectModel data with pull-to-refresh. It loads once in init and again on
 * each swipe, both through bind(false).
 */
package com.jaldelor.idrp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityProjectBinding;
import com.jaldelor.idrp.model.ProjectModel;

public class ProjectActivity extends BaseActivity<ActivityProjectBinding, ProjectModel> {

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.setModel(mModel);
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mModel.bind(false);
            }
        });
        // The first load and a refresh make the same call, so both give the same query.
        mModel.bind(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_project;
    }
}
