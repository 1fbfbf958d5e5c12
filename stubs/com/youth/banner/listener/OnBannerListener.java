// Stand-in for the youth Banner library (com.youth.banner), which is not served here:
// the tap listener; Banner calls OnBannerClick with the index of the tapped image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
