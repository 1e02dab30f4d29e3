/*
 * NotifyActivity binds NotifyModel to the activity_policy layout and wires pull-to-refresh to
 * mModel.bind(). init starts no load itself, so here bind() runs only on a refresh gesture.
 */
package com.jaldelor.idrp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityPolicyBinding;
import com.jaldelor.idrp.model.NotifyModel;

public class NotifyActivity extends BaseActivity<ActivityPolicyBinding, NotifyModel> {


    @Override
    protected void init(Bundle savedInstanceState) {

        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mModel.bind();
            }
        });

        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_policy;
    }

}
