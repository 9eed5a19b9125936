/*
 * Bottom sheet dialog that lists address strings, marks the entry equal to the current selection,
 * and reports a tapped entry to a listener before closing. The report carries the tapped string
 * plus a type code supplied at construction. The dialog reuses the apply-records layout with its
 * buy button hidden, and takes half the screen height. Entries are matched by string equality, and
 * the listener and the type are fixed once the dialog is built.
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
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.ui.decoration.RecycleItemDecoration;

import java.util.List;

public class DialogSelectAddress extends Dialog {

    private Context mContext;
    @BindView(R.id.title_txt)
    AppCompatTextView tvTitle;
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    @BindView(R.id.tv_buy_now)
    AppCompatTextView tvBuyNow;
    private StoreAdapter mStoreAdapter;
    private List<String> list;
    private String title;
    /**
     * Not interpreted here; passed back unchanged to the listener with each selection.
     */
    private int type;
    /**
     * The entry shown as checked. It is compared with StringUtils.equals, which is null-safe, so a
     * null here checks only a null entry.
     */
    private String selectName;
    private OnSelectAddressListener mOnSelectAddressListener;

    public DialogSelectAddress(Context context, List<String> list, String title, int type, String selectName, OnSelectAddressListener mOnSelectAddressListener) {
        super(context, R.style.dialog);
        mContext = context;
        this.list = list;
        this.title = title;
        this.type = type;
        this.selectName = selectName;
        this.mOnSelectAddressListener = mOnSelectAddressListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRootView();
    }

    private void initRootView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_records, null);
        setContentView(view);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Integer half of the screen height, e.g. 2001 px gives 1000 px.
            attrs.height =  ScreenUtils.getScreenHeight()/2;
            attrs.width = ScreenUtils.getScreenWidth();
            window.setAttributes(attrs);

        }
        // The shared layout carries a buy button; this dialog has no purchase step, so it is
        // hidden.
        tvBuyNow.setVisibility(View.GONE);
        tvTitle.setText(title);
        rvRecords.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecords.addItemDecoration(new RecycleItemDecoration(8,8));
        mStoreAdapter = new StoreAdapter();
        rvRecords.setAdapter(mStoreAdapter);
        mStoreAdapter.setNewData(list);

    }

    @OnClick(R.id.iv_cancel)
    public void onViewClicked(final View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    class StoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public StoreAdapter() {
            super(R.layout.item_select_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.address_txt, item);
            AppCompatRadioButton appCompatRadioButton = helper.getView(R.id.rb);
            // Set on every bind, so a recycled row does not keep the checked state of the entry it
            // showed before.
            appCompatRadioButton.setChecked(StringUtils.equals(item, selectName));
            // Replaced on every bind, so the listener always captures the row's current item. With
            // no listener given, a tap does nothing and the dialog stays open.
            helper.getView(R.id.address_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSelectAddressListener != null) {
                        mOnSelectAddressListener.selectAddress(item, type);
                        // Dismissal follows the callback, so the listener runs while the dialog is
                        // still showing.
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped address string and the type passed to the constructor.
     */
    public interface OnSelectAddressListener{
        void selectAddress(String address,int type);
    }
}
