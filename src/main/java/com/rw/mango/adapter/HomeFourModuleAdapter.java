/*
 * Shows home-screen module tiles from JSON objects. Each tile is an image half the screen wide,
 * and a tap is routed by the tile's targetType. Four known targetType values open a matching
 * activity through MainActivity.open. Any other non-empty value is passed as a URL to a web view,
 * and an empty value does nothing.
 */
package com.rw.mango.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.rw.mango.R;
import com.rw.mango.ui.activity.device.PacksActivity;
import com.rw.mango.ui.activity.device.RechargeActivity;
import com.rw.mango.ui.activity.device.SimVerifyActivity;
import com.rw.mango.ui.activity.device.StoresActivity;
import com.rw.mango.ui.activity.main.MainActivity;
import com.rw.mango.utils.MyAppUtil;
import com.rw.mango.utils.ViewHolder;

import org.json.JSONObject;

public class HomeFourModuleAdapter extends JsonArrayAdapter {

    private MainActivity mMainActivity;

    /**
     * Read once when the adapter is built, so every tile uses this width.
     */
    private int screenWidth ;

    /**
     * Must be given a MainActivity; any other activity throws ClassCastException here.
     */
    public HomeFourModuleAdapter(Activity activity){
        super(activity);
        mMainActivity= (MainActivity) activity;
        screenWidth = ScreenUtils.getScreenWidth();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(null == convertView)
            convertView = mInflater.inflate(R.layout.item_home_four_module, null);
        fillConvertView(convertView,position,(JSONObject)getItem(position));
        return convertView;
    }


    public void fillConvertView(View convertView, final int position, final JSONObject each){

        AppCompatImageView appCompatImageView   =  ViewHolder.get(convertView, R.id.iv_module);

        // The tile is half the screen wide and 2/9 of it tall, rounded by adding 0.5 before
        // truncating. For 1080 pixels the width is 540.5, cut to 540. For the height, 1080 / 9 is
        // integer division giving 120, times 2 gives 240. Because the division happens first, the
        // remainder is dropped: 1000 gives 111 * 2 = 222.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams((int)(screenWidth / 2f + 0.5f),(int)(screenWidth /9 *2f + 0.5f));
        appCompatImageView.setLayoutParams(params);

        // Both values are captured by the click listener below. A missing key gives an empty
        // string, which goPage ignores.
        final String imageUrl = each.optString("imageUrl");
        final String  targetType = each.optString("targetType");

        if (ActivityUtils.isActivityAlive(mMainActivity)){
            Glide.with(mMainActivity).load(imageUrl).placeholder(R.drawable.icon_place_holder).into(appCompatImageView);
        }

        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPage(targetType);
            }
        });


    }

    private void goPage(String targetType){
        // Empty or missing target types do nothing on tap.
        if (!StringUtils.isEmpty(targetType)){
            switch (targetType){
                case "RECHARGE":
                    mMainActivity.open(RechargeActivity.class);

                    break;

                case "PACKS":
                    mMainActivity.open(PacksActivity.class);
                    break;

                case "SIM_HOME_DELIVERY":
                    mMainActivity.open(SimVerifyActivity.class);
                    break;

                case "STORE":
                    mMainActivity.open(StoresActivity.class);
                    break;

                    // For any unmatched value, the targetType string itself goes under "url" to
                    // the web view helper.
                    default:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", targetType);
                        MyAppUtil.openWebView(bundle);
                        break;
            }
        }
    }



}
