/*
 * SearchActivity hands the model its TabLayout and gives the binding the support FragmentManager,
 * then binds the model.
 */
package com.jaldelor.idrp.ui.activity;

import android.os.Bundle;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivitySearchBinding;
import com.jaldelor.idrp.model.SearchModel;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchModel> {
    @Override
    protected void init(Bundle savedInstanceState) {
        // The model gets the view itself, not a bound value, before the binding is set.
        mModel.tabLayout = mBinding.tabLayout;
        mBinding.setFragmentManager(getSupportFragmentManager());
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }
}
