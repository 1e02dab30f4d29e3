/*
 * Info list screen. Both the first load and pull-to-refresh call bind(false). The no-arg bind()
 * from BaseActivity has already run before init.
 */
package com.jaldelor.idrp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityInfoBinding;
import com.jaldelor.idrp.model.InfoModel;

public class InfoActivity extends BaseActivity<ActivityInfoBinding, InfoModel> {

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mBinding.setModel(mModel);
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mModel.bind(false);
            }
        });
        // Runs after the refresh listener is attached.
        mModel.bind(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_info;
    }
}
