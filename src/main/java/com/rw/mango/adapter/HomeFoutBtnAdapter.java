/*
 * Binds each hot card to an image tile sized from the screen width and loads its image with Glide
 * using automatic disk caching. Unlike HomeFourModuleAdapter, it sets no click handling on the
 * tile.
 */
package com.rw.mango.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.HomeDataBean;

public class HomeFoutBtnAdapter extends BaseQuickAdapter<HomeDataBean.HotCardsBean, BaseViewHolder> {



    public HomeFoutBtnAdapter() {
        super(R.layout.item_home_four_module);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.HotCardsBean item) {

        ImageView appCompatImageView = helper.getView(R.id.iv_module);
        int screenWidth = ScreenUtils.getScreenWidth();
        int  width = screenWidth / 2;
        // The height is 2/9 of the screen width after integer division. On a 1080-pixel screen,
        // 1080 / 9 is 120, times 2 gives 240, with a width of 540.
        int  height = screenWidth/9*2;
        appCompatImageView.setLayoutParams(new LinearLayoutCompat.LayoutParams(width,height));
        // The load runs only while the context's activity is alive; otherwise the tile keeps
        // whatever image it had.
        if (ActivityUtils.isActivityAlive(getContext())){
            Glide.with(getContext())
                    .load(item.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.icon_place_holder)
                    .into(appCompatImageView);
        }
    }
}
