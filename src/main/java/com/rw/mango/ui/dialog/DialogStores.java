/*
 * Shows a bottom-anchored, nearly full-height dialog that lists stores and narrows them with a
 * three-level province, city and area picker. Clicking an address label builds a name list from
 * that level's data and opens a DialogSelectAddress. The picker reports the choice back through
 * selectAddress with a level code of 1, 2 or 3. Each choice stores the name, loads the next
 * level's data, clears the lower levels and refilters the full store list into the adapter.
 * Tapping a row's phone number dismisses this dialog and passes that store's numbers to the
 * caller's listener.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.AddressBean;
import com.rw.mango.bean.StoreBean;
import com.rw.mango.ui.decoration.RecycleItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for every picker it opens, so each selection comes back to selectAddress on
 * this instance.
 */
public class DialogStores extends Dialog implements DialogSelectAddress.OnSelectAddressListener {
    private Context mContext;
    private OnDialogPhoneClickListener mOnDialogPhoneClickListener;
    /**
     * Full, unfiltered store list; every filter pass starts again from it, so narrowing never
     * builds on an earlier result.
     */
    private List<StoreBean.StoreListBean> list;
    @BindView(R.id.title_txt)
    AppCompatTextView tvTitle;
    private String title;
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    private StoreAdapter mStoreAdapter;
    /**
     * Province tree from the caller. seatDatas and areaDatas hold the children of the chosen
     * province and city; while either is null or empty, the matching picker does not open.
     */
    private List<AddressBean> addressDatas;
    private List<AddressBean.SeatsDTO> seatDatas;
    private List<AddressBean.SeatsDTO.AreasDTO> areaDatas;
    /**
     * Reused result buffer, cleared at the start of each filter pass; a copy is what reaches the
     * adapter.
     */
    private List<StoreBean.StoreListBean> filterList = new ArrayList<>();
    @BindView(R.id.tv_address_province)
    AppCompatTextView tvAddressProvince;
    @BindView(R.id.tv_address_city)
    AppCompatTextView tvAddressCity;
    @BindView(R.id.tv_address_area)
    AppCompatTextView tvAddressArea;
    /**
     * Name lists are created once and cleared on each click, so repeated clicks never duplicate
     * entries.
     */
    private List<String> provinceNames;
    private List<String> areaNames;
    private List<String> cityNames;
    /**
     * Most recent picker; selectAddress dismisses this one, so the callback is expected from the
     * picker stored here.
     */
    private DialogSelectAddress mDialogSelectAddress;


    /**
     * Null before the first choice and empty after a parent level changes; "All" means that level
     * adds no filter.
     */
    private String selectProvince;
    private String selectCity;
    private String selectArea;


    public DialogStores(Context context,
                        List<StoreBean.StoreListBean> list,
                        List<AddressBean> addressDatas,
                        String title,
                        OnDialogPhoneClickListener mOnDialogPhoneClickListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.list = list;
        this.title = title;
        this.addressDatas = addressDatas;
        this.mOnDialogPhoneClickListener = mOnDialogPhoneClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRootView();
    }

