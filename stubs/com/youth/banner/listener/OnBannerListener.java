/*
 * Stand-in for youth Banner 1.x (not served by any registry): called with the position of the
 * clicked banner page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
