/*
 * Bottom sheet dialog that lists a plan's key/value rows, shows the chosen product's description
 * when it has one, and can pass that product on to the order screen. The constructor only stores
 * its arguments. onCreate inflates the layout, binds the annotated fields, sizes the window and
 * fills the list. The buy button sends the stored product as JSON to the order activity and then
 * closes the dialog; the cancel icon only closes it.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.PackBean;
import com.rw.mango.bean.PlanBean;
import com.rw.mango.ui.activity.order.CheckOrderActivity;

import java.util.List;

public class DialogPlanDetails extends Dialog {

    private Context mContext;
    @BindView(R.id.title_txt)
    AppCompatTextView tvTitle;
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    @BindView(R.id.tv_buy_now)
    AppCompatTextView tvBuyNow;
    @BindView(R.id.tv_desc)
    AppCompatTextView tvDesc;
    private PlanDetailAdapter mAdapter;
    private List<PlanBean.KvDescShowBean> list;
    private String title;
    /**
     * Product whose description fills tvDesc and which is sent on purchase; may be null, in which
     * case the description is hidden.
     */
    private PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean product;

    public DialogPlanDetails(Context context, List<PlanBean.KvDescShowBean> list, String title, PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean product) {
        super(context, R.style.dialog);
        mContext = context;
        this.list = list;
        this.title = title;
        this.product = product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRootView();
    }

    private void initRootView() {
        // dialog_apply_records is shared with DialogSelectAddress, which hides the buy button that
        // this dialog uses.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_records, null);
        setContentView(view);
        // Must follow setContentView: the binding searches the window's decor view, and the
        // required views are only there once the content is set.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            WindowManager.LayoutParams attrs = window.getAttributes();
            // A fixed height in dp converted to pixels, e.g. 500 dp at density 3.0 gives 1500 px;
            // the width spans the whole screen.
            attrs.height = SizeUtils.dp2px(500);
            attrs.width = ScreenUtils.getScreenWidth();
            window.setAttributes(attrs);

        }
        tvTitle.setText(title);

        // StringUtils.isEmpty is true for both null and "", so either case collapses the text view
        // with GONE instead of leaving an empty gap.
        if (product != null && !StringUtils.isEmpty(product.getPlansDesc())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(product.getPlansDesc());
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        rvRecords.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PlanDetailAdapter();
        rvRecords.setAdapter(mAdapter);
        mAdapter.setNewData(list);
    }

    /**
     * The binding class wires both the cancel icon and the buy button here with debounced
     * listeners; the view id picks the action.
     */
    @OnClick({R.id.iv_cancel, R.id.tv_buy_now})
    public void onViewClicked(final View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_buy_now:
                Bundle bundle = new Bundle();
                // The product is stored as a JSON string under the key "data" for
                // CheckOrderActivity to read back.
                bundle.putString("data", GsonUtils.toJson(product));
                ActivityUtils.startActivity(bundle, CheckOrderActivity.class);
                dismiss();
                break;
        }
    }

    /**
     * Puts each bean's key in tv_title and its value in tv_content.
     */
    private class PlanDetailAdapter extends BaseQuickAdapter<PlanBean.KvDescShowBean, BaseViewHolder> {

        public PlanDetailAdapter() {
            super(R.layout.item_dialog_plan_details);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlanBean.KvDescShowBean item) {
            helper.setText(R.id.tv_title, item.getK());
            helper.setText(R.id.tv_content, item.getV());
        }
    }

}
