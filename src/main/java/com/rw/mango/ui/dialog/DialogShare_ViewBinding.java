/*
 * Attaches debounced click listeners to the share dialog's copy, SMS, WhatsApp and close views,
 * each forwarding to onViewClicked, and removes them on unbind. No fields on the dialog are set;
 * the four views are held here only so that unbind can reach them. If any of the four ids is
 * missing from the layout, the constructor throws.
 */
package com.rw.mango.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class DialogShare_ViewBinding implements Unbinder {
  private DialogShare target;

  private View whatsappView;
  private View smsView;
  private View copyView;
  private View closeView;

  @UiThread
  public DialogShare_ViewBinding(DialogShare target) {
    // The one-argument form searches the dialog window's decor view, so the content view must
    // already be set; DialogShare binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogShare_ViewBinding(final DialogShare target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_share_whatsapp, "method 'onViewClicked'");
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_sms, "method 'onViewClicked'");
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_copy, "method 'onViewClicked'");
    copyView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the listeners are detached, so a second unbind throws instead of touching the
    // views that were already nulled.
    target = null;

    whatsappView.setOnClickListener(null);
    whatsappView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
