/*
 * Shows a bottom-anchored sheet that lists apply records, each row giving the creation time,
 * delivery type and shipping address. The constructor only stores the context, list and title.
 * onCreate then inflates the layout, binds the views, sizes the window and hands the list to an
 * inner adapter. Tapping the cancel icon dismisses the sheet and then calls an optional close
 * listener, which callers set through setOnCloseListener.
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
import com.rw.mango.bean.ApplyRecordBean;

import java.util.List;

public class DialogApplyRecords extends Dialog
{
    /**
     * Package-private rather than private, so the binding class in the same package can assign it
     * when ButterKnife.bind runs. It stays null until onCreate has run.
     */
    @BindView(R.id.title_txt)
    AppCompatTextView tvTitle;

    @BindView(R.id.rv_records)
    RecyclerView rvRecords;

    /**
     * Optional. When it is null, tapping the cancel icon only dismisses the sheet.
     */
    private CloseListener mCloseListener;

    private Context mContext;

    /**
     * Read once in initRootView, when it is handed to the adapter.
     */
    private List<ApplyRecordBean> list;

    private String title;

    private RecordsAdapter mRecordsAdapter;

    public void setOnCloseListener(CloseListener closeListener) {

        this.mCloseListener = closeListener;

    }

    public DialogApplyRecords(@NonNull Context context, List<ApplyRecordBean> list, String title) {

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

        // When the dialog has no window, sizing and the slide-up animation are skipped.
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Leaves a 120 dp gap above the sheet. On a 1920 px tall screen at density 3, 120 dp
            // is 360 px, so the sheet is 1560 px tall; the width spans the whole screen.
            lp.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(120);
            lp.width = ScreenUtils.getScreenWidth();
            dialogWindow.setAttributes(lp);
        }

        tvTitle.setText(title);

        rvRecords.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordsAdapter = new RecordsAdapter();
        rvRecords.setAdapter(mRecordsAdapter);
        // Called after the adapter is attached, so each record is drawn through
        // RecordsAdapter.convert with the item_dialog_apply_records layout.
        mRecordsAdapter.setNewData(list);
    }


    @OnClick(R.id.iv_cancel)
    public void onViewClicked(final View v) {

        switch (v.getId()) {
            case R.id.iv_cancel:

                // The sheet is dismissed before the listener is called. Within this class, only
                // this click path calls the listener; other ways of closing the sheet do not reach
                // it from here.
                dismiss();

                if (mCloseListener != null) {

                    mCloseListener.onCloseClick();

                }

                break;

        }

    }



    public interface CloseListener {
        void onCloseClick();
    }

    private class RecordsAdapter extends BaseQuickAdapter<ApplyRecordBean, BaseViewHolder> {

        public RecordsAdapter() {
            super(R.layout.item_dialog_apply_records);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyRecordBean item) {

            // Each row shows the bean's display strings as they are, with no formatting done here.
            helper.setText(R.id.tv_apply_time_content, item.getCreateTimeShow());

            helper.setText(R.id.tv_method_content, item.getDeliveryTypeShow());

            helper.setText(R.id.tv_address_content, item.getShippingAddress());

        }

    }

}
