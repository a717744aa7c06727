/*
 * Feeds a RecyclerView with rows of OffenWayBill.DataBean, each inflated from item_waybill_order.
 * onBindViewHolder fills in the addresses (shortened when long), the fees and the arrival window.
 * It also switches the row between a remaining-car-count view and a terminated view, based on the
 * Is_allow value. Tapping the detail area opens WayBillDetailsActivity, tapping the map icon opens
 * WaybillMapActivity, and tapping the row itself calls the OnItemClickListener with the row's
 * current position. The adapter keeps the caller's list rather than a copy, so addAll, clear and
 * removeItem change that list and then notify the RecyclerView.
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

import com.obviren.transportation.Entity.OffenWayBill;
import com.obviren.transportation.R;
import com.obviren.transportation.activity.WayBillDetailsActivity;
import com.obviren.transportation.activity.WaybillMapActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WayBillYJAdapter2 extends RecyclerView.Adapter<WayBillYJAdapter2.MyViewHolder> {

    private OnNotifyAdapter onNotifyAdapter;
    private OnItemClickListener onItemClickListener;
    /**
     * This is the same List object passed to the constructor, and getDatas hands it back. The
     * mutators below change it in place, so the caller sees every insertion and removal.
     */
    private List<OffenWayBill.DataBean> mData;
    private Context context;
    private LayoutInflater inflater;

    public void setOnNotifyAdapter(OnNotifyAdapter onNotifyAdapter) {
        this.onNotifyAdapter = onNotifyAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<OffenWayBill.DataBean> getDatas(){
        return mData;
    }
    /**
     * The LayoutInflater is built once here and reused by every onCreateViewHolder call. The same
     * context is later used by both row taps to start activities.
     */
    public WayBillYJAdapter2(List<OffenWayBill.DataBean> dataBeanList, Context context, OnItemClickListener onItemClickListener) {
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
        // The bean is read once and captured for the click handlers. If the entry is null, nothing
        // is bound, so the recycled holder keeps whatever it showed last.
        final OffenWayBill.DataBean dataBean = mData.get(position);
        if (dataBean != null) {
            // An address whose trimmed length exceeds 17 is cut to its first 13 characters plus
            // "...". For example, a 20-character address is shown as 16 characters, while one of
            // exactly 17 is shown whole.
            if (mData.get(position).getLoad_address().trim().length()>17){
                holder.itemWaybillStart.setText(mData.get(position).getLoad_address().substring(0,13)+"...");
            }else {
                holder.itemWaybillStart.setText(mData.get(position).getLoad_address());
            }
            if (mData.get(position).getUnload_address().trim().length()>17){
                holder.itemWaybillEnd.setText(mData.get(position).getUnload_address().substring(0,13)+"...");
            }else {
                holder.itemWaybillEnd.setText(mData.get(position).getUnload_address());
            }
            holder.itemWaybillFree.setText(mData.get(position).getFreight_price());
            // Each fee value is wrapped with a label in front and a unit after it. The arrival
            // window joins the load date and load time with two spaces.
            holder.itemWaybillCar.setText("装车费:" + mData.get(position).getLoad_fee() + "元");
            holder.itemWaybillCancel.setText("卸车费:" + mData.get(position).getUnload_fee() + "元");
            holder.itemWaybillTime.setText("车辆到现场时间段:" + mData.get(position).getLoad_date() + "  " + mData.get(position).getLoad_time());
            
            // When Is_allow equals "TERMINATION", the count, the text view and linear1 are hidden
            // and the image is shown. Any other value restores those views and writes the
            // remaining car count. Both branches set every view, so a recycled holder never keeps
            // the other state's visibility.
            if (mData.get(position).getIs_allow().equals("TERMINATION")){
                    holder.text.setVisibility(View.GONE);
                    holder.itemWaybillCount.setVisibility(View.GONE);
                    holder.image.setVisibility(View.VISIBLE);
                    holder.linear1.setVisibility(View.GONE);
                    holder.text.setVisibility(View.GONE);
            }else {
                    holder.text.setVisibility(View.VISIBLE);
                    holder.itemWaybillCount.setVisibility(View.VISIBLE);
                    holder.linear1.setVisibility(View.VISIBLE);
                    holder.itemWaybillCount.setText(mData.get(position).getRemain_car_number() + "辆");
                    holder.image.setVisibility(View.GONE);
            }
            // Tapping the detail area opens WayBillDetailsActivity, passing the waybill_id of the
            // bean captured at bind time.
            holder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WayBillDetailsActivity.class);
                    intent.putExtra("waybill_id", dataBean.getWaybill_id());
                    context.startActivity(intent);
                }
            });
            // Uses the dataBean captured at bind time too, so a row that moved up after removeItem
            // still opens its own route. It passes load and unload coordinates and addresses under
            // the keys WaybillMapActivity reads.
            holder.startMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WaybillMapActivity.class);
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
        // Logs the current size at error level on every call before returning it.
        Log.e("数据", mData.size() + "");
        return mData.size();
    }
    /**
     * Appends dd to the end of the shared list and redraws every row. An empty dd still triggers
     * the full refresh.
     */
    public void addAll(List<OffenWayBill.DataBean> dd) {
        mData.addAll(dd);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list itself, so the caller's reference is empty afterwards too.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
    /**
     * Receives the position read at tap time, along with the tapped view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnNotifyAdapter {
        void onNotityAdapter();
    }

    /**
     * Removes one entry and animates only that row. The position must lie in 0..size-1; otherwise
     * List.remove throws IndexOutOfBoundsException before any notification is sent.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Holds the row's views and serves as the row's own click listener.
     */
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
            // AutoUtils scales the inflated row before the views are looked up. ButterKnife.bind
            // also runs, but every field here is assigned by findViewById.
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
            linear1 = (LinearLayout) itemView.findViewById(R.id.linear);
            image = (ImageView) itemView.findViewById(R.id.item_waybill_order_img);
            text = (TextView) itemView.findViewById(R.id.shen);
            startMap = (ImageView) itemView.findViewById(R.id.startMap);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at tap time, so after removeItem shifts rows the listener
            // gets where the row sits now. Because the listener field is also read on each tap,
            // setOnItemClickListener affects rows already on screen.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
}
