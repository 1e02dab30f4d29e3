/*
 * One home tab page; it passes a tab bean to its model and binds the layout.
 */
package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentHomeTabBinding;
import com.jaldelor.idrp.model.HomeTabModel;
import com.jaldelor.idrp.pojo.HomeTabBean;

public class HomeTabFragment extends BaseFragment<FragmentHomeTabBinding,HomeTabModel>{
    /**
     * Held only in this field, not in the arguments, so setTabBean must be called before the view
     * is created.
     */
    private HomeTabBean tabBean;
    @Override
    protected void init(Bundle savedInstanceState) {
        // init reads the field each time the view is created.
        mModel.setTabBean(tabBean);
        mBinding.setModel(mModel);
    }

    public void setTabBean(HomeTabBean tabBean) {
         this.tabBean=tabBean;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_tab;
    }
}
