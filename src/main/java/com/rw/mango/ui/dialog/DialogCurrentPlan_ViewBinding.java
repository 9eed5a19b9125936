/*
 * Connects a DialogCurrentPlan to its views. It finds the title text and the records list by id,
 * assigns them to the dialog's fields, and forwards cancel-icon clicks to onViewClicked. unbind
 * undoes this and is allowed only once.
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

public class DialogCurrentPlan_ViewBinding implements Unbinder {
  private DialogCurrentPlan target;

  private View ivCancelView;

  @UiThread
  public DialogCurrentPlan_ViewBinding(DialogCurrentPlan target) {
    // Looks up from the window's decor view, so setContentView must come first; a missing id makes
    // the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogCurrentPlan_ViewBinding(final DialogCurrentPlan target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'tvTitle'", AppCompatTextView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    View view;
    ivCancelView = view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    // The debouncing listener swallows a quick second click before forwarding the click to the
    // dialog.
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
    DialogCurrentPlan target = this.target;
    // Because target is cleared right after this check, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRecords = null;

    // Detaching the listener keeps the icon from referencing the dialog.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
