/*
 * Connects FaqListFragment to its layout: the constructor finds four views under source by id and
 * writes them into the fragment's fields, and unbind clears those fields again.
 */
package com.rw.mango.ui.fragment.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FaqListFragment_ViewBinding implements Unbinder {
  private FaqListFragment target;

  public FaqListFragment_ViewBinding(FaqListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    target.llNaviLeft = Utils.findRequiredViewAsType(source, R.id.ll_navi_left, "field 'llNaviLeft'", LinearLayoutCompat.class);
    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.srfFaq = Utils.findRequiredViewAsType(source, R.id.srf_faq, "field 'srfFaq'", SmartRefreshLayout.class);
    target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'rvFaq'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaqListFragment target = this.target;
    // A second unbind throws; target is cleared first so this binder releases the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNaviLeft = null;
    target.tvNaviTitle = null;
    target.srfFaq = null;
    target.rvFaq = null;
  }
}
