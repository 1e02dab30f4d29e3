/*
 * A base for data-bound fragments: it inflates the subclass layout into a binding, builds the
 * model named by the second type argument through reflection, and then calls the subclass's init.
 * onCreateView runs these steps in a fixed order (view, event bus, model, visibility flags, init),
 * so init can rely on mContentView, mBinding and mModel. setUserVisibleHint and onViewCreated
 * share two flags, so each show and hide of a pager page reaches onFragmentVisibleChange once.
 * onDestroy unbinds the model and, if useEventBus is true, unregisters from the event bus.
 */
package com.jaldelor.idrp.ui.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.model.IModel;
import com.jaldelor.idrp.rx.RxFragment;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * P is the generated binding class; T is the model class that invokeModel instantiates from the
 * second type argument.
 */
public abstract class BaseFragment<P extends ViewDataBinding, T extends IModel> extends RxFragment {
    protected Context mContext;
    protected View mContentView;
    protected P mBinding;
    protected T mModel;
    /**
     * Set once setUserVisibleHint has run with a view present, so onViewCreated does not report
     * the first show a second time.
     */
    private boolean hasCreateView;
    /**
     * The last visibility passed to onFragmentVisibleChange; a hide is reported only after a show.
     */
    private boolean isFragmentVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResID = getLayoutResId();
        // A subclass returning 0 fails here, before anything is inflated.
        if (layoutResID == 0) {
            throw new IllegalArgumentException("layout res id not given");
        }
        // When a subclass supplies its own view, mBinding is not set by this path, so that
        // subclass's init must not use it.
        if (getContentView() == null) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
            mContentView = mBinding.getRoot();
        } else {
            mContentView = getContentView();
        }
        // Pairs with the unregister call in onDestroy. The view can be created again while the
        // fragment lives on (a pager page), and then it is registered already.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The model is built before init runs, and the flags are reset on every view creation, so
        // a recreated view starts with no visibility reported.
        invokeModel();
        initVariable();
        init(savedInstanceState);
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are dropped; onViewCreated reports the current
        // hint instead.
        if (mContentView == null) {
            return;
        }
        hasCreateView = true;
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: a pager sets the hint to true before the page's view exists, so that call is
        // dropped; here hasCreateView is false and the hint is true, so the show is reported once.
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    // Instantiates the model from the second generic type argument, preferring a Context constructor
    private void invokeModel() {
        try {
            // Only the immediate superclass is read, so a subclass of a subclass, or one that
            // extends the raw type, gets no model and mModel stays null.
            Type type = this.getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                @SuppressWarnings("unchecked") Class<T> modelClz = (Class<T>)
                        parameterizedType.getActualTypeArguments()[1];

                // A view created again replaces the model, so the previous one is unbound first.
                if (mModel != null) {
                    mModel.unBind();
                }
                try {
                    Constructor<T> constructor = modelClz.getDeclaredConstructor(Context.class);
                    mModel = constructor.newInstance(mContext);
                } catch (NoSuchMethodException e) {
                    Constructor<T> constructor = modelClz.getDeclaredConstructor();
                    mModel = constructor.newInstance();
                }
                // The model receives the fragment's lifecycle subject before bind is called.
                mModel.setLifecycleSubject(mLifecycleSubject);
                mModel.bind();
            }
        } catch (Exception e) {
            // Any reflection or constructor failure is printed and swallowed, and no new model is
            // assigned.
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mModel != null) {
            // onDestroy releases the model that invokeModel last created.
            mModel.unBind();
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected abstract void init(Bundle savedInstanceState);

    protected abstract int getLayoutResId();

    public void killMyself(){

    };
    public BehaviorSubject<LifeCycleEvent> getLifeCycleEventBehaviorSubject() {
        return mLifecycleSubject;
    }

    /**
     * The fragment's arguments, made on first use. A fragment that is recreated through its
     * default constructor (rotation, process restore) gets them back; its fields start empty.
     */
    protected Bundle arguments() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    protected boolean useEventBus() {
        return false;
    }

    public View getContentView() {
        return null;
    }

    /**
     * Called with true on a show and with false only after an earlier true.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
