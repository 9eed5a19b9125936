/*
 * Connects SimHomeDeliveryActivity's eight view fields and five click targets to the layout, and
 * later releases them. The constructor that takes a source view finds each view by id, failing if
 * a required one is missing, and assigns the fields. It also gives the birthday text, both
 * delivery rows, and the apply and record views debouncing listeners that forward to
 * onViewClicked, where the view id picks the action. The one-argument constructor looks the views
 * up from the activity window's decor view. unbind clears every field and listener and may run
 * once.
 */
package com.rw.mango.ui.activity.device;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class SimHomeDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private SimHomeDeliveryActivity target;

  /**
   * These click targets are kept so unbind can detach their listeners; the birthday view is also a
   * field.
   */
  private View tvBirthdayView;
  private View llcLeftView;
  private View llcRightView;
  private View tvApplyNowView;
  private View tvRecordView;

  public SimHomeDeliveryActivity_ViewBinding(SimHomeDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimHomeDeliveryActivity_ViewBinding(final SimHomeDeliveryActivity target, View source) {
    this.target = target;

    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    View view;
    // The birthday view is looked up once and used both as a field and as a click target, which is
    // why its lookup description names both.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", AppCompatTextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handling are found and cast in one step.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", AppCompatEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.etNationalId = Utils.findRequiredViewAsType(source, R.id.et_national_id, "field 'etNationalId'", AppCompatEditText.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.check_box1, "field 'cb1'", AppCompatCheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.check_box2, "field 'cb2'", AppCompatCheckBox.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AppCompatEditText.class);
    // The delivery rows receive the clicks, not the checkboxes; the activity checks and unchecks
    // the boxes itself.
    view = Utils.findRequiredView(source, R.id.llc_left, "method 'onViewClicked'");
    llcLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llc_right, "method 'onViewClicked'");
    llcRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_now, "method 'onViewClicked'");
    tvApplyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The records view has no field on the activity; only its listener reference is kept.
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
    SimHomeDeliveryActivity target = this.target;
    // A second unbind fails fast instead of working on views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.tvBirthday = null;
    target.etEmail = null;
    target.etName = null;
    target.etNationalId = null;
    target.cb1 = null;
    target.cb2 = null;
    target.etAddress = null;

    // Removing each listener drops the reference to the activity that the anonymous listeners hold
    // through the captured target.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    llcLeftView.setOnClickListener(null);
    llcLeftView = null;
    llcRightView.setOnClickListener(null);
    llcRightView = null;
    tvApplyNowView.setOnClickListener(null);
    tvApplyNowView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
