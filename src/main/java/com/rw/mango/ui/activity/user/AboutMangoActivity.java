/*
 * Shows the about screen: the base activity inflates the layout returned by setLayout, then
 * onBindView sets the navigation title and a version line built from the installed app's version
 * name.
 */
package com.rw.mango.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.rw.mango.R;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;

/**
 * about mango
 * Description:
 * 显示 App 版本信息
 */
public class AboutMangoActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.tv_app_version)
    AppCompatTextView tvAppVersion;

    @Override
    protected Object setLayout() {
        return R.layout.activity_about_mango;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        initViews();
    }

    private void initViews() {
        // The label is the fixed prefix "App Version " followed by the version name that AppUtils
        // reads for the running package.
        tvAppVersion.setText(String.format("App Version %s", AppUtils.getAppVersionName()));
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("About Mango APP");
    }

}
