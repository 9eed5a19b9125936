/*
 * Binds DeviceDetailActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields, and wires both contact rows to onViewClicked through debouncing click
 * listeners. unbind later clears all of it. Each lookup throws if the id is missing or the view
 * has the wrong type, and the message names the field or method involved.
 */
package com.rw.mango.ui.activity.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.rw.mango.ui.widgets.CustomWebView;
import com.youth.banner.Banner;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  /**
   * The clickable rows are kept so unbind can detach their listeners.
   */
  private View viewWhatsapp;

  private View viewMangoSupport;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // With no view given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", AppCompatTextView.class);
    target.tvDevicePrice = Utils.findRequiredViewAsType(source, R.id.tv_device_price, "field 'tvDevicePrice'", AppCompatTextView.class);
    target.mCustomWebView = Utils.findRequiredViewAsType(source, R.id.detail_webview, "field 'mCustomWebView'", CustomWebView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'mBanner'", Banner.class);
    viewWhatsapp = Utils.findRequiredView(source, R.id.ll_whatsapp, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeated taps before calling onViewClicked.
    viewWhatsapp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both rows call the same onViewClicked, which tells them apart by view id.
    viewMangoSupport = Utils.findRequiredView(source, R.id.ll_mango_support, "method 'onViewClicked'");
    viewMangoSupport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tvNaviTitle = null;
    target.tvDeviceName = null;
    target.tvDevicePrice = null;
    target.mCustomWebView = null;
    target.mBanner = null;

    // Removing the listeners drops each row's reference back to the activity through its anonymous
    // listener.
    viewWhatsapp.setOnClickListener(null);
    viewWhatsapp = null;
    viewMangoSupport.setOnClickListener(null);
    viewMangoSupport = null;
  }
}
