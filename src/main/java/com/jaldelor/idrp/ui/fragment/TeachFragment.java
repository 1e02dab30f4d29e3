/*
 * Hosts a tab layout of nested teaching pages, giving the model the tab view and the binding this
 * fragment's child fragment manager.
 */
package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentTeachBinding;
import com.jaldelor.idrp.model.TeachModel;

public class TeachFragment extends BaseFragment<FragmentTeachBinding,TeachModel> {
    @Override
    protected void init(Bundle savedInstanceState) {
        mModel.tabLayout=mBinding.tabLayout;
        // With the child manager, the nested pages belong to this fragment.
        mBinding.setFragmentManager(getChildFragmentManager());
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teach;
    }
}
