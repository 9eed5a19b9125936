/*
 * Wires the layout's views into the fields of a WebViewActivity and connects the second left
 * navigation slot to its onViewClicked handler. Construction looks up every view by id and fails
 * if one is missing or has the wrong type. unbind later clears those fields and the click
 * listener, and it may run only once per binding.
 */
package com.rw.mango.ui.web;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View llNaviLeft2View;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no source given, views are searched in the activity window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_navi_left2, "field 'llNaviLeft2' and method 'onViewClicked'");
    target.llNaviLeft2 = Utils.castView(view, R.id.ll_navi_left2, "field 'llNaviLeft2'", LinearLayoutCompat.class);
    // Kept so that unbind can remove the listener after the target's field has been nulled.
    llNaviLeft2View = view;
    // The debouncing listener drops taps that follow too quickly on an earlier one, so a fast
    // double tap finishes the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivNaviLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_navi_left2, "field 'ivNaviLeft2'", AppCompatImageView.class);
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", ContentFrameLayout.class);
    target.tvNaviRight = Utils.findRequiredViewAsType(source, R.id.tv_navi_right, "field 'tvNaviRight'", AppCompatTextView.class);
    target.ivNaviRight = Utils.findRequiredViewAsType(source, R.id.iv_navi_right, "field 'ivNaviRight'", AppCompatImageView.class);
    target.ivNaviLeft = Utils.findRequiredViewAsType(source, R.id.iv_navi_left, "field 'ivNaviLeft'", AppCompatImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    target.tvNaviTitle = null;
    target.llNaviLeft2 = null;
    target.ivNaviLeft2 = null;
    target.webContainer = null;
    target.tvNaviRight = null;
    target.ivNaviRight = null;
    target.ivNaviLeft = null;
    target.toolbarLayout = null;

    llNaviLeft2View.setOnClickListener(null);
    llNaviLeft2View = null;
  }
}
