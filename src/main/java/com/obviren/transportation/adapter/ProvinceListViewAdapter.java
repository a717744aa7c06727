/*
 * Province column of the province–city picker. The caller sets the names and the selected index,
 * then refreshes the list. getView paints the selected row light grey and every other row white.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 省市选择弹窗左侧的省份列表，选中的省份高亮
 */
public class ProvinceListViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount is 0 until setItems is called.
     */
    private String[] items = new String[0];
    /**
     * -1 matches no row, so nothing is highlighted until a province is chosen.
     */
    private int selectedPosition = -1;

    public ProvinceListViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Neither setter redraws the list; the caller must call notifyDataSetChanged afterwards.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(items[position]);
        // 选中的省份与右侧城市列表同底色
        convertView.setBackgroundColor(position == selectedPosition ? Color.parseColor("#F7F7F7") : Color.WHITE);
        return convertView;
    }
}
