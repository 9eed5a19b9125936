/*
 * Assigns the service-number dialog's RecyclerView from its inflated layout and clears it on
 * unbind. A missing or mistyped view fails at bind time with a message naming the field rv.
 */
package com.rw.mango.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class DialogSelectServiceNumber_ViewBinding implements Unbinder {
  private DialogSelectServiceNumber target;

  @UiThread
  public DialogSelectServiceNumber_ViewBinding(DialogSelectServiceNumber target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSelectServiceNumber_ViewBinding(DialogSelectServiceNumber target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_service_number, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectServiceNumber target = this.target;
    // Unbinding twice throws, since the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
