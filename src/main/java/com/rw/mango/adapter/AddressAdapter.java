/*
 * Binds each JSON object from the inherited array data to an address row and shows its "name"
 * field in a text view. A row view is inflated only when there is none to reuse.
 */
package com.rw.mango.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.rw.mango.R;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.utils.ViewHolder;

import org.json.JSONObject;

public class AddressAdapter extends JsonArrayAdapter {

    private BaseUtilsActivity mActivity;


    private int type ;

    public interface OnSelectAddressListener {
        void selectAddress(JSONObject addressObj,int pagerPosition);
    }

    /**
     * The activity must be a BaseUtilsActivity, because it is cast here; any other Activity type
     * throws ClassCastException when the adapter is built.
     */
    public AddressAdapter(Activity activity, int type){
        super(activity);
        mActivity= (BaseUtilsActivity) activity;
        this.type = type;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list has no recycled view to pass back. A reused
        // view keeps its children, so fillConvertView only replaces the text.
        if(null == convertView)
            convertView = mInflater.inflate(R.layout.item_select_address, null);
        fillConvertView(convertView,position,(JSONObject)getItem(position));
        return convertView;
    }


    public void fillConvertView(View convertView, final int position, final JSONObject each){

        AppCompatTextView addressTxt = ViewHolder.get(convertView, R.id.address_txt);
        // optString gives an empty string when "name" is missing, so such a row shows no text
        // instead of throwing.
        addressTxt.setText(each.optString("name"));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }



}
