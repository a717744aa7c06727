/*
 * Adapter for the frequent-questions list. Each row is item_offen_problem showing the question's
 * title. Rows are recycled with the title view kept in the tag, so only setText runs on each bind.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obviren.transportation.Entity.OffenProblem;
import com.obviren.transportation.R;

import java.util.List;

/**
 * 常见问题列表：每行显示问题标题（列表由页面持有，加载后 notifyDataSetChanged）
 */
public class OffenProblemAdapter extends BaseAdapter {
    private List<OffenProblem.DataBean> list;
    private Context context;

    public OffenProblemAdapter(List<OffenProblem.DataBean> list, Context context) {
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
        if (view == null) {
            // Inflated with no parent, so the root of item_offen_problem is laid out with the
            // list's default row parameters rather than its own.
            view = LayoutInflater.from(context).inflate(R.layout.item_offen_problem, null);
            viewHolder = new ViewHolder();
            viewHolder.title = view.findViewById(R.id.title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // getTitle is called on each bind, so the row shows whatever title the item holds at that
        // moment.
        viewHolder.title.setText(list.get(position).getTitle());
        return view;
    }

    public class ViewHolder {
        TextView title;
    }
}
