/*
 * Password recovery screen; BaseActivity has already built the model and called bind(), so init
 * only exposes the model to the layout.
 */
package com.jaldelor.idrp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityForgetBinding;
import com.jaldelor.idrp.model.ForgetModel;

public class ForgetPwdActivity extends BaseActivity<ActivityForgetBinding, ForgetModel> {


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget;
    }
}
