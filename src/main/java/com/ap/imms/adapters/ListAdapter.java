/*
 * Backs a list view with key/value rows, where each inner list supplies the key at index 0 and the
 * value at index 1.
 */
package com.ap.imms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ap.imms.R;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    Context context;
    ArrayList<ArrayList<String>> list;
    /**
     * Static, so all instances share it, and it is replaced each time one is constructed.
     */
    private static LayoutInflater inflater;

    public ListAdapter(Context context, ArrayList<ArrayList<String>> list) {
        this.context = context;
        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // The list must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = new Holder();
        // Each call inflates a new row with no parent and fills in its key and value; an inner
        // list with fewer than two entries throws IndexOutOfBoundsException.
        View rowView = inflater.inflate(R.layout.list_item_card, null);
        holder.key = rowView.findViewById(R.id.key);
        holder.value = rowView.findViewById(R.id.value);
        holder.key.setText(list.get(i).get(0));
        holder.value.setText(list.get(i).get(1));
        return rowView;
    }
    public static class Holder {
        private TextView key;
        private TextView value;
    }
}
