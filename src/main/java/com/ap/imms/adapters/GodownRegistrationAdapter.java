/*
 * Renders one form row per ModuleDetails item, showing either a labelled dropdown or a labelled
 * text field depending on the item's input type, and writes what the user picks or types back into
 * that item through setValue. Dropdown options come from the shared spinnerValues list, keeping
 * the entries whose category id matches the row's. The spinner index chosen for each row is kept
 * in spinnerSelections so a later bind can restore it. Each holder keeps its current TextWatcher
 * so it can be swapped on rebind. Entered values end up in the same ModuleDetails objects the
 * caller passed in.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.ModuleDetails;
import com.ap.imms.beans.RadioValues;

import java.util.ArrayList;

public class GodownRegistrationAdapter extends
        RecyclerView.Adapter<GodownRegistrationAdapter.ViewHolder> {


    private ArrayList<ModuleDetails> moduleDetails = new ArrayList<>();
    private ArrayList<RadioValues> spinnerValues = new ArrayList<>();
    private ArrayList<String> spinnerList = new ArrayList<String>();
    private Context context;
    private String  dataSpinner = "";
    /**
     * Maps a row position to the index last selected in its spinner; rows with no stored choice
     * read back as 0, the "Select" entry.
     */
    private SparseIntArray spinnerSelections = new SparseIntArray();
    /**
     * Characters rejected by filter in text-class fields.
     */
    private String blockCharacterSet = "~#^|$%&*!@()/_'\\\\'\"\"+=×÷;:<>?`{}[]€£¥₩";

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView spinnerTV, godownTV;
        private Spinner spinner;
        private LinearLayout linearSpinner, linearET;
        private EditText GodownET;
        /**
         * The watcher currently attached to GodownET, kept so onBindViewHolder can remove it
         * before attaching the one for the new row.
         */
        private TextWatcher godownWatcher;

        public ViewHolder(View view) {
            super(view);

            spinnerTV = (TextView) view.findViewById(R.id.spinnerTV);
            spinner = (Spinner) view.findViewById(R.id.spinner);
            linearSpinner = (LinearLayout) view.findViewById(R.id.linearSpinner);
            linearET = (LinearLayout) view.findViewById(R.id.linearET);
            GodownET = (EditText) view.findViewById(R.id.godownET);
            godownTV = (TextView) view.findViewById(R.id.godownTv);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View itemView = ErrorMessageBuilder.inflate(parent, R.layout.godown_reg_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // A null or empty list leaves the holder as it is.
        if (moduleDetails != null && moduleDetails.size() != 0) {
            final ArrayList<String> rowSpinnerList = new ArrayList<String>();

            // Input type is matched ignoring case; a null type, or one that is neither Dropdown
            // nor Edit, leaves both containers as visible or hidden as the recycled holder last
            // had them.
            if (moduleDetails.get(position).getInputType() != null && moduleDetails.get(position).getInputType().equalsIgnoreCase("Dropdown")) {
                viewHolder.linearET.setVisibility(View.GONE);
                viewHolder.linearSpinner.setVisibility(View.VISIBLE);
                viewHolder.spinnerTV.setText(moduleDetails.get(position).getCatName());

                // rowSpinnerList is built for this row alone on every bind. "Select" stays at
                // index 0 because the selection listener treats index 0 as no value.
                rowSpinnerList.add("Select");


            } else if (moduleDetails.get(position).getInputType() != null && moduleDetails.get(position).getInputType().equalsIgnoreCase("Edit")) {
                viewHolder.linearET.setVisibility(View.VISIBLE);
                viewHolder.linearSpinner.setVisibility(View.GONE);
                viewHolder.GodownET.setHint(moduleDetails.get(position).getHint());
                // getMaxLength must parse as a decimal integer, or Integer.parseInt throws
                // NumberFormatException. For number-class and other fields this length filter is
                // the only one.
                viewHolder.GodownET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(moduleDetails.get(position).getMaxLength()))});
                // getInputAllowedValues must be non-null here; it is compared with the constant
                // names written as plain strings.
                if(moduleDetails.get(position).getInputAllowedValues().equalsIgnoreCase("InputType.TYPE_CLASS_TEXT")){
                    viewHolder.GodownET.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Text-class fields get the character filter together with the length filter.
                    viewHolder.GodownET.setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(Integer.parseInt(moduleDetails.get(position).getMaxLength())) });

                } else if(moduleDetails.get(position).getInputAllowedValues().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER"))
                {
                    viewHolder.GodownET.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

                viewHolder.godownTV.setText(moduleDetails.get(position).getCatName());
            }

            // Runs for every row type. For a Dropdown row with catId "C1" and spinnerValues
            // entries (C1,A), (C2,X), (C1,B), rowSpinnerList becomes [Select, A, B]. Edit rows
            // also collect their matches, without the leading Select.
            for (int i = 0; i < spinnerValues.size(); i++) {
                if (moduleDetails.get(position).getCatId().equalsIgnoreCase(spinnerValues.get(i).getCatId())) {
                    rowSpinnerList.add(spinnerValues.get(i).getValue());
                }
            }


            // position is the bind-time position captured by the closure. Index 0 stores an empty
            // string, and any other index stores the same entry from rowSpinnerList.
            viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View selectedView, int position1, long id) {
                    // Storing the index lets a later bind of this position pass it to
                    // setSelection; in the example above, picking B stores 2 and sets the value to
                    // "B".
                    spinnerSelections.put(position, position1);

                    if (position1 != 0) {
                        moduleDetails.get(position).setValue(rowSpinnerList.get(position1));

                    } else {
                        moduleDetails.get(position).setValue("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                    moduleDetails.get(position).setValue("");
                }
            });
            // A fresh ArrayAdapter over rowSpinnerList is created on each bind, so the spinner shows
            // the options built just above.
            ArrayAdapter<String> catspinneradapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rowSpinnerList);
            catspinneradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewHolder.spinner.setAdapter(catspinneradapter);
            // Restores this row's earlier choice, defaulting to index 0 when none was stored.
            viewHolder.spinner.setSelection(spinnerSelections.get(position, 0));

            // A recycled holder still carries the watcher from the row it showed before; removing
            // it stops typing here from also writing into that earlier row's item.
            if (viewHolder.godownWatcher != null) {
                viewHolder.GodownET.removeTextChangedListener(viewHolder.godownWatcher);
            }
            viewHolder.godownWatcher = new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {

                    // Stored text is trimmed, and whitespace-only input is stored as an empty
                    // string; for example "  12 " is stored as "12".
                    if (s.toString() != null && s.toString().trim().length() > 0) {
                        moduleDetails.get(position).setValue(s.toString().trim());
                    } else {
                        moduleDetails.get(position).setValue("");
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }
            };
            viewHolder.GodownET.addTextChangedListener(viewHolder.godownWatcher);

        }
    }

    /**
     * The lists are held by reference, so values written by the listeners land in the caller's
     * ModuleDetails objects.
     */
    public GodownRegistrationAdapter(ArrayList<ModuleDetails> moduleDetails, ArrayList<RadioValues> spinnerValues, Context context) {

        this.moduleDetails = moduleDetails;
        this.spinnerValues = spinnerValues;
        this.context = context;

    }

    @Override
    public int getItemCount() {

        return (moduleDetails != null && moduleDetails.size() != 0) ? moduleDetails.size() : 0;
    }

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" discards the inserted text and returning null keeps it unchanged. The
            // check asks whether the whole inserted string appears inside blockCharacterSet, so a
            // typed "#" is dropped, while a pasted "a#" is kept because that pair does not occur
            // in the set.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };
}
