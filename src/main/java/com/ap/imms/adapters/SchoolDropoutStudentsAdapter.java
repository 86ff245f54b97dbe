/*
 * Lists students by id and name, marks each row as submitted or pending from its submitted flag,
 * and reports row taps to an optional click listener. Rows are drawn straight from the list handed
 * to the constructor. The listener is set separately through setClickListener and may be left
 * unset, in which case taps are ignored.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.SchoolDropoutStudentsData;

import java.util.ArrayList;

public class SchoolDropoutStudentsAdapter extends RecyclerView.Adapter<SchoolDropoutStudentsAdapter.ViewHolder> {
    /**
     * This empty list is replaced by the constructor argument, which may be null; getItemCount
     * then returns 0.
     */
    private ArrayList<SchoolDropoutStudentsData> studentsDataList = new ArrayList<>();
    private Context context;
    private ItemClickListener itemClickListener;

    public SchoolDropoutStudentsAdapter(Context context, ArrayList<SchoolDropoutStudentsData> studentsDataList){
        this.context = context;
        this.studentsDataList = studentsDataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem= ErrorMessageBuilder.inflate(parent, R.layout.student_names_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.studentIdValue.setText(studentsDataList.get(holder.getAdapterPosition()).getStudentId());
        holder.studentNameValue.setText(studentsDataList.get(holder.getAdapterPosition()).getStudentName());

        // Only a non-null flag equal to "Y" in any case counts as submitted; null, empty or any
        // other value gets the pending background and hides the success icon. Both branches set
        // the background and the visibility, so a recycled row never keeps the previous student's
        // state.
        if (studentsDataList.get(holder.getAdapterPosition()).getSubmittedFlag() != null &&
                studentsDataList.get(holder.getAdapterPosition()).getSubmittedFlag().equalsIgnoreCase("Y")){
            holder.studentItem.setBackgroundResource(R.drawable.student_biometric_submitted);
            holder.successIv.setVisibility(View.VISIBLE);
        }else{
            holder.studentItem.setBackgroundResource(R.drawable.student_biometric_pending);
            holder.successIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (studentsDataList != null && !studentsDataList.isEmpty()){
            return studentsDataList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView studentIdValue, studentNameValue;
        private LinearLayout studentItem;
        private ImageView successIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            studentItem = itemView.findViewById(R.id.studentItem);
            studentIdValue = itemView.findViewById(R.id.studentIdValue);
            studentNameValue = itemView.findViewById(R.id.studentNameValue);
            successIv = itemView.findViewById(R.id.successIv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time through getAdapterPosition, so it can be
            // RecyclerView.NO_POSITION while the row is being removed, and the listener must
            // handle that.
            if (itemClickListener != null){
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public void setClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
