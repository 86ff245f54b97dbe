/*
 * Renders each AWCDispatchFormData row as one of four sections chosen by its input type, Text,
 * Dropdown, Edit or Date, and writes shown or entered values back into the row with setValue. Text
 * rows with ids 703 to 706 take the constructor strings. Dropdown rows rebuild a vehicle label
 * list and open a searchable dialog. Edit rows get a length limit and keyboard type, and Date rows
 * open a picker limited to the present onward. The constructor keeps the passed list itself, so it
 * doubles as the form's state. The label list, list adapter, dialog and date fields are one per
 * adapter and shared by all rows.
 */
package com.ap.imms.adapters;

import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.ap.imms.beans.AWCDispatchFormData;
import com.ap.imms.beans.AWCVehicleDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AWCDishPatchFormAdapter extends RecyclerView.Adapter<AWCDishPatchFormAdapter.MyViewHolder> {

    /**
     * The constructor replaces this initial empty list with the caller's list. Binding and
     * listeners then update its elements in place.
     */
    private ArrayList<AWCDispatchFormData> formDataArrayList = new ArrayList<>();
    private ArrayList<AWCVehicleDetails> awcVehicleDetailsList = new ArrayList<>();
    /**
     * Labels shown in the searchable dialog. Index i here matches index i of
     * awcVehicleDetailsList, which the item click relies on to find the vehicle.
     */
    private ArrayList<String> spinnerList = new ArrayList<>();
    private Context context;
    /**
     * Filled from Calendar on each date click, so the picker opens at the current day.
     */
    private int mYear, mMonth, mDay;
    /**
     * Holds the last date shown or picked by any Date row. It is shared, not kept per row.
     */
    private String date_start;
    /**
     * Adapter of the most recently opened searchable dialog. Its filter and its item lookup both
     * read this field.
     */
    private ArrayAdapter<String> adapter;
    /**
     * Holds only the newest searchable dialog. Each spinner click overwrites it, and the item
     * click dismisses whatever it holds then.
     */
    private Dialog dialog;
    /**
     * Text values for ids 703 (stock point), 704 (date), 705 (phase) and 706 (mandal).
     */
    String stockPointName, selectPhase, date, mandalName;

    public AWCDishPatchFormAdapter(Context context, ArrayList<AWCDispatchFormData> formDataArrayList, String stockPointName, String selectPhase, String date, String mandalName, ArrayList<AWCVehicleDetails> awcVehicleDetailsList) {
        this.context = context;
        this.formDataArrayList = formDataArrayList;
        this.stockPointName = stockPointName;
        this.selectPhase = selectPhase;
        this.date = date;
        this.mandalName = mandalName;
        this.awcVehicleDetailsList = awcVehicleDetailsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One row layout holds all four sections, and each bind makes exactly one of them visible
        // for the four known input types.
        View itemView = ErrorMessageBuilder.inflate(parent, R.layout.awcdispatchform_items_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (formDataArrayList != null && formDataArrayList.size() > 0) {
            // Input types are matched ignoring case. A type outside the four leaves the visibility
            // that the recycled holder had. A null input type makes equalsIgnoreCase throw.
            if (formDataArrayList.get(position).getInput_Type().equalsIgnoreCase("Text")) {
                holder.textView_LL.setVisibility(View.VISIBLE);
                holder.datePiker_Ll.setVisibility(View.GONE);
                holder.editText_LL.setVisibility(View.GONE);
                holder.spinner_Ll.setVisibility(View.GONE);
                holder.textView_Name.setText(formDataArrayList.get(position).getCat_Name());
                // The row's value is copied from the trimmed displayed text, so these read-only
                // rows carry a value without user input. Other ids leave the row value and
                // textView_Value untouched.
                if (formDataArrayList.get(position).getCat_Id().equalsIgnoreCase("703")) {
                    holder.textView_Value.setText(stockPointName);
                    formDataArrayList.get(position).setValue(holder.textView_Value.getText().toString().trim());
                } else if (formDataArrayList.get(position).getCat_Id().equalsIgnoreCase("704")) {
                    holder.textView_Value.setText(date);
                    formDataArrayList.get(position).setValue(holder.textView_Value.getText().toString().trim());
                } else if (formDataArrayList.get(position).getCat_Id().equalsIgnoreCase("705")) {
                    holder.textView_Value.setText(selectPhase);
                    formDataArrayList.get(position).setValue(holder.textView_Value.getText().toString().trim());
                } else if (formDataArrayList.get(position).getCat_Id().equalsIgnoreCase("706")) {
                    holder.textView_Value.setText(mandalName);
                    formDataArrayList.get(position).setValue(holder.textView_Value.getText().toString().trim());
                }
            } else if (formDataArrayList.get(position).getInput_Type().equalsIgnoreCase("Dropdown")) {
                holder.textView_LL.setVisibility(View.GONE);
                holder.editText_LL.setVisibility(View.GONE);
                holder.spinner_Ll.setVisibility(View.VISIBLE);
                holder.datePiker_Ll.setVisibility(View.GONE);
                // A Dropdown row's value is set only when an item is picked in the dialog.
                holder.spinnerTxt_Name.setText(formDataArrayList.get(position).getCat_Name());

                // Rebuilt from the vehicle list on every Dropdown bind. For example, a vehicle
                // with registration AP01AB1234 and type Van becomes "AP01AB1234(Van)".
                spinnerList.clear();
                for (int i = 0; i < awcVehicleDetailsList.size(); i++) {
                    spinnerList.add(awcVehicleDetailsList.get(i).getVehicleRegNo() + "(" + awcVehicleDetailsList.get(i).getVehicleType() + ")");
                }
            } else if (formDataArrayList.get(position).getInput_Type().equalsIgnoreCase("Edit")) {
                holder.textView_LL.setVisibility(View.GONE);
                holder.editText_LL.setVisibility(View.VISIBLE);
                holder.spinner_Ll.setVisibility(View.GONE);
                holder.datePiker_Ll.setVisibility(View.GONE);
                holder.editText_Name.setText(formDataArrayList.get(position).getCat_Name());
                holder.editText_Name.setHint(formDataArrayList.get(position).getCat_Name());
                // The maximum length arrives as a string and is parsed here. A value of "10" caps
                // input at 10 characters, and a non-numeric value throws NumberFormatException.
                holder.editText_Value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(formDataArrayList.get(position).getMaximum_Length()))});
                // Id 708 allows free text and 709 allows digits only. Other ids keep the input
                // type that the recycled view had.
                if (formDataArrayList.get(position).getCat_Id().equalsIgnoreCase("708")) {
                    holder.editText_Value.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (formDataArrayList.get(position).getCat_Id().equalsIgnoreCase("709")) {
                    holder.editText_Value.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else if (formDataArrayList.get(position).getInput_Type().equalsIgnoreCase("Date")) {
                holder.textView_LL.setVisibility(View.GONE);
                holder.editText_LL.setVisibility(View.GONE);
                holder.spinner_Ll.setVisibility(View.GONE);
                holder.datePiker_Ll.setVisibility(View.VISIBLE);
                holder.datePickertext.setText(formDataArrayList.get(position).getCat_Name());
                // The date is formatted as dd-MM-yyyy, shown, and stored in the row on every bind,
                // so a rebind such as scrolling back replaces a previously picked date.
                SimpleDateFormat DateFor = new SimpleDateFormat("dd-MM-yyyy");
                date_start = ViewStateUtils.formatNow(DateFor);
                holder.datePicker.setText(date_start);
                formDataArrayList.get(position).setValue(holder.datePicker.getText().toString());

                holder.datePicker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR); // current year
                        mMonth = c.get(Calendar.MONTH); // current month
                        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                        // date picker dialog
                        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        // set day of month , month and year value in the text view
                                        if (monthOfYear < 9) {
                                            // monthOfYear is zero-based, so < 9 means months 1–9,
                                            // which get a leading zero. For 5 March 2024,
                                            // monthOfYear is 2, giving "05-03-2024". The day is
                                            // padded too, matching the dd-MM-yyyy default.
                                            holder.datePicker.setText((dayOfMonth < 10 ? "0" : "") + dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
                                            date_start = ((dayOfMonth < 10 ? "0" : "") + dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
                                            formDataArrayList.get(position).setValue(holder.datePicker.getText().toString());
                                        } else {
                                            // This branch covers months 10 to 12 without padding.
                                            // For 7 November 2024, monthOfYear is 10, giving
                                            // "07-11-2024".
                                            holder.datePicker.setText((dayOfMonth < 10 ? "0" : "") + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                            date_start = ((dayOfMonth < 10 ? "0" : "") + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                            formDataArrayList.get(position).setValue(holder.datePicker.getText().toString());
                                        }

                                    }
                                }, mYear, mMonth, mDay);
                        // The minimum is the current instant, so days before today cannot be
                        // chosen.
                        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                        datePickerDialog.show();
                    }
                });
            }
            // Attached on every bind whatever the input type, replacing the previous bind's
            // watcher. It writes to the row at this bind's position.
            if (holder.valueWatcher != null) {
                holder.editText_Value.removeTextChangedListener(holder.valueWatcher);
            }
            // Blank or whitespace-only text stores "", and anything else stores the trimmed text,
            // so "  12 " becomes "12".
            holder.valueWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString() == null || s.toString().trim().length() <= 0) {
                        formDataArrayList.get(position).setValue("");
                    } else {
                        formDataArrayList.get(position).setValue(s.toString().trim());
                    }
                }
            };
            holder.editText_Value.addTextChangedListener(holder.valueWatcher);
            // Set on every row whatever its type. Each click builds a new dialog over the current
            // spinnerList, which holds the labels from the latest Dropdown bind.
            holder.spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_searchable_spinner);
                    // The size is fixed in pixels, 650 wide by 800 high, whatever the screen
                    // density.
                    dialog.getWindow().setLayout(650, 800);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.show();
                    EditText editText = dialog.findViewById(R.id.edit_text);
                    ListView listView = dialog.findViewById(R.id.list_view);
                    TextView noData = dialog.findViewById(R.id.noDataFound);
                    // With no vehicles, the list gets no adapter and shows the no-data label, and
                    // the search watcher below then does nothing.
                    if (spinnerList.size() > 0) {
                        adapter = new ArrayAdapter<String>(context, R.layout.simple_list_item, spinnerList);
                        listView.setAdapter(adapter);
                        noData.setVisibility(View.GONE);
                    } else {
                        listView.setAdapter(null);
                        noData.setVisibility(View.VISIBLE);
                    }
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Filter.filter runs asynchronously, so the label is updated once
                            // the new filter results are published.
                            if (listView.getAdapter() == null) {
                                return;
                            }
                            adapter.getFilter().filter(s, new Filter.FilterListener() {
                                @Override
                                public void onFilterComplete(int result) {
                                    // The result is the number of entries left after filtering,
                                    // and 0 shows the no-data label.
                                    if (result == 0) {
                                        noData.setVisibility(View.VISIBLE);
                                    } else {
                                        noData.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                            // position1 is the position in the possibly filtered adapter, not in
                            // spinnerList.
                            holder.spinner.setText(adapter.getItem(position1));
                            // the list may be filtered, so map the clicked entry back to its vehicle
                            int vehicleIndex = spinnerList.indexOf(adapter.getItem(position1));
                            // indexOf returns -1 when the label is no longer in spinnerList, and
                            // then the filtered position is used instead. Duplicate labels map to
                            // the first matching vehicle.
                            if (vehicleIndex < 0) {
                                vehicleIndex = position1;
                            }
                            // Only the registration number is stored, not the "(type)" suffix
                            // shown on screen.
                            formDataArrayList.get(position).setValue(awcVehicleDetailsList.get(vehicleIndex).getVehicleRegNo());
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so onBindViewHolder is not called.
        if (formDataArrayList != null && formDataArrayList.size() > 0) {
            return formDataArrayList.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView_Name, textView_Value, editText_Name, editText_Value, spinnerTxt_Name, spinner, datePicker, datePickertext;
        private LinearLayout textView_LL, editText_LL, spinner_Ll, datePiker_Ll;
        /**
         * Remembers the watcher added in the last bind so that the next bind can remove it first.
         */
        private TextWatcher valueWatcher;

        public MyViewHolder(View view) {
            super(view);
            textView_LL = view.findViewById(R.id.textAWC_ll);
            textView_Name = view.findViewById(R.id.textAWC_txt);
            textView_Value = view.findViewById(R.id.textValueAWC_txt);
            editText_LL = view.findViewById(R.id.editTextAWC_ll);
            editText_Name = view.findViewById(R.id.edttxtAWC_et);
            editText_Value = view.findViewById(R.id.edttxtAWCValue_et);
            spinnerTxt_Name = view.findViewById(R.id.spinnerAWC_txt);
            spinner_Ll = view.findViewById(R.id.SpinnerAWC_ll);
            spinner = view.findViewById(R.id.spinnerAWC);
            datePiker_Ll = view.findViewById(R.id.datePickertextAWC_ll);
            datePickertext = view.findViewById(R.id.datePickertextAWC_txt);
            datePicker = view.findViewById(R.id.datePickertextValueAWC_txt);
        }
    }
}
