/*
 * Renders a form whose rows come from a list of category details. Rows with input type "Text" show
 * a read-only value, and rows with input type "Edit" show a numeric field. For read-only rows with
 * certain category ids, the value is filled from strings given to the constructor and also written
 * back into that row's details. Typed input is copied into the details as the user types, so the
 * list holds what was entered.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.StockAvailabilityFormDetails;

import java.util.ArrayList;

public class StockAvailabilityFormAdapter extends RecyclerView.Adapter<StockAvailabilityFormAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<StockAvailabilityFormDetails> formDetailsArrayList;

    private String stockPointName, selectPhase, totalIndent, totalAvailability, date;

    public StockAvailabilityFormAdapter(Context context, ArrayList<StockAvailabilityFormDetails> formDetailsArrayList,
                                        String stockPointName, String selectPhase,
                                        String totalIndent, String totalAvailability, String date) {
        this.context = context;
        this.formDetailsArrayList = formDetailsArrayList;
        this.stockPointName = stockPointName;
        this.selectPhase = selectPhase;
        this.totalIndent = totalIndent;
        this.totalAvailability = totalAvailability;
        this.date = date;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View listItem = ErrorMessageBuilder.inflate(parent, R.layout.stockavailabilityform_list_items, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        if (formDetailsArrayList != null && formDetailsArrayList.size() > 0) {

            // A recycled holder still carries the watcher from its previous row. Removing it first
            // keeps the setText below, and any later typing, from writing into the wrong item.
            if (holder.textWatcher != null) {
                holder.editText_Value.removeTextChangedListener(holder.textWatcher);
            }

            // getInput_Type must not return null, or this throws. A type other than Text or Edit
            // leaves the row's layouts as they were after its last bind.
            if (formDetailsArrayList.get(position).getInput_Type().equalsIgnoreCase("Text")) {
                holder.text_LL.setVisibility(View.VISIBLE);
                holder.editText_LL.setVisibility(View.GONE);
                holder.total_LL.setVisibility(View.GONE);

                holder.text_Name.setText(formDetailsArrayList.get(position).getCat_Name());

                // Ids 690, 710, 691 and 741 take stockPointName, selectPhase, date and
                // totalIndent, and the displayed text, trimmed, is then stored as the row's value.
                // Any other id shows empty text and keeps its stored value.
                if (formDetailsArrayList.get(position).getCat_Id().equalsIgnoreCase("690")) {
                    holder.Text_Value.setText(stockPointName);
                    formDetailsArrayList.get(position).setValue(holder.Text_Value.getText().toString().trim());

                } else if (formDetailsArrayList.get(position).getCat_Id().equalsIgnoreCase("710")) {
                    holder.Text_Value.setText(selectPhase);
                    formDetailsArrayList.get(position).setValue(holder.Text_Value.getText().toString().trim());
                    formDetailsArrayList.get(position).setValue(holder.Text_Value.getText().toString().trim());

                } else if (formDetailsArrayList.get(position).getCat_Id().equalsIgnoreCase("691")) {
                    holder.Text_Value.setText(date);
                    formDetailsArrayList.get(position).setValue(holder.Text_Value.getText().toString().trim());

                } else if (formDetailsArrayList.get(position).getCat_Id().equalsIgnoreCase("741")) {
                    holder.Text_Value.setText(totalIndent);
                    formDetailsArrayList.get(position).setValue(holder.Text_Value.getText().toString().trim());
                } else {
                    holder.Text_Value.setText("");
                }
            } else if (formDetailsArrayList.get(position).getInput_Type().equalsIgnoreCase("Edit")) {
                holder.editText_LL.setVisibility(View.VISIBLE);
                holder.text_LL.setVisibility(View.GONE);
                holder.total_LL.setVisibility(View.VISIBLE);

                holder.editText_Name.setText(formDetailsArrayList.get(position).getCat_Name());
                holder.editText_Value.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Maximum_Length is parsed as an int, so a null or non-numeric value throws
                // NumberFormatException. With "10", input stops at 10 characters.
                holder.editText_Value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(formDetailsArrayList.get(position).getMaximum_Length())) });
                // The stored value is shown again, so a row scrolled back into view keeps what was
                // typed. This runs before the new watcher is added, so it does not trigger that
                // watcher.
                holder.editText_Value.setText(formDetailsArrayList.get(position).getValue());

                // Only id 692 shows totalAvailability in the total area; other Edit rows show that
                // area with empty text.
                if (formDetailsArrayList.get(position).getCat_Id().equalsIgnoreCase("692")) {
                    holder.totalText_Value.setText(totalAvailability);
                } else {
                    holder.totalText_Value.setText("");
                }
            }

            // A watcher is attached on every row, Text rows included, though only Edit rows show
            // the field it listens to.
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString() != null && editable.toString().trim().length() > 0) {
                        // The value is trimmed, and blank input is stored as an empty string
                        // rather than null. The watcher uses the bind-time position, so it writes
                        // to the right item only while the row is not moved without a rebind.
                        formDetailsArrayList.get(position).setValue(editable.toString().trim());
                    } else {
                        formDetailsArrayList.get(position).setValue("");
                    }
                }
            };
            holder.editText_Value.addTextChangedListener(holder.textWatcher);

        }

    }

    @Override
    public int getItemCount() {
        if (formDetailsArrayList != null && formDetailsArrayList.size() > 0) {
            return formDetailsArrayList.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout text_LL, editText_LL, total_LL;
        /**
         * editText_Value is declared as a TextView, which still supports the input type, filters
         * and text watchers used above.
         */
        private TextView text_Name, Text_Value, editText_Name, editText_Value, totalText_Value, totalText_Name;
        private TextWatcher textWatcher;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            text_LL = itemView.findViewById(R.id.text_ll);
            editText_LL = itemView.findViewById(R.id.editText_ll);
            total_LL = itemView.findViewById(R.id.totalAvailability_ll);

            //text_LL
            text_Name = itemView.findViewById(R.id.Name_txt);
            Text_Value = itemView.findViewById(R.id.Value_txt);

            //editText_LL
            editText_Name = itemView.findViewById(R.id.edttxt_Name);
            editText_Value = itemView.findViewById(R.id.edttxt_Value);

            //total_LL
            totalText_Value = itemView.findViewById(R.id.total_txt_value);
        }

    }
}
