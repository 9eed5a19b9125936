/*
 * Wires SetPasswordActivity's view fields and click handling to the layout, and releases them
 * again. The two-argument constructor finds each required view by id and assigns the three fields
 * on the target. It also gives the eye icon, done button and clear icon debouncing click listeners
 * that all forward to onViewClicked, where the view id picks the action. The one-argument
 * constructor uses the activity window's decor view as the lookup root. unbind may run once; it
 * nulls the fields and detaches the listeners.
 */
package com.rw.mango.ui.activity.device;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private SetPasswordActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View ivShowPasswordView;
  private View tvDoneView;
  private View ivClearView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", AppCompatEditText.class);
    View view;
    // The eye icon is both a field and a click target, so it is fetched once as a plain View, cast
    // for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", AppCompatImageView.class);
    ivShowPasswordView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on done does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The done and clear views are not fields on the activity; only their references for listener
    // removal are kept here.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second call fails fast instead of touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.etSetPassword = null;
    target.ivShowPassword = null;

    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
