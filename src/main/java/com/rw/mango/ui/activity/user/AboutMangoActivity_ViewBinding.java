/*
 * Assigns AboutMangoActivity's two annotated text fields from views found by id, and clears them
 * again in unbind. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set. Utils.findRequiredViewAsType throws, naming the field, if a
 * view is missing or has another type.
 */
package com.rw.mango.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class AboutMangoActivity_ViewBinding implements Unbinder {
  private AboutMangoActivity target;

  public AboutMangoActivity_ViewBinding(AboutMangoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutMangoActivity_ViewBinding(AboutMangoActivity target, View source) {
    this.target = target;

    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AboutMangoActivity target = this.target;
    // Only the first unbind succeeds: it nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.tvAppVersion = null;
  }
}
