/*
 * Lists WayBill.DataBean orders in a RecyclerView using the item_waybill_order layout. Each bind
 * writes shortened addresses, fees, time and the remaining-car count. The is_allow value decides
 * whether the count or an image is shown. Two click targets are set per row: the inner layout
 * opens WayBillDetailsActivity with the waybill id, and the startMap icon opens WaybillMapActivity
 * with both endpoints. The adapter keeps the caller's list by reference, and its mutators change
 * that list and notify the RecyclerView. MyViewHolder sends taps on the whole item view to
 * OnItemClickListener.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obviren.transportation.Entity.WayBill;
import com.obviren.transportation.R;
import com.obviren.transportation.activity.WayBillDetailsActivity;
import com.obviren.transportation.activity.WaybillMapActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Lists waybill orders; an item opens its details, the map icon opens the route map.
 */
public class WayBillYJAdapter1 extends RecyclerView.Adapter<WayBillYJAdapter1.MyViewHolder> {

    private OnNotifyAdapter onNotifyAdapter;
    /**
     * The caller's list, held without copying and returned as-is by getDatas.
     */
    private List<WayBill.DataBean> mData;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    public void setOnNotifyAdapter(OnNotifyAdapter onNotifyAdapter) {
        this.onNotifyAdapter = onNotifyAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<WayBill.DataBean> getDatas() {
        return mData;
    }

    public WayBillYJAdapter1(List<WayBill.DataBean> dataBeanList, Context context, OnItemClickListener onItemClickListener) {
        this.mData = dataBeanList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_waybill_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A non-null bean must have non-null addresses and is_allow, because they are dereferenced
        // below without checks.
        final WayBill.DataBean dataBean = mData.get(position);
        if (dataBean != null) {

            // Long addresses are cut to 12 characters
            if(mData.get(position).getLoad_address().trim().length() > 13){
                holder.itemWaybillStart.setText(mData.get(position).getLoad_address().substring(0,12)+"...");
            }else {
                holder.itemWaybillStart.setText(mData.get(position).getLoad_address());
            }
            if(mData.get(position).getUnload_address().trim().length() > 13){
                holder.itemWaybillEnd.setText(mData.get(position).getUnload_address().substring(0,12)+"...");
            }else {
                holder.itemWaybillEnd.setText(mData.get(position).getUnload_address());
            }
            holder.itemWaybillFree.setText(mData.get(position).getFreight_price());
            holder.itemWaybillCar.setText("装车费:" + mData.get(position).getLoad_fee() + "元");
            holder.itemWaybillCancel.setText("卸车费:" + mData.get(position).getUnload_fee() + "元");
            // Two spaces separate the date from the time after the label.
            holder.itemWaybillTime.setText("车辆到现场时间段:" + mData.get(position).getLoad_date() + "  " + mData.get(position).getLoad_time());
            // Both branches set the visibility of text, itemWaybillCount, linear1 and image, so a
            // recycled holder never keeps the other branch's layout.
            if(mData.get(position).getIs_allow().equals("TERMINATION")){
                holder.text.setVisibility(View.GONE);
                holder.itemWaybillCount.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                holder.linear1.setVisibility(View.GONE);
                holder.text.setVisibility(View.GONE);
            }else {
                holder.text.setVisibility(View.VISIBLE);
                holder.itemWaybillCount.setVisibility(View.VISIBLE);
                holder.linear1.setVisibility(View.VISIBLE);
                // Written only when the count is visible; 3 remaining cars gives "3辆".
                holder.itemWaybillCount.setText(mData.get(position).getRemain_car_number() + "辆");
                holder.image.setVisibility(View.GONE);
            }

            // Replaced on every bind, so a tap opens the details of the bean this holder currently
            // shows.
            holder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WayBillDetailsActivity.class);
                    intent.putExtra("waybill_id", dataBean.getWaybill_id());
                    context.startActivity(intent);
                }
            });
            holder.startMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WaybillMapActivity.class);
                    // The full addresses are sent, not the shortened text shown in the row.
                    intent.putExtra("start_lat", dataBean.getLoad_lat());
                    intent.putExtra("start_lng", dataBean.getLoad_lng());
                    intent.putExtra("end_lat", dataBean.getUnload_lat());
                    intent.putExtra("end_lng", dataBean.getUnload_lng());
                    intent.putExtra("startAddress", dataBean.getLoad_address());
                    intent.putExtra("endAddress", dataBean.getUnload_address());
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Logs on every call, and RecyclerView calls this often.
        Log.e("数据", mData.size() + "");
        return mData.size();
    }


    public void addAll(List<WayBill.DataBean> dd) {
        // Appends to the shared list and rebinds every visible row, with no insert animation.
        mData.addAll(dd);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for an invalid position. Later rows shift without a rebind,
     * which works because the listeners capture beans, not positions.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnNotifyAdapter {
        void onNotityAdapter();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView itemWaybillCount;
        private TextView itemWaybillStart;
        private TextView itemWaybillEnd;
        private TextView itemWaybillFree;
        private TextView itemWaybillCar;
        private TextView itemWaybillCancel;
        private TextView itemWaybillTime;
        private LinearLayout linear;
        private LinearLayout linear1;
        private ImageView image;
        private TextView text;
        private ImageView startMap;



        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
            itemWaybillCount = (TextView) itemView.findViewById(R.id.item_waybill_count);
            itemWaybillStart = (TextView) itemView.findViewById(R.id.item_waybill_start);
            itemWaybillEnd = (TextView) itemView.findViewById(R.id.item_waybill_end);
            itemWaybillFree = (TextView) itemView.findViewById(R.id.item_waybill_free);
            itemWaybillCar = (TextView) itemView.findViewById(R.id.item_waybill_car);
            itemWaybillCancel = (TextView) itemView.findViewById(R.id.item_waybill_cancel);
            itemWaybillTime = (TextView) itemView.findViewById(R.id.item_waybill_time);
            linear = (LinearLayout) itemView.findViewById(R.id.item_waybill_yj_linear);
            // R.id.linear is a different view from linear, which uses item_waybill_yj_linear and
            // takes the details click.
            linear1 = (LinearLayout) itemView.findViewById(R.id.linear);
            image = (ImageView) itemView.findViewById(R.id.item_waybill_order_img);
            text = (TextView) itemView.findViewById(R.id.shen);


            startMap = (ImageView) itemView.findViewById(R.id.startMap);
            // Taps outside the child views that have their own listeners reach this holder's
            // onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the position from the last completed layout, which may lag behind the data
            // right after a change.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }


}
