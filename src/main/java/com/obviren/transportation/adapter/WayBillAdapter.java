/*
 * Binds each waybill bean in mData, the list held by the BaseListAdapter superclass, into one row
 * of the item_waybill_operate layout. initLayoutId chooses the layout for a position, and
 * initChildViews fills that row's text views from the bean at the same position.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obviren.transportation.Entity.DataBean;
import com.obviren.transportation.R;

import java.util.List;

public class WayBillAdapter extends BaseListAdapter<DataBean> {


    public WayBillAdapter(Context context, List<DataBean> data) {
        super(context, data);
    }

    @Override
    public int initLayoutId(int position) {
        // The same layout is returned for every position, so all rows share one view structure.
        return R.layout.item_waybill_operate;
    }

    @Override
    public void initChildViews(ListViewHolder holder, final int position) {
        TextView number = (TextView) holder.getView(R.id.item_waybill_number);
        number.setText(mData.get(position).getWaybill_code());
        TextView start = (TextView) holder.getView(R.id.item_waybill_start);
        start.setText(mData.get(position).getLoad_address());
        TextView end = (TextView) holder.getView(R.id.item_waybill_end);
        end.setText(mData.get(position).getUnload_address());
        TextView free = (TextView) holder.getView(R.id.item_waybill_free);
        free.setText(mData.get(position).getFreight_price());
        TextView car = (TextView) holder.getView(R.id.item_waybill_car);
        // The loading and unloading fees are wrapped in a label prefix and a yuan suffix; the
        // price on the line before is shown bare.
        car.setText("装车费:"+mData.get(position).getLoad_fee()+"元");
        TextView cancel = (TextView) holder.getView(R.id.item_waybill_cancel);
        cancel.setText("卸车费:"+mData.get(position).getUnload_fee()+"元");
        TextView time = (TextView) holder.getView(R.id.item_waybill_time);
        // The date and time are joined with no separator, so a date "D" and a time "T" show as
        // "DT" after the label.
        time.setText("车辆到现场时间段:"+mData.get(position).getLoad_date()+mData.get(position).getLoad_time());
        TextView count = (TextView) holder.getView(R.id.item_waybill_count);
        // Shows the needed count, then the remaining count, joined by a slash; 5 needed and 2
        // remaining gives "5/2".
        count.setText(mData.get(position).getNeeded_car_number()+"/"+mData.get(position).getRemain_car_number());
    }

}
