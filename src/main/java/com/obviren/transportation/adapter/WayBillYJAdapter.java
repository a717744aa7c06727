/*
 * Shows waybills in a RecyclerView, one item_waybill_yj row per WayBillYJDataBean. Each bind picks
 * a frame, text colours and icons from the transport state, then writes the text fields and sets a
 * click action on the row's inner layout. A cancelled waybill shows a toast; any other state opens
 * WayBillYJDetailsActivity. The adapter keeps the caller's list by reference. addAll, clear and
 * removeItem change that list and notify the RecyclerView. Each MyViewHolder also sends taps on
 * the whole item view to OnItemClickListener.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obviren.transportation.Entity.WayBillYJBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.activity.WayBillYJDetailsActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Lists waybills with their transport state; finished and cancelled ones are shown greyed out.
 */
public class WayBillYJAdapter extends RecyclerView.Adapter<WayBillYJAdapter.MyViewHolder> {

    private OnNotifyAdapter onNotifyAdapter;
    /**
     * The list given to the constructor, not a copy; getDatas returns the same reference, but only
     * this adapter's methods send change notifications.
     */
    private List<WayBillYJBean.WayBillYJDataBean> dataBeanList;
    private Context context;
    /**
     * Called from MyViewHolder.onClick for every tap that reaches the item view, so it must be
     * non-null by then.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Created once from the constructor's context and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    public void setOnNotifyAdapter(OnNotifyAdapter onNotifyAdapter) {
        this.onNotifyAdapter = onNotifyAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live backing list, so a caller that edits it must notify the adapter itself.
     */
    public List<WayBillYJBean.WayBillYJDataBean> getDatas() {
        return dataBeanList;
    }

    public WayBillYJAdapter(List<WayBillYJBean.WayBillYJDataBean> dataBeanList, Context context, OnItemClickListener onItemClickListener) {
        this.dataBeanList = dataBeanList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets RecyclerView layout params, and attachToRoot is
        // false because the RecyclerView attaches the view itself.
        return new MyViewHolder(inflater.inflate(R.layout.item_waybill_yj, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // For a null bean the whole body below is skipped, so the holder keeps whatever an earlier
        // binding left in it.
        final WayBillYJBean.WayBillYJDataBean dataBean = dataBeanList.get(position);
        // Logs the raw state, or an empty string for a null bean.
        Log.i("當前狀態", dataBean == null ? "" : dataBean.getTransport_state() + "");
        if (dataBean != null) {

            // Styling and the state label are applied for every state, an empty one too. The text
            // fields below are written when non-empty and cleared when empty, so a recycled holder
            // never keeps another row's text.
            // The finished and cancelled states share the grey frame, white fee text and grey
            // shi/mo images.
            if ("已完结".equals(dataBean.getTransport_state())) {
                // Each branch loads fresh drawables, and the frame's bounds are set from its own
                // minimum size.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.huikuang);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.state_ll.setBackground(drawable);

                holder.freight_price.setTextColor(Color.WHITE);
                holder.load_fee.setTextColor(Color.WHITE);
                holder.unload_fee.setTextColor(Color.WHITE);
                // The state text is black in all three branches; only the frame, fee colours and
                // icons differ.
                holder.transport_state.setTextColor(Color.BLACK);

                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.huishi);
                drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.shi.setBackground(drawable1);

                Drawable drawable2 = context.getResources().getDrawable(R.mipmap.huimo);
                drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mo.setBackground(drawable2);


            } else if ("已取消".equals(dataBean.getTransport_state())) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.huikuang);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.state_ll.setBackground(drawable);

                holder.freight_price.setTextColor(Color.WHITE);
                holder.load_fee.setTextColor(Color.WHITE);
                holder.unload_fee.setTextColor(Color.WHITE);
                holder.transport_state.setTextColor(Color.BLACK);

                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.huishi);
                drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.shi.setBackground(drawable1);

                Drawable drawable2 = context.getResources().getDrawable(R.mipmap.huimo);
                drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mo.setBackground(drawable2);
            } else {
                // Any other state, an empty one too, gets the blue frame, a green price and blue fees.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.lan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.state_ll.setBackground(drawable);

                holder.freight_price.setTextColor(Color.GREEN);
                holder.unload_fee.setTextColor(Color.BLUE);
                holder.load_fee.setTextColor(Color.BLUE);
                holder.transport_state.setTextColor(Color.BLACK);

                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.waybill_shi);
                drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.shi.setBackground(drawable1);

