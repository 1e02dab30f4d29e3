/*
 * Lets a pull-to-refresh header hold the layout at refresh completion. The hook's run passes
 * control to the header, which shows its finished state and resumes the hook when done.
 */
package com.jaldelor.idrp.ui.widget.refresh;

import in.srain.cube.views.ptr.PtrUIHandlerHook;

/**
 * 刷新完成时的钩子：PtrFrameLayout 在此暂停，交给 RefreshHeader 显示完成状态，
 * 由它调用 resume() 后头部才收起
 */
public class CompleteWaitHook extends PtrUIHandlerHook {

    public interface OnPtrUIHandlerHookCallback {
        void onPtrUIHandlerHookStart();
    }

    private final OnPtrUIHandlerHookCallback callback;

    public CompleteWaitHook(RefreshHeader header) {
        // The compiler accepts this only because RefreshHeader implements
        // OnPtrUIHandlerHookCallback.
        this.callback = header;
    }

    @Override
    public void run() {
        // The header is told to start, and the layout waits until resume() is called.
        callback.onPtrUIHandlerHookStart();
    }
}
