/*
 * Conference detail screen opened by conference id. The model is bound with that id (-1 if it is
 * missing) before it is exposed to the layout.
 */
package com.jaldelor.idrp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityConferenceBinding;
import com.jaldelor.idrp.model.ConferenceDetailModel;

public class ConferenceDetailActivity extends BaseActivity<ActivityConferenceBinding, ConferenceDetailModel> {

    private static String extra_conferenceId = "conferenceId";
    private static String extra_from = "conference_from";

    /**
     * Only the id extra is put here.
     */
    public static void newInstance(int conferenceId) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        Intent intent = new Intent(activity, ConferenceDetailActivity.class);
        intent.putExtra(extra_conferenceId, conferenceId);
        activity.startActivity(intent);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        getIntent().getStringExtra(extra_from);
        // Binding comes before setModel, so the layout first sees a model that is already bound.
        mModel.bind(getIntent().getIntExtra(extra_conferenceId, -1));
        mBinding.setModel(mModel);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_conference;
    }
}
