package com.rw.mango.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter over a JSON array whose items are JSON objects. Subclasses build the rows in
 * getView with mInflater.
 */
public abstract class JsonArrayAdapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    private JSONArray mData = new JSONArray();

    public JsonArrayAdapter(Activity activity) {
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the items and redraws the list; null empties it.
     */
    public void fillNewData(JSONArray data) {
        mData = data == null ? new JSONArray() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.length();
    }

    @Override
    public JSONObject getItem(int position) {
        return mData.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
