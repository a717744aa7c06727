/*
 * Backs a two-level expandable list of payment vouchers. Each entry of PaymentVoucher.getData() is
 * a group row showing its payment order number, a down arrow and a thumbnail of its payment
 * picture. Each entry of that group's bank record list is a child row showing a protocol code and
 * a settled amount. Tapping a thumbnail opens LookImgActivity1 with the picture address. Views are
 * inflated only when nothing is recycled, and each bind overwrites every field it sets.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.obviren.transportation.Entity.PaymentVoucher;
import com.obviren.transportation.R;
import com.obviren.transportation.activity.LookImgActivity1;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
    private PaymentVoucher paymentVoucher;
    private Context context;

    public MyExpandableListViewAdapter(PaymentVoucher paymentVoucher, Context context) {
        this.paymentVoucher = paymentVoucher;
        this.context = context;
    }

    //返回指定二级列表中指定二级条目的数据
    public Object getChild(int parentPos, int childPos) {
        // Children come from the group's getBank_recode_list(), so both indexes must be in range.
        return paymentVoucher.getData().get(parentPos).getBank_recode_list().get(childPos);
    }

    //返回一级列表的长度
    public int getGroupCount() {
        return paymentVoucher.getData().size();
    }

    //返回指定一级列表中二级列表的长度
    public int getChildrenCount(int parentPos) {
        return paymentVoucher.getData().get(parentPos).getBank_recode_list().size();
    }

    //返回指定一级列表的数据
    public Object getGroup(int parentPos) {
        return paymentVoucher.getData().get(parentPos);
    }

    //返回指定一级条目的 id
    public long getGroupId(int parentPos) {
        // Ids are positions: group ids are unique, but child ids repeat across groups.
        return parentPos;
    }

    //返回指定二级条目的 id
    public long getChildId(int parentPos, int childPos) {
        return childPos;
    }

    //条目 id 是否稳定
    public boolean hasStableIds() {
        return false;
    }

    //这里应该返回一级列表中选中条目对应的 View
    public View getGroupView(final int parentPos, boolean isExpanded, View convertView, ViewGroup parent) {
        //获得该一级列表条目对应的 View，在这里使用的是自定义的 act_parent_layout.xml 文件定义的 View
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate( R.layout.act_parent_layout, null );
        }
        TextView danhao = (TextView) convertView.findViewById( R.id.danhao );
        ImageView jiantou=(ImageView)convertView.findViewById(R.id.jiantou);
        ImageView chakan=(ImageView)convertView.findViewById(R.id.chakan);
        // getPayment_pic() must not be null, since equals is called on it. An empty address clears
        // what a recycled view showed for another voucher: its picture, its load and its click handler.
        if(!paymentVoucher.getData().get(parentPos).getPayment_pic().equals("")){
            // Picasso loads the picture asynchronously into chakan, and the click listener
            // replaces any listener a recycled view held.
            Picasso.with( context ).load(paymentVoucher.getData().get(parentPos).getPayment_pic()).into(chakan);
            chakan.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,LookImgActivity1.class);
                    // The address is read again when the thumbnail is clicked, using the parentPos
                    // captured at bind time. If the data list changes before the click, the intent
                    // carries whatever entry is then at that position.
                    intent.putExtra("tupian",paymentVoucher.getData().get(parentPos).getPayment_pic());
                    context.startActivity(intent);
                }
            } );
        } else {
            Picasso.with( context ).cancelRequest( chakan );
            chakan.setImageDrawable( null );
            chakan.setOnClickListener( null );
        }
        danhao.setText( "支付凭证单号：" + paymentVoucher.getData().get(parentPos).getPayment_order() );

        //将一级列表 item 中的指示器 ImageView 设置为竖直向下的箭头
           jiantou.setImageResource(R.drawable.xiajiantou);
        return  convertView;
    }

    //这里应该返回二级列表中选中条目对应的 View
    public View getChildView(int parentPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
//获得该二级列表条目对应的 View，在这里使用的是自定义的 act_childent_layout.xml 文件定义的 View
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate( R.layout.act_childent_layout, null );

        }
        TextView xieyidanhao = (TextView) convertView.findViewById( R.id.xieyidanhao );
        TextView jine = (TextView) convertView.findViewById( R.id.jine );
        // The amount is shown as given, with no label; the protocol code line below adds its own
        // prefix.
        jine.setText( paymentVoucher.getData().get( parentPos ).getBank_recode_list().get( childPos ).getSettle_money() );
        xieyidanhao.setText( "协议编号：" + paymentVoucher.getData().get( parentPos ).getBank_recode_list().get( childPos ).getProtocol_code() );

        return convertView;
    }

    //二级条目是否可选中
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected.
        return (false);
    }
}
