/*
 * Connects a DialogInputProfile to its views. It writes the title text and the input field into
 * the dialog's fields and routes both the cancel and confirm buttons to the same onViewClicked,
 * which tells them apart by view id. unbind clears the fields, detaches both listeners, and may
 * run only once.
 */
package com.rw.mango.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class DialogInputProfile_ViewBinding implements Unbinder {
  private DialogInputProfile target;

  /**
   * Kept so unbind can detach the button's listener; confirmBtnView is kept for the same reason.
   */
  private View cancelBtnView;

  private View confirmBtnView;

  @UiThread
  public DialogInputProfile_ViewBinding(DialogInputProfile target) {
    // Looks up from the decor view, so the layout must already be set; a missing id fails the
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogInputProfile_ViewBinding(final DialogInputProfile target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'tvTitle'", AppCompatTextView.class);
    target.etInputInfo = Utils.findRequiredViewAsType(source, R.id.et_input_info, "field 'etInputInfo'", AppCompatEditText.class);
    View view;
    cancelBtnView = view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    // Each debouncing listener drops a rapid repeat click before calling the dialog's shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for the confirm button, which gets its own listener.
    confirmBtnView = view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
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
    DialogInputProfile target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etInputInfo = null;

    // Both buttons lose their listeners, so neither keeps a reference to the dialog.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
