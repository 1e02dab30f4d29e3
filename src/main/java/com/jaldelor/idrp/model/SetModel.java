/*
 * Drives a settings screen. bind sets the title and rebuilds a two-entry menu shown by a recycler,
 * and row clicks are routed by position. The quit button clears the stored user and finishes the
 * current activity.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.pojo.SetMenuBean;
import com.jaldelor.idrp.util.ToastUtils;
import com.jaldelor.idrp.util.VersionManagementUtil;

public class SetModel extends IModel implements RecyclerBindingAdapter.OnItemClickListener {

    public ObservableArrayList<SetMenuBean> menus = new ObservableArrayList<>();


    @Override
    public void bind() {
        setTitle("设置");
        initMenu();

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Position 0 is the cache entry added first in initMenu, and it only shows a success
        // toast. Every other position hands its SetMenuBean to jump, so the order in initMenu
        // decides what each row does.
        if(position == 0) {
            ToastUtils.showShortToast("缓存清理成功");
        } else {
            jump(menus.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_quit) {
            UserConfig.getInstance().clearUserBean();
            ActivityTaskManager.INSTANCE.getCurActivity().finish();
        }
    }

    private void initMenu() {
        // Clearing first keeps a repeated bind from duplicating the entries.
        menus.clear();
        menus.add(new SetMenuBean("清理缓存"));
        // The current app version is substituted for the %s placeholder in the about-page address.
        menus.add(new SetMenuBean(0,"关于我们", String.format("https://h5.medportal.example:57111/about/aboutus?deviceType=android&version=%s", VersionManagementUtil.getVersion()), false));
    }

    @Override
    public void unBind() {

    }
}
