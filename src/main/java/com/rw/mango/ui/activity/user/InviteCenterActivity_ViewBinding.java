/*
 * Looks up the invite-center screen's views under a root view and stores them in the activity's
 * fields, and wires a click on the setting-now view to the activity's onViewClicked. unbind()
 * reverses this: it nulls those fields, removes the click listener and drops its own reference to
 * the activity, so a second call is rejected. The one-argument constructor binds against the
 * window's decor view, so it must run after the activity's content view is set.
 */
package com.rw.mango.ui.activity.user;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the binding as cleared.
   */
  private InviteCenterActivity target;

  /**
   * Kept here so unbind() can remove the listener it set; it is not stored on the activity.
   */
  private View tvSettingNow;

  public InviteCenterActivity_ViewBinding(InviteCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteCenterActivity_ViewBinding(final InviteCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given type;
    // the quoted string names the field in that error.
    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.rvInviteRecordList = Utils.findRequiredViewAsType(source, R.id.rv_invite_list, "field 'rvInviteRecordList'", RecyclerView.class);
    target.srfInviteRecordList = Utils.findRequiredViewAsType(source, R.id.srf_invite_list, "field 'srfInviteRecordList'", SmartRefreshLayout.class);
    target.noDatasLayout = Utils.findRequiredViewAsType(source, R.id.no_data_hint_layout, "field 'noDatasLayout'", LinearLayoutCompat.class);
    target.llcInviteMe = Utils.findRequiredViewAsType(source, R.id.ll_invite_me, "field 'llcInviteMe'", LinearLayoutCompat.class);
    target.tvInviteBy = Utils.findRequiredViewAsType(source, R.id.tv_invite_by, "field 'tvInviteBy'", AppCompatTextView.class);
    target.llcNoInviter = Utils.findRequiredViewAsType(source, R.id.ll_no_inviter, "field 'llcNoInviter'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_setting_now, "method 'onViewClicked'");
    tvSettingNow = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCenterActivity target = this.target;
    // A second unbind() throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.rvInviteRecordList = null;
    target.srfInviteRecordList = null;
    target.noDatasLayout = null;
    target.llcInviteMe = null;
    target.tvInviteBy = null;
    target.llcNoInviter = null;

    // Removing the listener drops the view's path to the activity, which the anonymous listener
    // captures.
    tvSettingNow.setOnClickListener(null);
    tvSettingNow = null;
  }
}
