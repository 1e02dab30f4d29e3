/*
 * Fragment counterpart of the lifecycle-publishing activity. Each callback pushes a LifeCycleEvent
 * onto a BehaviorSubject before calling super. The subject is reached only through its public
 * field.
 */
package com.jaldelor.idrp.rx;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jaldelor.idrp.event.LifeCycleEvent;

import io.reactivex.subjects.BehaviorSubject;

public class RxFragment extends Fragment {

    /**
     * Replays the most recent event to late subscribers; no getter exists, so callers read this
     * field directly.
     */
    public final BehaviorSubject<LifeCycleEvent> mLifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // CREATE is emitted before super.onCreate runs.
        mLifecycleSubject.onNext(LifeCycleEvent.CREATE);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        mLifecycleSubject.onNext(LifeCycleEvent.START);
        super.onStart();
    }

    @Override
    public void onResume() {
        mLifecycleSubject.onNext(LifeCycleEvent.RESUME);
        super.onResume();
    }

    @Override
    public void onPause() {
        mLifecycleSubject.onNext(LifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleSubject.onNext(LifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // DESTROY is sent before the fragment's own destroy handling in super.
        mLifecycleSubject.onNext(LifeCycleEvent.DESTROY);
        super.onDestroy();
    }
}
