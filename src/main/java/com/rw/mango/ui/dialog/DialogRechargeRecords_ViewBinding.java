/*
 * Connects the recharge dialog's title, list and refresh layout fields to views found in its
 * window, and sends debounced taps on the cancel icon to onViewClicked. Construction fails if any
 * of these views is missing or has an unexpected type. unbind nulls the fields and removes the
 * cancel listener, and a second unbind throws IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DialogRechargeRecords_ViewBinding implements Unbinder {
  private DialogRechargeRecords target;

  /**
   * Held only so that unbind can remove its click listener, because the icon has no field on the
   * dialog.
   */
  private View cancelView;

  @UiThread
  public DialogRechargeRecords_ViewBinding(DialogRechargeRecords target) {
    // Searches the decor view, so initRootView's setContentView must already have run, as it does
    // in that method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogRechargeRecords_ViewBinding(final DialogRechargeRecords target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'tvTitle'", AppCompatTextView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    // The refresh layout is required as well, because RefreshListHandler is built from this field
    // right after binding.
    target.srfRecordList = Utils.findRequiredViewAsType(source, R.id.srf_records, "field 'srfRecordList'", SmartRefreshLayout.class);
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
    DialogRechargeRecords target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRecords = null;
    target.srfRecordList = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