                Drawable drawable2 = context.getResources().getDrawable(R.mipmap.waybill_mo);
                drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.mo.setBackground(drawable2);
            }

            // Written for every non-null bean, so a state that matches neither named branch still
            // shows its text.
            holder.transport_state.setText(dataBean.getTransport_state());
            if (!StringUtils.isEmpty(dataBean.getLoad_address())) {
                holder.load_address.setText(dataBean.getLoad_address());
            } else {
                holder.load_address.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getUnload_address())) {
                holder.unload_address.setText(dataBean.getUnload_address());
            } else {
                holder.unload_address.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getCoal_cate())) {
                holder.coal_cate.setText(dataBean.getCoal_cate());
            } else {
                holder.coal_cate.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getSettle_name())) {
                holder.settle_name.setText(dataBean.getSettle_name());
            } else {
                holder.settle_name.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_type_name())) {
                holder.load_type_name.setText(dataBean.getLoad_type_name());
            } else {
                holder.load_type_name.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getFreight_price())) {
                holder.freight_price.setText(dataBean.getFreight_price());
            } else {
                holder.freight_price.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_fee())) {
                holder.load_fee.setText(dataBean.getLoad_fee());
            } else {
                holder.load_fee.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getUnload_fee())) {
                holder.unload_fee.setText(dataBean.getUnload_fee());
            } else {
                holder.unload_fee.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_date())) {
                // Three trailing spaces keep the date apart from load_time, which is shown in a
                // separate view.
                holder.load_date.setText(dataBean.getLoad_date() + "   ");
            } else {
                holder.load_date.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getLoad_time())) {
                holder.load_time.setText(dataBean.getLoad_time());
            } else {
                holder.load_time.setText("");
            }


            // Cancelled waybills only show a toast instead of opening the details page
            if ("已取消".equals(dataBean.getTransport_state())) {
                // The listener is replaced on every bind, so a recycled holder always acts for the
                // bean it now shows. A tap inside linear is handled here and does not reach the
                // item view's listener.
                holder.linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastCommonUtils.showCommonToast(context, "运单已取消");
                    }
                });
            } else {
                holder.linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean was captured at bind time, so the ids sent belong to the row as
                        // it was last bound.
                        Intent intent = new Intent(context, WayBillYJDetailsActivity.class);
                        intent.putExtra("waybill_id", dataBean.getWaybill_id());
                        intent.putExtra("protocol_id", dataBean.getProtocol_id());
                        context.startActivity(intent);
                    }
                });
            }
        }

    }


    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so this line logs on every layout pass.
        Log.e("数据", dataBeanList.size() + "");
        // The list given to the constructor must be non-null, since its size is read here without
        // a check.
        return dataBeanList.size();
    }


    /**
     * Appends to the shared list and reports a full data change, so every visible row is rebound
     * with no insert animation.
     */
    public void addAll(List<WayBillYJBean.WayBillYJDataBean> dd) {
        dataBeanList.addAll(dd);
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list too, since it is the same object.
     */
    public void clear() {
        dataBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for an invalid position. Later rows move up by one without
     * being rebound, which works here because the click listeners capture beans, not positions.
     */
    public void removeItem(int position) {
        dataBeanList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Receives the holder's layout position and the tapped view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnNotifyAdapter {
        void onNotityAdapter();
    }


    /**
     * An inner, non-static class so that onClick can reach the adapter's onItemClickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout linear;
        private TextView transport_state;
        private TextView load_address;
        private TextView unload_address;
        private TextView coal_cate;
        private TextView settle_name;
        private TextView load_type_name;
        private TextView freight_price;
        private TextView load_fee;
        private TextView unload_fee;
        private TextView load_date;
        private TextView load_time;
        private LinearLayout state_ll;
        private ImageView shi;
        private ImageView mo;


        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
            // Every id must exist in item_waybill_yj, or the field stays null and onBindViewHolder
            // throws when it uses that field.
            linear = (LinearLayout) itemView.findViewById(R.id.item_waybill_yj_linear);
            transport_state = (TextView) itemView.findViewById(R.id.item_waybill_yj_transport_state);
            load_address = (TextView) itemView.findViewById(R.id.item_waybill_yj_load_address);
            unload_address = (TextView) itemView.findViewById(R.id.item_waybill_yj_unload_address);
            coal_cate = (TextView) itemView.findViewById(R.id.item_waybill_yj_coal_cate);
            settle_name = (TextView) itemView.findViewById(R.id.item_waybill_yj_settle_name);
            load_type_name = (TextView) itemView.findViewById(R.id.item_waybill_yj_load_type_name);
            freight_price = (TextView) itemView.findViewById(R.id.item_waybill_yj_freight_price);
            load_fee = (TextView) itemView.findViewById(R.id.item_waybill_yj_load_fee);
            unload_fee = (TextView) itemView.findViewById(R.id.item_waybill_yj_unload_fee);
            load_date = (TextView) itemView.findViewById(R.id.item_waybill_yj_load_date);
            load_time = (TextView) itemView.findViewById(R.id.item_waybill_yj_load_time);
            state_ll = (LinearLayout) itemView.findViewById(R.id.item_waybill_yj_transport_state_ll);
            shi = (ImageView) itemView.findViewById(R.id.shi);
            mo = (ImageView) itemView.findViewById(R.id.mo);
            // The holder itself listens to the whole item; taps on children with their own
            // listeners, such as linear, are handled by those children instead.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is the position in the last completed layout, which can lag behind
            // the adapter's data right after a change.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }


}
