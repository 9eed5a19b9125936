/*
 * Shows a bottom sheet of plan details as key/value rows, with the key as each row's title and the
 * value as its content. It reuses the apply-records layout, so that layout must contain the
 * title_txt, rv_records and iv_cancel ids that the binding looks up. The constructor stores the
 * context, rows and title, and onCreate inflates the layout, binds the views, sizes the window and
 * fills an inner adapter. The cancel icon only dismisses the sheet; there is no close callback.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.PhonePlanBean;

import java.util.List;

public class DialogCurrentPlan extends Dialog
{
    @BindView(R.id.title_txt)
    AppCompatTextView tvTitle;

    @BindView(R.id.rv_records)
    RecyclerView rvRecords;

    private Context mContext;

    /**
     * Read once in initRootView, when it is handed to the adapter.
     */
    private List<PhonePlanBean.KvDescShowBean> list;

    private String title;

    private PlanDetailAdapter mAdapter;

    public DialogCurrentPlan(@NonNull Context context, List<PhonePlanBean.KvDescShowBean> list, String title) {

        super(context, R.style.dialog);

        this.mContext = context;

        this.list = list;

        this.title = title;

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initRootView();

    }

    private void initRootView() {

        //加载布局文件
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_records, null));
        //注册到ButterKnife
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        // When the dialog has no window, sizing and the slide-up animation are skipped.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // A fixed height of 500 dp instead of a share of the screen. At density 3 that is 1500
            // px, whatever the screen height.
            lp.height = SizeUtils.dp2px(500);
            lp.width = ScreenUtils.getScreenWidth();
            dialogWindow.setAttributes(lp);
        }

        tvTitle.setText(title);

        rvRecords.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PlanDetailAdapter();
        rvRecords.setAdapter(mAdapter);
        // Rows are drawn through PlanDetailAdapter.convert with the item_dialog_plan_details
        // layout.
        mAdapter.setNewData(list);

    }

    @OnClick(R.id.iv_cancel)
    public void onViewClicked(final View v) {

        switch (v.getId()) {
            case R.id.iv_cancel:

                dismiss();

                break;

        }

    }

    private class PlanDetailAdapter extends BaseQuickAdapter<PhonePlanBean.KvDescShowBean, BaseViewHolder> {

        public PlanDetailAdapter() {
            super(R.layout.item_dialog_plan_details);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhonePlanBean.KvDescShowBean item) {

            // One pair per row: the key goes to the title view and the value to the content view.
            helper.setText(R.id.tv_title, item.getK());
            helper.setText(R.id.tv_content, item.getV());

        }

    }

}
