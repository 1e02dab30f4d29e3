/*
 * Base for the screen models, holding a bindable title, a share flag, an optional context and the
 * lifecycle subject that subclasses pass to RxHelper. Navigation goes through ActivityTaskManager,
 * so the helpers act on whichever activity it reports as current when they are called.
 */
package com.jaldelor.idrp.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.pojo.SetMenuBean;
import com.jaldelor.idrp.ui.activity.LoginActivity;
import com.jaldelor.idrp.ui.activity.WebViewActivity;

import io.reactivex.subjects.BehaviorSubject;

public abstract class IModel {
    public ObservableField<String> mTitle = new ObservableField<>();
    /**
     * Set only by the one-argument constructor; models built with the no-argument one keep null
     * here.
     */
    protected Context mContext;
    private boolean mShare;
    /**
     * Supplied through setLifecycleSubject and handed by subclass requests to
     * RxHelper.commonTransformer along with LifeCycleEvent.DESTROY.
     */
    protected BehaviorSubject<LifeCycleEvent> mLifecycleSubject;

    public IModel(Context mContext) {
        this.mContext = mContext;
    }

    public IModel() {

    }

    public void setLifecycleSubject(BehaviorSubject<LifeCycleEvent> lifecycleSubject) {
        this.mLifecycleSubject = lifecycleSubject;
    }

    public void onBack(View view) {
        ActivityTaskManager.INSTANCE.pop();
    }

    public void jump(Class cls) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        activity.startActivity(new Intent(activity, cls));
    }

    protected void jump(String url, String title) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        WebViewActivity.newIntent(activity, url, title);
    }

    protected void finish(){
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        activity.finish();
    }


    public void onClick(View v) {

    }

    /**
     * An activity class wins over a URL, and a bean with neither does nothing. A URL that needs
     * login while no user is stored opens the login screen instead. Otherwise the URL is formatted
     * with the user guid only if it contains "userGuid", and with an empty string if not.
     */
    protected void jump(SetMenuBean bean) {
        Activity activity = ActivityTaskManager.INSTANCE.getCurActivity();
        if (bean.getClazz() != null) {
            activity.startActivity(new Intent(activity, bean.getClazz()));
        } else if (!TextUtils.isEmpty(bean.getUrl())) {
            if (bean.isNeedLogin() && UserConfig.getInstance().getUserBean() == null) {
                jump(LoginActivity.class);
            } else {
                WebViewActivity.newIntent(activity, String.format(bean.getUrl(),
                        bean.getUrl().contains("userGuid") ? UserConfig.getInstance().getGuid() : ""), "");
            }
        }
    }

    /**
     * Returns -1 after opening the login screen when the stored user id is negative; otherwise
     * returns the stored id, so callers test for a negative result.
     */
    protected int validateUserId() {
        int userId = -1;
        if (UserConfig.getInstance().getUserId() < 0) {
            jump(LoginActivity.class);
        } else {
            userId = UserConfig.getInstance().getUserId();
        }
        return userId;
    }

    public void bind() {
    }

    public abstract void unBind();

    public void setTitle(String val) {
        mTitle.set(val);
    }

    public boolean isShare() {
        return mShare;
    }

    public void setShare(boolean share) {
        this.mShare = share;
    }
}