    private void initRootView() {
        // ButterKnife.bind must follow setContentView, because the binding searches the window's
        // decor view.
        View mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_stores, null);
        setContentView(mRootView);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Leaves 120dp uncovered at the top; for example, a 2000px-high screen at density 3
            // gives 2000 - 360 = 1640px.
            lp.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(120);
            lp.width = ScreenUtils.getScreenWidth();
            window.setAttributes(lp);
        }
        tvTitle.setText(title);

        rvRecords.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecords.addItemDecoration(new RecycleItemDecoration(8, 8));
        mStoreAdapter = new StoreAdapter();
        rvRecords.setAdapter(mStoreAdapter);
        // Shows every store until the first address choice filters the list.
        mStoreAdapter.setNewData(list);
    }

    @OnClick({R.id.iv_cancel, R.id.tv_address_province, R.id.tv_address_city, R.id.tv_address_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the area picker only when its data is loaded, except for the "All" case below.
            case R.id.tv_address_area:
                if (areaNames == null) {
                    areaNames = new ArrayList<>();
                } else {
                    areaNames.clear();
                }
                // With city "All", no single city's areas apply, so the picker offers only "All".
                if ("All".equals(selectCity)) {
                    areaNames.add("All");
                    mDialogSelectAddress = new DialogSelectAddress(mContext, areaNames, "Select Area", 3, selectArea, this);
                    mDialogSelectAddress.show();
                    return;
                }
                // With no loaded areas (no city chosen, or the city has none), the click does
                // nothing.
                if (areaDatas != null && areaDatas.size() > 0) {
                    areaNames.add("All");
                    for (AddressBean.SeatsDTO.AreasDTO e : areaDatas) {
                        areaNames.add(e.getName());
                    }
                    mDialogSelectAddress = new DialogSelectAddress(mContext, areaNames, "Select Area", 3, selectArea, this);
                    mDialogSelectAddress.show();
                }
                break;
            case R.id.tv_address_city:
                if (cityNames == null) {
                    cityNames = new ArrayList<>();
                } else {
                    cityNames.clear();
                }
                // Cities appear only after a province is chosen; "All" is prepended so the user
                // can undo a city filter.
                if (seatDatas != null && seatDatas.size() > 0) {
                    cityNames.add("All");
                    for (AddressBean.SeatsDTO e : seatDatas) {
                        cityNames.add(e.getName());
                    }
                    mDialogSelectAddress = new DialogSelectAddress(mContext, cityNames, "Select City", 2, selectCity, this);
                    mDialogSelectAddress.show();
                }
                break;
            case R.id.tv_address_province:
                if (provinceNames == null) {
                    provinceNames = new ArrayList<>();
                } else {
                    provinceNames.clear();
                }
                // Provinces get no "All" entry, so a province is always a concrete name once
                // chosen.
                if (addressDatas != null) {
                    for (AddressBean a : addressDatas) {
                        provinceNames.add(a.getName());
                    }
                    mDialogSelectAddress = new DialogSelectAddress(mContext, provinceNames, "Select Province", 1, selectProvince, this);
                    mDialogSelectAddress.show();
                }


                break;
            case R.id.iv_cancel:
                DialogStores.this.dismiss();

                break;
        }
    }


    @Override
    public void selectAddress(String name, int type) {
        // The type matches the level code given to the picker: 1 province, 2 city, 3 area.
        switch (type) {
            case 3:
                //area
                mDialogSelectAddress.dismiss();
                tvAddressArea.setText(name);
                selectArea = name;
                filterList.clear();
                for (StoreBean.StoreListBean e : list) {
                    // StringUtils.equals treats two nulls as equal and never throws. For example,
                    // province "P", city "All" and area "All" keep every store in P.
                    if (StringUtils.equals("All", selectCity) && StringUtils.equals("All", selectArea)) {
                        if (StringUtils.equals(e.getProvince(), selectProvince)) {
                            filterList.add(e);
                        }
                    } else if (StringUtils.equals("All", selectArea)) {
                        if (StringUtils.equals(e.getProvince(), selectProvince)
                                && StringUtils.equals(e.getCityName(), selectCity)) {
                            filterList.add(e);
                        }
                    } else {
                        if (StringUtils.equals(e.getProvince(), selectProvince)
                                && StringUtils.equals(e.getCityName(), selectCity)
                                && StringUtils.equals(e.getArea(), selectArea)) {
                            filterList.add(e);
                        }
                    }

                }
                // Passes a copy because filterList is cleared on the next pass.
                mStoreAdapter.setNewData(new ArrayList<>(filterList));
                break;
            case 2:
                //city
                mDialogSelectAddress.dismiss();
                tvAddressCity.setText(name);
                selectCity = name;
                // If no seat matches, as with "All", areaDatas keeps its previous value; the area
                // click handles "All" on its own.
                for (AddressBean.SeatsDTO e : seatDatas) {
                    if (StringUtils.equals(selectCity, e.getName())) {
                        areaDatas = e.getAreas();
                    }
                }
                // Areas belong to the old city, so the area choice is reset before refiltering.
                tvAddressArea.setText("");
                selectArea = "";

                filterList.clear();
                for (StoreBean.StoreListBean e : list) {
                    // Here the area is always empty, so only the province and city are compared.
                    if (StringUtils.equals("All", selectCity)) {
                        if (StringUtils.equals(e.getProvince(), selectProvince)) {
                            filterList.add(e);
                        }
                    } else {
                        if (StringUtils.equals(e.getProvince(), selectProvince)
                                && StringUtils.equals(e.getCityName(), selectCity)) {
                            filterList.add(e);
                        }
                    }

                }
                mStoreAdapter.setNewData(new ArrayList<>(filterList));
                break;
            case 1:
                //province
                mDialogSelectAddress.dismiss();
                tvAddressProvince.setText(name);
                selectProvince = name;
                for (AddressBean a : addressDatas) {
                    if (StringUtils.equals(selectProvince, a.getName())) {
                        seatDatas = a.getSeats();
                    }
                }
                // A new province invalidates both lower levels, so their labels and selections are
                // cleared.
                tvAddressCity.setText("");
                tvAddressArea.setText("");
                selectCity = "";
                selectArea = "";
                // Dropping areaDatas keeps the area picker closed until a city is chosen again.
                areaDatas = null;
                filterList.clear();
                for (StoreBean.StoreListBean e : list) {
                    if (StringUtils.equals(e.getProvince(), selectProvince)) {
                        filterList.add(e);
                    }
                }
                mStoreAdapter.setNewData(new ArrayList<>(filterList));
                break;
        }
    }


    /**
     * Inner class, so rows can reach the listener and dismiss the enclosing dialog.
     */
    class StoreAdapter extends BaseQuickAdapter<StoreBean.StoreListBean, BaseViewHolder> {

        public StoreAdapter() {
            super(R.layout.item_store_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, final StoreBean.StoreListBean item) {
            // The row's name field is filled with the store's city name.
            helper.setText(R.id.tv_store_name, item.getCityName());
            if (null != item.getContactNumberShow() && item.getContactNumberShow().size() > 0) {
                // Only the first number is shown, but a tap passes the whole list on.
                helper.setText(R.id.tv_phone_number, item.getContactNumberShow().get(0));
            } else {
                // A recycled row would still show the previous store's number.
                helper.setText(R.id.tv_phone_number, "");
            }
            helper.setText(R.id.tv_location, item.getLocation());

            LinearLayoutCompat llcWorkTime = helper.getView(R.id.llc_work_time);
            // Recycled rows still hold the previous store's hours, so they are removed before
            // rebuilding.
            llcWorkTime.removeAllViews();
            // Adds one 12sp TextView per work-time line, in list order.
            for (String e : item.getWorkTimeShow()) {
                TextView tvTime = new TextView(getContext());
                tvTime.setText(e);
                tvTime.setTextSize(12);
                llcWorkTime.addView(tvTime);
            }

            helper.getView(R.id.tv_phone_number).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing when no listener was given. Otherwise it dismisses first, then
                    // hands over the numbers.
                    if (null != mOnDialogPhoneClickListener) {
                        DialogStores.this.dismiss();
                        mOnDialogPhoneClickListener.dialogPhoneClick(item.getContactNumberShow());
                    }
                }
            });

            AppCompatImageView logo = helper.getView(R.id.iv_store_logo);
            // Loads the facade image only while the context's activity is alive, with a
            // placeholder shown until it arrives.
            if (ActivityUtils.isActivityAlive(getContext())) {
                Glide.with(getContext())
                        .load(item.getFacadeImage())
                        .placeholder(R.drawable.icon_place_holder)
                        .into(logo);
            }
        }
    }

    /**
     * Receives every contact number of the tapped store, not only the one shown.
     */
    public interface OnDialogPhoneClickListener {
        void dialogPhoneClick(List<String> phoneNumbers);
    }

}
