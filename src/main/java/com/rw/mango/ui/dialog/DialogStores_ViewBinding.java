/*
 * Connects the dialog's views to its fields and sends clicks on the three address labels and the
 * cancel icon to onViewClicked. Each lookup fails with a message naming the field or method if the
 * view is missing or has the wrong type. Clicks go through DebouncingOnClickListener, which drops
 * extra taps that arrive before the first one has been handled. unbind clears the fields and
 * detaches the listeners, and it may run only once.
 */
package com.rw.mango.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class DialogStores_ViewBinding implements Unbinder {
  private DialogStores target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View viewCancel;

  private View viewAddressProvince;

  private View viewAddressCity;

  private View viewAddressArea;

  public DialogStores_ViewBinding(DialogStores target) {
    // Searches from the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DialogStores_ViewBinding(final DialogStores target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'tvTitle'", AppCompatTextView.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    // The province label is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_address_province, "field 'tvAddressProvince' and method 'onViewClicked'");
    target.tvAddressProvince = Utils.castView(view, R.id.tv_address_province, "field 'tvAddressProvince'", AppCompatTextView.class);
    viewAddressProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity' and method 'onViewClicked'");
    target.tvAddressCity = Utils.castView(view, R.id.tv_address_city, "field 'tvAddressCity'", AppCompatTextView.class);
    viewAddressCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_area, "field 'tvAddressArea' and method 'onViewClicked'");
    target.tvAddressArea = Utils.castView(view, R.id.tv_address_area, "field 'tvAddressArea'", AppCompatTextView.class);
    viewAddressArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel icon has no field; only its click handler is attached.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewCancel = view;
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRecords = null;
    target.tvAddressProvince = null;
    target.tvAddressCity = null;
    target.tvAddressArea = null;

    // Detaching the listeners ensures that a late click no longer reaches the dialog.
    viewAddressProvince.setOnClickListener(null);
    viewAddressProvince = null;
    viewAddressCity.setOnClickListener(null);
    viewAddressCity = null;
    viewAddressArea.setOnClickListener(null);
    viewAddressArea = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
