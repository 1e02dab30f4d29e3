/*
 * Two-call lifecycle contract that screens drive on their presenters.
 */
package com.jaldelor.idrp.api.i;

/**
 * <p>Presenter接口：创建后onStart，界面销毁时detach</p>
 */
public interface IPresenter {

    void onStart();

    void detach();
}
