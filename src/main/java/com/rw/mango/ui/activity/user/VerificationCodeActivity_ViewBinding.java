/*
 * Connects a VerificationCodeActivity to its layout. Two text views and the code input view are
 * looked up by id into the activity's fields. The verify and service-number buttons get click
 * listeners that forward to the activity's onViewClicked. The button references exist so unbind
 * can detach those listeners, and unbind nulls everything and throws if it is called again.
 */
package com.rw.mango.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.rw.mango.ui.widgets.verificationcode.VerificationCodeView;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View viewVerify;

  private View viewLoginViaServiceNumber;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvCodeInvalidHint = Utils.findRequiredViewAsType(source, R.id.tv_code_invalid_hint, "field 'tvCodeInvalidHint'", AppCompatTextView.class);
    // The input view must be a VerificationCodeView, or this typed lookup throws.
    target.vcvVeriCodeInput = Utils.findRequiredViewAsType(source, R.id.vcv_veri_code_input, "field 'vcvVeriCodeInput'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onViewClicked'");
    viewVerify = view;
    // Rapid repeat taps are filtered before they reach onViewClicked, which switches on the
    // button's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_via_service_number, "method 'onViewClicked'");
    viewLoginViaServiceNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // The target field doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCodeInvalidHint = null;
    target.vcvVeriCodeInput = null;

    // Removing the listeners drops the buttons' references to the activity.
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewLoginViaServiceNumber.setOnClickListener(null);
    viewLoginViaServiceNumber = null;
  }
}
