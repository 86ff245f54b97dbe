/*
 * Forwards a radio group's checked change to a static handler on
 * MDMMenuCapturingActivity.DataAdapter1. It passes along the adapter, holder and position captured
 * at construction, plus the group and the checked id. The type field is stored and read, but it
 * selects nothing.
 */
package com.ap.imms.adapters;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.inspection.MDMMenuCapturingActivity;

/**
 * Serves MDMMenuCapturingActivity.DataAdapter1, whatever the type. The adapter and holder must be
 * that adapter's, or the casts throw ClassCastException.
 */
public final class RadioCheckedChangeDispatcher implements RadioGroup.OnCheckedChangeListener {

    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public RadioCheckedChangeDispatcher(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        int type = this.type;
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        // The switch has no case labels, so every type value, zero or negative included, reaches
        // the same static call.
        switch (type) {
            default:
                MDMMenuCapturingActivity.DataAdapter1.radioGroup3Changed((MDMMenuCapturingActivity.DataAdapter1) adapter, (MDMMenuCapturingActivity.DataAdapter1.ViewHolder) holder, position, radioGroup, id);
                return;
        }
    }
}
