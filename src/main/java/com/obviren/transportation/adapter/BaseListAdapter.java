/*
 * Skeleton for ListView adapters over a List. Subclasses supply the row layout and fill each row
 * through a ListViewHolder that caches child lookups. The list is held by reference, so changes to
 * it show after notifyDataSetChanged.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类：子类给出条目布局 initLayoutId，在 initChildViews 中填充条目
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;

    public BaseListAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        if (convertView == null) {
            // initLayoutId is asked only when a new row is inflated; a recycled row keeps the
            // layout and holder it was first built with.
            convertView = LayoutInflater.from(mContext).inflate(initLayoutId(position), parent, false);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        // Runs on new and recycled rows alike, so subclasses must set every child each time.
        initChildViews(holder, position);
        return convertView;
    }

    public abstract int initLayoutId(int position);

    public abstract void initChildViews(ListViewHolder holder, int position);
}
