/*
 * Persists the logged-in user as one Gson JSON string under a single preferences key. Every read
 * re-fetches and re-parses it, so no in-memory copy can fall out of step with storage.
 */
package com.jaldelor.idrp.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jaldelor.idrp.pojo.UserBean;
import com.jaldelor.idrp.util.ResUtils;

/**
 * <p>当前登录用户，以Gson JSON存在SharedPreferences里，重启后仍在</p>
 */
public class UserConfig {

    private static final String SP_NAME = "user_config";
    private static final String KEY_USER = "user";
    private static final UserConfig INSTANCE = new UserConfig();


    private UserConfig() {
    }

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getSp() {
        // Looked up on each call from ResUtils' context rather than held in a field.
        return ResUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未登录时为null
     */
    public UserBean getUserBean() {
        String json = getSp().getString(KEY_USER, null);
        // Each call parses a fresh UserBean, so edits to a returned object are not stored until
        // saveUser is called.
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public void saveUser(UserBean userBean) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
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
