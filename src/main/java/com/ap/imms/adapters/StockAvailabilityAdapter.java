/*
 * Shows stock availability rows, each with godown name, mandal name, indent value and phase, and
 * passes row taps to an optional listener. Binding reads the list at the position argument, while
 * clicks report getAdapterPosition at tap time. The listener is attached through setClickListener
 * after construction and can be replaced at any time, because the holder reads the field on each
 * tap.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.StockAvailabilityDetails;

import java.util.ArrayList;

public class StockAvailabilityAdapter extends RecyclerView.Adapter<StockAvailabilityAdapter.MyViewHolder> {
    /**
     * Built from the context in the constructor, but rows are inflated through
     * ErrorMessageBuilder.inflate with the parent, not through this inflater.
     */
    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<StockAvailabilityDetails> availabilityDetailsArrayList;

    private ItemClickListener itemClickListener;

    public StockAvailabilityAdapter(Context context, ArrayList<StockAvailabilityDetails> availabilityDetailsArrayList) {
        this.context = context;
        this.availabilityDetailsArrayList = availabilityDetailsArrayList;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View listItem = ErrorMessageBuilder.inflate(parent, R.layout.stockavailability_items_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // All four texts are overwritten on every bind, so a recycled row keeps nothing from
        // earlier items.
        holder.stockPoint_txt.setText(availabilityDetailsArrayList.get(position).getGodownName());
        holder.mandalName_txt.setText(availabilityDetailsArrayList.get(position).getMandalName());
        holder.indentValue_txt.setText(availabilityDetailsArrayList.get(position).getIndentValue());
        holder.phase_txt.setText(availabilityDetailsArrayList.get(position).getPhase());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the count is 0 and no row is bound.
        if (availabilityDetailsArrayList != null && availabilityDetailsArrayList.size() > 0) {
            return availabilityDetailsArrayList.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView stockPoint_txt, mandalName_txt, indentValue_txt, phase_txt;
        private LinearLayout stockPoint_ll, mandalName_ll, indentValue_ll, phase_ll;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            stockPoint_txt = itemView.findViewById(R.id.stockPoint_txt);
            mandalName_txt = itemView.findViewById(R.id.mandal_Name_txt);
            indentValue_txt = itemView.findViewById(R.id.indent_value_txt);
            phase_txt = itemView.findViewById(R.id.phase_txt);

            stockPoint_ll =itemView.findViewById(R.id.stockPoint_LL);
            mandalName_ll =itemView.findViewById(R.id.mandal_Name_LL);
            indentValue_ll =itemView.findViewById(R.id.indent_value_LL);
            phase_ll =itemView.findViewById(R.id.phase_LL);

            // The whole row is the click target, not a single field, and the holder itself handles
            // the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // Taps are dropped before setClickListener is called, or after it is given null.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
