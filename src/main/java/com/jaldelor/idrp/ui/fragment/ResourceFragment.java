/*
 * A resource list keyed by url, type and search flag, all kept in the fragment arguments so a
 * recreated fragment reads the same values in init. In search mode the refresh container is hidden
 * and nothing is loaded here. Otherwise the list loads by type at once and again on each pull to
 * refresh.
 */
package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentResourceBinding;
import com.jaldelor.idrp.model.ResourceModel;

public class ResourceFragment extends BaseFragment<FragmentResourceBinding, ResourceModel> {
    private int mType;
    private boolean isSearch;
    private String url;

    /**
     * The settings are kept in the arguments as well, so a recreated fragment gets them back. They
     * must be set before the fragment is added.
     */
    public static ResourceFragment newInstance(String url, int type) {
        ResourceFragment fragment = new ResourceFragment();
        fragment.setUrl(url);
        fragment.setType(type);
        return fragment;
    }

    /**
     * Same as the two-argument form, but can also turn on search mode.
     */
    public static ResourceFragment newInstance(String url, int type, boolean isSearch) {
        ResourceFragment fragment = new ResourceFragment();
        fragment.setUrl(url);
        fragment.setType(type);
        fragment.setSearch(isSearch);
        return fragment;
    }

    public void setSearch(boolean search) {
        isSearch = search;
        arguments().putBoolean("isSearch", search);
    }

    public void setUrl(String url) {
        this.url = url;
        arguments().putString("url", url);
    }

    public void setType(int type) {
        this.mType = type;
        arguments().putInt("type", type);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing key reads back as 0 for the type and false for the flag.
        mType = arguments().getInt("type");
        isSearch = arguments().getBoolean("isSearch");
        url = arguments().getString("url");
        if (isSearch) {
            mBinding.swipeContainer.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        } else {
            // The listener reads mType when it fires, so it reloads the type restored above.
            mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mModel.bind(mType);
                }
            });
            mModel.bind(mType);
        }
        mBinding.setModel(mModel);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_resource;
    }
}
