/*
 * View model for the personal page: it fills an observable menu list when bound, exposes the
 * signed-in user's name, description and avatar URL for binding, and routes clicks. The header
 * click opens the login screen or the user screen, depending on whether UserConfig holds a user. A
 * menu tap goes through validateUserId() and then jumps to the target stored in the tapped
 * SetMenuBean.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.RecyclerBindingAdapter;
import com.jaldelor.idrp.pojo.SetMenuBean;
import com.jaldelor.idrp.pojo.UserBean;
import com.jaldelor.idrp.ui.activity.CaseActivity;
import com.jaldelor.idrp.ui.activity.CourseActivity;
import com.jaldelor.idrp.ui.activity.LoginActivity;
import com.jaldelor.idrp.ui.activity.NotifyActivity;
import com.jaldelor.idrp.ui.activity.SetActivity;
import com.jaldelor.idrp.ui.activity.UserActivity;

public class MineModel extends IModel implements
        RecyclerBindingAdapter.OnItemClickListener {


    /**
     * Filled by initMenu(); onItemClick relies on this order, because index 5 is handled
     * specially.
     */
    public ObservableArrayList<SetMenuBean> menus = new ObservableArrayList<>();
    public ObservableField<String> username = new ObservableField<>("未登录");
    public ObservableField<String> description = new ObservableField<>();
    public ObservableField<String> imgUrl = new ObservableField<>();

    @Override
    public void bind() {
        initMenu();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user:
                if (UserConfig.getInstance().getUserBean() == null) {
                    jump(LoginActivity.class);
                } else {
                    jump(UserActivity.class);
                }
                break;
        }
    }

    /**
     * Copies the current UserConfig user into the bound fields, or resets them to the placeholder
     * name and empty strings when no user is stored. The description is the unit and the job
     * position joined by one space.
     */
    public void initUser() {
        UserBean userBean = UserConfig.getInstance().getUserBean();
        if (userBean != null) {
            username.set(userBean.getUserName());
            description.set(userBean.getUnit() + " " + userBean.getJobPosition());
            imgUrl.set(userBean.getIconUrl());
        } else {
            username.set("未登录");
            description.set("");
            imgUrl.set("");
        }
    }

    @Override
    public void unBind() {

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Index 5 is the discussion entry, which is built without a target, so it opens
        // CaseActivity through newInstance(true) instead of jump(). Reordering initMenu() would
        // send this branch to a different entry.
        if (position == 5) {
            if (validateUserId() != -1) {
                CaseActivity.newInstance(true);
            }
        } else {
            // Every other entry jumps only when validateUserId() does not return -1.
            if (validateUserId() != -1) {
                jump(menus.get(position));
            }
        }
    }

    private void initMenu() {
        menus.clear();
        menus.add(new SetMenuBean(R.drawable.ic_download, "我的下载",
                Url.H5_MYDOWNLOAD));
        menus.add(new SetMenuBean(R.drawable.ic_courseware, "我的课件",
                Url.H5_MYDOCUMENT));
        menus.add(new SetMenuBean(R.drawable.ic_class, "我的课程",
                CourseActivity.class));
        menus.add(new SetMenuBean(R.drawable.ic_credit, "我的学分",
                Url.H5_CREDITLIST));
        menus.add(new SetMenuBean(R.drawable.ic_mine_case, "我的项目",
                Url.H5_MY_PRO));
        menus.add(new SetMenuBean(R.drawable.ic_chat, "我的讨论"));
        menus.add(new SetMenuBean(R.drawable.ic_mine_news, "系统通知",
                NotifyActivity.class));
        menus.add(new SetMenuBean(R.drawable.ic_setting, "设置",
                SetActivity.class));
    }
}
