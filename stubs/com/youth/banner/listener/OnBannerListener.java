// A small stand-in for the Banner 1.x library (com.youth.banner), which no registry serves.
package com.youth.banner.listener;

/**
 * Told which banner page was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
