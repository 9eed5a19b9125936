/*
 * Looks up the fragment's banner, tab strip and pager by id in the inflated view, failing if any
 * of them is missing or has the wrong type. It clears them again on unbind.
 */
package com.rw.mango.ui.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rw.mango.R;
import com.youth.banner.Banner;

public class PacksFragment_ViewBinding implements Unbinder {
  private PacksFragment target;

  public PacksFragment_ViewBinding(PacksFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_packs, "field 'mBanner'", Banner.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PacksFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tlTabs = null;
    target.vpFragment = null;
  }
}
