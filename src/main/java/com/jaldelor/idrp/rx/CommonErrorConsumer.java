/*
 * Turns any error an Rx stream passes to it into an ExceptionHandle.ResponseThrowable and hands it
 * to dealFail. Errors that already are that type are passed on as they are; any other error goes
 * through ExceptionHandle.handleException first. dealFail is empty here, so subclasses override it
 * to react.
 */
package com.jaldelor.idrp.rx;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class CommonErrorConsumer implements Consumer<Object> {

    @Override
    public void accept(@NonNull Object throwable) throws Exception {
        ExceptionHandle.ResponseThrowable re;
        if (throwable instanceof ExceptionHandle.ResponseThrowable) {
            re = (ExceptionHandle.ResponseThrowable) throwable;
        } else {
            re = ExceptionHandle.handleException(((Throwable) throwable));
        }
        dealFail(re);
    }

    /**
     * No-op hook; callers override it to show or log the mapped error.
     */
    protected void dealFail(ExceptionHandle.ResponseThrowable e) {

    }

}
