/*
 * Builds one reusable transformer for API calls. It unwraps an HttpResult into its data or turns a
 * non-200 code into an error, and it stops the stream when a chosen lifecycle event arrives. The
 * request runs on an io thread and results arrive on the main thread.
 */
package com.jaldelor.idrp.rx;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.event.LifeCycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * <p>请求的公共处理：code 200取出data，其它code转成带服务器code和msg的错误；
 * 到指定生命周期事件时结束；io线程请求，主线程回调</p>
 */
public class RxHelper {

    /**
     * The lifecycleSubject is the screen's event stream and event is the point at which this
     * request stops, such as a destroy event.
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> commonTransformer(
            final BehaviorSubject<LifeCycleEvent> lifecycleSubject, final LifeCycleEvent event) {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                // Emits only the chosen event; because a BehaviorSubject replays its latest value
                // to new subscribers, a request started after that event has fired ends at once.
                Observable<LifeCycleEvent> until = lifecycleSubject.filter(new Predicate<LifeCycleEvent>() {
                    @Override
                    public boolean test(LifeCycleEvent e) {
                        return e == event;
                    }
                });
                return upstream.flatMap(new Function<HttpResult<T>, ObservableSource<T>>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public ObservableSource<T> apply(HttpResult<T> result) {
                        if (result.code != 200) {
                            // Carries the server's code and msg, which
                            // ExceptionHandle.handleException then returns unchanged.
                            return Observable.error(new ExceptionHandle.ResponseThrowable(result.code, result.msg));
                        }
                        // RxJava 2不能传null：data为空的成功（调用方按JsonObject接收、不读内容）给一个空JsonObject
                        return Observable.just(result.obj != null ? result.obj : (T) new JsonObject());
                    }
                })
                        .takeUntil(until)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
