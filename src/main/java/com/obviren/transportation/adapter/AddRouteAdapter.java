/*
 * Shows one row per entry in an OffenWay object's data list as a numbered route label with a start
 * city and an end city. The list is read again on each count and row request, so rows reflect its
 * current contents.
 */
package com.obviren.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obviren.transportation.Entity.OffenWay;
import com.obviren.transportation.R;

public class AddRouteAdapter extends BaseAdapter {
    private OffenWay offenWay;
    private Context context;
    public AddRouteAdapter(OffenWay offenWay,Context context){
        this.offenWay=offenWay;
        this.context=context;
    }
    @Override
    public int getCount() {
        // The row count is the size of offenWay.getData(); an empty list yields no rows.
        return offenWay.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return offenWay.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // A new row inflates item_add_route and stores its three TextViews in a ViewHolder tag; a
        // recycled row reuses that tag and skips the lookups.
        if(convertView==null){
            viewHolder  = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_route, null);
            viewHolder.route_id=convertView.findViewById(R.id.route_id);
            viewHolder.startTxt = convertView.findViewById(R.id.startTxt);
            viewHolder.endTxt = convertView.findViewById(R.id.endTxt);
            convertView.setTag(viewHolder);
        }else{
                viewHolder  = (ViewHolder) convertView.getTag();
        }
        // Rows are numbered from one, so position 0 is shown as route 1 and position 4 as route 5.
        viewHolder.route_id.setText("路线"+(position+1));
     viewHolder.startTxt.setText(offenWay.getData().get(position).getSource_city_name());
     viewHolder.endTxt.setText(offenWay.getData().get(position).getEnd_city_name());
        return convertView;
    }
    /**
     * Cached TextViews for one row, filled once when the row is inflated.
     */
    public class ViewHolder{
        TextView startTxt;
        TextView endTxt;
        TextView route_id;
    }
}
