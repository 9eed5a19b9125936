/*
 * Connects a SettingsActivity to its layout. Three text views are looked up by id into the
 * activity's fields, and four row views get click listeners that all forward to the activity's
 * onViewClicked. The row references are kept only so unbind can remove those listeners. unbind
 * clears everything and may be called just once.
 */
package com.rw.mango.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View viewSetPush;

  private View viewClearCache;

  private View viewAboutApp;

  private View viewLogOut;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the window's decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with the field name in its
    // message.
    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", AppCompatTextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_push, "method 'onViewClicked'");
    viewSetPush = view;
    // Every row shares one handler, and the activity switches on the view's id, so the ids here
    // must match its switch cases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_app, "method 'onViewClicked'");
    viewAboutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log_out, "method 'onViewClicked'");
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // The target field doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.tvAppVersion = null;
    target.tvCacheSize = null;

    // Detaching the listeners drops the views' references to the activity.
    viewSetPush.setOnClickListener(null);
    viewSetPush = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAboutApp.setOnClickListener(null);
    viewAboutApp = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
  }
}
