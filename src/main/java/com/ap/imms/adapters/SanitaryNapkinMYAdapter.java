/*
 * Shows month-year entries, each with a check box whose state is kept as the string "true" or
 * "false" on its SanitaryNapkinMonthYear item. Checking a box stores "true" and, when a listener
 * has been set through setClickListener, passes that entry's month-year text to it. Unchecking
 * stores "false" without notifying.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.SanitaryNapkinMonthYear;

import java.util.ArrayList;

public class SanitaryNapkinMYAdapter extends RecyclerView.Adapter<SanitaryNapkinMYAdapter.MyViewHolder> {

    private ArrayList<SanitaryNapkinMonthYear> list = new ArrayList<>();
    private Context context;
    private ItemClickListener mClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        CheckBox checkBox;
        Button okBtn;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.my_tv);
            checkBox = (CheckBox) view.findViewById(R.id.my_tv_cb);
            okBtn = (Button) view.findViewById(R.id.ok_btn);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = ErrorMessageBuilder.inflate(parent, R.layout.month_year_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.textView.setText(list.get(position).getMonthYear());
        // Cleared first so the setChecked calls below, which restore the stored state, do not fire
        // the listener left by an earlier bind of this holder.
        holder.checkBox.setOnCheckedChangeListener(null);

        // getIsChecked must be non-null; anything other than "true" (ignoring case) shows as
        // unchecked.
        if(list.get(position).getIsChecked().equalsIgnoreCase("true")){
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // The listener uses the position captured at bind time to find its item.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    list.get(position).setIsChecked("true");
                    holder.checkBox.setChecked(true);
                }else {
                    list.get(position).setIsChecked("false");
                    holder.checkBox.setChecked(false);
                }

                // Only a checked state is reported, so unchecking a box updates the item but does
                // not call the listener.
                if (list.get(position).getIsChecked().equalsIgnoreCase("true") &&  mClickListener != null) mClickListener.onItemClick(list.get(position).getMonthYear());
            }
        });
    }

    public SanitaryNapkinMYAdapter(Context context, ArrayList<SanitaryNapkinMonthYear> list) {
        this.list = list;
        this.context=context;
    }

    @Override
    public int getItemCount() {

        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * Rows read mClickListener when a box changes, so a listener set after binding still applies;
     * while it is null, no notification is sent.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String month);
    }
}
