/*
 * RegisterActivity binds its RegisterModel to the registration layout's binding, so the layout's
 * bound expressions can reach the model.
 */
package com.jaldelor.idrp.ui.activity;

import android.os.Bundle;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityRegisterBinding;
import com.jaldelor.idrp.model.RegisterModel;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding,RegisterModel> {
    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }
}
