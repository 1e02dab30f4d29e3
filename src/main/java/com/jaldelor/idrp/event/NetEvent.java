/*
 * Event carrying one flag for whether the network is usable, set in the constructor and changeable
 * later.
 */
package com.jaldelor.idrp.event;

public class NetEvent {

    private boolean netUsable;

    public NetEvent(boolean netUsable) {
        this.netUsable = netUsable;
    }

    public boolean isNetUsable() {
        return netUsable;
    }

    public void setNetUsable(boolean netUsable) {
        this.netUsable = netUsable;
    }
}
