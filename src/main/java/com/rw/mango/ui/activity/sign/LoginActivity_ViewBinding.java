/*
 * Wires LoginActivity's thirteen bound view fields to the views with matching ids. Clicks on five
 * views are routed to onViewClicked: the switch text, the next button, the show-password icon, the
 * terms link and the clear-password icon. Each of those five views is kept in its own field so
 * unbind can remove its click listener. After that it clears every bound field, and a second
 * unbind throws.
 */
package com.rw.mango.ui.activity.sign;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * These five references exist only so unbind can detach the click listeners. The terms link and
   * clear-password icon have no matching field in the activity, so these are the only references
   * to them.
   */
  private View tvLoginSwitchView;
  private View tvLoginView;
  private View ivShowPasswordView;
  private View tvTermsOfServiceView;
  private View ivClearPasswordView;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and copied into that view's own field before being
    // reassigned.
    View view;
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", AppCompatTextView.class);
    target.tvLoginDesc = Utils.findRequiredViewAsType(source, R.id.tv_login_desc, "field 'tvLoginDesc'", AppCompatTextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb_common_select, "field 'cb'", AppCompatCheckBox.class);
    target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_by_otp_hint, "field 'tvLoginHint'", AppCompatTextView.class);
    // Looked up as a plain View first, so the same object can be cast into the typed field, stored
    // for listener removal, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_login_switch, "field 'tvLoginSwitch' and method 'onViewClicked'");
    target.tvLoginSwitch = Utils.castView(view, R.id.tv_login_switch, "field 'tvLoginSwitch'", AppCompatTextView.class);
    tvLoginSwitchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. doClick passes the clicked view along,
    // so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_next, "field 'tvLogin'", AppCompatTextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etServiceNumber = Utils.findRequiredViewAsType(source, R.id.et_service_number, "field 'etServiceNumber'", AppCompatEditText.class);
    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", AppCompatEditText.class);
    target.llEnterServiceNumber = Utils.findRequiredViewAsType(source, R.id.ll_enter_service_number, "field 'llEnterServiceNumber'", LinearLayoutCompat.class);
    target.llSetPassword = Utils.findRequiredViewAsType(source, R.id.ll_set_password, "field 'llSetPassword'", LinearLayoutCompat.class);
    target.llEnterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_enter_phone_number, "field 'llEnterPhoneNumber'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", AppCompatImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: the view is found and given a listener, but no activity field is set.
    view = Utils.findRequiredView(source, R.id.tv_terms_of_service, "method 'onViewClicked'");
    tvTermsOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "method 'onViewClicked'");
    ivClearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Fails loudly on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginTitle = null;
    target.tvLoginDesc = null;
    target.etPhoneNumber = null;
    target.cb = null;
    target.tvLoginHint = null;
    target.tvLoginSwitch = null;
    target.tvLogin = null;
    target.etServiceNumber = null;
    target.etSetPassword = null;
    target.llEnterServiceNumber = null;
    target.llSetPassword = null;
    target.llEnterPhoneNumber = null;
    target.ivShowPassword = null;

    // Detaching the listeners means no later click can reach the activity through these views
    // after unbind.
    tvLoginSwitchView.setOnClickListener(null);
    tvLoginSwitchView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    tvTermsOfServiceView.setOnClickListener(null);
    tvTermsOfServiceView = null;
    ivClearPasswordView.setOnClickListener(null);
    ivClearPasswordView = null;
  }
}
