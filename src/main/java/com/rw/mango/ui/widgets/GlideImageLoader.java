/*
 * Loads banner images with Glide. It accepts either a plain URL string or one of two banner beans,
 * whose image URL is read from the bean. Each load shows a placeholder until the image arrives. A
 * path of any other type leaves the view unchanged.
 */
package com.rw.mango.ui.widgets;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.rw.mango.R;
import com.rw.mango.bean.HomeDataBean;
import com.rw.mango.bean.PackBean;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide rejects a destroyed activity as its context, so loads for screens that have
        // already closed are skipped.
        if (!ActivityUtils.isActivityAlive(context)) {
            return;
        }

        if (path instanceof String) {
            Glide.with(context).load(path)
                    .placeholder(R.drawable.icon_place_holder)
                    .into(imageView);
        } else if (path instanceof HomeDataBean.HomeBannersBean) {
            final String imageUrl = ((HomeDataBean.HomeBannersBean) path).getBannerImgUrl();
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.icon_place_holder)
                    .into(imageView);
        } else if (path instanceof PackBean.BannersBean) {
            final String imageUrl = ((PackBean.BannersBean) path).getBannerImgUrl();
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.icon_place_holder)
                    .into(imageView);
        }
    }
}
