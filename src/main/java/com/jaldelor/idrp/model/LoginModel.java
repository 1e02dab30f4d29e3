/*
 * Backs the login screen: phone and pwd are bound input fields, and onClick dispatches close,
 * login, register and forgot-password taps. login checks both fields locally, then sends them in a
 * LoginRequest. On success the user is saved before any navigation, so UserConfig already holds it
 * when other screens react.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.request.LoginRequest;
import com.jaldelor.idrp.pojo.UserBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.activity.ForgetPwdActivity;
import com.jaldelor.idrp.ui.activity.MainActivity;
import com.jaldelor.idrp.ui.activity.RegisterActivity;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class LoginModel extends IModel {

    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> pwd = new ObservableField<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closing pops the current activity without logging in.
            case R.id.iv_close:
                ActivityTaskManager.INSTANCE.pop();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_registe:
                jump(RegisterActivity.class);
                break;
            case R.id.tv_forgetpw:
                jump(ForgetPwdActivity.class);
                break;
        }
    }

    @Override
    public void bind() {

    }

    private void login() {
        // TextUtils.isEmpty treats null and "" alike; the phone is checked first, so at most one
        // toast appears and no request is sent.
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShortToast("手机号不能为空");
        } else if (TextUtils.isEmpty(pwd.get())) {
            ToastUtils.showShortToast("密码不能为空");
        } else {
            ApiManager.getApiService()
                    .login(new LoginRequest(phone.get(), pwd.get()))
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<UserBean>() {
                        @Override
                        public void accept(@NonNull UserBean userBean) throws Exception {
                            // Saved first, so the opened screen and any LOGIN_SUCCESS listener see
                            // the new user.
                            UserConfig.getInstance().saveUser(userBean);
                            // When the task manager reports a single activity, the main screen is
                            // opened. Otherwise the current activity is finished and LOGIN_SUCCESS
                            // is posted for listeners.
                            if (ActivityTaskManager.INSTANCE.getSize() == 1) {
                                jump(MainActivity.class);
                            } else {
                                ActivityTaskManager.INSTANCE
                                        .getCurActivity().finish();
                                EventBusHelper.postEvent(EventBusHelper.LOGIN_SUCCESS);
                            }
                        }
                    }, new CommonErrorConsumer() {
                        @Override
                        protected void dealFail(ExceptionHandle.ResponseThrowable ex) {
                            // A failed login only shows the error message; the typed fields are
                            // kept.
                            ToastUtils.showShortToast(ex.message);
                        }
                    });
        }

    }

    @Override
    public void unBind() {

    }
}
