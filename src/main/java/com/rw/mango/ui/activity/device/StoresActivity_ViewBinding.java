/*
 * Connects StoresActivity's annotated fields to views in the layout by id, and sends clicks on the
 * navigate button and the title-bar icon to onViewClicked. The constructor requires each view to
 * exist with the expected type. It keeps the two clickable views so that unbind can detach their
 * listeners before clearing every field.
 */
package com.rw.mango.ui.activity.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class StoresActivity_ViewBinding implements Unbinder {
  private StoresActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View llcNavigateView;

  private View ivNaviRightView;

  @UiThread
  public StoresActivity_ViewBinding(StoresActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoresActivity_ViewBinding(final StoresActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayoutCompat.class);
    View view;
    // One lookup both fills the field and provides the view whose click listener is set next.
    target.llcNavigate = Utils.castView(view = Utils.findRequiredView(source, R.id.llc_navigate, "field 'llcNavigate' and method 'onViewClicked'"), R.id.llc_navigate, "field 'llcNavigate'", LinearLayoutCompat.class);
    llcNavigateView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps before forwarding the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.ivNaviRight = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_navi_right, "field 'ivNaviRight' and method 'onViewClicked'"), R.id.iv_navi_right, "field 'ivNaviRight'", AppCompatImageView.class);
    ivNaviRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", AppCompatImageView.class);
    target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
    target.llcLeftNavi = Utils.findRequiredViewAsType(source, R.id.llc_left_navi, "field 'llcLeftNavi'", LinearLayoutCompat.class);
    target.llcRightNavi = Utils.findRequiredViewAsType(source, R.id.llc_right_navi, "field 'llcRightNavi'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoresActivity target = this.target;
    // Clearing target first makes a second unbind call throw, so bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.llcNavigate = null;
    target.tvNaviTitle = null;
    target.ivNaviRight = null;
    target.ivMap = null;
    target.rvStores = null;
    target.llcLeftNavi = null;
    target.llcRightNavi = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    llcNavigateView.setOnClickListener(null);
    llcNavigateView = null;
    ivNaviRightView.setOnClickListener(null);
    ivNaviRightView = null;
  }
}
