/*
 * A recommendation page whose model gets the banner view and reloads on pull to refresh.
 */
package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentRecommentBinding;
import com.jaldelor.idrp.model.RecommendModel;

public class RecommendFragment extends BaseFragment<FragmentRecommentBinding,RecommendModel>{
    @Override
    protected void init(Bundle savedInstanceState) {
        // init does not load anything itself; the first load is the bind() call made by the base
        // class when it builds the model.
        mModel.mBanner =mBinding.banner;
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats that no-argument bind.
                mModel.bind();
            }
        });
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recomment;
    }
}
