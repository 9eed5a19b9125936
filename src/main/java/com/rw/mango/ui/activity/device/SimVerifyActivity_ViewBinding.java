/*
 * ButterKnife binding for SimVerifyActivity. The constructor finds the title and phone field under
 * source, assigns them to the activity, and sends clicks on tv_next and tv_record to onViewClicked
 * through debouncing listeners. unbind clears fields and listeners and throws if called twice.
 */
package com.rw.mango.ui.activity.device;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class SimVerifyActivity_ViewBinding implements Unbinder {
  private SimVerifyActivity target;

  private View tvNextView;
  private View tvRecordView;

  public SimVerifyActivity_ViewBinding(SimVerifyActivity target) {
    // Using the window decor view as the root lets lookups reach every view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SimVerifyActivity_ViewBinding(final SimVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both listeners call the same method, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.etPhoneNumber = null;

    // Removing the listeners drops their references to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
