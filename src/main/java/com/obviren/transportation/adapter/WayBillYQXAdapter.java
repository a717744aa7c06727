/*
 * Shows rows of WayBillYJBean.WayBillYJDataBean in a RecyclerView using the item_waybill_yj_hui
 * layout, binding text only, with no click handling. onBindViewHolder copies eleven string fields
 * from each bean into TextViews and blanks any field that StringUtils.isEmpty reports as empty.
 * The adapter keeps the caller's list object rather than a copy, so addAll, clear and removeItem
 * change that list and then notify the RecyclerView.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obviren.transportation.Entity.WayBillYJBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.StringUtils;

import java.util.List;

public class WayBillYQXAdapter extends RecyclerView.Adapter<WayBillYQXAdapter.MyViewHolder> {

    /**
     * This is the caller's list, held by reference. getDatas returns it and the mutators edit it
     * in place.
     */
    private List<WayBillYJBean.WayBillYJDataBean> dataBeanList;
    private Context context;
    private LayoutInflater inflater;
    private OnNotifyAdapter onNotifyAdapter;

    public void setOnNotifyAdapter(OnNotifyAdapter onNotifyAdapter){
        this.onNotifyAdapter=onNotifyAdapter;
    }
    public List<WayBillYJBean.WayBillYJDataBean> getDatas(){
        return dataBeanList;
    }

    /**
     * The LayoutInflater is built once here for reuse in onCreateViewHolder. Unlike
     * WayBillYJAdapter2, this constructor takes no click listener.
     */
    public WayBillYQXAdapter(List<WayBillYJBean.WayBillYJDataBean> dataBeanList, Context context) {
        this.dataBeanList=dataBeanList;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_waybill_yj_hui, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null entry skips binding entirely, so its holder keeps the text from the previous row
        // it showed.
        final WayBillYJBean.WayBillYJDataBean dataBean = dataBeanList.get(position);
        if (dataBean != null) {
            // Each field is written when non-empty and cleared when empty, so a recycled holder
            // never keeps the text from the row it last showed.
            if (!StringUtils.isEmpty(dataBean.getTransport_state())){
                holder.transport_state.setText(dataBean.getTransport_state());
            } else {
                holder.transport_state.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_address())){
                holder.load_address.setText(dataBean.getLoad_address());
            } else {
                holder.load_address.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getUnload_address())){
                holder.unload_address.setText(dataBean.getUnload_address());
            } else {
                holder.unload_address.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getCoal_cate())){
                holder.coal_cate.setText(dataBean.getCoal_cate());
            } else {
                holder.coal_cate.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getSettle_name())){
                holder.settle_name.setText(dataBean.getSettle_name());
            } else {
                holder.settle_name.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_type_name())){
                holder.load_type_name.setText(dataBean.getLoad_type_name());
            } else {
                holder.load_type_name.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getFreight_price())){
                holder.freight_price.setText(dataBean.getFreight_price());
            } else {
                holder.freight_price.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_fee())){
                holder.load_fee.setText(dataBean.getLoad_fee());
            } else {
                holder.load_fee.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getUnload_fee())){
                holder.unload_fee.setText(dataBean.getUnload_fee());
            } else {
                holder.unload_fee.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_date())){
                // A non-empty date gets three trailing spaces as a gap before the separate load
                // time view. An empty date is cleared with no spacing.
                holder.load_date.setText(dataBean.getLoad_date()+"   ");
            } else {
                holder.load_date.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_time())){
                holder.load_time.setText(dataBean.getLoad_time());
            } else {
                holder.load_time.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Logs the current size at error level on every call before returning it.
        Log.e("数据", dataBeanList.size() + "");
        return dataBeanList.size();
    }
    /**
     * Appends dd to the end of the shared list and redraws every row. An empty dd still triggers
     * the full refresh.
     */
    public void addAll(List<WayBillYJBean.WayBillYJDataBean> dd){
        dataBeanList.addAll(dd);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list itself, so the caller's reference is empty afterwards too.
     */
    public void clear(){
        dataBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * The position must lie in 0..size-1; otherwise List.remove throws IndexOutOfBoundsException
     * and notifyItemRemoved is never reached.
     */
    public void removeItem(int position) {
        dataBeanList.remove(position);
        notifyItemRemoved(position);
    }
    public interface OnNotifyAdapter {
        void onNotityAdapter();
    }
    /**
     * Looks up every view once at creation, so each bind only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout linear;
        private TextView transport_state;//运输状态
        private TextView load_address;//装车地址
        private TextView unload_address;//卸货地址
        private TextView coal_cate;//煤种
        private TextView settle_name;//结算方名称
        private TextView load_type_name;//运输方式
        private TextView freight_price;//运费
        private TextView load_fee;//装车费用
        private TextView unload_fee;//卸车费用
        private TextView load_date;//运输日期
        private TextView load_time;//运输时间段

        public MyViewHolder(View itemView) {
            super(itemView);
            linear= (LinearLayout) itemView.findViewById(R.id.item_waybill_yj_linear);
            transport_state= (TextView) itemView.findViewById(R.id.item_waybill_yj_transport_state);
            load_address= (TextView) itemView.findViewById(R.id.item_waybill_yj_load_address);
            unload_address= (TextView) itemView.findViewById(R.id.item_waybill_yj_unload_address);
            coal_cate= (TextView) itemView.findViewById(R.id.item_waybill_yj_coal_cate);
            settle_name= (TextView) itemView.findViewById(R.id.item_waybill_yj_settle_name);
            load_type_name= (TextView) itemView.findViewById(R.id.item_waybill_yj_load_type_name);
            freight_price= (TextView) itemView.findViewById(R.id.item_waybill_yj_freight_price);
            load_fee= (TextView) itemView.findViewById(R.id.item_waybill_yj_load_fee);
            unload_fee= (TextView) itemView.findViewById(R.id.item_waybill_yj_unload_fee);
            load_date= (TextView) itemView.findViewById(R.id.item_waybill_yj_load_date);
            load_time= (TextView) itemView.findViewById(R.id.item_waybill_yj_load_time);
        }
    }
}
