/*
 * Assigns FaqListActivity's title view, RecyclerView and SmartRefreshLayout from views found by
 * id, and clears them in unbind. The one-argument constructor searches the window decor view. Any
 * missing or wrongly typed view makes the lookup throw with the field name.
 */
package com.rw.mango.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FaqListActivity_ViewBinding implements Unbinder {
  private FaqListActivity target;

  public FaqListActivity_ViewBinding(FaqListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaqListActivity_ViewBinding(FaqListActivity target, View source) {
    this.target = target;

    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'rvFaq'", RecyclerView.class);
    target.srfFaq = Utils.findRequiredViewAsType(source, R.id.srf_faq, "field 'srfFaq'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FaqListActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.rvFaq = null;
    target.srfFaq = null;
  }
}
