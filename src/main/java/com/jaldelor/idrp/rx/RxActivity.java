/*
 * Base activity that publishes each lifecycle callback as a LifeCycleEvent on a BehaviorSubject.
 * Code holding the subject can react to, or stop work at, a given stage. Every event is emitted
 * before the matching super call runs.
 */
package com.jaldelor.idrp.rx;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jaldelor.idrp.event.LifeCycleEvent;

import io.reactivex.subjects.BehaviorSubject;

public class RxActivity extends AppCompatActivity {

    /**
     * A BehaviorSubject replays its latest value to new subscribers, so anything that subscribes
     * after onResume first receives RESUME.
     */
    public final BehaviorSubject<LifeCycleEvent> mLifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Emitted before super.onCreate, so CREATE is already on the subject when subclasses
        // (which call super first) create their model.
        mLifecycleSubject.onNext(LifeCycleEvent.CREATE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        mLifecycleSubject.onNext(LifeCycleEvent.START);
        super.onStart();
    }

    @Override
    protected void onResume() {
        mLifecycleSubject.onNext(LifeCycleEvent.RESUME);
        super.onResume();
    }

    @Override
    protected void onPause() {
        mLifecycleSubject.onNext(LifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(LifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // DESTROY goes out before super.onDestroy, so subscribers see it before any subclass
        // teardown that follows its own super call.
        mLifecycleSubject.onNext(LifeCycleEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Returns the same public field, so callers may use either one.
     */
    public BehaviorSubject<LifeCycleEvent> getLifeCycleEventBehaviorSubject() {
        return mLifecycleSubject;
    }
}
