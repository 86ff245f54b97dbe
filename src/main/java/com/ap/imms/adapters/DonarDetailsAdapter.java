/*
 * Shows donation records in a RecyclerView as cards with the date, donor name, person count and
 * occasion date. A record whose submitted flag is Y gets the submitted background and shows its
 * donation-date and status sections. Any other value gets the pending background and hides those
 * sections. The caller passes an OnItemClickListener to the constructor, and each bind attaches a
 * click handler that calls it with that row's item and position.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.Donatation_Details;

import java.util.ArrayList;

public class DonarDetailsAdapter extends RecyclerView.Adapter<DonarDetailsAdapter.ViewHolder> {

    private ArrayList<Donatation_Details> donation_details;
    private final OnItemClickListener listener;
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ErrorMessageBuilder.inflate(parent, R.layout.donar_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.date.setText(donation_details.get(position).getDonation_Date());
        holder.name.setText(donation_details.get(position).getDonar_Name());
        holder.persons.setText(donation_details.get(position).getNo_Of_Persons());
        // Runs on every bind and replaces the click handler, so a tap reports the item and
        // position currently shown.
        holder.bind(donation_details.get(position), listener, position);

        // getIs_Submitted must not be null, because equalsIgnoreCase is called on it directly.
        // Both branches set the background and both visibilities, so nothing is left over from an
        // earlier bind.
        if(donation_details.get(position).getIs_Submitted().equalsIgnoreCase("Y")){
            holder.card_item.setBackground(context.getResources().getDrawable(R.drawable.student_biometric_submitted));
            holder.donateDateLayout.setVisibility(View.VISIBLE);
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.statusTv.setText(donation_details.get(holder.getAbsoluteAdapterPosition()).getStatus());
        }else{
            holder.card_item.setBackground(context.getResources().getDrawable(R.drawable.student_biometric_pending));
            holder.donateDateLayout.setVisibility(View.GONE);
            holder.statusLayout.setVisibility(View.GONE);
        }
        // This sits outside the if, so both submitted and pending cards show the occasion date.
        holder.ocassionDateTv.setText(donation_details.get(holder.getAbsoluteAdapterPosition()).getOcassionDate());

    }

    public DonarDetailsAdapter(ArrayList<Donatation_Details> donation_details, OnItemClickListener listener,
                               Context context) {
        this.donation_details = donation_details;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (donation_details != null && donation_details.size() > 0)
            return donation_details.size();
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each row its own view type. RecyclerView then only reuses a
     * holder for the same position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView date, name, persons, ocassionDateTv, statusTv;
        LinearLayout statusLayout, donateDateLayout;
        CardView card_item;

        public ViewHolder(View itemView) {
            super(itemView);
            donateDateLayout = itemView.findViewById(R.id.donationDateLayout);
            card_item = itemView.findViewById(R.id.card_item);
            date = (TextView) itemView.findViewById(R.id.d_date);
            name = (TextView) itemView.findViewById(R.id.d_name);
            persons = (TextView) itemView.findViewById(R.id.d_persons);
            ocassionDateTv = itemView.findViewById(R.id.ocassionDateTv);
            statusLayout = itemView.findViewById(R.id.statusLayout);
            statusTv = itemView.findViewById(R.id.statusTv);
        }

        public void bind(final Donatation_Details item, final OnItemClickListener listener, final int position) {
            // The listener is called without a null check, so the constructor needs a non-null
            // listener or a tap throws NullPointerException.
            itemView.setOnClickListener(view -> listener.onItemClick(item, position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Donatation_Details item, int position);
    }
}
