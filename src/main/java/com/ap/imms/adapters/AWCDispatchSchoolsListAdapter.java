/*
 * Lists AWC schools as checkable rows, each showing a name, an indent value and a checkbox. The
 * text and the check state come from newData, where each inner list holds the name at index 0, the
 * indent value at 1 and a Y/N flag at 2. Toggling a checkbox writes Y or N back into that inner
 * list, so the caller reads the selections from its own newData. The row count comes from
 * awcGodownDetailsList, so newData needs at least that many rows.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.AWCGodownDetails;

import java.util.ArrayList;

public class AWCDispatchSchoolsListAdapter extends RecyclerView.Adapter<AWCDispatchSchoolsListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<AWCGodownDetails> awcGodownDetailsList;
    private ArrayList<ArrayList<String>> newData;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ErrorMessageBuilder.inflate(parent, R.layout.row_student_names, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (awcGodownDetailsList.size() > 0) {
            holder.schoolsData_ll.setVisibility(View.VISIBLE);
            holder.schoolName.setText(newData.get(position).get(0));
            holder.indentValue.setText(newData.get(position).get(1));
            // Clearing the listener first stops setChecked below from firing a listener left on a
            // recycled holder. That listener would otherwise write this row's state into the row
            // the holder showed before.
            holder.checkBox.setOnCheckedChangeListener(null);

            // A flag of Y, in either case, shows checked and any other value shows unchecked. A
            // null flag throws, because equalsIgnoreCase is called on it.
            if(newData.get(position).get(2).equalsIgnoreCase("Y"))
                holder.checkBox.setChecked(true);
            else
                holder.checkBox.setChecked(false);


            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (holder.checkBox.isChecked()) {
                        // Writes into the caller's inner list at the position captured at bind
                        // time. The choice therefore survives when the row scrolls away and is
                        // bound again.
                        newData.get(position).set(2,"Y");
                    } else {
                        newData.get(position).set(2,"N");
                    }
                }
            });
        }
    }

    public AWCDispatchSchoolsListAdapter(ArrayList<AWCGodownDetails> awcGodownDetailsList, Context context,ArrayList<ArrayList<String>> newData) {
        this.context = context;
        this.awcGodownDetailsList = awcGodownDetailsList;
        this.newData=newData;
    }

    @Override
    public int getItemCount() {
        if (awcGodownDetailsList != null && awcGodownDetailsList.size() > 0)
            return awcGodownDetailsList.size();
        else
            return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView schoolName;
        private TextView indentValue;
        private CheckBox checkBox;
        private LinearLayout schoolsData_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            schoolName = (TextView) itemView.findViewById(R.id.awcSchoolName_txt);
            indentValue = (TextView) itemView.findViewById(R.id.awcIndentValue_txt);
            checkBox = (CheckBox) itemView.findViewById(R.id.awc_checkbox);
            schoolsData_ll=(LinearLayout)itemView.findViewById(R.id.awcScools_checkbox_LL);
        }
    }

}
