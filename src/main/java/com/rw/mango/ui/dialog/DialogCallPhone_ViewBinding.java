/*
 * Binds a DialogCallPhone to its layout: the constructor finds the phone-number text view for the
 * dialog's field and routes clicks on the main layout to onViewClicked, and unbind undoes both,
 * once only.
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

public class DialogCallPhone_ViewBinding implements Unbinder {
  private DialogCallPhone target;

  private View llcMainView;

  @UiThread
  public DialogCallPhone_ViewBinding(DialogCallPhone target) {
    // Searches the dialog window's decor view, so the dialog's content must be set first; a
    // missing required view throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogCallPhone_ViewBinding(final DialogCallPhone target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.llc_main, "method 'onViewClicked'");
    llcMainView = view;
    // Debounced, so a quick second tap does not call onViewClicked again.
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
    DialogCallPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;

    llcMainView.setOnClickListener(null);
    llcMainView = null;
  }
}
