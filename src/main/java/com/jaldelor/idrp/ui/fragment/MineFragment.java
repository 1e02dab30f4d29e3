/*
 * The profile page; its model rereads the user on every resume.
 */
package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentMineBinding;
import com.jaldelor.idrp.model.MineModel;

public class MineFragment extends BaseFragment<FragmentMineBinding,MineModel> {
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.setModel(mModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to this screen, so a login or logout made elsewhere shows up.
        mModel.initUser();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

}
