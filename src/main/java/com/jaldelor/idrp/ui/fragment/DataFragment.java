package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentDataBinding;
import com.jaldelor.idrp.model.DataModel;

/**
 * Hosts a tab layout of nested pages, giving the model the tab view and handing the binding this
 * fragment's child fragment manager.
 */
public class DataFragment extends BaseFragment<FragmentDataBinding,DataModel> {
    @Override
    protected void init(Bundle savedInstanceState) {
        mModel.tabLayout=mBinding.tabLayout;
        // With the child manager, the nested pages belong to this fragment and not to the
        // activity.
        mBinding.setFragmentManager(getChildFragmentManager());
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_data;
    }
}
