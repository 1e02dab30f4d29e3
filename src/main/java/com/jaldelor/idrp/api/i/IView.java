package com.jaldelor.idrp.api.i;

/**
 * <p>View标记接口，BasePresenter持有的界面</p>
 */
public interface IView {
}
