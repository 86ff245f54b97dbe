/*
 * Shows AWC dispatch records in a RecyclerView, one row per AWCModuleDetails entry, with its
 * godown name, mandal name, phase and year-month. The caller builds the adapter with the list and
 * may register an ItemClickListener through setClickListener. Each row's holder forwards taps to
 * that listener along with the row's adapter position.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.AWCModuleDetails;

import java.util.ArrayList;

public class AWCDispatchAdapter extends RecyclerView.Adapter<AWCDispatchAdapter.MyViewHolder> {

    private Context context;
    /**
     * Holds the caller's list by reference, so the caller's later changes show after a notify
     * call. A null list is allowed and counts as empty.
     */
    private ArrayList<AWCModuleDetails> awcModuleDetailsList;
    private LayoutInflater mInflater;
    private ItemClickListener itemClickListener;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view comes from ErrorMessageBuilder.inflate with the awcdispatch_items_list
        // layout. The holder looks up its views once, so binding only has to set text.
        View view = ErrorMessageBuilder.inflate(parent, R.layout.awcdispatch_items_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position is always below the list size here, because getItemCount reports exactly that
        // size.
        holder.stockPoint_txt.setText(awcModuleDetailsList.get(position).getGodownName());
        holder.project_txt.setText(awcModuleDetailsList.get(position).getMandalName());
        holder.phase_txt.setText(awcModuleDetailsList.get(position).getPhase());
        holder.monthYear_txt.setText(awcModuleDetailsList.get(position).getYearMonth());
    }

    public AWCDispatchAdapter(Context context, ArrayList<AWCModuleDetails> awcModuleDetailsList) {
        this.context = context;
        this.awcModuleDetailsList = awcModuleDetailsList;
        this.mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the RecyclerView shows nothing
        // instead of failing.
        if (awcModuleDetailsList != null && awcModuleDetailsList.size() > 0)
            return awcModuleDetailsList.size();
        else
            return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView stockPoint_txt, project_txt, phase_txt, monthYear_txt;
        private LinearLayout stockPoint_ll, project_ll, phase_ll, monthYear_ll;


        public MyViewHolder(View itemView) {
            super(itemView);
            stockPoint_txt = (TextView) itemView.findViewById(R.id.stockPointawc_txt);
            project_txt = (TextView) itemView.findViewById(R.id.projectNameawc_txt);
            phase_txt = (TextView) itemView.findViewById(R.id.phaseawc_txt);
            monthYear_txt = (TextView) itemView.findViewById(R.id.month_year_awc_txt);


            stockPoint_ll = (LinearLayout) itemView.findViewById(R.id.stockPointawc_LL);
            project_ll = (LinearLayout) itemView.findViewById(R.id.projectNameawc_LL);
            phase_ll = (LinearLayout) itemView.findViewById(R.id.phaseawc_LL);
            monthYear_ll = (LinearLayout) itemView.findViewById(R.id.month_year_awc_LL);

            itemView.setOnClickListener(this);
        }

        // allows clicks events to be caught
        @Override
        public void onClick(View view) {
            // Taps are ignored until a listener is set. The position passed is NO_POSITION (-1)
            // when the row no longer has a place in the adapter.
            if (itemClickListener != null)
                itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * The holders read this field on every tap, so a listener set or replaced later applies to
     * rows already on screen.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
