package com.rw.mango.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

/**
 * Binds DialogStores' views and click handlers. unbind releases them.
 */
public class DialogStores_ViewBinding implements Unbinder {
  private DialogStores target;

  /**
   * Clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f080104;

  private View view7f080262;

  private View view7f080260;

  private View view7f08025f;

  public DialogStores_ViewBinding(DialogStores target) {
    // A dialog has no root view of its own, so the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DialogStores_ViewBinding(final DialogStores target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'tvTitle'", AppCompatTextView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_province, "field 'tvAddressProvince' and method 'onViewClicked'");
    target.tvAddressProvince = Utils.castView(view, R.id.tv_address_province, "field 'tvAddressProvince'", AppCompatTextView.class);
    view7f080262 = view;
    // The debouncing listener drops a click that arrives while another click is still being
    // handled, so double taps do not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity' and method 'onViewClicked'");
    target.tvAddressCity = Utils.castView(view, R.id.tv_address_city, "field 'tvAddressCity'", AppCompatTextView.class);
    view7f080260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_area, "field 'tvAddressArea' and method 'onViewClicked'");
    target.tvAddressArea = Utils.castView(view, R.id.tv_address_area, "field 'tvAddressArea'", AppCompatTextView.class);
    view7f08025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogStores target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRecords = null;
    target.tvAddressProvince = null;
    target.tvAddressCity = null;
    target.tvAddressArea = null;

    // Listeners are detached so the views stop referencing the dialog after unbind.
    view7f080262.setOnClickListener(null);
    view7f080262 = null;
    view7f080260.setOnClickListener(null);
    view7f080260 = null;
    view7f08025f.setOnClickListener(null);
    view7f08025f = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
  }
}
