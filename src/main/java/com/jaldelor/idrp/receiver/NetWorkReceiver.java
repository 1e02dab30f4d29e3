/*
 * Reacts to a connectivity broadcast by checking the active network, then posts a NetEvent on the
 * default EventBus telling whether the device is connected.
 */
package com.jaldelor.idrp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jaldelor.idrp.event.NetEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>网络状态变化广播，通过EventBus发出NetEvent（网络是否可用）</p>
 */
public class NetWorkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or a missing active network both count as offline, so the
        // event carries false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        EventBus.getDefault().post(new NetEvent(info != null && info.isConnected()));
    }
}
