/*
 * Finds the plan dialog's annotated views, assigns them to its fields, and attaches debounced
 * click listeners that forward to onViewClicked. unbind undoes all of this. The buy button is
 * looked up once, and that view serves both as the field and as the click target, so it is kept in
 * buyNowView. The cancel icon has no field on the dialog, so it is held only in cancelView, so
 * that its listener can be cleared.
 */
package com.rw.mango.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class DialogPlanDetails_ViewBinding implements Unbinder {
  private DialogPlanDetails target;

  private View buyNowView;

  private View cancelView;

  @UiThread
  public DialogPlanDetails_ViewBinding(DialogPlanDetails target) {
    // Searches the window's decor view, so the dialog's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPlanDetails_ViewBinding(final DialogPlanDetails target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, Utils throws, and the quoted text names
    // the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'tvTitle'", AppCompatTextView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", AppCompatTextView.class);
    buyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    DialogPlanDetails target = this.target;
    // A second unbind throws rather than succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRecords = null;
    target.tvBuyNow = null;
    target.tvDesc = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the dialog.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
