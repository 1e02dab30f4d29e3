/*
 * ProjectMoreActivity uses the same ProjectModel as ProjectActivity but passes true to bind, both
 * on the first load and on each pull-to-refresh; that flag is the only difference in how it loads.
 */
package com.jaldelor.idrp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityProjectMoreBinding;
import com.jaldelor.idrp.model.ProjectModel;

public class ProjectMoreActivity extends BaseActivity<ActivityProjectMoreBinding, ProjectModel> {
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.setModel(mModel);
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mModel.bind(true);
            }
        });
        mModel.bind(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_project_more;
    }
}
