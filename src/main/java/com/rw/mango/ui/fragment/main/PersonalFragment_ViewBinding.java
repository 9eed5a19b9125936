/*
 * Wires PersonalFragment's fields and click handling to an inflated layout. The constructor looks
 * up each view by id and assigns the typed views to the fragment's fields. It attaches a
 * debouncing click listener to ten views, and every listener forwards to the fragment's single
 * onViewClicked handler. Each clickable view is also kept in a private field so that unbind can
 * detach its listener later. unbind is meant to be called once after construction: it clears the
 * fragment's fields and listeners, and a second call throws.
 */
package com.rw.mango.ui.fragment.main;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.rw.mango.ui.widgets.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it both the fragment reference and the marker that the
   * bindings are already cleared.
   */
  private PersonalFragment target;

  /**
   * Each viewX field holds one clickable view. This includes ivNaviRight and tvInviteBy, because
   * unbind nulls the fragment's fields before it detaches the listeners, so it cannot reach those
   * views through the fragment.
   */
  private View viewNaviRight;

  private View viewInviteBy;

  private View viewCurrentPlan;

  private View viewPackOrders;

  private View viewProfile;

  private View viewSetPassword;

  private View viewInviteCenter;

  private View viewVouchers;

  private View viewHelp;

  private View viewInviteShare;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUser'", CircleImageView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", AppCompatTextView.class);
    target.llNaviLeft = Utils.findRequiredViewAsType(source, R.id.ll_navi_left, "field 'llNaviLeft'", LinearLayoutCompat.class);
    // For a view that is both a field and a click target, it is found once untyped and then cast,
    // so the field and the listener refer to the same instance.
    View view = Utils.findRequiredView(source, R.id.iv_navi_right, "field 'ivNaviRight' and method 'onViewClicked'");
    target.ivNaviRight = Utils.castView(view, R.id.iv_navi_right, "field 'ivNaviRight'", AppCompatImageView.class);
    viewNaviRight = view;
    // Every listener passes the clicked view to the same onViewClicked, so that method must tell
    // the ten views apart itself, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llcPlanDetail = Utils.findRequiredViewAsType(source, R.id.llc_plan_detail, "field 'llcPlanDetail'", LinearLayoutCompat.class);
    target.tvTotalVolume = Utils.findRequiredViewAsType(source, R.id.tv_total_volume, "field 'tvTotalVolume'", AppCompatTextView.class);
    target.tvRemainVolume = Utils.findRequiredViewAsType(source, R.id.tv_remain_volume, "field 'tvRemainVolume'", AppCompatTextView.class);
    target.tvRemainAmt = Utils.findRequiredViewAsType(source, R.id.tv_remain_amt, "field 'tvRemainAmt'", AppCompatTextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_by, "field 'tvInviteBy' and method 'onViewClicked'");
    target.tvInviteBy = Utils.castView(view, R.id.tv_invite_by, "field 'tvInviteBy'", AppCompatTextView.class);
    viewInviteBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for clicks get no fragment field; the local variable view is reused for
    // each one.
    view = Utils.findRequiredView(source, R.id.ll_current_plan, "method 'onViewClicked'");
    viewCurrentPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pack_orders, "method 'onViewClicked'");
    viewPackOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onViewClicked'");
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_password, "method 'onViewClicked'");
    viewSetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_center, "method 'onViewClicked'");
    viewInviteCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vouchers, "method 'onViewClicked'");
    viewVouchers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_share, "method 'onViewClicked'");
    viewInviteShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvPhoneNumber = null;
    target.llNaviLeft = null;
    target.ivNaviRight = null;
    target.llcPlanDetail = null;
    target.tvTotalVolume = null;
    target.tvRemainVolume = null;
    target.tvRemainAmt = null;
    target.tvInviteCode = null;
    target.tvInviteBy = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment, so
    // views that outlive the binding no longer hold on to it.
    viewNaviRight.setOnClickListener(null);
    viewNaviRight = null;
    viewInviteBy.setOnClickListener(null);
    viewInviteBy = null;
    viewCurrentPlan.setOnClickListener(null);
    viewCurrentPlan = null;
    viewPackOrders.setOnClickListener(null);
    viewPackOrders = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewSetPassword.setOnClickListener(null);
    viewSetPassword = null;
    viewInviteCenter.setOnClickListener(null);
    viewInviteCenter = null;
    viewVouchers.setOnClickListener(null);
    viewVouchers = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewInviteShare.setOnClickListener(null);
    viewInviteShare = null;
  }
}
