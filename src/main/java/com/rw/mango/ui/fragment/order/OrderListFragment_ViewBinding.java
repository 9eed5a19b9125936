/*
 * Binds OrderListFragment's RecyclerView and SmartRefreshLayout from the inflated layout by id,
 * and throws if either is missing or of another type. unbind nulls both fields, and a second call
 * throws IllegalStateException.
 */
package com.rw.mango.ui.fragment.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.srfOrderList = Utils.findRequiredViewAsType(source, R.id.srf_order_list, "field 'srfOrderList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // target doubles as the cleared flag, so unbinding twice fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderList = null;
    target.srfOrderList = null;
  }
}
