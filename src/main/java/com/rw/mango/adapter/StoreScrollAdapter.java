/*
 * Binds store cards in a horizontally scrolling list with name, first contact number, location,
 * working hours and logo. setContext must be called before binding, because the working-hour
 * TextViews and Glide use that context and phone taps go to its listener. Layout follows the
 * screen shape: when height exceeds width by at least 1000 pixels, the info rows get extra top
 * spacing and the hour text is larger.
 */
package com.rw.mango.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.StoreBean;

import java.util.List;

public class StoreScrollAdapter extends BaseQuickAdapter<StoreBean.StoreListBean, BaseViewHolder> {

    private Context mContext;
    private OnPhoneClickListener mOnPhoneClickListener;
    public interface OnPhoneClickListener {
        void phoneClick(List<String> contactNumberShow);
    }

    public void setContext(Context context, OnPhoneClickListener onPhoneClickListener) {
        mContext = context;
        mOnPhoneClickListener = onPhoneClickListener;
    }

    public StoreScrollAdapter() {
        super(R.layout.item_store_scroll_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean.StoreListBean item) {

        // Each card is 93% of the screen width; a 1080-pixel-wide screen gives (int) 1004.4 = 1004
        // pixels.
        helper.itemView.setLayoutParams(new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth() * 0.93f), LinearLayout.LayoutParams.MATCH_PARENT));

        AppCompatTextView tv_store_name = helper.getView(R.id.tv_store_name);
        AppCompatTextView tv_phone_number = helper.getView(R.id.tv_phone_number);
        AppCompatTextView tv_location = helper.getView(R.id.tv_location);
        LinearLayoutCompat llc_phone_number = helper.getView(R.id.ll_phone_number);
        LinearLayoutCompat llc_location = helper.getView(R.id.ll_location);
        LinearLayoutCompat llc_time = helper.getView(R.id.ll_time);

        // Height minus width serves as a tallness test: 1080x2340 gives 1260, which passes the
        // 1000 threshold, while 1080x1920 gives 840 and keeps the layout defaults.
        int diff = ScreenUtils.getScreenHeight() - ScreenUtils.getScreenWidth();

        // Margins are raw pixels, not dp, and the casts require these three rows to carry
        // LinearLayoutCompat layout parameters.
        if (diff >= 1000){
            LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) llc_phone_number.getLayoutParams();
            layoutParams.topMargin = 100;
            llc_phone_number.setLayoutParams(layoutParams);

            layoutParams = (LinearLayoutCompat.LayoutParams) llc_location.getLayoutParams();
            layoutParams.topMargin = 100;
            llc_location.setLayoutParams(layoutParams);

            layoutParams = (LinearLayoutCompat.LayoutParams) llc_time.getLayoutParams();
            layoutParams.topMargin = 100;
            llc_time.setLayoutParams(layoutParams);
        }

        // 名字
        helper.setText(R.id.tv_store_name, item.getFacadeName());
        // 电话
        if (item.getContactNumberShow() != null && item.getContactNumberShow().size() > 0){
            helper.setText(R.id.tv_phone_number, item.getContactNumberShow().get(0));
        } else {
            // A recycled card would still show the previous store's number.
            helper.setText(R.id.tv_phone_number, "");
        }
        // 地址
        helper.setText(R.id.tv_location, item.getLocation());
        // 营业时间

        LinearLayoutCompat llc_child = helper.getView(R.id.llc_work_time);
        // The hour list is cleared before one TextView per entry is added, so a recycled card
        // drops the previous store's rows; sizes are in sp, 15 on tall screens and 11 otherwise.
        llc_child.removeAllViews();
        for (String workTime : item.getWorkTimeShow()) {
            TextView textView = new TextView(mContext);
            textView.setText(workTime);
            if (diff >= 1000){
                textView.setTextSize(15);
            } else {
                textView.setTextSize(11);
            }

            llc_child.addView(textView);
        }

        // The whole contact list goes to the listener, not only the first number shown; the
        // handler is rebound per item so it reads the current store.
        helper.getView(R.id.tv_phone_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPhoneClickListener != null) {
                    mOnPhoneClickListener.phoneClick(item.getContactNumberShow());
                }
            }
        });

        // 加载图像
        AppCompatImageView iv_pack_logo = helper.getView(R.id.iv_store_logo);
        // Skipped once the activity is gone, since Glide refuses a destroyed activity; unlike the
        // other adapters no placeholder is set.
        if (ActivityUtils.isActivityAlive(mContext)) {
            Glide.with(mContext).load(item.getFacadeImage()).into(iv_pack_logo);
        }

    }

}
