/*
 * Shows search results for cases: the model loads through bind(true, false), and the layout is
 * then bound to it.
 */
package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentSearchCaseBinding;
import com.jaldelor.idrp.model.CaseModel;

public class CaseResultFragment extends BaseFragment<FragmentSearchCaseBinding,CaseModel> {
    @Override
    protected void init(Bundle savedInstanceState) {
        // This runs after the base class has already called the no-argument bind.
        mModel.bind(true,false);
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_case;
    }
}
