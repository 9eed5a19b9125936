/*
 * Connects OrderFragment's annotated fields and click handler to the views of its inflated layout,
 * and undoes that in unbind. The constructor looks up each required view by id in source and casts
 * it to the field's type. It then attaches debouncing click listeners to the two tab containers,
 * which forward to onViewClicked. Those two container views are kept so unbind can detach their
 * listeners and drop every reference.
 */
package com.rw.mango.ui.fragment.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewPackOrders;

  private View viewRechargeRecords;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the failure raised when the id is missing from
    // source.
    target.llNaviLeft = Utils.findRequiredViewAsType(source, R.id.ll_navi_left, "field 'llNaviLeft'", LinearLayoutCompat.class);
    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.ivPackOrder = Utils.findRequiredViewAsType(source, R.id.iv_pack_order, "field 'ivPackOrder'", AppCompatImageView.class);
    target.tvPackOrders = Utils.findRequiredViewAsType(source, R.id.tv_pack_orders, "field 'tvPackOrders'", AppCompatTextView.class);
    target.ivRecharge = Utils.findRequiredViewAsType(source, R.id.iv_recharge, "field 'ivRecharge'", AppCompatImageView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pack_orders, "method 'onViewClicked'");
    viewPackOrders = view;
    // The debouncing listener drops taps that arrive before an earlier tap has been fully handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_records, "method 'onViewClicked'");
    viewRechargeRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once: target is cleared first, so a second call throws instead of nulling
    // fields twice.
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the fragment no longer holds the old view
    // hierarchy.
    target.llNaviLeft = null;
    target.tvNaviTitle = null;
    target.ivPackOrder = null;
    target.tvPackOrders = null;
    target.ivRecharge = null;
    target.tvRecharge = null;

    viewPackOrders.setOnClickListener(null);
    viewPackOrders = null;
    viewRechargeRecords.setOnClickListener(null);
    viewRechargeRecords = null;
  }
}
