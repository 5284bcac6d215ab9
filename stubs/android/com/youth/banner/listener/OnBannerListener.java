// Stand-in for the com.youth.banner 1.4 library, which no registry serves at that version: told the
// position of the image a Banner was clicked on.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
