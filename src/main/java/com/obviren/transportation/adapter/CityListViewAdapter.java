/*
 * Adapter for the city column of the province–city picker. Each entry of the given city-name array
 * becomes one row of the platform's single-text layout. The array is kept by reference, and its
 * length is the row count.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 省市选择弹窗右侧的城市列表（所选省份 position 下的城市）
 */
public class CityListViewAdapter extends BaseAdapter {
    private Context context;
    private String[] cityNames;

    public CityListViewAdapter(Context context, String[] cityNames, int position) {
        this.context = context;
        this.cityNames = cityNames;
    }

    @Override
    public int getCount() {
        return cityNames.length;
    }

    @Override
    public Object getItem(int position) {
        return cityNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are; only the text is rewritten for the new
            // position.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(cityNames[position]);
        return convertView;
    }
}
