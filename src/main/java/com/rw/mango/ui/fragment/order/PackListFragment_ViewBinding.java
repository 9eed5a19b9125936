/*
 * Binds PackListFragment's ExpandableListView by id, throwing if it is missing or of another type,
 * and nulls it on unbind; a second unbind throws IllegalStateException.
 */
package com.rw.mango.ui.fragment.order;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rw.mango.R;

public class PackListFragment_ViewBinding implements Unbinder {
  private PackListFragment target;

  public PackListFragment_ViewBinding(PackListFragment target, View source) {
    this.target = target;

    target.elv = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'elv'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    PackListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elv = null;
  }
}
