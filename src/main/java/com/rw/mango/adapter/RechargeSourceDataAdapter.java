/*
 * Shows image tiles from a JSON array, one JSONObject per tile, with each image's height derived
 * from the screen width read once at construction. Tapping a tile passes its whole JSONObject to
 * the OnShowAmountListener.
 */
package com.rw.mango.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.rw.mango.R;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.utils.ViewHolder;

import org.json.JSONObject;

public class RechargeSourceDataAdapter extends JsonArrayAdapter {

    private BaseUtilsActivity mActivity;
    private int screenWidth;
    private OnShowAmountListener mOnShowAmountListener;
    public interface OnShowAmountListener {
        void showAmount(JSONObject jsonObject);
    }


    public RechargeSourceDataAdapter(Activity context, OnShowAmountListener onShowAmountListener) {
        super(context);
        // The context is cast, so the constructor only accepts a BaseUtilsActivity and throws
        // ClassCastException for any other activity.
        mActivity = (BaseUtilsActivity) context;
        mOnShowAmountListener = onShowAmountListener;
        screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_home_four_module, null);
        }
        fillConvertView(convertView, pos, (JSONObject) getItem(pos));
        return convertView;
    }

    public void fillConvertView(View view, int pos, final JSONObject jsonObject) {
        AppCompatImageView iv_module = ViewHolder.get(view, R.id.iv_module);
        // The width is divided with integer division before scaling by 4: a 1080-pixel screen
        // gives 1080/3 = 360, 360/7 = 51, 51*4 = 204, plus 0.5 truncates to 204 pixels.
        iv_module.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (((screenWidth / 3) / 7 * 4f) + 0.5f)));

        // optString is used so a tile without an "image" key doesn't throw a JSONException.
        String imageUrl = jsonObject.optString("image");
        // 加载图像
        if (ActivityUtils.isActivityAlive(mActivity)) {
            Glide.with(mActivity).load(imageUrl).placeholder(R.drawable.icon_place_holder).into(iv_module);
        }
        iv_module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowAmountListener != null) {
                    mOnShowAmountListener.showAmount(jsonObject);
                }

            }
        });
    }
}
