/*
 * Binds each message to a row with title, content and time, an optional banner image, and text
 * colours chosen by read status. The image view is hidden when there is no image URL. Otherwise it
 * is sized to nearly the full screen width and loaded with Glide.
 */
package com.rw.mango.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {



    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title,item.getMsgTitle());
        helper.setText(R.id.tv_content,item.getMsgContent());
        helper.setText(R.id.tv_time,item.getCreateTimeShow());

        AppCompatImageView iv_message = helper.getView(R.id.iv_message);

        // Visibility is set in both branches because rows are recycled. A row that showed an image
        // before must be hidden again for a message without one.
        if (StringUtils.isEmpty(item.getMsgImage())){
            iv_message.setVisibility(View.GONE);
        }else{
            iv_message.setVisibility(View.VISIBLE);
            // The width is the screen width minus 40, and the height is a quarter of that: 1080
            // gives 1040 by 260, with a 40-pixel top margin.
            int width = ScreenUtils.getScreenWidth() - 40;
            int height = width /4;
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(width,height );
            params.topMargin = 40;
            iv_message.setLayoutParams(params);

            // The image is loaded only while the context's activity is alive.
            if (ActivityUtils.isActivityAlive(getContext())) {
                Glide.with(getContext())
                        .load(item.getMsgImage())
                        .placeholder(R.drawable.icon_place_holder)
                        .into(iv_message);
            }

        }

        // Status 20 gets the color_66/color_99 pair; any other status gets color_22/color_77. Both
        // branches set colours so a recycled row never keeps the last message's look.
        if (item.getReadStatus() == 20){
            helper.setTextColor(R.id.tv_title, ColorUtils.getColor(R.color.color_66));
            helper.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.color_99));
        }else{
            helper.setTextColor(R.id.tv_title, ColorUtils.getColor(R.color.color_22));
            helper.setTextColor(R.id.tv_content, ColorUtils.getColor(R.color.color_77));
        }
        // The time colour is the same for every message.
        helper.setTextColor(R.id.tv_time, ColorUtils.getColor(R.color.color_af));
    }
}
