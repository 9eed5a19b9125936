/*
 * Binds the invite-code dialog's four fields and routes clicks on submit, confirm and close to its
 * single onViewClicked, which tells them apart by view id. Each clickable view is also kept here
 * so that unbind can detach its listener. The close view has no field on the dialog and is reached
 * only through closeView.
 */
package com.rw.mango.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.rw.mango.ui.widgets.verificationcode.InviteCodeView;

public class DialogSetInviteCode_ViewBinding implements Unbinder {
  private DialogSetInviteCode target;

  private View submitBtnView;
  private View confirmBtnView;
  private View closeView;

  @UiThread
  public DialogSetInviteCode_ViewBinding(DialogSetInviteCode target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSetInviteCode_ViewBinding(final DialogSetInviteCode target, View source) {
    this.target = target;

    target.mInviteCodeView = Utils.findRequiredViewAsType(source, R.id.vcv_veri_code_input, "field 'mInviteCodeView'", InviteCodeView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", AppCompatTextView.class);
    View view;
    // One lookup serves both the field and the listener, and castView then checks the class.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", AppCompatTextView.class);
    submitBtnView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier click is still being
    // dispatched, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", AppCompatTextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSetInviteCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw above. The fields are cleared first, then
    // each listener is detached so the views stop calling into the dialog.
    this.target = null;

    target.mInviteCodeView = null;
    target.tvMsg = null;
    target.submitBtn = null;
    target.confirmBtn = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
