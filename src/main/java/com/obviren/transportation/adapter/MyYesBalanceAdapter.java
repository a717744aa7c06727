/*
 * Shows one row per entry in a MyYesBalance object's data list. Each row has a fixed money icon
 * and a fixed circle icon, plus that entry's withdraw time and settled amount. Rows reuse a
 * ViewHolder stored in the view tag, and every call reads the data list again.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obviren.transportation.Entity.MyYesBalance;
import com.obviren.transportation.R;

public class MyYesBalanceAdapter extends BaseAdapter {
    private MyYesBalance myYesBalance;
    private Context context;
    public MyYesBalanceAdapter(MyYesBalance myYesBalance,Context context){
        this.myYesBalance=myYesBalance;
        this.context=context;
    }
    @Override
    public int getCount() {
        // The row count is the size of getData(); an empty list shows nothing.
        return myYesBalance.getData().size();
    }
    private boolean isSelect=false;
    private double  total;

    @Override
    public Object getItem(int position) {
        return myYesBalance.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(view ==null){
            view =  LayoutInflater.from(context).inflate(R.layout.item_mybalance, null);
            viewHolder = new ViewHolder();
            viewHolder.yuanquan =  view.findViewById(R.id.yuanquan);
            viewHolder.qian =  view.findViewById(R.id.qian);
            viewHolder.jine = view.findViewById(R.id.jine);
            viewHolder.riqi = view.findViewById(R.id.riqi);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
          // Both images are set on every bind to the same resources, regardless of position.
          viewHolder.qian.setImageResource(R.drawable.monery);
           viewHolder.yuanquan.setImageResource(R.drawable.no);

        // The date and amount come from the entry at this position, so position must be within
        // getData().
        viewHolder.riqi.setText(myYesBalance.getData().get(position).getGet_w_time());
        viewHolder.jine.setText(myYesBalance.getData().get(position).getSettle_money());
        return view;
    }
    /**
     * Holds the four child views found once per inflated row and reused through the tag.
     */
    public class ViewHolder{
        ImageView yuanquan;
        ImageView qian;
        TextView jine;
        TextView riqi;
    }
}
