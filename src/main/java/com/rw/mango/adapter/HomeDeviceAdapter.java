/*
 * Binds each home product to a card that shows its name, its price text and its first image. The
 * image is sized as a square that takes half the screen width, less a small gap.
 */
package com.rw.mango.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.HomeProductData;

public class HomeDeviceAdapter extends BaseQuickAdapter<HomeProductData, BaseViewHolder> {

    public HomeDeviceAdapter() {
        super(R.layout.item_home_device);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeProductData item) {

        helper.setText(R.id.tv_device_desc, item.getProductName());
        helper.setText(R.id.tv_device_price, item.getPriceShow());

        AppCompatImageView deviceImage = helper.getView(R.id.iv_device);

        // Two cards per row: on a 1080-pixel screen, (1080 - 16) / 2 gives 532, and this value is
        // used for both width and height, so the image is square.
        int width = (ScreenUtils.getScreenWidth() - 16) / 2;
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(width, width);
        deviceImage.setLayoutParams(params);

        // Glide is called only while the context's activity is alive; otherwise the load is
        // skipped.
        if (ActivityUtils.isActivityAlive(getContext())) {
            // Only the first entry of the image list is loaded, and the placeholder shows until it
            // arrives.
            Glide.with(getContext())
                    .load(item.getImagesShow().get(0))
                    .placeholder(R.drawable.icon_place_holder)
                    .into(deviceImage);
        }

    }


}
