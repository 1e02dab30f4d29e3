/*
 * Backs a password-reset form whose phone, code and new password (entered twice) are bound fields.
 * The code button sends a verification code request tagged "Forget" and starts a 60-second
 * countdown run by handler and task. The countdown shows the seconds left in codeStr and blocks
 * new requests through getCodeEnable. commit() checks the fields and calls forgetPwd, closing the
 * current activity on success, and unBind() cancels any pending countdown tick.
 */
package com.jaldelor.idrp.model;

import android.databinding.ObservableField;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.request.GetVeriCodeRes;
import com.jaldelor.idrp.http.request.RegisterRequest;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ForgetModel extends IModel {
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> pwd = new ObservableField<>();
    public ObservableField<String> pwd_re = new ObservableField<>();
    /**
     * num holds the seconds left in the countdown. task decrements it and resets it to 60 when
     * done.
     */
    private int num = 60;
    private boolean getCodeEnable = true;
    public ObservableField<String> codeStr = new ObservableField<>("获取验证码");
    /**
     * The Handler is created with no Looper argument, so task runs on the thread that built the
     * model.
     */
    private Handler handler = new Handler();
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // As a trace, ticks one second apart show 59, 58 and so on down to 1. The tick that
            // finds num at 1 restores the label and re-enables the button, about 60 seconds after
            // the click.
            if (num > 1) {
                codeStr.set(String.valueOf(--num));
                handler.postDelayed(task, 1000);
            } else {
                codeStr.set("获取验证码");
                num = 60;
                getCodeEnable = true;
            }
        }
    };


    @Override
    public void bind() {
        setTitle("找回密码");
    }

    @Override
    public void unBind() {
        handler.removeCallbacks(task);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getcode:
                // Clicks are ignored while a countdown is running.
                if (!getCodeEnable)
                    return;

                // isEmpty covers null, so length() is only called on a non-null number, and a
                // valid number has exactly 11 characters.
                if (TextUtils.isEmpty(phone.get()) || phone.get().length() != 11) {
                    ToastUtils.showShortToast("请输入正确的手机号");
                    return;
                }
                getCode();
                // The button locks and the countdown starts as soon as the request is sent,
                // whatever its result.
                getCodeEnable = false;
                handler.postDelayed(task, 1000);//开始倒计时
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    /**
     * @Description: 获取验证码
     */

    public void getCode() {
        if (TextUtils.isEmpty(phone.get()) || phone.get().length() != 11) {
            ToastUtils.showShortToast("请输入正确的手机号");
        }else {
            ApiManager.getApiService().getVeriCode(new GetVeriCodeRes(phone.get(), "Forget"))
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(@NonNull JsonObject jsonObject) throws Exception {
                            ToastUtils.showShortToast("验证码发送成功");
                        }
                    }, new CommonErrorConsumer() {
                        @Override
                        protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                            ToastUtils.showShortToast(responseThrowable.message);
                        }
                    });
        }
    }

    /**
     * @Description: 提交信息
     */

    public void commit() {
        // The checks run in order and only the first failing one is shown. The equality check runs
        // only after pwd_re is known to be non-empty.
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShortToast("手机号不能为空");
        } else if (TextUtils.isEmpty(pwd.get())) {
            ToastUtils.showShortToast("密码不能为空");
        } else if (TextUtils.isEmpty(pwd_re.get())) {
            ToastUtils.showShortToast("确认密码不能为空");
        }else if (!pwd_re.get().equals(pwd.get())){
            ToastUtils.showShortToast("两次输入的密码不一致");
        } else if (pwd.get().length() < 6 || pwd.get().length() > 16) {
            ToastUtils.showShortToast("请输入6-16位密码");
        } else {

            ApiManager.getApiService().forgetPwd(new RegisterRequest(phone.get(), pwd.get(), code.get()))
                    .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(@NonNull JsonObject jsonObject) throws Exception {
                            // Closes whatever activity ActivityTaskManager reports as current,
                            // then confirms with a toast.
                            ActivityTaskManager.INSTANCE.getCurActivity().finish();
                            ToastUtils.showShortToast("重置成功");
                        }
                    }, new CommonErrorConsumer() {
                        @Override
                        protected void dealFail(ExceptionHandle.ResponseThrowable responseThrowable) {
                            ToastUtils.showShortToast(responseThrowable.message);
                        }
                    });
        }
    }
}
