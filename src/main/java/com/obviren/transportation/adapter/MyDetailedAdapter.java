/*
 * Backs a two-level expandable list built from a MyDetails object. Each entry of getData() becomes
 * a group headed by its time, and each element of that entry's getList_info() becomes a child row.
 * A child row shows the protocol code, the settled freight and the time, plus a withdraw-state
 * label colored by value. Both levels inflate a layout only when no view is recycled, and every
 * call reads the MyDetails lists again.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obviren.transportation.Entity.MyDetails;
import com.obviren.transportation.R;

public class MyDetailedAdapter extends BaseExpandableListAdapter {
    private MyDetails myDetails;
    private Context context;
    public MyDetailedAdapter(MyDetails myDetails,Context context){
        this.myDetails=myDetails;
        this.context=context;
    }
    @Override
    public int getGroupCount() {
        return myDetails.getData().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count of a group is the size of its list_info list; groupPosition must be
        // within getData().
        return myDetails.getData().get(groupPosition).getList_info().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return myDetails.getData().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return myDetails.getData().get(groupPosition).getList_info().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Child ids therefore repeat across groups, for example child 0
        // of group 0 and child 0 of group 1, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // Only a missing view causes inflation; a recycled header is refilled below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_mydetails_parent, null);
        }
        TextView text = (TextView) view.findViewById(R.id.data);

        text.setText(myDetails.getData().get(groupPosition).getTime());
        return view;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_mydetails_childrens, null);
        }
        TextView xieyiBianhao = (TextView) view.findViewById(R.id.xieyibianhao);
        TextView jiesuanyunfei = (TextView) view.findViewById(R.id.jiesuanyunfei);
        TextView zhuangtai = (TextView) view.findViewById(R.id.zhuangtai);
        TextView shijian = (TextView) view.findViewById(R.id.shijian);
        // The three text fields are overwritten on every bind, so a recycled child shows only the
        // current record's values.
        xieyiBianhao.setText("协议编号：" + myDetails.getData().get(groupPosition).getList_info().get(childPosition).getProtocol_code());
        jiesuanyunfei.setText("结算运费：" + myDetails.getData().get(groupPosition).getList_info().get(childPosition).getSettle_money());
        shijian.setText("时        间："+myDetails.getData().get(groupPosition).getList_info().get(childPosition).getGet_w_time());
        // Switching on a String calls its hashCode, so a null withdraw state throws
        // NullPointerException. The three listed states each set their own text and color: red for
        // the first, green for the second and blue for the third. Any other value sets neither.
        switch (myDetails.getData().get(groupPosition).getList_info().get(childPosition).getWithdraw_state()){
            case "未提现":
                zhuangtai.setText("未提现");
                zhuangtai.setTextColor(Color.RED);
                break;
            case "已提现":
                zhuangtai.setText("已提现");
                zhuangtai.setTextColor(Color.GREEN);
                break;
            case "已支付":
                zhuangtai.setText("已支付");
                zhuangtai.setTextColor(Color.BLUE);
                break;
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected, so the list ignores selection on them.
        return false;
    }
}
