/*
 * The home screen: the model gets the tab layout and notice view, loads through the banner, and
 * reloads on pull to refresh.
 */
package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentHomeBinding;
import com.jaldelor.idrp.model.HomeModel;

public class HomeFragment extends BaseFragment<FragmentHomeBinding,HomeModel>{
    @Override
    protected void init(Bundle savedInstanceState) {
        // These view references are assigned before bind, so they are already in place when bind
        // runs.
        mModel.tabLayout=mBinding.tabLayout;
        mModel.vfNotify=mBinding.vfNotify;
        mModel.bind(mBinding.banner);
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the first load with the same banner.
                mModel.bind(mBinding.banner);
            }
        });
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }
}
