/*
 * Shows search results for news items: it loads through bind(true) and then binds the layout.
 */
package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentSearchInfoBinding;
import com.jaldelor.idrp.model.InfoModel;

public class InfoResultFragment extends BaseFragment<FragmentSearchInfoBinding,InfoModel> {
    @Override
    protected void init(Bundle savedInstanceState) {
        // Uses the same layout and model as the data result page, but passes true.
        mModel.bind(true);
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_info;
    }
}
