/*
 * Lists check boxes built from rows of strings, where index 1 is the label and index 2 holds "Y"
 * when checked. Toggling a box updates that row's flag, then rebuilds the comma-joined labels of
 * every checked row in list order. The result is written into index 3 of the row at
 * checkBoxCompPosition in mainCompList. Both lists are shared with the caller and changed in
 * place.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import java.util.ArrayList;

public class MultiCheckBoxAdapter extends RecyclerView.Adapter<MultiCheckBoxAdapter.ViewHolder> {

    private ArrayList<ArrayList<String>> checkBoxList = new ArrayList<>();
    private String selectedValues = "";

    private ArrayList<ArrayList<String>> mainCompList;
    private int checkBoxCompPosition, test;
    private int countOfTimesSelected = 0, cleanedTimesValue;

    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        public ViewHolder(View view) {

            super(view);

            checkBox = (CheckBox) view.findViewById(R.id.multiCheckBoxTvId);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = ErrorMessageBuilder.inflate(parent, R.layout.multi_checkboc_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.checkBox.setText(checkBoxList.get(holder.getAbsoluteAdapterPosition()).get(1));
        // Any flag other than "Y" (ignoring case) shows as unchecked.
        if (checkBoxList.get(holder.getAbsoluteAdapterPosition()).get(2).equalsIgnoreCase("Y")) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // The row is looked up by the holder's current position at the moment the box changes.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    checkBoxList.get(holder.getAbsoluteAdapterPosition()).set(2, "Y");
                } else {

                    checkBoxList.get(holder.getAbsoluteAdapterPosition()).set(2, "N");
                }

                // Example: rows A=Y, B=N, C=Y give "A,C"; with none checked the result is an empty
                // string.
                selectedValues = "";

                for (int k = 0; k < checkBoxList.size(); k++) {

                    if (checkBoxList.get(k).get(2).equalsIgnoreCase("Y")) {

                        // The first row is assigned directly. Later rows add a comma only when
                        // something is already collected, so there is no leading comma even when
                        // the first row is unchecked.
                        if (k == 0) {

                            selectedValues = checkBoxList.get(k).get(1);
                        } else {

                            if (selectedValues.equalsIgnoreCase("")) {

                                selectedValues = selectedValues + checkBoxList.get(k).get(1);
                            } else {

                                selectedValues = selectedValues + ",";
                                selectedValues = selectedValues + checkBoxList.get(k).get(1);
                            }
                        }
                    }
                }

                // The target row in mainCompList must have at least four entries, since set
                // replaces index 3.
                mainCompList.get(checkBoxCompPosition).set(3, selectedValues);

            }
        });

    }

    /**
     * checkBoxCompPosition picks which row of mainCompList receives the joined selection.
     */
    public MultiCheckBoxAdapter(ArrayList<ArrayList<String>> checkBoxList, ArrayList<ArrayList<String>> mainCompList, int checkBoxCompPosition, int cleanedTimesValue) {

        this.checkBoxList = checkBoxList;

        this.mainCompList = mainCompList;
        this.checkBoxCompPosition = checkBoxCompPosition;
        this.cleanedTimesValue = cleanedTimesValue;

        this.test = cleanedTimesValue;
    }

    @Override
    public int getItemCount() {

        return (checkBoxList != null && checkBoxList.size() > 0) ? checkBoxList.size() : 0;
    }
}
