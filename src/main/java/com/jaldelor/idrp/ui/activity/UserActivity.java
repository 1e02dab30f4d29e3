package com.jaldelor.idrp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityUserBinding;
import com.jaldelor.idrp.model.UserModel;
import com.zhihu.matisse.Matisse;

public class UserActivity extends BaseActivity<ActivityUserBinding, UserModel> {
    @Override
    protected void init(Bundle savedInstanceState) {


        mBinding.setModel(mModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's request code with RESULT_OK. Only the first path Matisse
        // returns is uploaded; other codes and cancelled results are ignored.
        if (requestCode == UserModel.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mModel.upload(Matisse.obtainPathResult(data).get(0));
            Log.e("OnActivityResult ", String.valueOf(Matisse.obtainOriginalState(data)));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user;
    }
}
