/*
 * Activity that fetches worker payment data for the selected payment period, lets the user edit it
 * in one of two list panels and posts the result back. Choosing a spinner entry sets flag and
 * paymentPeriodId, then hitService sends the fetch request. Its callback replaces mAyahData or
 * ayahDataNewList, attaches fresh adapters and shows the panel that matches flag. The adapters
 * write each edit straight back into those lists and into the AmountSum and mAyahCount totals, so
 * that validate and hitSubmitCall read the edited values. The two callback classes reach into this
 * activity's package-private fields directly, so those fields act as state shared across all three
 * classes.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsRequest;
import com.ap.imms.beans.AhyaPaymentDetailsResponse;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionRequest;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.beans.AyahDataNew;
import com.ap.imms.beans.AyahDatum;
import com.ap.imms.beans.PaymentPeriodDatum;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.gson.Gson;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class AhyaPaymentDetails extends AppCompatActivity {
    private ImageView headerImage;
    private Calendar cal;
    private SimpleDateFormat dateFormatter;
    RecyclerView recyclerView,recyclerView1;
    Spinner phaseSpinner;
    TextView total_amount, ahyaCount;
    /**
     * Running total shown in total_amount. The fetch callback resets it to 0 and seeds it from the
     * fetched amounts; after that, each amount watcher subtracts a row's old value and adds its
     * new one.
     */
    int AmountSum;
    /**
     * Rows for the "old" panel. The fetch callback replaces this list object wholesale, so
     * DataAdapter reads the field on every bind instead of keeping its own reference. Only rows
     * whose getChecked() is 1 are submitted.
     */
    List<AyahDatum> mAyahData = new ArrayList<>();
    /**
     * Rows for the "new" panel. DataAdapter1 edits them in place, and the whole list is sent with
     * every submission.
     */
    List<AyahDataNew> ayahDataNewList = new ArrayList<>();
    List<PaymentPeriodDatum> paymentPeriodDatumList = new ArrayList<>();
    ProgressDialog Asyncdialog;
    int val;
    DataAdapter adapter;
    DataAdapter1 adapter1;
    AhyaPaymentDetailsResponse mAhyaPaymentResponse;
    Button submit;
    TableLayout ll;
    TextView count;
    /**
     * Starts at 0 and moves by exactly one on each checkbox toggle in DataAdapter. It is then
     * written to the count view.
     */
    private int mAyahCount;
    /**
     * Stays "NA" until a period is chosen. It becomes "01" for spinner index 1, or the "MM-yyyy"
     * text from the date field when Go is pressed. It is sent in both the fetch and the submit
     * request.
     */
    private String paymentPeriodId = "NA";
    private Button go;
    /**
     * Value captured by the amount watcher's beforeTextChanged and used by afterTextChanged. All
     * rows share this single field, which works because only one text field receives edits at a
     * time.
     */
    private int beforeEdit = 0;
    private TextView date;
    LinearLayout linearNew, linearOld,linearDate;
    /**
     * The fetch callback overwrites this only when the response carries a non-empty id. Otherwise
     * the previous value, or "NA", goes out with the submission.
     */
    String ayahDetailsId = "NA";
    private ArrayList<String> spinnerList = new ArrayList<String>();
    /**
     * Set to "old" or "new" by the spinner. The fetch callback shows the old panel only for "old";
     * any other value, including "NA", shows the new panel.
     */
    String flag = "NA";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ahya_payment_details);
        initialisingViews();

        // validate shows its own alert on the first problem it finds, so a false result needs no
        // further handling here.
        submit.setOnClickListener(view -> {
            if (validate()) {
                hitSubmitCall();
            }
        });
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Index 0 is the placeholder entry and hides every panel and the Submit button.
                // The spinner also reports index 0 once when its adapter is first set, which lands
                // in this branch. Index 1 fixes the period id and fetches at once. Index 2 only
                // reveals the month field and waits for Go, so paymentPeriodId keeps its previous
                // value until then.
                if (i == 0) {
                    submit.setVisibility(View.GONE);
                    linearDate.setVisibility(View.GONE);
                    linearOld.setVisibility(View.GONE);
                    linearNew.setVisibility(View.GONE);
                } else if (i == 1) {
                    flag = "old";
                    paymentPeriodId = "01";
                    submit.setVisibility(View.VISIBLE);
                    linearOld.setVisibility(View.VISIBLE);
                    linearDate.setVisibility(View.GONE);
                    linearNew.setVisibility(View.GONE);
                    hitService();
                } else if (i == 2) {
                    flag = "new";
                    submit.setVisibility(View.GONE);
                    linearDate.setVisibility(View.VISIBLE);
                    linearOld.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Go uses the month chosen in the date field as the period and starts the fetch.
        go.setOnClickListener(view -> {
            onDateButtonClick(view);

        });
        // Tapping the date text opens the month picker, whose result is written back into this
        // same view.
        date.setOnClickListener(view -> onMonthPickerClick(view));

    }

    /**
     * Must run before onCreate attaches its listeners, because they dereference the views assigned
     * here. It also builds the spinner, whose entry order is what onItemSelected's index branches
     * depend on.
     */
    private void initialisingViews() {
        ahyaCount = findViewById(R.id.ayha_count);
        phaseSpinner = findViewById(R.id.phaseSpinner);
        count = findViewById(R.id.total);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView1 = findViewById(R.id.recyclerView1);
        total_amount = findViewById(R.id.amount_count);
        // One progress dialog is shared by fetch and submit. It is not cancellable, so the screen
        // stays blocked until the callback dismisses it in onResponse or onFailure.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        headerImage = findViewById(R.id.detailsButton);
        submit = findViewById(R.id.submitphoto);
        linearNew = findViewById(R.id.linearNew);
        linearOld = findViewById(R.id.linearOld);
        linearDate = findViewById(R.id.linearDate);
        linearNew.setVisibility(View.GONE);
        go = findViewById(R.id.submitBtn);
        submit.setVisibility(View.GONE);
        date = findViewById(R.id.date);
        cal = Calendar.getInstance();
        // Used by onDateSet. onMonthYearSet builds its own formatter with the same "MM-yyyy"
        // pattern.
        dateFormatter = new SimpleDateFormat("MM-yyyy", Locale.US);

        TextView hmHeader = findViewById(R.id.hmHeader);
        TextView sid = findViewById(R.id.schoolIDHMHeader);
        TextView sname = findViewById(R.id.sNameHMHeader);
        TextView dname = findViewById(R.id.districtHMHeader);
        // Fills the header from the first row of Common's school details, using columns 0, 1 and
        // 5. This happens only when ViewHelper reports at least one header item.
        if (ViewHelper.headerItemCount(hmHeader) > 0) {
            sid.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sname.setText(Common.getSchoolDetailsHM().get(0).get(1));
            dname.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }
        headerImage.setOnClickListener(view -> {
            onHomeClick(view);

        });
        ImageView logoutImage = findViewById(R.id.logoutButton);
        logoutImage.setOnClickListener(view -> {
            onLogoutClick(view);

        });
        // Positions 1 and 2 of this list map to flag "old" and "new" in onItemSelected, so
        // reordering the entries changes which request is made.
        spinnerList = new ArrayList<>();
        spinnerList.add("Select");
        spinnerList.add("Feb to June-2021");
        spinnerList.add("From Aug 2021");

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spinnerList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        phaseSpinner.setAdapter(spinnerAdapter);

    }

    private void onHomeClick(View view) {
        Intent back_home = new Intent(getApplicationContext(), DashBoard.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if DashBoard is already in the task, every activity above
        // it, including this one, is removed instead of stacking a second dashboard.
        back_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(back_home);
    }

    private void onLogoutClick(View view) {
        Common.logoutService(this);
    }

    /**
     * Without a connection nothing happens and no message is shown. Otherwise the progress dialog
     * stays up until the fetch callback dismisses it.
     */
    private void hitService() {
        if (Common.isConnectedToInternet(AhyaPaymentDetails.this)) {
            Asyncdialog.show();
            AhyaPaymentDetailsRequest reqQ = new AhyaPaymentDetailsRequest(Common.getUserName(), "Sanitary Worker Payment Data Fetching", Common.getSessionId(), Common.getVersion(), paymentPeriodId);
            new Gson().toJson(reqQ);
            ApiCall service = new RestAdapter(this).createService(ApiCall.class);
            Call<AhyaPaymentDetailsResponse> call = service.ahyaData(reqQ);
            // The callback holds this activity and writes its list, total and visibility fields
            // directly when the response arrives.
            call.enqueue(new AhyaPaymentDetailsFetchCallback(this));
        }
    }

    /**
     * From mAyahData only ticked rows are copied into the request, while ayahDataNewList is sent
     * whole whichever panel is visible. Both lists travel in one request together with the period
     * and details ids.
     */
    private void hitSubmitCall() {
        if (Common.isConnectedToInternet(AhyaPaymentDetails.this)) {
            Asyncdialog.show();
            ArrayList<AyahDatum> submissionDataList = new ArrayList<AyahDatum>();
            for (int i = 0; i < mAyahData.size(); i++) {
                if (mAyahData.get(i).getChecked() == 1) {
                    submissionDataList.add(mAyahData.get(i));
                }
            }

            AhyaPaymentDetailsSubmissionRequest paymentSubmission = new AhyaPaymentDetailsSubmissionRequest(Common.getUserName(), "Sanitary Worker Payment Data Saving", Common.getSessionId(), Common.getVersion(), paymentPeriodId, submissionDataList, ayahDataNewList, ayahDetailsId);
            new Gson().toJson(paymentSubmission);
            ApiCall service = new RestAdapter(this).createService(ApiCall.class);
            Call<AhyaPaymentDetailsSubmissionResponse> call = service.ahyaDataSubmission(paymentSubmission);
            // The filtered list is handed to the submit callback, which clears it after a
            // successful save.
            call.enqueue(new AhyaPaymentDetailsSubmitCallback(this, submissionDataList));

        }
    }

    /**
     * The field's text becomes paymentPeriodId even when it is empty; only the fetch is skipped in
     * that case, and an alert is shown instead.
     */
    private void onDateButtonClick(View view) {
        paymentPeriodId = date.getText().toString();

        if (date.getText().toString().length() > 0) {
            hitService();
        } else {
            AlertUser("Please Select Month and year");
        }
    }

    /**
     * Package-private so the callback classes can reuse it. The yes icon is hidden, and the no
     * icon only dismisses the dialog, leaving the screen open.
     */
    final void AlertUser(String message) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog custom = new CustomAlert().showAlertDialog(AhyaPaymentDetails.this, tf, message);
        ImageView yes = custom.findViewById(R.id.yes);
        ImageView no = custom.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dismissDialog(custom, v));
    }

    private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        cal.set(year, monthOfYear, dayOfMonth);
        date.setText(dateFormatter.format(cal.getTime()));
    }

    private static void dismissDialog(Dialog custom, View v) {
        custom.dismiss();
    }

    /**
     * The picker opens on the current month and year. It allows years from the fixed minimum up to
     * the current year, and month 0, which is January, as the earliest month. The chosen values go
     * to onMonthYearSet.
     */
    private void onMonthPickerClick(View view) {
        final Calendar today = Calendar.getInstance();
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(AhyaPaymentDetails.this, (selectedMonth, selectedYear) -> onMonthYearSet(selectedMonth, selectedYear),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH));
        builder.setActivatedMonth(today.get(Calendar.MONTH));
        builder.setActivatedYear(today.get(Calendar.YEAR));
        builder.setMinYear(2021);
        builder.setMinMonth(0);
        builder.setMaxYear(today.get(Calendar.YEAR));
        builder.setTitle("Select Month and Year");
        builder.build().show();
    }

    /**
     * The day is fixed to 1, so the text depends only on month and year. Calendar months are
     * zero-based, so selectedMonth 0 formats as "01" and selectedMonth 11 as "12", followed by the
     * four-digit year.
     */
    void onMonthYearSet(int selectedMonth, int selectedYear) {
        Calendar mycal = Calendar.getInstance();
        mycal.set(selectedYear, selectedMonth, 1);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-yyyy", Locale.US);
        String selectedDate = dateFormat.format(mycal.getTime());
        date.setText(selectedDate);
    }

    private void onTableModeChecked(RadioGroup group, int row) {
        RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
        mAyahData.get(row - 1).setPaymentMode(radioButton.getText().toString());
    }

    @SuppressLint("SetTextI18n")
    private void setTableValues() {
        for (int i = 1; i <= mAyahData.size(); i++) {
            TableRow row = new TableRow(this);
            TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(lp);
            TextView SNo = new TextView(this);
            SNo.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.45f));
            TextView name = new TextView(this);
            name.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.85f));
            TextView amt = new TextView(this);
            amt.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.6f));

            RadioGroup radioGroup = new RadioGroup(this);
            radioGroup.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            for (int j = 0; j < 2; j++) {
                RadioButton radioButton = new RadioButton(this);
                if (j == 1) {
                    radioButton.setText("Cash");
                } else {
                    radioButton.setText("Cheque");
                }
                radioButton.setId(j);
                radioGroup.addView(radioButton);
            }
            final int rowIndex = i;
            radioGroup.setOnCheckedChangeListener((changedGroup, checkedId) -> onTableModeChecked(radioGroup, rowIndex));

            SNo.setText(String.valueOf(i));
            name.setText(mAyahData.get(i - 1).getAyahName());
            if (mAyahData.get(i - 1).getAyahAmount() != null && !mAyahData.get(i - 1).getAyahAmount().equalsIgnoreCase("")) {
                amt.setText(mAyahData.get(i - 1).getAyahAmount());
            } else {
                amt.setText("0");
            }


            row.addView(SNo);
            row.addView(name);
            row.addView(amt);
            row.addView(radioGroup);

            ll.addView(row, i);

        }

    }

    /**
     * Binds mAyahData to rows with a checkbox, an amount field and two payment-mode radios. Every
     * listener writes back into mAyahData at the bound position and updates the shared counters
     * shown on screen.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView sno;
            EditText amount;
            CheckBox ayah_name;
            RadioGroup radioGroup;
            RadioButton cashButton;
            RadioButton chequeButton;
            TextWatcher amountWatcher;

            public ViewHolder(View itemView) {
                super(itemView);

                sno = itemView.findViewById(R.id.sno);
                amount = itemView.findViewById(R.id.amount);
                radioGroup = itemView.findViewById(R.id.radioGroup);
                ayah_name = itemView.findViewById(R.id.ayah_name);
                cashButton = itemView.findViewById(R.id.radioButton);
                chequeButton = itemView.findViewById(R.id.radioButton2);
            }
        }

        @NonNull
        @Override
        public AhyaPaymentDetails.DataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = ErrorMessageBuilder.inflate(parent, R.layout.ayah_details, parent, false);
            return new AhyaPaymentDetails.DataAdapter.ViewHolder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull AhyaPaymentDetails.DataAdapter.ViewHolder holder, int position) {
            ViewHelper.setNumber(position, 1, holder.sno);

            // The previous watcher is detached before setText runs below. Otherwise, filling the
            // field for this bind would fire it and shift AmountSum or overwrite a row's stored
            // amount.
            holder.amount.removeTextChangedListener(holder.amountWatcher);
            holder.ayah_name.setText(mAyahData.get(position).getAyahName());
            // getPaymentMode must be non-null here. A value matching neither label leaves both
            // radios as they are.
            if (mAyahData.get(position).getPaymentMode().equalsIgnoreCase("Cash")) {
                holder.cashButton.setChecked(true);
            } else if (mAyahData.get(position).getPaymentMode().equalsIgnoreCase("Cheque")) {
                holder.chequeButton.setChecked(true);
            }
            // Only a row flagged 1 ticks the checkbox and enables its inputs. The other branch
            // disables the amount field and radios but does not change the checkbox's checked
            // state.
            if (mAyahData.get(position).getChecked() == 1) {
                holder.ayah_name.setChecked(true);
                holder.amount.setEnabled(true);
                for (int i = 0; i < holder.radioGroup.getChildCount(); i++)
                    holder.radioGroup.getChildAt(i).setEnabled(true);

            } else {
                holder.amount.setEnabled(false);
                for (int i = 0; i < holder.radioGroup.getChildCount(); i++)
                    holder.radioGroup.getChildAt(i).setEnabled(false);
            }
            // A stored "0" leaves the field untouched rather than showing a zero. getAyahAmount
            // must be non-null here.
            if (!mAyahData.get(position).getAyahAmount().equalsIgnoreCase("0"))
                holder.amount.setText(mAyahData.get(position).getAyahAmount());

            // Ticking enables the row and adds one to mAyahCount. Unticking clears the row's mode
            // and amount in both the data and the views. Clearing the text fires the amount
            // watcher, so AmountSum drops by the row's old value: with a total of 1200 and this
            // row at 500, unticking leaves 700.
            holder.ayah_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mAyahData.get(position).setChecked(1);
                        holder.amount.setEnabled(true);
                        mAyahCount++;

                    } else {
                        mAyahData.get(position).setChecked(0);
                        holder.amount.setEnabled(false);
                        mAyahCount--;
                        String am = holder.amount.getText().toString();
                        mAyahData.get(position).setPaymentMode("");
                        mAyahData.get(position).setAyahAmount("");
                        holder.amount.setText("");
                        holder.radioGroup.clearCheck();
                    }
                    count.setText(String.valueOf(mAyahCount));
                    for (int i = 0; i < holder.radioGroup.getChildCount(); i++) {
                        holder.radioGroup.getChildAt(i).setEnabled(isChecked);
                    }
                }
            });

            // Stores the checked button's label text as the mode. After clearCheck neither button
            // is checked, so neither branch runs and the empty mode set by the uncheck handler
            // stands.
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (holder.cashButton.isChecked()) {
                        mAyahData.get(position).setPaymentMode(holder.cashButton.getText().toString());
                    } else if (holder.chequeButton.isChecked()) {
                        mAyahData.get(position).setPaymentMode(holder.chequeButton.getText().toString());
                    }
                }
            });


            // beforeTextChanged records the field's current number and afterTextChanged swaps it
            // for the new one. Example: with a total of 1000 and a field at 250, typing a further
            // 0 gives 1000 - 250 + 2500 = 3250. Both methods call Integer.parseInt, so any text
            // other than a plain integer throws.
            holder.amountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (ErrorMessageBuilder.textLength(holder.amount) > 0) {
                        String str = holder.amount.getText().toString();
                        beforeEdit = Integer.parseInt(str);
                    } else {
                        beforeEdit = 0;
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    String amountStr = holder.amount.getText().toString();
                    // The raw string is stored, including "" when the field is emptied. validate
                    // later reports an empty amount as missing.
                    mAyahData.get(position).setAyahAmount("" + holder.amount.getText().toString());
                    if (editable.toString().length() > 0) {
                        AmountSum = (AmountSum - beforeEdit) + Integer.parseInt(holder.amount.getText().toString());
                    } else {
                        AmountSum = (AmountSum - beforeEdit);
                    }
                    total_amount.setText(String.valueOf(AmountSum));
                }
            };
            holder.amount.addTextChangedListener(holder.amountWatcher);
        }

        /**
         * The item id is simply the adapter position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position as the view type gives every row its own type, so RecyclerView
         * never hands a holder bound to one position to a different position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields zero rows.
            if (mAyahData != null && mAyahData.size() > 0) {
                return mAyahData.size();
            } else {
                return 0;
            }
        }


    }

    /**
     * Binds ayahDataNewList with name, id and working days shown as text and attended days
     * editable. Edits to attended days are written back into the list entry at the bound position.
     */
    public class DataAdapter1 extends RecyclerView.Adapter<DataAdapter1.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView ayahName,ayahId,noOfWorkingDays;
            EditText attendedDays;

            public ViewHolder(View itemView) {
                super(itemView);

                ayahName = itemView.findViewById(R.id.ayahName);
                ayahId = itemView.findViewById(R.id.ayahId);
                noOfWorkingDays = itemView.findViewById(R.id.noOfWorkingDays);
                attendedDays = itemView.findViewById(R.id.attendedDays);
            }
        }

        @NonNull
        @Override
        public DataAdapter1.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = ErrorMessageBuilder.inflate(parent, R.layout.ayah_payments_list_item, parent, false);
            return new DataAdapter1.ViewHolder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull DataAdapter1.ViewHolder holder, int position) {
            // getNUmberOfWorkingDays and getNumberOfDaysAttended are passed to setText as strings,
            // so the server supplies them as text.
            holder.ayahName.setText(ayahDataNewList.get(position).getAyahName());
            holder.ayahId.setText(ayahDataNewList.get(position).getAyahId());
            holder.noOfWorkingDays.setText(ayahDataNewList.get(position).getNUmberOfWorkingDays());
            holder.attendedDays.setText(ayahDataNewList.get(position).getNumberOfDaysAttended());
            holder.attendedDays.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Stores the typed text, or "" when the field is emptied. validate then reports
                // the empty value as missing for that worker.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if(charSequence.length() > 0){
                        ayahDataNewList.get(position).setNumberOfDaysAttended(charSequence.toString());
                    }else{
                        ayahDataNewList.get(position).setNumberOfDaysAttended("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * As in DataAdapter, one view type per position keeps holders from being reused across
         * positions.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            if (ayahDataNewList != null && ayahDataNewList.size() > 0) {
                return ayahDataNewList.size();
            } else {
                return 0;
            }
        }


    }

    /**
     * Checks only the panel that is currently visible; if neither panel is visible it returns
     * true. Each failure shows an alert naming the worker and stops at the first problem.
     */
    private boolean validate() {
        // In the old panel every ticked row needs an amount, a payment mode and a non-zero amount,
        // and at least one row must be ticked.
        if (linearOld.getVisibility() == View.VISIBLE) {
            int count = 0;
            for (int i = 0; i < mAyahData.size(); i++) {
                if (mAyahData.get(i).getChecked() == 1) {
                    count++;
                    if (mAyahData.get(i).getAyahAmount().trim().length() == 0) {
                        AlertUser("Please Enter " + mAyahData.get(i).getAyahName() + " Amount");
                        return false;
                    } else if (mAyahData.get(i).getPaymentMode().trim().length() == 0) {
                        AlertUser("Please Enter " + mAyahData.get(i).getAyahName() + " Payment Mode");
                        return false;
                    } else if (mAyahData.get(i).getAyahAmount().trim().length() == 0) {
                        AlertUser("Please Enter " + mAyahData.get(i).getAyahName() + " Amount");
                        return false;
                    } else if (mAyahData.get(i).getAyahAmount().length() > 0 && Integer.parseInt(mAyahData.get(i).getAyahAmount()) == 0) {
                        AlertUser("Amount for " + mAyahData.get(i).getAyahName() + " Cannot Be Zero");
                        return false;
                    }

                }

            }
            if (count == 0) {
                AlertUser("Please Select Alteast One Ayah");
                return false;
            }
        } else if (linearNew.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ayahDataNewList.size(); i++) {
                if(ayahDataNewList.get(i).getNumberOfDaysAttended().length() == 0  ) {
AlertUser("Please enter number of days attended for " + ayahDataNewList.get(i).getAyahName());
                return false;
                }else{
                    // Both values are parsed as integers, so either field holding non-numeric text
                    // throws instead of showing an alert.
                    if (Integer.parseInt(ayahDataNewList.get(i).getNumberOfDaysAttended()) > Integer.parseInt(ayahDataNewList.get(i).getNUmberOfWorkingDays())) {
                        AlertUser("Number of days attended cannot be more than number of working days for " + ayahDataNewList.get(i).getAyahName());
                        return false;
                    }
                }

            }
        }

        return true;
    }
    /**
     * Runs the device integrity check each time the screen returns to the foreground, not only at
     * creation. The three listed statuses show a dialog meant to exit, and any other status lets
     * the screen run normally.
     */
    @Override
    public void onResume() {
        super.onResume();
        String rootedStatus = MyApplication.checkDeviceIntegrity(AhyaPaymentDetails.this);
        if (rootedStatus.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(AhyaPaymentDetails.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (rootedStatus.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(AhyaPaymentDetails.this, "This app has been tampered. The application will not run");
        }else if (rootedStatus.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(AhyaPaymentDetails.this, "Please disable Developer Options to use the app.");
        }
    }
}
