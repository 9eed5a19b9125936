/*
 * Shows a centred list dialog of service numbers and reports a tapped row to the caller's
 * listener. The row whose card number matches the preselected entry gets a checked radio button.
 * onCreate inflates the layout and binds views first, then builds the adapter over the list passed
 * to the constructor. The adapter reads the shared selectData each time it draws a row. A tap
 * neither closes the dialog nor moves the check mark; the listener decides what follows.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.ServiceNumberBean;

import java.util.List;

public class DialogSelectServiceNumber extends Dialog {
    private SelectServiceNumberListener mSelectServiceNumberListener;
    private ServiceNumberAdapter mAdapter;
    private List<ServiceNumberBean> datas;
    private Context mContext;
    private ServiceNumberBean selectData;

    public DialogSelectServiceNumber(@NonNull Context context, List<ServiceNumberBean> datas, ServiceNumberBean selectData, SelectServiceNumberListener listener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.datas = datas;
        this.selectData = selectData;
        this.mSelectServiceNumberListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRootView must run first, because rv is only assigned by ButterKnife.bind inside it
        // and initData dereferences rv.
        initRootView();
        initData();

    }

    @BindView(R.id.rv_service_number)
    RecyclerView rv;

    private void initData() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ServiceNumberAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener a tap is silently ignored.
                if (mSelectServiceNumberListener != null) {
                    ServiceNumberBean item = (ServiceNumberBean) adapter.getItem(position);
                    mSelectServiceNumberListener.onSelectServiceNumber(item);
                }
            }
        });
        rv.setAdapter(mAdapter);
        mAdapter.setNewData(datas);
    }

    private void initRootView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_service_number, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            win.setWindowAnimations(R.style.popwin_anim_style);
            WindowManager.LayoutParams lp = win.getAttributes();
            // Size scales from a 360x640 design: on a 720x1280 screen the height is 1280*216/640 =
            // 432 px and the width is 720*312/360 = 624 px. Multiplying before dividing keeps the
            // integer rounding to a single step.
            lp.height = (ScreenUtils.getScreenHeight() * 216 / 640);
            lp.width = (ScreenUtils.getScreenWidth() * 312 / 360);
            win.setAttributes(lp);
        }
    }

    public class ServiceNumberAdapter extends BaseQuickAdapter<ServiceNumberBean, BaseViewHolder> {

        public ServiceNumberAdapter() {
            super(R.layout.item_select_service_number);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceNumberBean item) {
            helper.setText(R.id.tv_service_number, item.getCardNo());
            AppCompatRadioButton view = helper.getView(R.id.rb);
            // The check is evaluated again on every bind, so it follows selectData rather than the
            // last tapped row.
            view.setChecked(isSelected(selectData, item));
        }
    }

    /**
     * Matches by card number rather than object identity, so a different instance with the same
     * number still counts as selected; a null on either side means not selected.
     */
    private boolean isSelected(ServiceNumberBean selectServiceNumber, ServiceNumberBean each) {
        if (selectServiceNumber != null && each != null) {
            return each.getCardNo().equals(selectServiceNumber.getCardNo());
        } else {
            return false;
        }
    }

    public interface SelectServiceNumberListener {
        void onSelectServiceNumber(ServiceNumberBean item);
    }
}
