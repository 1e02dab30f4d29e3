package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentListBinding;
import com.jaldelor.idrp.model.ListModel;

public class CourseFragment extends BaseFragment<FragmentListBinding, ListModel> {
    private int mType;

    /**
     * The type is kept in the arguments as well, so a recreated fragment loads the same list.
     * It must be set before the fragment is added.
     */
    public static CourseFragment newInstance(int type) {
        CourseFragment fragment = new CourseFragment();
        fragment.setType(type);
        return fragment;
    }

    public void setType(int type) {
        this.mType = type;
        arguments().putInt("type", type);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mType = arguments().getInt("type");
        mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the same type that was used for the first load.
                mModel.bind(mType);
            }
        });
        mModel.bind(mType);
        mBinding.setModel(mModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }
}
