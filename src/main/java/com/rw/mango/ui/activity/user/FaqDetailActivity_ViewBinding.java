/*
 * Assigns FaqDetailActivity's three annotated text fields from views found by id, and clears them
 * in unbind. The one-argument constructor searches the activity's window decor view.
 * Utils.findRequiredViewAsType throws, naming the field, if a view is absent or of another type.
 */
package com.rw.mango.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class FaqDetailActivity_ViewBinding implements Unbinder {
  private FaqDetailActivity target;

  public FaqDetailActivity_ViewBinding(FaqDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaqDetailActivity_ViewBinding(FaqDetailActivity target, View source) {
    this.target = target;

    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", AppCompatTextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FaqDetailActivity target = this.target;
    // Guards against a second unbind: target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.tvQuestionTitle = null;
    target.tvQuestionContent = null;
  }
}
