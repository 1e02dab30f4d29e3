/*
 * Holds the view a presenter drives; the constructor attaches it and then calls onStart, which
 * subclasses override, and detach sets it back to null.
 */
package com.jaldelor.idrp.api;

import com.jaldelor.idrp.api.i.IPresenter;
import com.jaldelor.idrp.api.i.IView;

/**
 * <p>BasePresenter基类</p>
 */
public class BasePresenter<V extends IView> implements IPresenter {
    protected V mRootView;

    public BasePresenter(V mRootView) {
        attach(mRootView);
        onStart();
    }

    public void attach(V mRootView) {
        this.mRootView = mRootView;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void detach() {
        mRootView = null;
    }
}
