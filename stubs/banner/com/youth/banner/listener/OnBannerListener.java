// Stand-in for the Banner library v1 (com.youth.banner), which no registry serves: only the
// members this app calls.
package com.youth.banner.listener;

/**
 * Told which item was tapped: position indexes the list given to the banner.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
