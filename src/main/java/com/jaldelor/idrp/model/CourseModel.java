/*
 * Sets the screen title, then fills tabBeans with two titles and tabFragments with one
 * CourseFragment per title, in matching order, for a tab layout to display. Both lists are only
 * ever appended to, so each call to bind() adds another set.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.support.v4.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.jaldelor.idrp.pojo.TabBean;
import com.jaldelor.idrp.ui.fragment.CourseFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseModel extends IModel {

    public ObservableArrayList<TabBean> tabBeans = new ObservableArrayList<>();//标题数组
    public List<Fragment> tabFragments = new ArrayList<>();//fragment数组
    public com.androidkun.xtablayout.XTabLayout tabLayout;

    /**
     * These are kept as fields as well as in tabFragments, and each bind() creates them anew.
     */
    private Fragment ygFragment, scFragment;

    @Override
    public void bind() {
        setTitle("我的课程");
        initTabs();
        initFragment();

    }

    /**
     * There is nothing to release, because bind() starts no requests, timers or registrations.
     */
    @Override
    public void unBind() {

    }

    /**
     * @Description: 初始化tablayout标题
     */

    private void initTabs() {
        tabBeans.add(new TabBean("已购"));
        tabBeans.add(new TabBean("收藏"));
    }

    /**
     * @Description: 初始化tablayout中的Fragment
     */
    private void initFragment() {
        // Order must match initTabs(): tab i shows tabFragments[i]. The first tab gets TYPE_YG,
        // the second TYPE_SC.
        ygFragment = CourseFragment.newInstance(ListModel.TYPE_YG);
        scFragment = CourseFragment.newInstance(ListModel.TYPE_SC);

        tabFragments.add(ygFragment);
        tabFragments.add(scFragment);
    }

}
