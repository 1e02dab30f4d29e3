/*
 * Backs a two-tab conference listing. The constructor builds one conference fragment per listing
 * url, and bind appends the tab titles and fragments in matching order. The search button posts
 * the keyword on the SEARCH_TEACH EventBus channel for subscribers to act on. Tabs and fragments
 * are paired by index through the public lists.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.pojo.TabBean;
import com.jaldelor.idrp.ui.fragment.MyConferrenceFragment;

import java.util.ArrayList;
import java.util.List;

public class TeachModel extends IModel {

    public ObservableArrayList<TabBean> tabBeans = new ObservableArrayList<>();
    public XTabLayout tabLayout;
    public List<Fragment> tabFragments = new ArrayList<>();
    public ObservableField<String> keyword = new ObservableField<>();
    private MyConferrenceFragment soonFragment;
    private MyConferrenceFragment exconferenceFragment;
    private MyConferrenceFragment myConferrenceFragment;

    public TeachModel() {
        soonFragment = MyConferrenceFragment.newInstance(com.jaldelor.idrp.api.Url.LATESTCONFERENCE);
        exconferenceFragment = MyConferrenceFragment.newInstance(com.jaldelor.idrp.api.Url.EXCONFERENCE);
    }

    @Override
    public void bind() {
        initTabs();
        initFragment();
    }

    /**
     * Tab order matches initFragment: index 0 pairs with soonFragment and index 1 with
     * exconferenceFragment. Both lists are appended to without clearing.
     */
    private void initTabs() {
        tabBeans.add(new TabBean("即将召开"));
        tabBeans.add(new TabBean("精彩集锦"));
    }

    private void initFragment() {
        tabFragments.add(soonFragment);
        tabFragments.add(exconferenceFragment);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            // The keyword is posted as it is, with no emptiness check, so subscribers may receive
            // null or an empty string.
            EventBusHelper.postEvent(EventBusHelper.SEARCH_TEACH, keyword.get());
        }
    }


    @Override
    public void unBind() {

    }

}
