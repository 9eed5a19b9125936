/*
 * Binds each recharge record to a row with status, phone number, amount, an optional purchase time
 * and tip, and a pay button shown only for records that can still be paid. Tapping pay forwards
 * the record to the listener set through setPayRechargeRecordsListener, if one was set.
 */
package com.rw.mango.adapter;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.RechargeRecordBean;

public class RechargeRecordsAdapter extends BaseQuickAdapter<RechargeRecordBean, BaseViewHolder> {


    private PayRechargeRecordsListener mPayRechargeRecordsListener;
    public interface PayRechargeRecordsListener {
        void payRechargeRecords(RechargeRecordBean record);
    }

    public void setPayRechargeRecordsListener(PayRechargeRecordsListener payRechargeRecordsListener) {
        mPayRechargeRecordsListener = payRechargeRecordsListener;
    }

    public RechargeRecordsAdapter() {
        super(R.layout.item_home_recharge_records);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean item) {

        helper.setText(R.id.tv_status, item.getStatusShow());
        helper.setText(R.id.tv_phone_number, item.getPhoneNo());
        helper.setText(R.id.tv_amount, item.getAmountShow());

        // Only status 30 uses color_00 and every other status uses color_99; both branches set a
        // color because rows are reused.
        if (item.getStatus() == 30){
            helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_00));
        } else {
            helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_99));
        }

        // Each optional view is explicitly hidden or shown, since a reused row would otherwise
        // keep the previous record's visibility.
        if (StringUtils.isEmpty(item.getPaidTimeShow())){
            helper.setGone(R.id.tv_time, true);

        } else {
            helper.setGone(R.id.tv_time, false);
            helper.setText(R.id.tv_time, String.format("Purchase Time:%s", item.getPaidTimeShow()));
        }

        if (StringUtils.isEmpty(item.getTipMsg())){
            helper.setGone(R.id.ll_hint, true);
        } else {
            helper.setGone(R.id.ll_hint, false);
            helper.setText(R.id.tv_hint, item.getTipMsg());
        }

        if (item.isCanPay()){
            helper.setGone(R.id.tv_pay_now, false);
        } else {
            helper.setGone(R.id.tv_pay_now, true);
        }

        // Rebound on every convert so the handler refers to this record; with no listener set,
        // taps do nothing.
        helper.getView(R.id.tv_pay_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayRechargeRecordsListener != null) {
                    mPayRechargeRecordsListener.payRechargeRecords(item);
                }
            }
        });
    }

}
