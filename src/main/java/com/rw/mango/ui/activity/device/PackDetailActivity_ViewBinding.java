/*
 * Binds PackDetailActivity to its layout. The constructor looks up eleven views by id into the
 * activity's fields, and connects the two contact rows and the pay now button to onViewClicked
 * through debouncing listeners. unbind clears the fields and detaches the listeners. Each lookup
 * throws if the id is missing or the view has the wrong type, naming the field or method in the
 * message. The binding keeps the activity in target until unbind.
 */
package com.rw.mango.ui.activity.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class PackDetailActivity_ViewBinding implements Unbinder {
  private PackDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewWhatsapp;

  private View viewMangoSupport;

  private View viewPayNow;

  @UiThread
  public PackDetailActivity_ViewBinding(PackDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackDetailActivity_ViewBinding(final PackDetailActivity target, View source) {
    this.target = target;

    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", AppCompatTextView.class);
    target.tvPackDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_pack_detail_desc, "field 'tvPackDetailDesc'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", AppCompatTextView.class);
    // The hint, purchase time and pay bar containers are bound as LinearLayoutCompat because
    // initData toggles their visibility.
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayoutCompat.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", AppCompatTextView.class);
    // llDetailInfos is the container that initDetailInfos clears and fills with key/value rows.
    target.llDetailInfos = Utils.findRequiredViewAsType(source, R.id.ll_detail_infos, "field 'llDetailInfos'", LinearLayoutCompat.class);
    target.tvPurchaseTime = Utils.findRequiredViewAsType(source, R.id.tv_purchase_time, "field 'tvPurchaseTime'", AppCompatTextView.class);
    target.llcPurchaseTime = Utils.findRequiredViewAsType(source, R.id.llc_purchase_time, "field 'llcPurchaseTime'", LinearLayoutCompat.class);
    target.llPackBottom = Utils.findRequiredViewAsType(source, R.id.ll_pack_bottom, "field 'llPackBottom'", LinearLayoutCompat.class);
    // All three clickable views call the one onViewClicked, which tells them apart by view id.
    viewWhatsapp = Utils.findRequiredView(source, R.id.ll_whatsapp, "method 'onViewClicked'");
    viewWhatsapp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewMangoSupport = Utils.findRequiredView(source, R.id.ll_mango_support, "method 'onViewClicked'");
    viewMangoSupport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewPayNow = Utils.findRequiredView(source, R.id.tv_pay_now, "method 'onViewClicked'");
    // The pay now button also goes through debouncing, which filters rapid repeated taps before
    // onViewClicked is called.
    viewPayNow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding its views after unbinding.
    target.tvNaviTitle = null;
    target.tvOrderNo = null;
    target.tvPackDetailDesc = null;
    target.tvStatus = null;
    target.tvValidTime = null;
    target.llHint = null;
    target.tvHint = null;
    target.llDetailInfos = null;
    target.tvPurchaseTime = null;
    target.llcPurchaseTime = null;
    target.llPackBottom = null;

    // Removing each listener drops the view's reference back to the activity held by its anonymous
    // listener.
    viewWhatsapp.setOnClickListener(null);
    viewWhatsapp = null;
    viewMangoSupport.setOnClickListener(null);
    viewMangoSupport = null;
    viewPayNow.setOnClickListener(null);
    viewPayNow = null;
  }
}
