/*
 * Shows a searchable list of ATR report tickets fetched from the server, sending the stored
 * district, mandal and school ids along with optional from/to dates and a status filter. onCreate
 * binds the views, wires the listeners and queries once at once with both dates as "NA" and the
 * spinner's first status; Submit later re-runs the same query with whatever dates and status are
 * chosen. parseJson turns the reply into dataList, a list of six-string rows that loadData hands
 * to DataAdapter and that the search box filters by ticket number. The two date pickers share the
 * Calendar cal and the clicked flags, so each picker's bounds depend on what the other has set.
 * Session, connectivity and device-integrity checks can send the user to login or to an exit
 * dialog instead.
 */
package com.ap.imms.atrReports;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.appcompat.app.AppCompatActivity;

public class ATRReportsActivity extends AppCompatActivity {
    private TextView fromDate, toDate;
    private Spinner statusSpinner;
    private ListView listView;
    private ImageView headerImage;
    private ProgressDialog Asyncdialog;
    private String districtId,mandalId,schoolId;
    /**
     * Each inner list holds six strings in the order TicketNo, MEO_DEOComments, HM_Resolution,
     * Final_Verification_Comments, Status, CategoryName; DataAdapter reads them by those indices.
     * parseJson replaces the whole list on every reply.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    private DataAdapter adapter;
    private Button submit;
    private EditText search;
    private ArrayList<String> spinnerList;
    /**
     * Shared by both pickers: each date-set listener writes the picked day into it, and both
     * dialogs open on its current value, so a dialog starts on the last date picked in either
     * picker, or today.
     */
    private Calendar cal;
    private SimpleDateFormat dateFormatter;
    /**
     * clicked turns true once a from date is picked and clicked1 once a to date is picked; neither
     * is ever reset, so the bounds they select stay in force for the life of the screen.
     */
    private boolean clicked = false,clicked1 = false;
    /**
     * Millisecond values fed to the pickers' min and max dates; each carries the current time of
     * day because cal was created from the current instant.
     */
    private long fromDateLong,toDateLong;
    /**
     * "NA" is what the request sends for a date that was never picked; after a pick they hold the
     * dd-MM-yyyy text shown in the view.
     */
    private String fromStr = "NA",toStr = "NA";
    private final String selectedStatus = "All";
 private CommonViewModel viewModel;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atr_reports);
        initialisingViews();
        // initialisingViews must run first, because hitService reads the progress dialog, the view
        // model and the spinner it creates.
        hitService();

        ((ImageView)findViewById(R.id.logoutButton)).setOnClickListener(this:: doLogout);

        headerImage.setOnClickListener(this:: doOpenDashboard);
        submit.setOnClickListener(this:: doSubmit);
        // Stores the picked from date three ways: as text in the view, as fromStr for the request,
        // and as fromDateLong, which becomes the to picker's minimum.
        DatePickerDialog.OnDateSetListener firstDate = (view, year, month, dayOfMonth) -> {
            cal.set(year, month, dayOfMonth);
            fromDate.setText(dateFormatter.format(cal.getTime()));
            clicked = true;
            fromStr = fromDate.getText().toString();

            if (clicked) {
                fromDateLong = cal.getTimeInMillis();
            }
        };
        // Filters on every keystroke rather than on submit.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Under three characters the full dataList is restored; an empty dataList then
                // shows the "No Data found" alert on each such keystroke.
                if (search.getText().toString().length() < 3) {
                    loadData();
                } else {
                    searchResult(search.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The picked to date's millis become the from picker's maximum, so a later from date
        // cannot fall after it.
        DatePickerDialog.OnDateSetListener secondDate = (view, year, month, dayOfMonth) -> {
            cal.set(year, month, dayOfMonth);
            toDate.setText(dateFormatter.format(cal.getTime()));
            toStr = toDate.getText().toString();
            clicked1 = true;
           toDateLong = cal.getTimeInMillis();
        };
        fromDate.setOnClickListener( v ->doShowFromDatePicker(firstDate, v));

        toDate.setOnClickListener( v ->doShowToDatePicker(secondDate, v));
    }

    /**
     * Computes a lower bound of April 1 and sets the range before showing the dialog. The switch
     * maps month m to an add of 3 - m, which always lands on April of the current year; one year
     * is then taken off. For July (month 6) it adds -3 to reach April, then steps back to April 1
     * of the previous year; in January it adds +3 and then steps back, giving nine months back,
     * while in December the bound is twenty months back.
     */
    private void doShowFromDatePicker(DatePickerDialog.OnDateSetListener firstDate, View v) {
        final Calendar currentDateCal = Calendar.getInstance();
        // Rewinds to day 1 of the month by subtracting day minus one, e.g. on day 17 it subtracts
        // 16; the time of day is kept.
        currentDateCal.add(Calendar.DAY_OF_MONTH, -(currentDateCal.get(Calendar.DAY_OF_MONTH) - 1));
        switch (currentDateCal.get(Calendar.MONTH)) {// --> Here you can get month
            case 0:
                currentDateCal.add(Calendar.MONTH, 3);
                break;
            case 1:
                currentDateCal.add(Calendar.MONTH, 2);
                break;
            case 2:
                currentDateCal.add(Calendar.MONTH, 1);
                break;
            case 3:
                currentDateCal.add(Calendar.MONTH, 0);
                break;
            case 4:
                currentDateCal.add(Calendar.MONTH, -1);
                break;
            case 5:
                currentDateCal.add(Calendar.MONTH, -2);
                break;
            case 6:
                currentDateCal.add(Calendar.MONTH, -3);
                break;
            case 7:
                currentDateCal.add(Calendar.MONTH, -4);
                break;
            case 8:
                currentDateCal.add(Calendar.MONTH, -5);
                break;
            case 9:
                currentDateCal.add(Calendar.MONTH, -6);
                break;
            case 10:
                currentDateCal.add(Calendar.MONTH, -7);
                break;
            case 11:
                currentDateCal.add(Calendar.MONTH, -8);
                break;
            default:
                currentDateCal.add(Calendar.MONTH, -9);
                break;
        }
        currentDateCal.add(Calendar.YEAR, -1);
        // Opens on cal's date, not on today, so it reflects the last pick made in either picker.
        DatePickerDialog datePickerDialog = new DatePickerDialog(ATRReportsActivity.this, firstDate, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setTitle("Date");

        // After any pick the upper limit becomes toDateLong, which is the chosen to date, or the
        // moment the screen opened if only a from date has been picked; before any pick it is now.
        if (clicked1 || clicked) {
            datePickerDialog.getDatePicker().setMinDate(currentDateCal.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(toDateLong);
        } else {
            datePickerDialog.getDatePicker().setMinDate(currentDateCal.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        datePickerDialog.show();
    }

    /**
     * Applies the same April 1 lower bound as the from picker. Once a from date has been picked,
     * the lower bound becomes fromDateLong instead. The to date can never be later than now.
     */
    private void doShowToDatePicker(DatePickerDialog.OnDateSetListener secondDate, View v) {
        final Calendar currentDateCal = Calendar.getInstance();
        currentDateCal.add(Calendar.DAY_OF_MONTH, -(currentDateCal.get(Calendar.DAY_OF_MONTH) - 1));
        switch (currentDateCal.get(Calendar.MONTH)) {// --> Here you can get month
            case 0:
                currentDateCal.add(Calendar.MONTH, 3);
                break;
            case 1:
                currentDateCal.add(Calendar.MONTH, 2);
                break;
            case 2:
                currentDateCal.add(Calendar.MONTH, 1);
                break;
            case 3:
                currentDateCal.add(Calendar.MONTH, 0);
                break;
            case 4:
                currentDateCal.add(Calendar.MONTH, -1);
                break;
            case 5:
                currentDateCal.add(Calendar.MONTH, -2);
                break;
            case 6:
                currentDateCal.add(Calendar.MONTH, -3);
                break;
            case 7:
                currentDateCal.add(Calendar.MONTH, -4);
                break;
            case 8:
                currentDateCal.add(Calendar.MONTH, -5);
                break;
            case 9:
                currentDateCal.add(Calendar.MONTH, -6);
                break;
            case 10:
                currentDateCal.add(Calendar.MONTH, -7);
                break;
            case 11:
                currentDateCal.add(Calendar.MONTH, -8);
                break;
            default:
                currentDateCal.add(Calendar.MONTH, -9);
                break;
        }
        currentDateCal.add(Calendar.YEAR, -1);

        DatePickerDialog datePickerDialog1 = new DatePickerDialog(ATRReportsActivity.this, secondDate, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        datePickerDialog1.setTitle("Date");
        // fromDateLong carries the picked day at the current time of day, so the to picker cannot
        // go before the chosen from day.
        if (clicked) {
            datePickerDialog1.getDatePicker().setMinDate(fromDateLong);
        } else {
            datePickerDialog1.getDatePicker().setMinDate(currentDateCal.getTimeInMillis());
        }

        datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog1.show();
    }

    /**
     * Besides binding views, it caches the ids from Common, builds the status spinner, the date
     * formatter, the progress dialog and the view model used by hitService.
     */
    private void initialisingViews() {
        fromDate = findViewById(R.id.fromDate);
        toDate = findViewById(R.id.toDate);
        statusSpinner = findViewById(R.id.statusSpinner);
        listView = findViewById(R.id.listView);
        submit = findViewById(R.id.submitBtn);
        search = findViewById(R.id.search);
        headerImage = findViewById(R.id.detailsButton);
        districtId= Common.getDistrictID();
        mandalId= Common.getMandalId();
        schoolId= Common.getSchoolId();

        // "All" is added first, so it is the initial selection that the first request sends as
        // Status.
        spinnerList = new ArrayList<>();
        spinnerList.add("All");
        spinnerList.add("Opened");
        spinnerList.add("HM Resolved");
        spinnerList.add("Closed");
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                spinnerList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(adapter);
        cal = Calendar.getInstance();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Holds the moment the screen opened until a from date is picked. The to picker uses it as
        // its lower bound once a from date is chosen.
        fromDateLong = cal.getTimeInMillis();
        // Upper bound used by the from picker until a to date is picked.
        toDateLong = System.currentTimeMillis();
        // Not cancellable by back or outside touch; only the response callbacks dismiss it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Rejects a request only when the spinner text is "select" and both dates are still "NA"; any
     * other combination passes and the query is sent.
     */
    private boolean validate() {
        if (statusSpinner.getSelectedItem().toString().equalsIgnoreCase("select")) {
            if (fromStr.equalsIgnoreCase("NA")
                    && toStr.equalsIgnoreCase("NA")) {
                AlertUser("Please select any condition");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a fresh adapter over the full dataList each time. With no rows it detaches the
     * adapter and shows a dismiss-only "No Data found" alert.
     */
    @SuppressLint("SetTextI18n")
    private void loadData() {
        if (dataList.size() > 0) {
            adapter = new DataAdapter(ATRReportsActivity.this, 0, dataList);
            listView.setAdapter(adapter);
        } else {
            listView.setAdapter(null);
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(ATRReportsActivity.this, face, "No Data found");
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(v -> {

                dialog.dismiss();


            });
        }
    }

    /**
     * Keeps rows whose ticket number (index 0) contains the typed text as a case-sensitive
     * substring, e.g. "123" matches a ticket number containing "1234". Rows stay shared with
     * dataList, not copied.
     */
    @SuppressLint("SetTextI18n")
    public void searchResult(String serial) {

        // Create a temporary list for filtering
        ArrayList<ArrayList<String>> filteredList = new ArrayList<>();
        for (ArrayList<String> names : dataList) {
            if (names.get(0).contains(serial)) {
                filteredList.add(names);
            }
        }
        if (filteredList.size() > 0) {

            adapter = new DataAdapter(ATRReportsActivity.this, 0, filteredList);

            listView.setAdapter(adapter);


        } else {

            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(ATRReportsActivity.this, face, "No Data found");
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);

            no.setOnClickListener(v -> {dialog.dismiss();});
        }
    }

    /**
     * Shows message in the custom alert with its confirm button hidden, leaving only the button
     * that dismisses it.
     */
    @SuppressLint("SetTextI18n")
    private void AlertUser(String message) {

        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(ATRReportsActivity.this, face, message);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);

        yes.setVisibility(View.GONE);
        no.setOnClickListener(v ->dialog.dismiss());

    }

    /**
     * Passes no items to the ArrayAdapter super-constructor; getCount and getView read the row
     * list held here instead, so the base adapter's own item list stays empty and the resource id
     * 0 is never used.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        ArrayList<ArrayList<String>> list;
        LayoutInflater layoutInflater = LayoutInflater.from(ATRReportsActivity.this);


        public DataAdapter(@NonNull Context context, int textViewResourceId, ArrayList<ArrayList<String>> list) {
            super(context, textViewResourceId);
            this.list = list;

        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero rows, so getView is never asked for a position.
            if (list != null && list.size() > 0)
                return list.size();
            else
                return 0;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and ignores convertView; the holder is tagged onto the
            // view but never read back.
            convertView = layoutInflater.inflate(R.layout.atr_reports_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.ticketNo = convertView.findViewById(R.id.ticketNo);
            holder.meoComments = convertView.findViewById(R.id.meoDeoComments);
            holder.hmResolution = convertView.findViewById(R.id.hmResolution);
            holder.finalComments = convertView.findViewById(R.id.finalVerificationComments);
            holder.status = convertView.findViewById(R.id.status);
            holder.categoryName = convertView.findViewById(R.id.categoryName);
            convertView.setTag(holder);

            // Indices 0 to 5 follow the order in which parseJson adds the fields.
            holder.ticketNo.setText(list.get(position).get(0));
            holder.meoComments.setText(list.get(position).get(1));
            holder.hmResolution.setText(list.get(position).get(2));
            holder.finalComments.setText(list.get(position).get(3));
            holder.status.setText(list.get(position).get(4));
            holder.categoryName.setText(list.get(position).get(5));

            return convertView;
        }

        public class ViewHolder {
            TextView ticketNo, meoComments, hmResolution, finalComments, status, categoryName;
        }
    }

    /**
     * Sends the ticket-list query using the current filters. A null session shows a
     * non-cancellable alert whose only button goes to LoginActivity; offline, it shows an alert
     * instead of a request.
     */
    private void hitService() {
        if(Common.getSessionId() == null){
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok),
                    ( dialog, which) -> {
                         Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        // CLEAR_TOP drops the activities above an existing LoginActivity in the
                        // back stack.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);});
            alertDialog.show();
        } else {
            if(isConnectedToInternet()) {

                Common.getUrl();
                Asyncdialog.show();

                try {



                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module", "ATR Reports Ticket List");
                    jsonObject.put("Sub_Module", Common.getModule());
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("DistrictId", Common.getDistrictID());
                    jsonObject.put("MandalId", mandalId);
                    jsonObject.put("School_ID", schoolId);
                    // Dates go as the displayed dd-MM-yyyy text or "NA"; status goes as the
                    // spinner's label text.
                    jsonObject.put("FromDate", fromStr);
                    jsonObject.put("ToDate", toStr);
                    jsonObject.put("Status", statusSpinner.getSelectedItem().toString());

                    String encryptedString = jsonObject.toString();

                    // The reply comes back through this listener; both callbacks dismiss the
                    // progress dialog only while it is showing and the activity is not finishing,
                    // so a late reply on a closing screen leaves it alone.
                    viewModel.ServiceHit("", encryptedString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (ATRReportsActivity.this.Asyncdialog != null && ATRReportsActivity.this.Asyncdialog.isShowing() && !ATRReportsActivity.this.isFinishing())
                                ATRReportsActivity.this.Asyncdialog.dismiss();

                            // The user sees a generic server-connection message; the raw error
                            // text goes only to ErrorLogger.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String resultString) {
                            if (ATRReportsActivity.this.Asyncdialog != null && ATRReportsActivity.this.Asyncdialog.isShowing() && !ATRReportsActivity.this.isFinishing())
                                ATRReportsActivity.this.Asyncdialog.dismiss();

                            parseJson(resultString);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
                }
            }else{
                // The progress dialog was not shown on this path, so this dismiss has nothing
                // visible to close.
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Parses the reply: Response_Code "200" fills dataList from TicketData and displays it; any
     * other code shows the reply's Status text in an alert whose button leads to
     * parseErrorConfirm.
     */
    private void parseJson(String resultobj) {

        try {
            JSONObject jsonObject = new JSONObject(resultobj);
            String response_code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");
            // Reset before the code check, so a non-200 reply also empties the rows that search
            // filters, even while the list view still shows the old adapter.
            dataList = new ArrayList<>();
            if (response_code.equalsIgnoreCase("200")) {

                JSONArray array = jsonObject.optJSONArray("TicketData");

                // With code 200 but a missing or empty TicketData array, dataList stays empty, so
                // loadData() clears the list and shows the "No Data found" alert.
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        ArrayList<String> list = new ArrayList<>();
                        // optString returns an empty string for a missing field, so every row
                        // always has exactly six entries and the adapter's get(5) cannot go out of
                        // range.
                        list.add(array.getJSONObject(i).optString("TicketNo"));
                        list.add(array.getJSONObject(i).optString("MEO_DEOComments"));
                        list.add(array.getJSONObject(i).optString("HM_Resolution"));
                        list.add(array.getJSONObject(i).optString("Final_Verification_Comments"));
                        list.add(array.getJSONObject(i).optString("Status"));
                        list.add(array.getJSONObject(i).optString("CategoryName"));
                        dataList.add(list);
                    }
                }
                loadData();

            } else {
                Typeface face = Typeface.createFromAsset(getAssets(),
                        "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(ATRReportsActivity.this, face, status);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);

                yes.setVisibility(View.GONE);
                // Closing this alert is what triggers navigation; the code is passed through so
                // the handler can decide between login and finishing.
                no.setOnClickListener(v -> {
                    parseErrorConfirm(dialog, response_code);


                });
            }


        } catch (JSONException e) {
            // A malformed reply, or a TicketData element that is not an object, ends here with a
            // retry message and no change to the list view.
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Code "205" sends the user to LoginActivity with CLEAR_TOP; every other non-200 code closes
     * this screen.
     */
    private void parseErrorConfirm(Dialog dialog, String response_code) {

        {
            dialog.dismiss();
            if (response_code.equalsIgnoreCase("205")) {
                Intent goToLogin = new Intent(ATRReportsActivity.this, LoginActivity.class);
                goToLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goToLogin);
            } else
                finish();
        }
    }
    /**
     * Returns true for a network that is connected or still connecting, false when there is no
     * active network or no ConnectivityManager.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            return (activeNetwork!= null && activeNetwork.isConnectedOrConnecting());
        } else
            return false;
    }
    /**
     * Runs the integrity check on every resume, not just on creation. Only the three result
     * strings "Rooted", "Tampered" and "DeveloperOptions", compared case-insensitively, show the
     * exit dialog; any other result lets the screen carry on.
     */
    @Override
    public void onResume() {
        super.onResume();

        String tamperingResult = MyApplication.checkDeviceIntegrity(this);
        if(tamperingResult.equalsIgnoreCase("Rooted")){
            new CustomAlert()
                    .showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        }else if(tamperingResult.equalsIgnoreCase("Tampered")){
            new CustomAlert()
                    .showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        }else if(tamperingResult.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert()
                    .showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Session was destroyed, force user to login.
        if ((Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0)) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
    /**
     * Adds nothing to the bundle, so picked dates, flags and rows are not carried over; a
     * recreated screen starts again from onCreate and reloads with "NA" dates.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Common.logoutService handles the logout; nothing here clears the screen's own state.
     */
    private void doLogout(View v) {
        Common.logoutService(ATRReportsActivity.this);
    }

    /**
     * CLEAR_TOP returns to an existing DashBoard in the back stack, dropping this screen and any
     * others above it.
     */
    private void doOpenDashboard(View v) {
        Intent goDashboard = new Intent(getApplicationContext(), DashBoard.class);
        goDashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goDashboard);
    }

    /**
     * Re-sends the query with the current dates and status; the search text is not sent and is not
     * reapplied to the new rows.
     */
    private void doSubmit(View v) {
        if (validate()) {
            hitService();
        }
    }
}
