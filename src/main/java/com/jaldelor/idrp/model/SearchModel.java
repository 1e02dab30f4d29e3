/*
 * Backs a search screen with four category tabs. The constructor builds one result fragment per
 * category, and bind fills the tab titles and the fragment list in matching order for the view to
 * read by position. A tap on the search button sends the typed keyword out as an EventBus event
 * rather than calling the fragments directly.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.pojo.TabBean;
import com.jaldelor.idrp.ui.fragment.CaseResultFragment;
import com.jaldelor.idrp.ui.fragment.InfoResultFragment;
import com.jaldelor.idrp.ui.fragment.MyConferrenceFragment;
import com.jaldelor.idrp.ui.fragment.ResourceFragment;
import com.jaldelor.idrp.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchModel extends IModel {
    public ObservableArrayList<TabBean> tabBeans = new ObservableArrayList<>();
    public XTabLayout tabLayout;
    public List<Fragment> tabFragments = new ArrayList<>();
    public ObservableField<String> keyword = new ObservableField<>();
    private ResourceFragment dataResultFragment;
    private InfoResultFragment infoResultFragment;
    private MyConferrenceFragment conferrenceFragment;
    private CaseResultFragment caseResultFragment;

    /**
     * The fragments are built once, up front, so initFragment only has to put them in order.
     */
    public SearchModel() {
        dataResultFragment = ResourceFragment.newInstance("", ResourceModel.TYPE_VIDEO);
        infoResultFragment = new InfoResultFragment();
        conferrenceFragment = MyConferrenceFragment.newInstance(com.jaldelor.idrp.api.Url.COMMONCONFERENCE, true);
        caseResultFragment = new CaseResultFragment();
    }

    @Override
    public void bind() {
        initTabs();
        initFragment();
    }

    /**
     * Titles are added in the same order that initFragment adds fragments, so tab i shows
     * tabFragments.get(i). Reordering one list without the other pairs titles with the wrong
     * pages. Neither list is cleared, so each bind call appends four more entries.
     */
    private void initTabs() {
        tabBeans.add(new TabBean("新闻资讯"));
        tabBeans.add(new TabBean("继续教育"));
        tabBeans.add(new TabBean("病例讨论"));
        tabBeans.add(new TabBean("资料库"));
    }

    private void initFragment() {
        tabFragments.add(infoResultFragment);
        tabFragments.add(conferrenceFragment);
        tabFragments.add(caseResultFragment);
        tabFragments.add(dataResultFragment);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {

            // TextUtils.isEmpty treats null as empty, so a keyword that was never typed shows the
            // prompt toast instead of posting.
            if(!TextUtils.isEmpty(keyword.get())) {
                EventBusHelper.postEvent(EventBusHelper.SEARCH, keyword.get());
            } else {
                ToastUtils.showShortToast("请输入搜索内容");
            }
        }
    }


    @Override
    public void unBind() {

    }
}
