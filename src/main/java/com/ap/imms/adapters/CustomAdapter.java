/*
 * Backs a spinner from rows of strings. getView and getDropDownView both go through bind, each
 * with its own built-in layout, and the view's tag records which layout it was inflated from.
 */
package com.ap.imms.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner rows of [id, name]: index 1 is shown, index 0 is the id the screens read back from
 * their own list by position.
 */
public class CustomAdapter extends BaseAdapter {
    Context context;
    ArrayList<ArrayList<String>> list;
    private final LayoutInflater inflater;

    public CustomAdapter(Context context, ArrayList<ArrayList<String>> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return bind(i, view, viewGroup, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return bind(i, view, viewGroup, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int i, View view, ViewGroup viewGroup, int layout) {
        // A recycled view is reused only when its tag matches the requested layout. Otherwise a
        // closed-spinner view handed back for the drop-down is inflated afresh and tagged with the
        // boxed layout id.
        if (view == null || view.getTag() == null || (int) view.getTag() != layout) {
            view = inflater.inflate(layout, viewGroup, false);
            view.setTag(layout);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(list.get(i).get(1));
        return view;
    }
}
