package com.jaldelor.idrp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jaldelor.idrp.pojo.TabBean;

import java.util.List;

/**
 * Pages and titles are matched by index, so the tabBeans list must line up with the fragments
 * list.
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    List<TabBean> tabBeans;
    public MFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments,List<TabBean> tabBeans) {
        super(fm);
        this.fragments=fragments;
        this.tabBeans=tabBeans;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** One id per fragment instance, so that fragments built anew get their own tags and are
     *  added, not swapped for the old ones the fragment manager still holds. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabBeans.get(position).getTitle();
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so tabBeans needs at least this many entries,
        // or getPageTitle throws for the extra pages.
        return fragments.size();
    }
}
