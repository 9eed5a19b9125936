/*
 * Looks up the fragment's record list and refresh layout by id in the inflated view, failing if
 * either is missing or has the wrong type. It clears both again on unbind.
 */
package com.rw.mango.ui.fragment.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeRecordsListFragment_ViewBinding implements Unbinder {
  private RechargeRecordsListFragment target;

  public RechargeRecordsListFragment_ViewBinding(RechargeRecordsListFragment target, View source) {
    this.target = target;

    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.srfRecordList = Utils.findRequiredViewAsType(source, R.id.srf_order_list, "field 'srfRecordList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RechargeRecordsListFragment target = this.target;
    // Calling unbind a second time throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderList = null;
    target.srfRecordList = null;
  }
}
