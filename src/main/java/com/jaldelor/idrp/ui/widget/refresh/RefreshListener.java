/*
 * Callback RefreshView invokes when the frame starts a refresh.
 */
package com.jaldelor.idrp.ui.widget.refresh;

public interface RefreshListener {
    void onRefresh();
}
