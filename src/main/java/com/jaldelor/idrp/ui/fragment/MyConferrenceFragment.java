/*
 * A conference list that loads from a given url. Its settings live in the fragment arguments, so a
 * recreated fragment gets them back. In search mode the pull-to-refresh container is hidden and
 * the model only receives the url; otherwise the list loads at once and reloads on refresh. The
 * fragment registers with the event bus itself and reloads after a login. When the page becomes
 * visible and its url is the user's own conferences, it sends a signed-out user to the login
 * screen and otherwise fetches the data.
 */
package com.jaldelor.idrp.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.FragmentConferrenceBinding;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.event.EventMsg;
import com.jaldelor.idrp.model.ConferenceModel;
import com.jaldelor.idrp.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyConferrenceFragment extends BaseFragment<FragmentConferrenceBinding, ConferenceModel> {
    private String url;
    private boolean isSearch;

    /**
     * Creates a fragment in the default mode, where isSearch is false in the arguments.
     */
    public static MyConferrenceFragment newInstance(String url) {
        MyConferrenceFragment fragment = new MyConferrenceFragment();
        fragment.setUrl(url);
        return fragment;
    }

    /**
     * Both setters write into the arguments, so they must run before the fragment is added.
     */
    public static MyConferrenceFragment newInstance(String url, boolean isSearch) {
        MyConferrenceFragment fragment = new MyConferrenceFragment();
        fragment.setUrl(url);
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

    @Override
    protected void init(Bundle savedInstanceState) {
        // The arguments, unlike the fields, outlive a recreation of this fragment.
        isSearch = arguments().getBoolean("isSearch");
        url = arguments().getString("url");
        if (isSearch) {
            // In search mode nothing is loaded here; the model is only given the url.
            mBinding.swipeContainer.setVisibility(isSearch ? View.GONE : View.VISIBLE);
            mModel.setUrl(url);
        } else {
            mBinding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mModel.bind(url);
                }
            });
            // The listener captures the field, so a refresh uses the url restored above.
            mModel.bind(url);
        }
        // init runs again whenever the view is recreated, while the fragment stays registered
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration happens here even though useEventBus stays false, so the base onDestroy
            // does not unregister it.
            EventBus.getDefault().register(this);
        }
        mBinding.setModel(mModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && com.jaldelor.idrp.api.Url.MYCONFERENCE.equals(url)) {
            // A user id of -1 counts as signed out, so the model opens the login screen and does
            // not fetch.
            if (UserConfig.getInstance().getUserId() == -1) {
                mModel.jump(LoginActivity.class);
            } else {
                mModel.getData();
            }
        }
    }

    /**
     * Receives events only between the first init and onDestroy, because that is when it is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Only a login loads the list again from its first page, on the main thread.
        if (msg.getId() == EventBusHelper.LOGIN_SUCCESS)
        mModel.bind(url);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_conferrence;
    }
}
