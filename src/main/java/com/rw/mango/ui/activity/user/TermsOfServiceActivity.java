/*
 * Static screen that inflates the terms-of-service layout and sets its navigation title once the
 * views are bound.
 */
package com.rw.mango.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.rw.mango.R;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;

public class TermsOfServiceActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;

    @Override
    protected Object setLayout() {
        return R.layout.activity_terms_of_service;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // Runs after binding, so tvNaviTitle is already assigned when the title is written.
        initNaviHeadView();
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Terms Of Service");
    }
}
