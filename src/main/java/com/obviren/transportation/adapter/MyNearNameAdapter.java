/*
 * List of nearby places for the event location, one row per PoiInfo showing its name and address.
 * Tapping a row writes the place name into the static LoceventActivity.address view, which
 * SubmitActivity.onResume later copies into its own location text.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.obviren.transportation.R;
import com.obviren.transportation.activity.LoceventActivity;

import java.util.List;

/**
 * 上报事件的周边地点：名称与地址，点击一行即选为事件地点（写入 LoceventActivity.address）
 */
public class MyNearNameAdapter extends BaseAdapter {
    private List<PoiInfo> list;
    private Context context;

    public MyNearNameAdapter(List<PoiInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Child views are found once per inflated row and kept in the tag for reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_near_name, null);
            viewHolder = new ViewHolder();
            viewHolder.name = view.findViewById(R.id.name);
            viewHolder.address = view.findViewById(R.id.address);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final PoiInfo poiInfo = list.get(position);
        viewHolder.name.setText(poiInfo.name);
        viewHolder.address.setText(poiInfo.address);
        // Set again on each bind, so a recycled row selects the place now at its position, not the
        // one it first showed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is written, not the address or the coordinates.
                LoceventActivity.address.setText(poiInfo.name);
            }
        });
        return view;
    }

    public class ViewHolder {
        TextView name;
        TextView address;
    }
}
