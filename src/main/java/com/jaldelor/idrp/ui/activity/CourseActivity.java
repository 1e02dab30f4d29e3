/*
 * Course screen; the tab layout view goes to the model and the fragment manager goes to the
 * binding, both before the model is set on the layout. No explicit load call is made beyond the
 * bind() BaseActivity runs.
 */
package com.jaldelor.idrp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityCourseBinding;
import com.jaldelor.idrp.model.CourseModel;

public class CourseActivity extends BaseActivity<ActivityCourseBinding, CourseModel> {

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The model holds this TabLayout view directly.
        mModel.tabLayout = mBinding.tabLayout;
        mBinding.setFragmentManager(getSupportFragmentManager());
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course;
    }
}
