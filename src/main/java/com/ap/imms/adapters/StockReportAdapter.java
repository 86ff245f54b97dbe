/*
 * Backs a ListView in which each entry is a list of string rows, shown through a nested
 * ListAdapter inside a NonScrollListView.
 */
package com.ap.imms.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ap.imms.R;
import com.ap.imms.helper.NonScrollListView;

import java.util.ArrayList;

public class StockReportAdapter extends BaseAdapter {

    Context context;

    ArrayList<ArrayList<ArrayList<String>>> list;


    /**
     * This field is static, so every instance shares it, and each new adapter replaces it with one
     * built from its own context.
     */
    private static LayoutInflater inflater = null;


    public StockReportAdapter(Context mainActivity, ArrayList<ArrayList<ArrayList<String>>> mainActivity1) {
        context = mainActivity;
        list = mainActivity1;
        inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(final int position,  View convertView, ViewGroup parent) {

        final Holder holder = new Holder();
        View rowView;

        // convertView is ignored: every call inflates a fresh row and builds a new inner adapter,
        // so nothing is reused while scrolling.
        rowView = inflater.inflate(R.layout.stock_report_adapter_list_item, null);

        holder.mCardList = rowView
                .findViewById(R.id.card_item);

        ListAdapter mAdapter = new ListAdapter(context, list.get(position));
        holder.mCardList.setAdapter(mAdapter);
        return rowView;
    }

    public static class Holder {
        private NonScrollListView mCardList;
    }
}
