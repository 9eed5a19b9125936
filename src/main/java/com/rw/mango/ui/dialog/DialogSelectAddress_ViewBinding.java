/*
 * Connects the address dialog's title, list and buy button fields to views found in its window,
 * and routes debounced taps on the cancel icon to onViewClicked. The buy button is bound only as a
 * field, with no click handler. unbind nulls the three fields, removes the cancel listener, and
 * throws if it is called a second time.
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

public class DialogSelectAddress_ViewBinding implements Unbinder {
  private DialogSelectAddress target;

  private View cancelView;

  @UiThread
  public DialogSelectAddress_ViewBinding(DialogSelectAddress target) {
    // Searches the decor view, so the dialog's setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSelectAddress_ViewBinding(final DialogSelectAddress target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'tvTitle'", AppCompatTextView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    // A required lookup: the shared layout must keep tv_buy_now even though this dialog hides it,
    // or this constructor throws.
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tvBuyNow'", AppCompatTextView.class);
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
    DialogSelectAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRecords = null;
    target.tvBuyNow = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
