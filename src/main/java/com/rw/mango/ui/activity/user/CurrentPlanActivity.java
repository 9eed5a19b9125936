/*
 * Shows the current plan handed over by the opening screen. The "data" intent extra holds JSON
 * that GsonUtils parses into a plan detail bean. The bean's display strings for total volume,
 * remaining volume, phone number and remaining amount then fill four text views.
 */
package com.rw.mango.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.rw.mango.R;
import com.rw.mango.bean.MyPhonePlanBean;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;

/**
 * CurrentPlanActivity
 * Description:
 * 我的套餐信息
 */
public class CurrentPlanActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;

    @BindView(R.id.tv_total_volume)
    AppCompatTextView tvTotalVolume;

    @BindView(R.id.tv_remain_volume)
    AppCompatTextView tvRemainVolume;

    @BindView(R.id.tv_phone_number)
    AppCompatTextView tvPhoneNumber;

    @BindView(R.id.tv_remain_amt)
    AppCompatTextView tvRemainAmt;

    /**
     * 套餐实体类 对象
     */
    private MyPhonePlanBean.TaoCanDetailBean mPlanDetailBean;


    @Override
    protected Object setLayout() {
        return R.layout.activity_current_plan2;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        initViews();
    }

    private void initViews() {
        String data = getIntentString("data");
        // The caller must put the bean's JSON under the "data" extra. When parsing yields no bean,
        // the early return leaves all four views with their layout text.
        mPlanDetailBean = GsonUtils.fromJson(data, MyPhonePlanBean.TaoCanDetailBean.class);
        if (mPlanDetailBean == null) {
            return;
        }
        // The *Show getters are set as they come; no units or number formatting are applied here.
        tvTotalVolume.setText(mPlanDetailBean.getTotal_volumeShow());
        tvRemainVolume.setText(mPlanDetailBean.getRemain_volumeShow());
        tvPhoneNumber.setText(mPlanDetailBean.getMsisdn());
        tvRemainAmt.setText(mPlanDetailBean.getRemain_amtShow());
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("My Plan");
    }

}
