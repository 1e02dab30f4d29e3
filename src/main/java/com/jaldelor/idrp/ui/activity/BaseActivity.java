/*
 * Base for the app's data-binding screens. onCreate runs super (which emits CREATE), registers the
 * activity with ActivityTaskManager, optionally registers with EventBus, and inflates the layout
 * through DataBinding. It then builds the model reflectively from the second type argument and
 * finally calls the subclass's init. onDestroy unbinds the model, removes the activity from the
 * manager and unregisters from EventBus.
 */
package com.jaldelor.idrp.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.model.IModel;
import com.jaldelor.idrp.rx.RxActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<P extends ViewDataBinding, T extends IModel> extends RxActivity {
    /**
     * Uses the runtime subclass name, e.g. "BookDetailActivity", not "BaseActivity".
     */
    protected final String TAG = getClass().getSimpleName();
    protected P mBinding;
    protected T mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTaskManager.INSTANCE.push(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // mBinding is set before the model is built and before init, so init can always use the
        // binding.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        invokeModel();
        init(savedInstanceState);
    }

    protected abstract int getLayoutResId();

    // 判断子类是否为Event注册订阅
    protected boolean useEventBus() {
        return false;
    }

    protected abstract void init(@Nullable Bundle savedInstanceState);

    // 按泛型第二个参数反射创建Model，优先使用带Context的构造方法
    private void invokeModel() {
        try {
            Type type = getClass().getGenericSuperclass();
            // Only a class that directly extends BaseActivity with type arguments passes this
            // check; a subclass of a concrete subclass gets a plain Class here, and mModel stays
            // null.
            if (type instanceof ParameterizedType) {
                // Index 1 is T, the model type; index 0 would be the binding type P.
                Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[1];
                try {
                    // Tries a constructor taking a Context first; only NoSuchMethodException falls
                    // back to the no-arg constructor.
                    mModel = clazz.getDeclaredConstructor(Context.class).newInstance(this);
                } catch (NoSuchMethodException ne) {
                    mModel = clazz.getDeclaredConstructor().newInstance();
                }
                // The lifecycle subject is handed over before bind() is called.
                mModel.setLifecycleSubject(mLifecycleSubject);
                mModel.bind();
            }
        } catch (Exception e) {
            // Any reflection or constructor failure ends here with mModel left null.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first and emits DESTROY before the model is unbound.
        super.onDestroy();
        // Guards the case where reflective creation failed.
        if (mModel != null) {
            mModel.unBind();
        }
        ActivityTaskManager.INSTANCE.pop(this);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void killMyself() {
        finish();
    }
}
