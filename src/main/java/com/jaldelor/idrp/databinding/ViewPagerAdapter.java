/*
 * Serves a fixed list of ready-made views as pager pages, each view doubling as its page's key, so
 * isViewFromObject compares by identity. Titles come from a list or an array, whichever
 * constructor was used; the other stays null.
 */
package com.jaldelor.idrp.databinding;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    List<String> titles;
    String[] titles_array;
    private List<View> mListViews;

    public ViewPagerAdapter(List<View> mListViews,List<String> titles) {
        this.titles = titles;
        this.mListViews = mListViews;
    }

    public ViewPagerAdapter(List<View> mListViews, String[] titles_array) {
        this.titles_array = titles_array;
        this.mListViews = mListViews;
    }

    @Override
    public void destroyItem(ViewGroup container , int position , Object object) {
        // Removes the page's view by its position in the list, not through the passed key.
        container.removeView(mListViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container , int position) {
        // The view is added at index 0 of the container and returned as the key for this page.
        container.addView(mListViews.get(position) , 0);
        return mListViews.get(position);
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title list falls back to the array.
        return titles != null && titles.size() > 0 ?
                titles.get(position)
                : titles_array[position];
    }

    @Override
    public boolean isViewFromObject(View view , Object object) {
        return view == object;
    }
}
