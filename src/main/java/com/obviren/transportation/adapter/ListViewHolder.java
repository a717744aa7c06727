/*
 * Per-row view cache for BaseListAdapter, storing each child view the first time it is looked up
 * by id.
 */
package com.obviren.transportation.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * BaseListAdapter 的条目缓存：按 id 找到的控件只查找一次
 */
public class ListViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ListViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        // A null result is stored too, but reads back as missing, so an absent id is searched
        // again on each call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
