package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentSearchInfoBinding;
import com.jaldelor.idrp.model.InfoModel;

public class DataResultFragment extends BaseFragment<FragmentSearchInfoBinding,InfoModel> {
    @Override
    protected void init(Bundle savedInstanceState) {
        // Loads the news list, as the news screen does, then exposes the model to the layout.
        mModel.bind(false);
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_info;
    }
}
