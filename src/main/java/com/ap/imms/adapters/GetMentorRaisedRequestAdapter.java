/*
 * Binds RequestsList rows into a RecyclerView that shows the mentor name, mandal, id and a status
 * badge for each request. The status text (APPROVED, REJECTED, CANCELLED BY MENTEE or PENDING)
 * picks the label, colours and icons, and only pending rows show the delete icon. Tapping delete
 * passes the row to the ItemClickListener given to the constructor, with an empty status and
 * remark. The adapter itself never changes the items.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.RequestsList;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class GetMentorRaisedRequestAdapter extends RecyclerView.Adapter<GetMentorRaisedRequestAdapter.MyViewHolder> {
    private Integer type;
    private ArrayList<RequestsList> list;
    private Context context;
    private ItemClickListener mClickListener;

    @NonNull
    @Override
    public GetMentorRaisedRequestAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ErrorMessageBuilder.inflate(parent,R.layout.row_mentors_request_acceptance, parent, false);
        return new GetMentorRaisedRequestAdapter.MyViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.mMentorName.setText(list.get(position).getMentorName());
        holder.mMandalName.setText(list.get(position).getMandalName());
        holder.mMentorId.setText(list.get(position).getmMentorId());

        // Only these exact upper-case strings get label text, while the checks below ignore case;
        // for example, "pending" gets no label but still gets the orange tint and the delete icon.
        // A null status throws NullPointerException here.
        switch (list.get(position).getStatus()) {
            case "APPROVED":
                holder.mStatus.setText("Approved");
                holder.status_Tv.setTextColor(ContextCompat.getColor(context,R.color.notifProgressColor));
                holder.status_Tv.setText("Approved");
                break;
            case "REJECTED":
                holder.mStatus.setText("Rejected");
                holder.status_Tv.setTextColor(ContextCompat.getColor(context,R.color.red));
                holder.status_Tv.setText("Rejected");
                break;
            case "CANCELLED BY MENTEE":
                holder.mStatus.setText("Cancelled");
                holder.status_Tv.setTextColor(ContextCompat.getColor(context,R.color.red));
                holder.status_Tv.setText("Cancelled");
                break;
            case "PENDING":
                holder.mStatus.setText("Pending");
                holder.status_Tv.setTextColor(ContextCompat.getColor(context,R.color.orange));
                holder.status_Tv.setText("Pending");
                break;
        }

        // Only pending requests can be deleted, so deleteIv is hidden for every other status;
        // cardView is made visible in both branches.
        if (list.get(position).getStatus().equalsIgnoreCase("PENDING")) {
            holder.deleteIv.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
        } else {

            holder.deleteIv.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.VISIBLE);
        }
        // Cancelled and rejected requests share the red tint, icon and background; any status
        // outside the four known ones changes none of them.
        if (list.get(position).getStatus().equalsIgnoreCase("CANCELLED BY MENTEE") ||list.get(position).getStatus().equalsIgnoreCase("REJECTED")){
            holder.cardView.setColorFilter(ContextCompat.getColor(context,R.color.red));
            holder.statusImg.setImageResource(R.drawable.ic_red_reject);
            holder.statusView.setBackgroundResource(R.drawable.reject_transparent_button);
        } else if (list.get(position).getStatus().equalsIgnoreCase("APPROVED")){
            holder.cardView.setColorFilter(ContextCompat.getColor(context,R.color.notifProgressColor));
            holder.statusView.setBackgroundResource(R.drawable.approve_transparent_button);
            holder.statusImg.setImageResource(R.drawable.ic_check);

        }
        else if(list.get(position).getStatus().equalsIgnoreCase("PENDING")){
            holder.cardView.setColorFilter(ContextCompat.getColor(context,R.color.orange));
            holder.statusView.setBackgroundResource(R.drawable.pending_transparent_button);
            holder.statusImg.setImageResource(R.drawable.ic_pending);

        }
        // Padding is applied after the background is set, so this value is the one the view ends
        // with.
        holder.statusView.setPadding(10, 10, 10, 10);
        // The lambda captures the position at bind time and sends that item with "" for both
        // status and remark; mClickListener must be non-null, or the tap throws.
        holder.deleteIv.setOnClickListener(v ->mClickListener.onItemClick(list.get(position),"",""));
    }

    /**
     * Returns the list passed to the constructor; this adapter never edits it.
     */
    public ArrayList<RequestsList> onGetData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Looks up each row view once, and onBindViewHolder fills them for every position.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mMandalName, mMentorName, mStatus, mMentorId,status_Tv;
        LinearLayout status_ll,status_button_ll,statusView;
        ImageView cardView,statusImg,deleteIv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.mentor_cardView);
            mMandalName = itemView.findViewById(R.id.mandal_name_tv);
            mMentorName = itemView.findViewById(R.id.mentor_name_tv);
            mStatus = itemView.findViewById(R.id.status_tv);
            mMentorId = itemView.findViewById(R.id.mentor_id_tv);
            deleteIv = itemView.findViewById(R.id.deleteIv);
            status_ll = itemView.findViewById(R.id.status_ll);
            statusImg = itemView.findViewById(R.id.status_img);
            status_Tv = itemView.findViewById(R.id.status);
            statusView = itemView.findViewById(R.id.status_View);
            status_button_ll = itemView.findViewById(R.id.status_button_ll);
        }

    }

    /**
     * Keeps the list by reference, the context for colour lookups and the listener that receives
     * delete taps.
     */
    public GetMentorRaisedRequestAdapter(Context context, ArrayList<RequestsList> list, ItemClickListener itemClickListener) {
        this.list = list;
        this.context = context;
        this.mClickListener = itemClickListener;
    }


    /**
     * Callback that receives the tapped row item; this adapter always sends empty status and
     * remark strings.
     */
    public interface ItemClickListener {

        void onItemClick(RequestsList data, String status, String remark);

    }
}
