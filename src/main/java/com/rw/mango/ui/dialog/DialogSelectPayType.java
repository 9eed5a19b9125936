/*
 * Centered dialog that lists payment methods, puts a radio mark on the one matching the current
 * choice, and reports a tapped method to a listener. onCreate inflates and sizes the window, then
 * fills the list, then sets the title. The list and the title view exist only after binding, which
 * is why that order is needed. A row is checked when its payment name equals that of selectData. A
 * tap only hands the bean to the listener; it neither closes the dialog nor changes selectData.
 */
package com.rw.mango.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.PayTypeBean;

import java.util.List;

/**
 * 选择的类型弹窗
 */
public class DialogSelectPayType extends Dialog {

    private Context mContext;

    @BindView(R.id.rv_service_number)
    RecyclerView rv;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;

    private PayTypeAdapter mAdapter;
    private List<PayTypeBean.PaymentsBean> datas;
    private SelectPayTypeListener mSelectPayTypeListener;
    /**
     * Used only to decide which rows show a checked radio; null leaves every row unchecked.
     */
    private PayTypeBean.PaymentsBean selectData;

    public interface SelectPayTypeListener {
        void onSelectPayType(PayTypeBean.PaymentsBean payType);
    }

    public DialogSelectPayType(Context context, List<PayTypeBean.PaymentsBean> datas, PayTypeBean.PaymentsBean selectData, SelectPayTypeListener mSelectPayTypeListener) {
        super(context, R.style.dialog);
        mContext = context;
        this.datas = datas;
        this.selectData = selectData;
        this.mSelectPayTypeListener = mSelectPayTypeListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRootView();
        initData();
        // Set after initRootView, because tvDialogTitle is null until ButterKnife.bind has run.
        tvDialogTitle.setText("Choose payment method");
    }

    private void initData() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PayTypeAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSelectPayTypeListener != null){
                    // getItem returns the bean at the tapped position, and the cast matches the
                    // list's element type.
                    PayTypeBean.PaymentsBean data = (PayTypeBean.PaymentsBean) adapter.getItem(position);
                    mSelectPayTypeListener.onSelectPayType(data);
                }
            }
        });
        rv.setAdapter(mAdapter);
        mAdapter.setNewData(datas);
    }

    private void initRootView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_service_number, null);
        setContentView(view);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Integer ratios of the screen size, multiplied before dividing to keep precision. For
            // example, a 1080 x 1920 px screen gives 1080*312/360 = 936 px wide and 1920*216/640 =
            // 648 px high.
            attrs.height = ScreenUtils.getScreenHeight()  * 216/ 640;
            attrs.width = ScreenUtils.getScreenWidth() * 312 / 360;
            window.setAttributes(attrs);
        }
    }


    /**
     * Matches by payment name rather than by object identity, so a bean from a freshly loaded list
     * still counts as selected. A null on either side gives false.
     */
    private boolean isSelected(PayTypeBean.PaymentsBean selected, PayTypeBean.PaymentsBean each) {
        if (selected == null || each == null) {
            return false;
        }

        return each.getPaymentName().equals(selected.getPaymentName());
    }

    public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean.PaymentsBean, BaseViewHolder> {

        public PayTypeAdapter() {
            super(R.layout.item_select_service_number);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayTypeBean.PaymentsBean item) {
            helper.setText(R.id.tv_service_number, item.getPaymentName());

            AppCompatRadioButton view = helper.getView(R.id.rb);
            // Set on every bind, so recycled rows do not keep a stale check.
            view.setChecked(isSelected(selectData, item));
        }
    }
}
