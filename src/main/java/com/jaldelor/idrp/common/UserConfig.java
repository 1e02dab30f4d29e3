package com.jaldelor.idrp.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.pojo.UserBean;
import com.jaldelor.idrp.ui.activity.BaseActivity;

/**
 * <p>当前登录用户，以Gson JSON存在SharedPreferences里，重启后仍在</p>
 */
public class UserConfig {

    private static final String SP_NAME = "user_config";
    private static final String KEY_USER = "user";
    private static final UserConfig INSTANCE = new UserConfig();

    private Context mContext;

    private UserConfig() {
    }

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    // 没有Application类，从当前Activity取ApplicationContext；没有当前Activity时用记住的那个
    private SharedPreferences getSp() {
        BaseActivity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        if (activity != null) {
            mContext = activity.getApplicationContext();
        }
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未登录时为null
     */
    public UserBean getUserBean() {
        String json = getSp().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public void saveUser(UserBean userBean) {
        getSp().edit().putString(KEY_USER, new Gson().toJson(userBean)).apply();
    }

    public void clearUserBean() {
        getSp().edit().remove(KEY_USER).apply();
    }

    /**
     * 未登录时为-1
     */
    public int getUserId() {
        UserBean userBean = getUserBean();
        return userBean == null ? -1 : userBean.getUserId();
    }

    /**
     * 未登录时为空串
     */
    public String getGuid() {
        UserBean userBean = getUserBean();
        return userBean == null ? "" : userBean.getUserGuid();
    }
}
