/*
 * Shows a list of protocol records in a RecyclerView, each row with a car number and seven stage
 * images (protocol, sign, load, sending, unload, confirm, settle). onBindViewHolder reads the
 * record's transport state and maps each stage's status, WAIT, DOING, END or CANCEL, to a
 * background drawable; the settle image also depends on the abnormal state. A tap on the row's
 * inner layout opens CarProcessActivity with the protocol id and car number, after a toast when
 * every stage is CANCEL. The constructor's list is changed in place by addAll, clear and
 * removeItem, each followed by a notify call.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.obviren.transportation.Entity.StaffWayBillProtocolBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.Utils.ToastCommonUtils;
import com.obviren.transportation.activity.CarProcessActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class StaffWayBillProtocolAdapter extends RecyclerView.Adapter<StaffWayBillProtocolAdapter.MyViewHolder> {
    private OnNotifyAdapter onNotifyAdapter;

    public void setOnNotifyAdapter(OnNotifyAdapter onNotifyAdapter) {
        this.onNotifyAdapter = onNotifyAdapter;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context context;
    /**
     * The caller's list, kept without copying; getDatas hands out this same instance, so outside
     * changes need a notify call from the caller before they show.
     */
    private List<StaffWayBillProtocolBean.StaffWayBillProtocolDataBean> dataBeanList;
    private LayoutInflater inflater;

    public List<StaffWayBillProtocolBean.StaffWayBillProtocolDataBean> getDatas() {
        return dataBeanList;
    }

    /**
     * Builds the inflater once from context for every onCreateViewHolder call; the list is stored
     * as given.
     */
    public StaffWayBillProtocolAdapter(List<StaffWayBillProtocolBean.StaffWayBillProtocolDataBean> dataBeanList, Context context, OnItemClickListener onItemClickListener) {
        this.dataBeanList = dataBeanList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies layout params.
        return new MyViewHolder(inflater.inflate(R.layout.item_staff_waybill_protocol, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // position comes from RecyclerView and lies within 0 to getItemCount() - 1.
        final StaffWayBillProtocolBean.StaffWayBillProtocolDataBean dataBean = dataBeanList.get(position);
        // A null entry skips every step below, leaving the holder with the text, images and click
        // listener of the row it last showed.
        if (dataBean != null) {
            // When the car number is empty, the view is cleared rather than keeping the text the
            // holder last showed.
            if (!StringUtils.isEmpty(dataBean.getCar_number())) {
                holder.car_number.setText(dataBean.getCar_number());
            } else {
                holder.car_number.setText("");
            }
            // Every stage check reads getTransport_state() without a null check, so each bound
            // record needs a non-null transport state. For each stage, WAIT and DOING select the
            // same image, END and CANCEL each select their own, and an empty or unlisted status
            // changes nothing, so the view keeps whatever background it had before; for protocol,
            // "END" gives onelv and "CANCEL" gives oneshi.
            if (!StringUtils.isEmpty(dataBean.getTransport_state().getProtocol())) {
                // Matching is exact and case-sensitive, so "wait" matches no branch and leaves the
                // background as it was.
                if (dataBean.getTransport_state().getProtocol().equals("WAIT")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.onehei);
                    // Sets the drawable's bounds to its minimum width and height before it becomes
                    // the view's background; the same step follows every image lookup below.
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    // setBackground replaces the view's background, not its image source, so any
                    // image set as the ImageView's src is drawn over it.
                    holder.protocol.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getProtocol().equals("DOING")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.onehei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.protocol.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getProtocol().equals("END")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.onelv);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.protocol.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getProtocol().equals("CANCEL")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.oneshi);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.protocol.setBackground(imgDraw1);
                }
                // Logs the status under the tag "7" for every non-empty value, including ones that
                // matched no branch.
                Log.e("7", dataBean.getTransport_state().getProtocol());
            }
            // The sign stage follows the same mapping: WAIT or DOING gives twohei, END gives
            // twolv, CANCEL gives twoshi.
            if (!StringUtils.isEmpty(dataBean.getTransport_state().getSign())) {
                if (dataBean.getTransport_state().getSign().equals("WAIT")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.twohei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.sign.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getSign().equals("DOING")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.twohei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.sign.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getSign().equals("END")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.twolv);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.sign.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getSign().equals("CANCEL")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.twoshi);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.sign.setBackground(imgDraw1);
                }
                Log.e("7", dataBean.getTransport_state().getSign());
            }
            // Load stage, same mapping: WAIT or DOING gives threehei, END gives threelv, CANCEL
            // gives threeshi.
            if (!StringUtils.isEmpty(dataBean.getTransport_state().getLoad())) {
                if (dataBean.getTransport_state().getLoad().equals("WAIT")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.threehei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.load.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getLoad().equals("DOING")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.threehei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.load.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getLoad().equals("END")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.threelv);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.load.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getLoad().equals("CANCEL")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.threeshi);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.load.setBackground(imgDraw1);
                }
                Log.e("7", dataBean.getTransport_state().getLoad());
            }
            // Sending stage: WAIT or DOING gives forehei, END gives forelv, CANCEL gives foreshi.
            if (!StringUtils.isEmpty(dataBean.getTransport_state().getSending())) {
                if (dataBean.getTransport_state().getSending().equals("WAIT")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.forehei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.sending.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getSending().equals("DOING")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.forehei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.sending.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getSending().equals("END")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.forelv);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.sending.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getSending().equals("CANCEL")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.foreshi);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.sending.setBackground(imgDraw1);
                }
                Log.e("7", dataBean.getTransport_state().getSending());
            }
            // Unload stage: WAIT or DOING gives fiveshei, END gives fiveslv, CANCEL gives
            // fivesshi.
            if (!StringUtils.isEmpty(dataBean.getTransport_state().getUnload())) {
                if (dataBean.getTransport_state().getUnload().equals("WAIT")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.fiveshei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.unload.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getUnload().equals("DOING")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.fiveshei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.unload.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getUnload().equals("END")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.fiveslv);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.unload.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getUnload().equals("CANCEL")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.fivesshi);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.unload.setBackground(imgDraw1);
                }
                Log.e("7", dataBean.getTransport_state().getUnload());
            }
            // Confirm stage: WAIT or DOING gives sixhei, END gives sixlv, CANCEL gives sixshi.
            if (!StringUtils.isEmpty(dataBean.getTransport_state().getConfirm())) {
                if (dataBean.getTransport_state().getConfirm().equals("WAIT")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.sixhei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.confirm.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getConfirm().equals("DOING")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.sixhei);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.confirm.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getConfirm().equals("END")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.sixlv);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.confirm.setBackground(imgDraw1);
                } else if (dataBean.getTransport_state().getConfirm().equals("CANCEL")) {
                    Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.sixshi);
                    imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                    holder.confirm.setBackground(imgDraw1);
                }
                Log.e("7", dataBean.getTransport_state().getConfirm());
            }

            // Settle is chosen from two fields. ABNORMAL always gives severhong, whatever the
            // settle status; only NORMAL lets the settle status choose, with the same WAIT or
            // DOING, END, CANCEL mapping as the other stages. Any other abnormal value, or an
            // empty one, leaves the settle background unchanged. Example: abnormal NORMAL with
            // settle END gives severlv, while abnormal ABNORMAL with settle END gives severhong.
            if (!StringUtils.isEmpty(dataBean.getAbnormal_state())) {
                if (dataBean.getAbnormal_state().equals("ABNORMAL")) {
                    Drawable imgDraw2 = context.getResources().getDrawable(R.mipmap.severhong);
                    imgDraw2.setBounds(0, 0, imgDraw2.getMinimumWidth(), imgDraw2.getMinimumHeight());
                    holder.settle.setBackground(imgDraw2);
                } else if (dataBean.getAbnormal_state().equals("NORMAL") && !StringUtils.isEmpty(dataBean.getTransport_state().getSettle())) {
                    if (dataBean.getTransport_state().getSettle().equals("WAIT")) {
                        Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.severhei);
                        imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                        holder.settle.setBackground(imgDraw1);
                    } else if (dataBean.getTransport_state().getSettle().equals("DOING")) {
                        Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.severhei);
                        imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                        holder.settle.setBackground(imgDraw1);
                    } else if (dataBean.getTransport_state().getSettle().equals("END")) {
                        Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.severlv);
                        imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                        holder.settle.setBackground(imgDraw1);
                    } else if (dataBean.getTransport_state().getSettle().equals("CANCEL")) {
                        Drawable imgDraw1 = context.getResources().getDrawable(R.mipmap.severshi);
                        imgDraw1.setBounds(0, 0, imgDraw1.getMinimumWidth(), imgDraw1.getMinimumHeight());
                        holder.settle.setBackground(imgDraw1);
                    }
                    // Logged only in the NORMAL branch, after a non-empty settle status.
                    Log.e("77777777777", "getSettle::" + dataBean.getTransport_state().getSettle());
                }
            }

            // A new listener is set on each bind so it captures this row's final dataBean; it
            // reads the transport state at tap time, not at bind time.
            holder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast appears only when all seven stages are exactly CANCEL. The
                    // constant-first equals takes a null stage as not CANCEL, without throwing.
                    if ("CANCEL".equals(dataBean.getTransport_state().getSettle()) && "CANCEL".equals(dataBean.getTransport_state().getConfirm()) && "CANCEL".equals(dataBean.getTransport_state().getUnload()) && "CANCEL".equals(dataBean.getTransport_state().getSending()) && "CANCEL".equals(dataBean.getTransport_state().getLoad()) && "CANCEL".equals(dataBean.getTransport_state().getSign()) && "CANCEL".equals(dataBean.getTransport_state().getProtocol())) {
                        // Both branches start CarProcessActivity with the same extras, so this
                        // case differs only by the toast shown first. Example: six stages CANCEL
                        // and settle END fail the check, so the screen opens without a toast.
                        ToastCommonUtils.showCommonToast(context, "司机已终止协议");
                        Intent intent = new Intent(context, CarProcessActivity.class);
                        intent.putExtra("protocol_id", dataBean.getProtocol_id());
                        intent.putExtra("car_number", dataBean.getCar_number());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, CarProcessActivity.class);
                        intent.putExtra("protocol_id", dataBean.getProtocol_id());
                        intent.putExtra("car_number", dataBean.getCar_number());
                        context.startActivity(intent);
                    }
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
     * Appends after the current rows; notifyDataSetChanged rebinds every visible row, as it gives
     * no range.
     */
    public void addAll(List<StaffWayBillProtocolBean.StaffWayBillProtocolDataBean> dataBeans) {
        dataBeanList.addAll(dataBeans);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list itself, so anyone holding the list from getDatas sees it empty too.
     */
    public void clear() {
        dataBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * position must be from 0 to size - 1, or List.remove throws IndexOutOfBoundsException; after
     * notifyItemRemoved, each later row's position drops by one.
     */
    public void removeItem(int position) {
        dataBeanList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Holds the car number text, the seven stage images and the inner linear layout that carries
     * the row's click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView car_number;
        private ImageView sign;
        private ImageView protocol;
        private ImageView load;
        private ImageView sending;
        private ImageView unload;
        private ImageView confirm;
        private ImageView settle;
        private LinearLayout linear;

        public MyViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // ButterKnife.bind runs first, yet every field below is set by findViewById.
            ButterKnife.bind(this, itemView);
            car_number = (TextView) itemView.findViewById(R.id.item_staff_way_protocol_car_number);
            sign = (ImageView) itemView.findViewById(R.id.item_staff_way_protocol_sign);
            protocol = (ImageView) itemView.findViewById(R.id.item_staff_way_protocol_protocol);
            load = (ImageView) itemView.findViewById(R.id.item_staff_way_protocol_load);
            sending = (ImageView) itemView.findViewById(R.id.item_staff_way_protocol_sending);
            unload = (ImageView) itemView.findViewById(R.id.item_staff_way_protocol_unload);
            confirm = (ImageView) itemView.findViewById(R.id.item_staff_way_protocol_confirm);
            settle = (ImageView) itemView.findViewById(R.id.item_staff_way_protocol_settle);
            linear = (LinearLayout) itemView.findViewById(R.id.item_staff_way_protocol_linear);
            // Item-view taps come here, where onClick does nothing; taps on the inner linear
            // layout are handled by its own listener from onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Callback taking a row position and its view; setOnItemClickListener stores one in
     * onItemClickListener.
     */
    public interface OnItemClickListener {

        void onItemClick(int position, View view);
    }

    public interface OnNotifyAdapter {
        void onNotityAdapter();
    }

}
