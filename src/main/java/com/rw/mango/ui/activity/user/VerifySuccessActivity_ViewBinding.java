/*
 * Connects VerifySuccessActivity's annotated fields and click handler to the views in its layout.
 * The constructor finds each view by id under a root view, which is the window's decor view by
 * default. It assigns the fields and routes clicks on four views to onViewClicked through
 * debouncing listeners. It keeps its own references to the clicked views so unbind can detach
 * their listeners and clear the activity's fields, and unbind may run only once.
 */
package com.rw.mango.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class VerifySuccessActivity_ViewBinding implements Unbinder {
  private VerifySuccessActivity target;

  private View llSelectAccountView;

  private View btnEnterView;

  private View tvViaServiceNumberView;

  private View btnBackLoginView;

  public VerifySuccessActivity_ViewBinding(VerifySuccessActivity target) {
    // Searches from the activity's decor view, so the activity's content must be set before
    // binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VerifySuccessActivity_ViewBinding(final VerifySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, if the id is missing or the
    // view is of another type.
    target.llcHasServiceNumber = Utils.findRequiredViewAsType(source, R.id.llc_has_service_number, "field 'llcHasServiceNumber'", LinearLayoutCompat.class);
    target.llcNoServiceNumber = Utils.findRequiredViewAsType(source, R.id.llc_no_service_number, "field 'llcNoServiceNumber'", LinearLayoutCompat.class);
    // ll_select_account is both a bound field and a click target, so it is found once and then
    // cast; the other three clicked views are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_select_account, "field 'llSelectAccount' and method 'onViewClicked'");
    target.llSelectAccount = Utils.castView(view, R.id.ll_select_account, "field 'llSelectAccount'", LinearLayoutCompat.class);
    llSelectAccountView = view;
    // Every listener calls the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onViewClicked'");
    btnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_via_service_number, "method 'onViewClicked'");
    tvViaServiceNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_login, "method 'onViewClicked'");
    btnBackLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifySuccessActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llcHasServiceNumber = null;
    target.llcNoServiceNumber = null;
    target.llSelectAccount = null;
    target.tvNumber = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    llSelectAccountView.setOnClickListener(null);
    llSelectAccountView = null;
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
    tvViaServiceNumberView.setOnClickListener(null);
    tvViaServiceNumberView = null;
    btnBackLoginView.setOnClickListener(null);
    btnBackLoginView = null;
  }
}
