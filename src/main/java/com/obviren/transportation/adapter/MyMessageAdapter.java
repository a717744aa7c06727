/*
 * Feeds a RecyclerView of messages from a list of MyMessageDataBean that the adapter mutates in
 * place. Binding picks a category icon from cate_sign, fills the title and time, and shows or
 * hides an unread dot from read_state. It also gives the row's inner LinearLayout a click handler
 * that opens an audit detail screen or a general detail screen with the message's mm_id. A
 * separate click on the whole item view is forwarded to an OnItemClickListener together with its
 * layout position. addAll, clear and removeItem change the shared list and then notify the
 * RecyclerView, so callers should change the list through them.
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

import com.obviren.transportation.Entity.MyMessageBean;
import com.obviren.transportation.R;
import com.obviren.transportation.Utils.StringUtils;
import com.obviren.transportation.activity.MyMessageInfoActivity;
import com.obviren.transportation.activity.MyMessageInfoAuditActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MyViewHolder> {
    /**
     * The list is the one passed to the constructor, and getDatas returns that same list. Edits
     * made by a caller without a notify call leave the RecyclerView out of step.
     */
    private List<MyMessageBean.MyMessageDataBean> dataBeanList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<MyMessageBean.MyMessageDataBean> getDatas() {
        return dataBeanList;
    }

    /**
     * The inflater is built once from the context and reused for every onCreateViewHolder call.
     */
    public MyMessageAdapter(List<MyMessageBean.MyMessageDataBean> dataBeanList, Context context, OnItemClickListener onItemClickListener) {
        this.dataBeanList = dataBeanList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params, and
        // the RecyclerView adds the view itself.
        return new MyViewHolder(inflater.inflate(R.layout.item_mymessage, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null entry binds nothing, so the holder keeps whatever an earlier item left in it.
        final MyMessageBean.MyMessageDataBean dataBean = dataBeanList.get(position);
        if (dataBean != null) {
            Log.e("消息列表", dataBeanList.size() + "");

            // Icon choice is SYSTEM to email, OPERATE and NOTICE to tag, AUDIT to warning, and
            // WAYBILL to newone. An empty or unmatched sign leaves the background from earlier
            // bindings.
            if (!StringUtils.isEmpty(dataBean.getCate_sign())) {
                if (dataBean.getCate_sign().equals("SYSTEM")) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.email);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    holder.mymessage_img.setBackground(drawable);
                } else if (dataBean.getCate_sign().equals("OPERATE")) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.tag);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    holder.mymessage_img.setBackground(drawable);
                } else if (dataBean.getCate_sign().equals("AUDIT")) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.warning);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    holder.mymessage_img.setBackground(drawable);
                } else if (dataBean.getCate_sign().equals("WAYBILL")) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.newone);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    holder.mymessage_img.setBackground(drawable);
                } else if (dataBean.getCate_sign().equals("NOTICE")) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.tag);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    holder.mymessage_img.setBackground(drawable);
                }
            }
            // An empty title or time is written as an empty string, so a recycled row never shows
            // the previous item's text.
            if (!StringUtils.isEmpty(dataBean.getTitle())) {
                holder.mymessage_tv_name.setText(dataBean.getTitle());
            } else {
                holder.mymessage_tv_name.setText("");
            }
            if (!StringUtils.isEmpty(dataBean.getCtime())) {
                holder.mymessage_tv_time.setText(dataBean.getCtime());
            } else {
                holder.mymessage_tv_time.setText("");
            }
            // READ hides the dot and NOT_READ shows it with the mymess_dian image. Other values,
            // or an empty state, leave its visibility as an earlier binding set it.
            if (!StringUtils.isEmpty(dataBean.getRead_state())) {
                if (dataBean.getRead_state().equals("READ")) {
                    holder.mymessage_img_dian.setVisibility(View.GONE);
                } else if (dataBean.getRead_state().equals("NOT_READ")) {
                    holder.mymessage_img_dian.setVisibility(View.VISIBLE);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.mymess_dian);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    holder.mymessage_img_dian.setBackground(drawable);
                }
            }

            // This handler captures the bound bean rather than the position, so it still opens the
            // right message after rows shift. Unlike the icon code, it calls equals on
            // getCate_sign directly, so that value must not be null when the row is tapped.
            holder.mymessage_linear.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dataBean.getCate_sign().equals("AUDIT")){
                        Intent intent = new Intent(context, MyMessageInfoAuditActivity.class);
                        intent.putExtra("mm_id", dataBean.getMm_id());
                        Log.e("mm_id",dataBean.getMm_id());
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, MyMessageInfoActivity.class);
                        intent.putExtra("mm_id", dataBean.getMm_id());
                        Log.e("mm_id",dataBean.getMm_id());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Logs the list size on each count request, which the RecyclerView makes often.
        Log.e("消息列表", dataBeanList.size() + "");
        return dataBeanList.size();
    }

    /**
     * Appends to the shared list and refreshes every row. Passing null makes addAll throw.
     */
    public void addAll(List<MyMessageBean.MyMessageDataBean> dd) {
        dataBeanList.addAll(dd);
        notifyDataSetChanged();
    }

    public void clear() {
        dataBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes by index and notifies only that slot, so the RecyclerView can animate it. The
     * position must lie within the list, or remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        dataBeanList.remove(position);
        notifyItemRemoved(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mymessage_img;
        private TextView mymessage_tv_name;
        private TextView mymessage_tv_time;
        private LinearLayout mymessage_linear;
        private ImageView mymessage_img_dian;
        public MyViewHolder(View itemView) {
            super(itemView);
            // AutoUtils scales the row before the fields are looked up. The fields are then
            // assigned by findViewById.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
            mymessage_img = itemView.findViewById(R.id.mymessage_img);
            mymessage_tv_name = itemView.findViewById(R.id.mymessage_tv_name);
            mymessage_tv_time = itemView.findViewById(R.id.mymessage_tv_time);
            mymessage_linear = itemView.findViewById(R.id.mymessage_linear);
            mymessage_img_dian = itemView.findViewById(R.id.mymessage_img_dian);
            // The whole item view reports clicks through onClick below. The inner LinearLayout
            // gets its own handler in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be non-null when a click arrives. getLayoutPosition gives the
            // position as currently shown on screen.
            onItemClickListener.onItemClick(getLayoutPosition(), v);
        }

    }

    // item点击回调接口
    public interface OnItemClickListener {
        void onItemClick(int position, View view);

    }
}
