/*
 * ResourceListActivity shows a list for one column id, type and title passed through newInstance.
 * init copies the three extras into fields so the first load and every pull-to-refresh call bind
 * with identical arguments.
 */
package com.jaldelor.idrp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityResourceListBinding;
import com.jaldelor.idrp.model.ResourceListModel;

public class ResourceListActivity extends BaseActivity<ActivityResourceListBinding, ResourceListModel> {
    /**
     * Keys shared by newInstance and init; the int extras fall back to 0 and the title to null
     * when a key is missing.
     */
    private static String extra_column_id = "columnId";
    private static String extra_mtype = "mType";
    private static String extra_title = "title";


    /**
     * Filled once in init from the intent and read by the refresh listener, which runs later.
     */
    int mType;
    String title;
    int columnId;

    public static void newInstance(int columnId,int mType,String title) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        Intent intent = new Intent(activity, ResourceListActivity.class);
        intent.putExtra(extra_column_id, columnId);
        intent.putExtra(extra_mtype, mType);
        intent.putExtra(extra_title, title);
        activity.startActivity(intent);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // An intent without the extras gives columnId 0 and mType 0, and those values are passed
        // to bind as they are.
        columnId = getIntent().getIntExtra(extra_column_id, 0);
        mType = getIntent().getIntExtra(extra_mtype, 0);
        title = getIntent().getStringExtra(extra_title);
        mBinding.setModel(mModel);
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mModel.bind(columnId, mType,title);
            }
        });
        mModel.bind(columnId, mType,title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resource_list;
    }
}
