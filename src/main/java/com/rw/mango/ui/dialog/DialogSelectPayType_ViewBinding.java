/*
 * Wires two views from the dialog's inflated layout into its rv and tvDialogTitle fields, and
 * clears them again on unbind. Both lookups go through findRequiredViewAsType, so a missing id or
 * a view of the wrong class fails at bind time instead of leaving a null field.
 */
package com.rw.mango.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class DialogSelectPayType_ViewBinding implements Unbinder {
  private DialogSelectPayType target;

  @UiThread
  public DialogSelectPayType_ViewBinding(DialogSelectPayType target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSelectPayType_ViewBinding(DialogSelectPayType target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_service_number, "field 'rv'", RecyclerView.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectPayType target = this.target;
    // A second unbind fails here, because the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvDialogTitle = null;
  }
}
