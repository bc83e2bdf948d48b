// Stand-in for banner 1.4 (com.youth.banner; no registry serves the 1.4 API the app calls): told of page clicks.
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * The position of the clicked page in the image list.
     */
    void OnBannerClick(int position);
}
