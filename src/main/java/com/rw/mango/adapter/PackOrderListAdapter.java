/*
 * Binds each pack order to a row showing its number, status, plan, service number and amount. A
 * tip box and a pay button are shown or hidden depending on the order. A tap on the pay button
 * goes to the listener set through setPayPackOrderListener, if there is one.
 */
package com.rw.mango.adapter;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.PackOrderBean;

public class PackOrderListAdapter extends BaseQuickAdapter<PackOrderBean, BaseViewHolder> {


    /**
     * May be called before or after rows are bound, since the click handler reads the field at tap
     * time.
     */
    public void setPayPackOrderListener(PayPackOrderListener mPayPackOrderListener) {
        this.mPayPackOrderListener = mPayPackOrderListener;
    }


    public interface PayPackOrderListener {
        void payPackOrder(PackOrderBean orderBean);
    }

    public PackOrderListAdapter() {
        super(R.layout.item_home_pack_orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackOrderBean item) {

        helper.setText(R.id.tv_order_no, String.format("Order No.: %s >",item.getOrderNo()));
        helper.setText(R.id.tv_order_status,item.getStatusShow());
        helper.setText(R.id.tv_order_name, item.getSourcePlanGaugeShow());
        helper.setText(R.id.tv_service_number, item.getPhoneCardNo());
        helper.setText(R.id.tv_order_amount, item.getAmountShow());


        // Status 30 colours the status text color_00; every other status uses color_99.
        if (item.getStatus() == 30) {
            helper.setTextColor(R.id.tv_order_status, ColorUtils.getColor(R.color.color_00));
        }else{
            helper.setTextColor(R.id.tv_order_status, ColorUtils.getColor(R.color.color_99));
        }


        // setGone(id, true) hides the view, so the tip box shows only when tipMsg has text.
        if (StringUtils.isEmpty(item.getTipMsg())) {
            helper.setGone(R.id.ll_success_info,true);
        }else{
            helper.setGone(R.id.ll_success_info,false);
            helper.setText(R.id.tv_success_info,item.getTipMsg());

        }

        // The divider line shows whenever the pay button or the tip box is visible. It is hidden
        // only when the order cannot be paid and has no tip.
        if (item.isCanPay()){
            helper.setGone(R.id.line_layout,false);
            helper.setGone(R.id.tv_pay_now,false);

        }else{
            helper.setGone(R.id.tv_pay_now,true);

            if (StringUtils.isEmpty(item.getTipMsg())) {
                helper.setGone(R.id.line_layout,true);
            }else{
                helper.setGone(R.id.line_layout,false);

            }
        }

        // A new listener is set on every bind so a recycled row pays for the order it now shows.
        helper.getView(R.id.tv_pay_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPayPackOrderListener != null){
                    mPayPackOrderListener.payPackOrder(item);
                }
            }
        });

    }



    /**
     * Stays null until set; taps on the pay button then do nothing.
     */
    private PayPackOrderListener mPayPackOrderListener;
}
