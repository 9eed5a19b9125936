/*
 * Connects PackOrdersActivity's four bound view fields to the views with matching ids, then sets
 * them back to null in unbind.
 */
package com.rw.mango.ui.activity.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PackOrdersActivity_ViewBinding implements Unbinder {
  private PackOrdersActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public PackOrdersActivity_ViewBinding(PackOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackOrdersActivity_ViewBinding(PackOrdersActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent or the view has another type; the quoted field
    // name is used in that message.
    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.srfOrderList = Utils.findRequiredViewAsType(source, R.id.srf_order_list, "field 'srfOrderList'", SmartRefreshLayout.class);
    target.noDatasLayout = Utils.findRequiredViewAsType(source, R.id.no_data_hint_layout, "field 'noDatasLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    PackOrdersActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.rvOrderList = null;
    target.srfOrderList = null;
    target.noDatasLayout = null;
  }
}
