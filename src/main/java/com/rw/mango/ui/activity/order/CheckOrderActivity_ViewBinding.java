/*
 * Binds CheckOrderActivity's five view fields and its two click targets from a source view. Both
 * buttons route to onViewClicked. unbind undoes the binding and may be called only once.
 */
package com.rw.mango.ui.activity.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class CheckOrderActivity_ViewBinding implements Unbinder {
  private CheckOrderActivity target;

  private View viewCurrentPlan;

  private View viewPay;

  public CheckOrderActivity_ViewBinding(CheckOrderActivity target) {
    // With only the activity given, views are searched under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CheckOrderActivity_ViewBinding(final CheckOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or has the wrong type. The quoted string names the
    // field in that failure.
    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", AppCompatEditText.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", AppCompatTextView.class);
    target.llInfos = Utils.findRequiredViewAsType(source, R.id.ll_infos, "field 'llInfos'", LinearLayoutCompat.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_current_plan, "method 'onViewClicked'");
    viewCurrentPlan = view;
    // Repeated rapid clicks are filtered before they are forwarded to onViewClicked. This applies
    // to both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckOrderActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.tvContactNumber = null;
    target.tvPlanName = null;
    target.llInfos = null;
    target.tvPrice = null;

    // Clearing the listeners drops the views' references to the activity through these click
    // handlers.
    viewCurrentPlan.setOnClickListener(null);
    viewCurrentPlan = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
