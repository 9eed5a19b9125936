/*
 * Looks up the single title text view by id into a TermsOfServiceActivity and sets it back to null
 * on unbind, which may be called only once.
 */
package com.rw.mango.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class TermsOfServiceActivity_ViewBinding implements Unbinder {
  private TermsOfServiceActivity target;

  public TermsOfServiceActivity_ViewBinding(TermsOfServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermsOfServiceActivity_ViewBinding(TermsOfServiceActivity target, View source) {
    this.target = target;

    // Throws if the window holds no view with this id, or if that view is not an
    // AppCompatTextView.
    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TermsOfServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
  }
}
