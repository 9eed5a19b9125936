/*
 * Assigns CurrentPlanActivity's five annotated text fields from views found by id, and clears them
 * in unbind. The one-argument constructor uses the window decor view as the search root. A missing
 * or wrongly typed view makes the lookup throw with the field's name.
 */
package com.rw.mango.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class CurrentPlanActivity_ViewBinding implements Unbinder {
  private CurrentPlanActivity target;

  public CurrentPlanActivity_ViewBinding(CurrentPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CurrentPlanActivity_ViewBinding(CurrentPlanActivity target, View source) {
    this.target = target;

    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.tvTotalVolume = Utils.findRequiredViewAsType(source, R.id.tv_total_volume, "field 'tvTotalVolume'", AppCompatTextView.class);
    target.tvRemainVolume = Utils.findRequiredViewAsType(source, R.id.tv_remain_volume, "field 'tvRemainVolume'", AppCompatTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", AppCompatTextView.class);
    target.tvRemainAmt = Utils.findRequiredViewAsType(source, R.id.tv_remain_amt, "field 'tvRemainAmt'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CurrentPlanActivity target = this.target;
    // A second unbind throws, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.tvTotalVolume = null;
    target.tvRemainVolume = null;
    target.tvPhoneNumber = null;
    target.tvRemainAmt = null;
  }
}
