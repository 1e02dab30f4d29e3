package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.pojo.TabBean;
import com.jaldelor.idrp.ui.fragment.ResourceFragment;

import java.util.ArrayList;
import java.util.List;

public class DataModel extends IModel {

    public ObservableArrayList<TabBean> tabBeans = new ObservableArrayList<>();//标题数组
    public List<Fragment> tabFragments = new ArrayList<>();//fragment数组
    public XTabLayout tabLayout;
    public ObservableField<String> keyword = new ObservableField<>();
    /**
     * Fragments are created once with an empty keyword and the video, book and courseware types,
     * in the same order as the titles in initTabs().
     */
    private ResourceFragment videoFragment = ResourceFragment.newInstance("", ResourceModel.TYPE_VIDEO),
            bookFragment = ResourceFragment.newInstance("", ResourceModel.TYPE_BOOK),
            kjFragment = ResourceFragment.newInstance("", ResourceModel.TYPE_KJ);

    /**
     * Appends without clearing, so calling bind() twice duplicates tabs and fragments.
     */
    @Override
    public void bind() {
        initTabs();
        initFragment();
    }

    @Override
    public void unBind() {

    }

    /**
     * @Description: 初始化tablayout标题
     */

    private void initTabs() {
        tabBeans.add(new TabBean("视频"));
        tabBeans.add(new TabBean("图书"));
        tabBeans.add(new TabBean("课件"));
    }

    /**
     * @Description: 初始化tablayout中的Fragment
     */
    private void initFragment() {
        tabFragments.add(videoFragment);
        tabFragments.add(bookFragment);
        tabFragments.add(kjFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // The search is broadcast as SEARCH_DATA with the raw keyword. It is null if
                // nothing was ever entered.
                EventBusHelper.postEvent(EventBusHelper.SEARCH_DATA, keyword.get());
                break;
        }
    }
}
