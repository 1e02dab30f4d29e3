/*
 * View model for the registration form, whose observable fields hold the form input. A
 * verification-code button sends a code request, then counts its label down once a second through
 * a Handler and refuses new requests until the countdown ends. The department field opens a list
 * dialog built in bind(). The register button checks the fields in order, sends them in one
 * request and closes the current activity on success, while unBind() stops any pending countdown
 * tick.
 */
package com.jaldelor.idrp.model;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.api.Url;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.request.GetVeriCodeRes;
import com.jaldelor.idrp.http.request.RegisterRequest;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class RegisterModel extends IModel {

    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> unit = new ObservableField<>();
    public ObservableField<String> office = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> pwd = new ObservableField<>();
    public ObservableField<String> pwd_re = new ObservableField<>();

    /**
     * Label for the code button: the request prompt while enabled, and the remaining seconds
     * during the countdown.
     */
    public ObservableField<String> codeStr = new ObservableField<>("获取验证码");

    /**
     * num is the countdown start and its current value in seconds; getCodeEnable stays false from
     * a code request until the countdown resets it.
     */
    private int num = 60;
    private boolean getCodeEnable = true;
    private Handler handler = new Handler();

    public RegisterModel(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                if (getCodeEnable) {
                    // Only the length is checked: exactly 11 characters pass, so a 10-digit number
                    // is rejected and any 11-character text is accepted.
                    if (TextUtils.isEmpty(phone.get()) || phone.get().length() != 11) {
                        ToastUtils.showShortToast("请输入正确的手机号");
                    } else {
                        getCode();
                        // The button is locked as soon as the request is sent, whether or not it
                        // later succeeds, and the first countdown tick is scheduled one second
                        // later.
                        getCodeEnable = false;
                        handler.postDelayed(task, 1000);
                    }
                }
                break;
            case R.id.btn_registe:
                registe();
                break;
            case R.id.et_office:
                // departmentDialog is created in bind(), so this relies on bind() having run
                // first.
                departmentDialog.show();
                break;
            case R.id.tv_privacy:
                jump(Url.H5_PROTOCOL, "");
                break;
        }
    }

    // Counts the code button label down once per second, then re-enables it.
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // Trace from num 60: each tick decrements first, so the labels run from 59 down to 1.
            // The tick after 1 restores the prompt, resets num to 60 and re-enables the button, 60
            // seconds after the click.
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

    /**
     * Choices for the department dialog; the selected index maps straight back into this array.
     */
    final String[] department = {"心血管内科", "消化内科", "肿瘤科", "内分泌科", "感染科", "呼吸科",
            "精神心理科", "肾内科", "风湿免疫科", "神经科", "老年医学", "血液科",
            "骨科", "普外科", "胸心外科", "神经外科", "胃肠外科", "肝胆外科",
            "血管外科", "泌尿外科", "烧伤科", "整形科", "麻醉疼痛科", "儿科",
            "耳鼻咽喉科", "口腔科", "眼科", "全科医学", "预防医学", "妇产科",
            "中医科", "急重症科", "皮肤科", "影像放射科", "检验科", "针灸学",
            "药学", "营养学", "医院管理", "其它"};
    AlertDialog departmentDialog;

    private void departmentList() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("专业");
        builder.setIcon(null);
        // which is the index of the tapped item, so the chosen name is copied into office and the
        // dialog is closed.
        builder.setItems(department, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                office.set(department[which]);
                dialog.dismiss();
            }
        });
        departmentDialog = builder.create();
    }

    public void getCode() {
        // Sends the phone number with the fixed purpose value "Register"; success and failure are
        // reported only by toast.
        ApiManager.getApiService().getVeriCode(new GetVeriCodeRes(phone.get(), "Register"))
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(@NonNull JsonObject jsonObject) throws Exception {
                        ToastUtils.showShortToast("验证码发送成功");
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable throwable) {
                        ToastUtils.showShortToast(throwable.message);
                    }
                });
    }

    public void registe() {
        // Checks run in this order, and the first failure shows its toast and returns without a
        // request: phone, password, confirmation, match, length, name, unit, department.
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils.showShortToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd.get())) {
            ToastUtils.showShortToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd_re.get())) {
            ToastUtils.showShortToast("确认密码不能为空");
            return;
        }
        if (!pwd_re.get().equals(pwd.get())) {
            ToastUtils.showShortToast("两次输入的密码不一致");
            return;
        }

        // Length bounds are inclusive: 6 and 16 characters pass, while 5 or 17 are rejected.
        if (pwd.get().length() < 6 || pwd.get().length() > 16) {
            ToastUtils.showShortToast("请输入6-16位密码");
            return;
        }
        if (TextUtils.isEmpty(name.get())) {
            ToastUtils.showShortToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(unit.get())) {
            ToastUtils.showShortToast("请填写所属单位");
            return;
        }
        if (TextUtils.isEmpty(office.get())) {
            ToastUtils.showShortToast("请选择所属专业");
            return;
        }
        ApiManager.getApiService().register(new RegisterRequest(phone.get(), pwd.get(), code.get(), name.get(), unit.get(), office.get()))
                .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(@NonNull JsonObject userObj) throws Exception {
                        // Finishes whichever activity ActivityTaskManager reports as current, then
                        // confirms by toast.
                        ActivityTaskManager.INSTANCE.getCurActivity().finish();
                        ToastUtils.showShortToast("注册成功");
                    }
                }, new CommonErrorConsumer() {
                    @Override
                    protected void dealFail(ExceptionHandle.ResponseThrowable throwable) {
                        ToastUtils.showShortToast(throwable.message);
                    }
                });
    }

    @Override
    public void bind() {
        setTitle("快速注册");
        departmentList();
    }

    @Override
    public void unBind() {
        // Drops a pending countdown tick so the Runnable stops reposting itself after the model is
        // unbound.
        handler.removeCallbacks(task);
    }
}
