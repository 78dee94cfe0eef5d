// Stand-in for youth Banner 1.x's com.youth.banner.listener.OnBannerListener: told the position of
// the page the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
