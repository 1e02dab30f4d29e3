/*
 * Grant list screen. There is no load call in init, so the first data comes from the bind()
 * BaseActivity runs when it creates the model. Pull-to-refresh calls that same no-arg bind()
 * again.
 */
package com.jaldelor.idrp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityGrantBinding;
import com.jaldelor.idrp.model.GrantModel;

public class GrantActivity extends BaseActivity<ActivityGrantBinding, GrantModel> {

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mBinding.setModel(mModel);
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mModel.bind();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grant;
    }
}
