/*
 * ButterKnife binding for SimVerificationCodeActivity. The constructor looks up each bound view
 * under source, stores it in the activity's fields, and sends clicks on btn_verify and tv_record
 * to onViewClicked through debouncing listeners. unbind clears those fields and listeners and may
 * run only once.
 */
package com.rw.mango.ui.activity.device;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rw.mango.R;
import com.rw.mango.ui.widgets.verificationcode.VerificationCodeView;

public class SimVerificationCodeActivity_ViewBinding implements Unbinder {
  private SimVerificationCodeActivity target;

  private View btnVerifyView;
  private View tvRecordView;

  public SimVerificationCodeActivity_ViewBinding(SimVerificationCodeActivity target) {
    // Searches the activity's whole window decor view, so every view in its layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SimVerificationCodeActivity_ViewBinding(final SimVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type, so the layout must keep these ids and types.
    target.tvNaviTitle = Utils.findRequiredViewAsType(source, R.id.tv_navi_title, "field 'tvNaviTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvCodeInvalidHint = Utils.findRequiredViewAsType(source, R.id.tv_code_invalid_hint, "field 'tvCodeInvalidHint'", AppCompatTextView.class);
    target.vcvVeriCodeInput = Utils.findRequiredViewAsType(source, R.id.vcv_veri_code_input, "field 'vcvVeriCodeInput'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onViewClicked'");
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimVerificationCodeActivity target = this.target;
    // Because target is cleared right below, a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNaviTitle = null;
    target.tvContent = null;
    target.tvCodeInvalidHint = null;
    target.vcvVeriCodeInput = null;

    // The listeners hold a reference to the activity, so removing them releases it.
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
