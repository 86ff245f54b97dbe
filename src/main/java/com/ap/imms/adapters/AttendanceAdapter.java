/*
 * Fills a ListView with attendance rows, one for each inner list of five strings: date, total
 * attendance, meals availed, eggs availed and chikki availed. Row 0 is styled as a header with the
 * view_bg background and larger brown text. Every other row gets black text on white.
 */
package com.ap.imms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import java.util.ArrayList;

public class AttendanceAdapter extends BaseAdapter {
    Context context;
    ArrayList<ArrayList<String>> list;
    /**
     * Static, so it is shared by all instances and is replaced by each new adapter's constructor
     * with an inflater built from that adapter's context.
     */
    private static LayoutInflater inflater = null;

    public AttendanceAdapter(Context context,ArrayList<ArrayList<String>> list) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The count includes the header row at index 0, so a list holding only the header shows one
     * row.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class Holder {
        TextView date, totalAttendance, mealsAvailed, eggsAvailed, chikkiAvailed;
        LinearLayout adapter_list_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so each row starts
        // from the layout's own defaults and no styling carries over from another position.
        Holder holder = new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.attendance_adapter_list_item, null);
        holder.date = (TextView) rowView.findViewById(R.id.date);
        holder.totalAttendance = (TextView) rowView.findViewById(R.id.totalAttendance);
        holder.mealsAvailed = (TextView) rowView.findViewById(R.id.mealsAvailed);
        holder.eggsAvailed = (TextView) rowView.findViewById(R.id.eggsAvailed);
        holder.chikkiAvailed = (TextView) rowView.findViewById(R.id.chikkiAvailed);

        holder.adapter_list_item= (LinearLayout) rowView.findViewById(R.id.adapter_list_item);

        // Each inner list must have indexes 0 to 4, or get throws IndexOutOfBoundsException.
        holder.date.setText(list.get(position).get(0));
        holder.totalAttendance.setText(list.get(position).get(1));
        holder.mealsAvailed.setText(list.get(position).get(2));
        holder.eggsAvailed.setText(list.get(position).get(3));
        holder.chikkiAvailed.setText(list.get(position).get(4));

        // Both branches set the background, text size and color on all five views. Changing a
        // style in one branch needs the matching change in the other, or recycled state could mix.
        if(position==0){
            holder.adapter_list_item.setBackgroundColor(context.getResources().getColor(R.color.view_bg));

            // The one-argument setTextSize uses scaled pixels, so 16 here and 14 below follow the
            // user's font scale.
            holder.date.setTextSize(16);
            holder.totalAttendance.setTextSize(16);
            holder.mealsAvailed.setTextSize(16);
            holder.eggsAvailed.setTextSize(16);
            holder.chikkiAvailed.setTextSize(16);

            holder.date.setTextColor(context.getResources().getColor(R.color.brown));
            holder.totalAttendance.setTextColor(context.getResources().getColor(R.color.brown));
            holder.mealsAvailed.setTextColor(context.getResources().getColor(R.color.brown));
            holder.eggsAvailed.setTextColor(context.getResources().getColor(R.color.brown));
            holder.chikkiAvailed.setTextColor(context.getResources().getColor(R.color.brown));
        }
        else{
            holder.adapter_list_item.setBackgroundColor(context.getResources().getColor(R.color.white));

            holder.date.setTextSize(14);
            holder.totalAttendance.setTextSize(14);
            holder.mealsAvailed.setTextSize(14);
            holder.eggsAvailed.setTextSize(14);
            holder.chikkiAvailed.setTextSize(14);

            holder.date.setTextColor(context.getResources().getColor(R.color.black));
            holder.totalAttendance.setTextColor(context.getResources().getColor(R.color.black));
            holder.mealsAvailed.setTextColor(context.getResources().getColor(R.color.black));
            holder.eggsAvailed.setTextColor(context.getResources().getColor(R.color.black));
            holder.chikkiAvailed.setTextColor(context.getResources().getColor(R.color.black));
        }
        return rowView;
    }
}
