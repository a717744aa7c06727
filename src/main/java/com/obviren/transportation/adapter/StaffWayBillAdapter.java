/*
 * Shows a list of waybill records in a RecyclerView, one row per record, with the waybill code,
 * remaining over needed cars, load and unload addresses, freight price, load and unload fees, and
 * the arrival date and time. onCreateViewHolder inflates a row and MyViewHolder looks up its views
 * once; onBindViewHolder fills them from the record at that position and sets a click on the row's
 * inner layout that opens StaffWayBillInfoActivity with the waybill id. The list passed to the
 * constructor is the one getDatas returns and that addAll, clear and removeItem change, each
 * followed by the matching RecyclerView notify call.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obviren.transportation.Entity.StaffWayBillBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.activity.StaffWayBillInfoActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StaffWayBillAdapter extends RecyclerView.Adapter<StaffWayBillAdapter.MyViewHolder> {
    private OnNotifyAdapter onNotifyAdapter;

    public void setOnNotifyAdapter(OnNotifyAdapter onNotifyAdapter) {
        this.onNotifyAdapter = onNotifyAdapter;
    }

    /**
     * Called from MyViewHolder.onClick without a null check, so it must be set, through the
     * constructor or the setter, before an item view can be tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context context;
    /**
     * Kept as the caller's own list, not a copy; a change made to it from outside, for example
     * through getDatas, only shows after the caller calls a notify method.
     */
    private List<StaffWayBillBean.StaffWayBillDataBean> dataBeanList;
    private LayoutInflater inflater;

    public List<StaffWayBillBean.StaffWayBillDataBean> getDatas() {
        return dataBeanList;
    }

    public StaffWayBillAdapter(List<StaffWayBillBean.StaffWayBillDataBean> dataBeanList, Context context, OnItemClickListener onItemClickListener) {
        this.dataBeanList = dataBeanList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // Created once from context and reused for every row inflated in onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        return new MyViewHolder(inflater.inflate(R.layout.item_waybill_operate, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each field is written when its value is non-empty and cleared when it is empty, so a
        // recycled holder never keeps the text it showed for an earlier row.
        final StaffWayBillBean.StaffWayBillDataBean dataBean = dataBeanList.get(position);
        // A null entry skips all binding, so the holder keeps the text and click listener from the
        // row it showed before.
        if (dataBean != null) {
            if (!StringUtils.isEmpty(dataBean.getWaybill_code())) {
                holder.number.setText("运单号:" + dataBean.getWaybill_code());
            } else {
                holder.number.setText("");
            }
            // Shows remaining cars over needed cars: remain "3" and needed "5" give "3/5辆". If
            // either value is empty, the count view is cleared.
            if (!StringUtils.isEmpty(dataBean.getNeeded_car_number()) && !StringUtils.isEmpty(dataBean.getRemain_car_number())) {
                holder.count.setText(dataBean.getRemain_car_number() + "/" + dataBean.getNeeded_car_number() + "辆");
            } else {
                holder.count.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_address())) {
                holder.start.setText(dataBean.getLoad_address());
            } else {
                holder.start.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getUnload_address())) {
                holder.end.setText(dataBean.getUnload_address());
            } else {
                holder.end.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getFreight_price())) {
                holder.free.setText(dataBean.getFreight_price());
            } else {
                holder.free.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_fee())) {
                holder.car.setText("装车费:" + dataBean.getLoad_fee());
            } else {
                holder.car.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getUnload_fee())) {
                holder.cancel.setText("卸车费:" + dataBean.getUnload_fee());
            } else {
                holder.cancel.setText("");
            }
            // Date and time are joined with two spaces, and both must be non-empty for the line to
            // be written; otherwise it is cleared.
            if (!StringUtils.isEmpty(dataBean.getLoad_date()) && !StringUtils.isEmpty(dataBean.getLoad_time())) {
                holder.time1.setText("车辆到现场时间段:" + dataBean.getLoad_date() + "  " + dataBean.getLoad_time());
            } else {
                holder.time1.setText("");
            }
            // A new listener is set on every bind so that it captures this row's final dataBean; a
            // tap opens the detail screen with the waybill id under the key "waybill_id".
            holder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StaffWayBillInfoActivity.class);
                    intent.putExtra("waybill_id", dataBean.getWaybill_id());
                    Log.e("waybill_id", dataBean.getWaybill_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Logs the size on each call, and RecyclerView calls this often.
        Log.e("数据", dataBeanList.size() + "");
        return dataBeanList.size();
    }


    /**
     * Appends after the existing rows and redraws all of them, since notifyDataSetChanged gives no
     * range.
     */
    public void addAll(List<StaffWayBillBean.StaffWayBillDataBean> dataBeans) {
        dataBeanList.addAll(dataBeans);
        notifyDataSetChanged();
    }

    public void clear() {
        dataBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * position must be from 0 to size - 1, or List.remove throws IndexOutOfBoundsException;
     * notifyItemRemoved then lets the RecyclerView animate the removal, and every later row moves
     * up by one.
     */
    public void removeItem(int position) {
        dataBeanList.remove(position);
        notifyItemRemoved(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout linear;
        private TextView number;
        private TextView count;
        private TextView start;
        private TextView end;
        private TextView free;
        private TextView car;
        private TextView cancel;
        private TextView time1;

        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // ButterKnife.bind runs first, but every view field here is then set by findViewById.
            ButterKnife.bind(this, itemView);
            linear = (LinearLayout) itemView.findViewById(R.id.item_staff_linear);
            number = (TextView) itemView.findViewById(R.id.item_waybill_number);
            count = (TextView) itemView.findViewById(R.id.item_waybill_count);
            start = (TextView) itemView.findViewById(R.id.item_waybill_start);
            end = (TextView) itemView.findViewById(R.id.item_waybill_end);
            free = (TextView) itemView.findViewById(R.id.item_waybill_free);
            car = (TextView) itemView.findViewById(R.id.item_waybill_car);
            cancel = (TextView) itemView.findViewById(R.id.item_waybill_cancel);
            time1 = (TextView) itemView.findViewById(R.id.item_waybill_time);
            // Taps on the item view outside the inner linear layout reach onClick below; the
            // linear layout handles its own taps with the listener set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the position as last laid out, which can differ from the
            // adapter position while updates are pending.
            onItemClickListener.onItemClick(getLayoutPosition(), v);

        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, View view);
    }

    public interface OnNotifyAdapter {
        void onNotityAdapter();
    }

}
