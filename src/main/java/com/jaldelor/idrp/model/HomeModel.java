/*
 * Drives the home screen: a banner carousel, a fixed grid of menu entries, information tabs and a
 * flipper of notices. The caller must assign tabLayout and vfNotify before the home response
 * arrives, because its success path writes into both. bind first fills the banner from the JSON
 * list cached in preferences under "banner", so slides can show before the network answers.
 * getHomeIndex then replaces the banner, tab and notice data with the response and rewrites that
 * cache. Taps on menus, slides, the search icon or the notice flipper navigate through IModel's
 * jump helpers.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.HomeRsp;
import com.jaldelor.idrp.pojo.BannerBean;
import com.jaldelor.idrp.pojo.HomeTabBean;
import com.jaldelor.idrp.pojo.PolicyBean;
import com.jaldelor.idrp.pojo.SetMenuBean;
import com.jaldelor.idrp.pojo.TabBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.CaseActivity;
import com.jaldelor.idrp.ui.activity.InfoActivity;
import com.jaldelor.idrp.ui.activity.NotifyActivity;
import com.jaldelor.idrp.ui.activity.ProjectActivity;
import com.jaldelor.idrp.ui.activity.SearchActivity;
import com.jaldelor.idrp.ui.fragment.HomeTabFragment;
import com.jaldelor.idrp.util.GlideImageLoader;
import com.jaldelor.idrp.util.PreferenceUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeModel extends IModel implements RecyclerBindingAdapter.OnItemClickListener {

    /**
     * mBanner is assigned in bind; tabLayout and vfNotify are assigned directly by the caller.
     */
    public Banner mBanner;
    public XTabLayout tabLayout;
    public ViewFlipper vfNotify;


    public ObservableArrayList<SetMenuBean> menus = new ObservableArrayList<>();
    public ObservableArrayList<TabBean> tabBeans = new ObservableArrayList<>();
    public ObservableBoolean isRefresh = new ObservableBoolean();

    /**
     * imgs holds the image URLs of bannerBeans in the same order, so a banner position indexes
     * both lists.
     */
    public List<String> imgs = new ArrayList<>();
    public List<BannerBean> bannerBeans = new ArrayList<>();
    public ArrayList<PolicyBean> policies = new ArrayList<>();
    public List<Fragment> tabFragments = new ArrayList<>();


    public void bind(Banner banner) {
        mBanner = banner;
        isRefresh.set(true);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the tapped slide's web page with an empty title, formatting Url.H5_BANNER
                // with the user guid and the slide's map id taken from bannerBeans at that
                // position.
                jump(String.format(Url.H5_BANNER,
                        UserConfig.getInstance().getGuid(),
                        bannerBeans.get(position).getMapId()), "");
            }
        });
        initMenu();

        String bannerJson = PreferenceUtils.getPrefString("banner", "");
        if (!bannerJson.isEmpty()) {
            try {
                // A malformed cache only prints the exception, so bannerBeans keeps its previous
                // list and imgs is rebuilt from that list.
                bannerBeans = new Gson().fromJson(bannerJson, new TypeToken<List<BannerBean>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            imgs.clear();
            for (BannerBean b : bannerBeans) {
                imgs.add(b.getImgUrl());
            }
            mBanner.setImages(imgs)
                    .isAutoPlay(true)
                    .setImageLoader(GlideImageLoader.getInstance())
                    .start();
        }
        getHomeIndex();
    }

    private void initMenu() {
        menus.clear();
        // Entries built with an activity class open that screen; the rest carry a URL and open in
        // the web view through IModel.jump(SetMenuBean). The order matters, because onItemClick
        // treats index 2 specially.
        menus.add(new SetMenuBean(R.drawable.ic_information, "资讯", InfoActivity.class));
        menus.add(new SetMenuBean(R.drawable.ic_case, "病例讨论", CaseActivity.class));
        menus.add(new SetMenuBean(R.drawable.ic_literature, "临床研究", ProjectActivity.class));
        menus.add(new SetMenuBean(R.drawable.ic_support, "专业支持",
                Url.H5_ZYZC));
        menus.add(new SetMenuBean(R.drawable.ic_guifanzhiliao, "规范诊疗",
                Url.H5_TREATMENT));
        menus.add(new SetMenuBean(R.drawable.ic_reviewer, "在线编审",
                Url.H5_ONLINEEDITING));
        menus.add(new SetMenuBean(R.drawable.ic_investigation, "调研之窗",
                Url.H5_DY));
        menus.add(new SetMenuBean(R.drawable.ic_yixuefuwu, "医学服务",
                Url.H5_MEDSERVICE,
                false));
    }

    /**
     * Appends one HomeTabFragment per tab bean, in order, without clearing; getHomeIndex empties
     * tabFragments first.
     */
    private void initFragment(List<HomeTabBean> tabBeans) {
        for (HomeTabBean bean : tabBeans) {
            HomeTabFragment tabFragment = new HomeTabFragment();
            tabFragment.setTabBean(bean);
            tabFragments.add(tabFragment);
        }

    }

    private void getHomeIndex() {
        ApiManager.getApiService()
                .getHomeIndex()
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<HomeRsp>() {
                    @Override
                    public void accept(@NonNull HomeRsp rsp) throws Exception {
                        // Every list is cleared before it is refilled, so a repeated request
                        // replaces data instead of appending to it.
                        imgs.clear();
                        policies.clear();
                        bannerBeans.clear();
                        bannerBeans.addAll(rsp.getMapList());
                        for (BannerBean b : bannerBeans) {
                            imgs.add(b.getImgUrl());
                        }
                        if (bannerBeans.size() > 0) {
                            // Only a non-empty banner list is cached, so an empty response leaves
                            // the previous cache in place for the next bind.
                            PreferenceUtils.setPrefString("banner", new Gson().toJson(bannerBeans));
                        }
                        mBanner.setImages(imgs)
                                .isAutoPlay(true)
                                .setImageLoader(GlideImageLoader.getInstance())
                                .start();
                        // tabFragments is rebuilt before tabBeans gets the new tabs, so the
                        // fragment list already matches when tabBeans observers are notified.
                        tabBeans.removeAll(tabBeans);
                        tabFragments.removeAll(tabFragments);
                        initFragment(rsp.getInfoTab());
                        tabLayout.setxTabDisplayNum(rsp.getInfoTab().size());
                        tabBeans.addAll(rsp.getInfoTab());
                        // Replaces the list cleared above with the response's list; initNotify
                        // reads this field.
                        policies = rsp.getPolicy();
                        initNotify();
                        isRefresh.set(false);
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable ex) {
                        // On failure the old banner, tabs and notices stay as they were; only the
                        // refresh flag is reset.
                        isRefresh.set(false);
                    }
                });
    }

    private void initNotify() {
        // Old pages are removed first, so each call rebuilds the flipper from policies alone.
        vfNotify.removeAllViews();
        if (policies.size() > 0) {
            // two notices per flipper page
            int size = policies.size() / 2 + (policies.size() % 2 == 0 ? 0 : 1);
            for (int i = 0; i < size; i++) {
                View view = LayoutInflater.from(ActivityTaskManager.INSTANCE.getCurActivity()).inflate(R.layout.item_notify, null);
                PolicyBean policy = policies.get(2 * i);
                TextView tv = view.findViewById(R.id.one);
                tv.setText("通知" + (i * 2 + 1) + ":" + policy.getTitle());
                // The second slot is filled only when a notice exists for it: with 5 notices, page
                // i = 2 shows notice 5 in slot one and leaves slot two empty.
                if (i * 2 + 1 < policies.size()) {
                    policy = policies.get(i * 2 + 1);
                    tv = view.findViewById(R.id.two);
                    tv.setText("通知" + (i * 2 + 2) + ":" + policy.getTitle());
                }
                vfNotify.addView(view);
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View v, int position) {
        if (recyclerView.getId() == R.id.rv_menu) {
            // Position 2 is the ProjectActivity entry and needs a logged-in user; a negative
            // result means validateUserId has already opened the login screen.
            if (position == 2) {
                if (validateUserId() < 0) {
                    return;
                }
            }
            jump(menus.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_home:
                jump(SearchActivity.class);
                break;
            case R.id.vf_notify:
                jump(NotifyActivity.class);
                break;
        }
    }

    @Override
    public void unBind() {
    }
}
