/*
 * Lets a school user record a monthly rice receipt through a server-defined dynamic form, then
 * hands the answers to RiceReceiptSubmissionActivity. On start, initViews looks in MasterDB for a
 * saved draft for the current user and school. If one exists it is shown with fixed year and month
 * labels and a delete button; if not, the year and month lists are fetched from the server and the
 * two spinners are filled. Choosing a year filters the months, and choosing a month fetches the
 * questions, which LibraryContentView draws inside the ComposeView. Pressing submit asks the form
 * library to validate; it reports back through the FormListenerInfra callbacks, and onSuccess then
 * builds the submission request and a local copy for later display. Both spinner listeners, the
 * network callbacks and the submit path share the selected ids and the question and option lists
 * held in fields.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;

import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.DynamicOptionsData;
import com.ap.imms.beans.DynamicQuestionsData;
import com.ap.imms.beans.GodownRegSubmissionQuestionsData;
import com.ap.imms.beans.LocalDataStorageRiceReceipt;
import com.ap.imms.beans.MDMRiceReceiptSubmissionRequest;
import com.ap.imms.beans.MonthData;
import com.ap.imms.beans.RiceReceiptQuestionsFetchingRequest;
import com.ap.imms.beans.RiceReceiptQuestionsFetchingResponse;
import com.ap.imms.beans.RiceReceiptYearMonthFetchingRequest;
import com.ap.imms.beans.RiceReceiptYearMonthFetchingResponse;
import com.ap.imms.beans.YearData;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormForInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

/**
 * Implements FormListenerInfra so that the dynamic form library can report validation success,
 * answer confirmations and errors back to this activity; the search, find, image, PDF and
 * mobile-number callbacks are left empty.
 */
public class MDMRiceReceiptActivity extends AppCompatActivity implements FormListenerInfra {
    /**
     * Built only in onSuccess: one copy of each question that has a matching submitted answer,
     * passed on to hitSubmitService.
     */
    private List<DynamicQuestionsData> dynamicQuestionsDataList;
    private TextView hmHeader, hmHeaderTv;
    private LinearLayout schoolNameLayout;
    /**
     * Question definitions from the last questions fetch or from a restored draft; onSuccess
     * matches submitted answers against these by question id.
     */
    ArrayList<DynamicQuestionsData> dynamicQuestionsList = new ArrayList<>();
    /**
     * Option definitions that go with dynamicQuestionsList; they are stored with the draft so a
     * restored form can show them again.
     */
    ArrayList<DynamicOptionsData> dynamicOptionsList = new ArrayList<>();
    /**
     * An empty string means no year is chosen; the month listener checks it before it fetches
     * questions.
     */
    String selectedYearId = "";
    private String selectedYear = "";
    String selectedMonthId = "";
    String selectedMonth = "";
    /**
     * Set from the answer to question id "6" in onConfirmStatus and passed to the submission
     * screen as an intent extra.
     */
    private String selectedAadhaarOptionId = "";
    /**
     * Set from the option id of question id "4" in onConfirmStatus and passed on unchanged as an
     * intent extra.
     */
    private String selectedCommodityOptionIds = "";
    private static final int REQUEST_CHECK_SETTINGS = 100;
    Spinner yearSpinner, monthSpinner;
    ComposeView myComposable;
    LocalDataStorageRiceReceipt localDataStorageRiceReceipt;
    private LinearLayout yearsLayout, monthsLayout;
    private TextView year_tv, month_tv;
    private AppCompatButton delete_data;
    private String selectedAadhaarOptionValue = "";
    /**
     * Flag read from the year/month response; only "Y" lets the spinners be filled.
     */
    String isAadhaarNumberSubmitted = "";
    /**
     * Raw year and month rows from the server; monthsDataList holds months for every year, and the
     * year listener filters it by year id.
     */
    ArrayList<YearData> yearsDataList = new ArrayList<>();
    ArrayList<MonthData> monthsDataList = new ArrayList<>();
    /**
     * Spinner rows as {id, name} pairs with selectList at index 0, so spinner positions line up
     * with these lists and sit one ahead of yearsDataList.
     */
    ArrayList<ArrayList<String>> yearsList = new ArrayList<>();
    ArrayList<ArrayList<String>> monthsList = new ArrayList<>();
    /**
     * Placeholder row {"-1", "Select"} that heads both spinner lists; position 0 in either spinner
     * means nothing is chosen.
     */
    ArrayList<String> selectList = new ArrayList<>();
    private MasterDB masterDB;
    AppCompatButton submitBtn;
    /**
     * Created non-cancelable in initViews so the user cannot dismiss it while a request is
     * running; each callback dismisses it.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run first because it finds the spinners and submit button that the
        // listeners below are attached to.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdmrice_receipt);
        initViews();

        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                // Position 0 is the placeholder row, so the real year sits at position - 1 in
                // yearsDataList; for example position 2 reads yearsDataList index 1.
                if (position != 0) {
                    selectedYearId = yearsDataList.get(position - 1).getYearId();
                    selectedYear = yearsDataList.get(position - 1).getYearName();
                    // The months list is rebuilt from scratch for each chosen year: the
                    // placeholder first, then each month whose year id matches (case-insensitive),
                    // so picking a year with two months gives a three-row spinner.
                    if (monthsDataList.size() > 0) {
                        monthsList.clear();
                        monthsList.add(selectList);
                        for (int i = 0; i < monthsDataList.size(); i++) {
                            if (selectedYearId.equalsIgnoreCase(monthsDataList.get(i).getYearId())) {
                                ArrayList<String> months = new ArrayList<>();
                                months.add(monthsDataList.get(i).getMonthId());
                                months.add(monthsDataList.get(i).getMonthName());
                                monthsList.add(months);
                            }
                        }
                        // More than one row means at least one month matched besides the
                        // placeholder; otherwise the user is told the months list is empty.
                        if (monthsList.size() > 1) {
                            CustomAdapter monthAdapter = new CustomAdapter(MDMRiceReceiptActivity.this, monthsList);
                            monthSpinner.setAdapter(monthAdapter);
                        } else {
                            AlertUser("Months data is empty");
                        }
                    } else {
                        AlertUser("Months data is not available");
                    }
                } else {
                    // Going back to the placeholder drops both selections, moves the month spinner
                    // back to its placeholder, empties the question and option lists, hides the
                    // form and clears the library's stored form data.
                    selectedYearId = "";
                    selectedYear = "";
                    selectedMonth = "";
                    selectedMonthId = "";
                    monthSpinner.setSelection(0);
                    dynamicQuestionsList.clear();
                    dynamicOptionsList.clear();
                    myComposable.setVisibility(View.GONE);
                    DynamicFormForInfra.Companion.clearData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                if (position != 0) {
                    // entries of monthsList are {monthId, monthName} for the selected year
                    selectedMonthId = monthsList.get(position).get(0);
                    selectedMonth = monthsList.get(position).get(1);
                    // A month is only useful once a year is chosen; without a year the month
                    // choice is undone and an alert is shown.
                    if ((selectedYearId != "") && (selectedMonthId != "")) {
                        // The library's stored data is cleared before new questions are requested,
                        // so answers from an earlier month are not carried over.
                        DynamicFormForInfra.Companion.clearData();
                        getDynamicQuestions();
                    } else {
                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(MDMRiceReceiptActivity.this, tf, "Please first select year");
                        ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                        yesButton.setVisibility(View.GONE);
                        selectedMonthId = "";
                        selectedMonth = "";
                        monthSpinner.setSelection(0);
                        noButton.setOnClickListener(v -> dialog.dismiss());
                    }
                } else {
                    // Returning to the placeholder month hides the form and clears its data but
                    // keeps the chosen year.
                    selectedMonthId = "";
                    selectedMonth = "";
                    myComposable.setVisibility(View.GONE);
                    DynamicFormForInfra.Companion.clearData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Submit only starts validation; if the form passes, the library calls onSuccess, which
        // carries on with the submission.
        submitBtn.setOnClickListener(view -> {
            validateForm(view);
        });
    }

    /**
     * Shows a single-button message dialog: the yes button is hidden and the no button just
     * dismisses it.
     */
    final void AlertUser(String message) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(MDMRiceReceiptActivity.this, tf, message);
        ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
        yesButton.setVisibility(View.GONE);
        noButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Binds views and wires the header buttons, then picks one of two start states depending on
     * whether a saved draft exists.
     */
    private void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        hmHeader = findViewById(R.id.hmHeader);
        hmHeaderTv = findViewById(R.id.hmHeaderTv);
        schoolNameLayout = findViewById(R.id.schoolNameLayout);

        yearsLayout = findViewById(R.id.yearsLayout);
        monthsLayout = findViewById(R.id.monthsLayout);
        yearSpinner = (Spinner) findViewById(R.id.yearSpinner);
        monthSpinner = (Spinner) findViewById(R.id.monthSpinner);

        myComposable = findViewById(R.id.firstComposable);
        submitBtn = (AppCompatButton) findViewById(R.id.submitBtn);
        delete_data = findViewById(R.id.delete_data);

        year_tv = findViewById(R.id.year_tv);
        month_tv = findViewById(R.id.month_tv);

        hmHeader.setVisibility(View.GONE);
        schoolNameLayout.setVisibility(View.GONE);
        hmHeaderTv.setText("Rice Receipt");

        // selectList is rebuilt here so both spinner lists start with the same placeholder row.
        selectList = new ArrayList<>();
        selectList.add("-1");
        selectList.add("Select");

        findViewById(R.id.logoutButton).setOnClickListener(view -> {
            logout(view);
        });

        findViewById(R.id.detailsButton).setOnClickListener(view -> {
            openDashboard(view);
        });

        delete_data.setOnClickListener(v -> {
            showDeleteConfirmDialog(v);
        });

        MDMRiceReceiptActivity.this.masterDB = new MasterDB(getApplicationContext());
        // The draft is stored as JSON keyed by user name and school id; a null result means there
        // is no draft and the else branch runs.
        LocalDataStorageRiceReceipt localDataStorageRiceReceipt = new Gson().fromJson(MDMRiceReceiptActivity.this.masterDB.getSavedRiceReceiptData(Common.getUserName(), Common.getSchoolId()), LocalDataStorageRiceReceipt.class);

        if (localDataStorageRiceReceipt != null) {
            // The saved draft is rendered from its own JSON, and this activity is passed as the
            // listener so validation still reaches onSuccess.
            LibraryContentView.Companion.setContent(myComposable, new Gson().toJson(localDataStorageRiceReceipt), this);

            year_tv.setText(localDataStorageRiceReceipt.getYear());
            month_tv.setText(localDataStorageRiceReceipt.getMonth());
            // The ids, questions and options are restored so that a submit from the saved form
            // still carries the year, the month and the answers.
            selectedYearId = localDataStorageRiceReceipt.getYearId();
            // These ids, questions and options are what onSuccess and hitSubmitService read, so a
            // draft can be submitted again without picking from the spinners.
            selectedMonthId = localDataStorageRiceReceipt.getMonthId();
            selectedYear = localDataStorageRiceReceipt.getYear();
            selectedMonth = localDataStorageRiceReceipt.getMonth();
            dynamicQuestionsList = (ArrayList<DynamicQuestionsData>) localDataStorageRiceReceipt.getDynamicQuestionsLocalList();
            dynamicOptionsList = (ArrayList<DynamicOptionsData>) localDataStorageRiceReceipt.getDynamicOptionsLocalList();
            // In draft mode the spinners are replaced by fixed labels and both delete and submit
            // are shown, so the saved year and month cannot be changed without deleting the draft
            // first.
            year_tv.setVisibility(View.VISIBLE);
            month_tv.setVisibility(View.VISIBLE);
            yearSpinner.setVisibility(View.GONE);
            monthSpinner.setVisibility(View.GONE);
            delete_data.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
        } else {
            // With no draft the screen starts empty: submit stays hidden until question "6" is
            // confirmed in onConfirmStatus.
            year_tv.setText("");
            month_tv.setText("");
            year_tv.setVisibility(View.GONE);
            month_tv.setVisibility(View.GONE);
            yearSpinner.setVisibility(View.VISIBLE);
            monthSpinner.setVisibility(View.VISIBLE);
            delete_data.setVisibility(View.INVISIBLE);
            submitBtn.setVisibility(View.GONE);
            hitYearMonthDataService();
        }
    }

    private void logout(View view) {
        Common.logoutService(this);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing DashBoard to the front and closes the activities
     * above it in the task, including this one.
     */
    private void openDashboard(View view) {
        Intent dasBoardIntent = new Intent(getApplicationContext(), DashBoard.class);
        dasBoardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dasBoardIntent);
    }

    /**
     * Deletion only goes ahead after the user taps yes; no simply closes the dialog.
     */
    private void showDeleteConfirmDialog(View view) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(MDMRiceReceiptActivity.this, tf, "Are you sure you want to delete the saved data?");
        ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
        yesButton.setOnClickListener(v -> {
            confirmDeleteSavedData(dialog, v);
        });
        noButton.setOnClickListener(v -> {
            closeConfirmDialog(dialog, v);
        });
    }

    private static void closeConfirmDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The screen is reset only when MasterDB reports a successful delete; it then returns to the
     * same no-draft state as initViews and fetches the year/month lists again.
     */
    private void confirmDeleteSavedData(Dialog dialog, View view) {
        dialog.dismiss();
        if (masterDB.deleteRiceReceiptData()) {
            DynamicFormForInfra.Companion.clearData();
            myComposable.setVisibility(View.GONE);
            year_tv.setText("");
            month_tv.setText("");
            year_tv.setVisibility(View.GONE);
            month_tv.setVisibility(View.GONE);
            yearSpinner.setVisibility(View.VISIBLE);
            monthSpinner.setVisibility(View.VISIBLE);
            delete_data.setVisibility(View.INVISIBLE);
            submitBtn.setVisibility(View.GONE);
            hitYearMonthDataService();
        } else {
            AlertUser("Failed to delete the data");
        }
    }

    /**
     * Fetches the selectable years and months; without a connection it shows a message and leaves
     * the spinners empty.
     */
    private void hitYearMonthDataService() {
        RiceReceiptYearMonthFetchingRequest dataFetchingRequest = new RiceReceiptYearMonthFetchingRequest();
        dataFetchingRequest.setUserName(Common.getUserName());
        dataFetchingRequest.setVersion(Common.getVersion());
        dataFetchingRequest.setSessionId(Common.getSessionId());
        dataFetchingRequest.setModule("GET RICE RECEIPT YEAR MONTH DETAILS");
        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(this);
            ApiCall api = restAdapter.createService(ApiCall.class);
            Call<RiceReceiptYearMonthFetchingResponse> responseCall = api.getYearMonthForRiceReceipt(dataFetchingRequest);
            responseCall.enqueue(new Callback<RiceReceiptYearMonthFetchingResponse>() {
                @Override
                public void onResponse(Call<RiceReceiptYearMonthFetchingResponse> call, Response<RiceReceiptYearMonthFetchingResponse> response) {
                    // The dialog is dismissed only if the activity is still alive and the dialog
                    // is showing, because the callback can arrive after the user has left.
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        RiceReceiptYearMonthFetchingResponse dataFetchingResponse = response.body();
                        // Response code "200" is the success path; any other code falls through to
                        // the "205" check or to the generic status alert.
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            isAadhaarNumberSubmitted = dataFetchingResponse.getIsAadhaarSubmitted();
                            // The spinners are filled only when the Aadhaar flag is "Y"; any other
                            // value shows a message whose button closes the activity.
                            if (isAadhaarNumberSubmitted.equalsIgnoreCase("Y")) {
                                yearsDataList.clear();
                                monthsDataList.clear();
                                // The clear calls empty the old list objects, which are then
                                // replaced by the lists from the response.
                                yearsDataList = dataFetchingResponse.getYearsList();
                                monthsDataList = dataFetchingResponse.getMonthsList();
                                // If the response holds no years, the dialog's yes button opens
                                // SchoolInformationActivity with FLAG_ACTIVITY_CLEAR_TOP.
                                if (yearsDataList.size() > 0){
                                    yearsList.clear();
                                    yearsList.add(selectList);
                                    // Each year becomes an {id, name} row after the placeholder;
                                    // for example two years give three rows.
                                    for (int i = 0; i < yearsDataList.size(); i++) {
                                        ArrayList<String> years = new ArrayList<>();
                                        years.add(yearsDataList.get(i).getYearId());
                                        years.add(yearsDataList.get(i).getYearName());
                                        yearsList.add(years);
                                    }
                                    if (yearsList.size() > 1) {
                                        CustomAdapter yearAdapter = new CustomAdapter(MDMRiceReceiptActivity.this, yearsList);
                                        yearSpinner.setAdapter(yearAdapter);

                                        // A new placeholder is put at the head of monthsList so
                                        // the month spinner shows "Select" before any year is
                                        // chosen.
                                        selectList = new ArrayList<>();
                                        selectList.add("-1");
                                        selectList.add("Select");
                                        monthsList.add(0, selectList);
                                        CustomAdapter monthAdapter = new CustomAdapter(MDMRiceReceiptActivity.this, monthsList);
                                        monthSpinner.setAdapter(monthAdapter);
                                    } else {
                                        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                        Dialog dialog = new CustomAlert().showAlertDialog(MDMRiceReceiptActivity.this, tf, "Years list is empty");
                                        ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                                        ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                                        yesButton.setVisibility(View.GONE);
                                        // Without years nothing on this screen can be used, so
                                        // closing the alert finishes the activity.
                                        noButton.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            finish();
                                        });
                                    }
                                } else {
                                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                    Dialog dialog = new CustomAlert().showAlertDialog(MDMRiceReceiptActivity.this, tf, "Please submit Aadhaar Details to proceed further.");
                                    ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                                    ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                                    noButton.setVisibility(View.GONE);
                                    yesButton.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        Intent i = new Intent(MDMRiceReceiptActivity.this, SchoolInformationActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    });
                                }
                            } else {
                                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(MDMRiceReceiptActivity.this, tf, "Please update Aadhaar Details");
                                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                                yesButton.setVisibility(View.GONE);
                                noButton.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    finish();
                                });
                            }
                        } else {
                            // Response code "205" shows the server status text, and closing the
                            // dialog opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                                submitBtn.setVisibility(View.GONE);
                                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(MDMRiceReceiptActivity.this, tf, response.body().getStatus());
                                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                                yesButton.setVisibility(View.GONE);
                                noButton.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    Intent i = new Intent(MDMRiceReceiptActivity.this, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                });
                            } else {
                                submitBtn.setVisibility(View.GONE);
                                // A non-empty server status is shown as it is; otherwise the
                                // generic failure_msg string resource is used.
                                if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                                    AlertUser(response.body().getStatus());
                                } else {
                                    AlertUser(getResources().getString(R.string.failure_msg));
                                }
                            }
                        }
                    } else {
                        // An unsuccessful HTTP status or an empty body hides submit and shows the
                        // generic failure message.
                        submitBtn.setVisibility(View.GONE);
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<RiceReceiptYearMonthFetchingResponse> call, Throwable t) {
                    // A transport failure such as a timeout or a missing network hides submit and
                    // shows the generic failure message.
                    submitBtn.setVisibility(View.GONE);
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        } else {
            submitBtn.setVisibility(View.GONE);
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    @Override
    public void onError(String error) {
        // Validation and field errors from the form library are passed back to the library's own
        // error display.
        LibraryContentView.Companion.setErrorMesage(this, error);
    }

    @Override
    public void onConfirmStatus(String questionId, QuestionValueinfra questionValueinfra) {
        // Question "4" holds the commodity choice and question "6" the Aadhaar choice; confirming
        // "6" is what makes the submit button appear on a newly fetched form.
        if (questionValueinfra.getQuestionId().equalsIgnoreCase("4")) {
            selectedCommodityOptionIds = questionValueinfra.getOptionId();
        } else {
            if (questionValueinfra.getQuestionId().equalsIgnoreCase("6")) {
                selectedAadhaarOptionId = questionValueinfra.getOptionId();
                selectedAadhaarOptionValue = questionValueinfra.getValue();
                submitBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onFind(String s, List<Questions> list, String s1, String s2) {

    }

    @Override
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {
        // A new list is built on each call, so a second validation does not append to the copies
        // from the first.
        dynamicQuestionsDataList = new ArrayList<>();
        // Nested match: each question definition is paired with every submitted answer that has
        // the same id, so unanswered questions are dropped and a repeated answer id would yield
        // repeated copies.
        for (DynamicQuestionsData questionsData : dynamicQuestionsList) {
            for (QuestionValueinfra questionValue : dynamicFormSubmissionList.getSubmissionList()) {
                if (questionsData.getQuestionId().equals(questionValue.getQuestionId())) {
                    String selectedId = questionValue.getOptionId();
                    DynamicQuestionsData dynamicQuestionsData = new DynamicQuestionsData();
                    dynamicQuestionsData.setQuestionName(questionsData.getQuestionName());
                    dynamicQuestionsData.setQuestionId(questionsData.getQuestionId());
                    dynamicQuestionsData.setInputType(questionsData.getInputType());
                    dynamicQuestionsData.setOrientation(questionsData.getOrientation());
                    dynamicQuestionsData.setInputAllowedValues(questionsData.getInputAllowedValues());
                    dynamicQuestionsData.setDependentId(questionsData.getDependentId());
                    dynamicQuestionsData.setMaximumValue(questionsData.getMaximumValue());
                    dynamicQuestionsData.setMinimumValue(questionsData.getMinimumValue());
                    dynamicQuestionsData.setMaximumLength(questionsData.getMaximumLength());
                    dynamicQuestionsData.setFontSize(questionsData.getFontSize());
                    dynamicQuestionsData.setHint(questionsData.getHint());
                    dynamicQuestionsData.setIsDependent(questionsData.getIsDependent());
                    dynamicQuestionsData.setIsMandatory(questionsData.getIsMandatory());
                    dynamicQuestionsData.setModuleId(questionsData.getModuleId());
                    dynamicQuestionsData.setModuleName(questionsData.getModuleName());
                    dynamicQuestionsData.setValidationRequired(questionsData.getValidationRequired());
                    dynamicQuestionsData.setIsVisible(questionsData.getIsVisible());
                    // Each copy is marked disabled and takes the chosen option id as its value;
                    // these copies are what the draft stores for later display.
                    dynamicQuestionsData.setIsDisabled("Y");
                    dynamicQuestionsData.setValue(questionValue.getOptionId());
                    dynamicQuestionsData.setRegex(questionsData.getRegex());
                    dynamicQuestionsDataList.add(dynamicQuestionsData);
                }
            }
        }

        String json = new Gson().toJson(dynamicQuestionsDataList);

        String json2 = new Gson().toJson(dynamicFormSubmissionList.getSubmissionList());
        // Passes the raw answers, used for the request, and the annotated copies, used for the
        // draft, to the hand-off step.
        hitSubmitService(dynamicFormSubmissionList.getSubmissionList(), dynamicQuestionsDataList);

    }

    @Override
    public void onSearch(String value, String type, String id) {
    }

    private void validateForm(View view) {
        // The library validates the rendered fields and reports back through this activity's
        // FormListenerInfra methods, onSuccess when the form passes.
        LibraryContentView.Companion.validateField(this, this);
    }

    @Override
    public void onImageSelected(String s, String s1) {

    }

    @Override
    public void onPdfSelected(Uri s, String s1) {

    }

    /**
     * Loads the form questions for the chosen year and month; the month listener calls it only
     * after both ids are set.
     */
    final void getDynamicQuestions() {
        RiceReceiptQuestionsFetchingRequest dataFetchingRequest = new RiceReceiptQuestionsFetchingRequest();
        dataFetchingRequest.setUserName(Common.getUserName());
        dataFetchingRequest.setVersion(Common.getVersion());
        dataFetchingRequest.setSessionId(Common.getSessionId());
        dataFetchingRequest.setModule("GET RICE RECEIPT DETAILS");
        // The year and month ids tell the server which month's questions to return.
        dataFetchingRequest.setYearId(selectedYearId);
        dataFetchingRequest.setMonthId(selectedMonthId);
        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            RestAdapter restAdapter = new RestAdapter(this);
            ApiCall api = restAdapter.createService(ApiCall.class);
            Call<RiceReceiptQuestionsFetchingResponse> responseCall = api.getDynamicQuestionsForRiceReceipt(dataFetchingRequest);
            responseCall.enqueue(new Callback<RiceReceiptQuestionsFetchingResponse>() {
                @Override
                public void onResponse(Call<RiceReceiptQuestionsFetchingResponse> call, Response<RiceReceiptQuestionsFetchingResponse> response) {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        RiceReceiptQuestionsFetchingResponse dataFetchingResponse = response.body();
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            // The question and option lists are swapped for the ones in the
                            // response, and the whole response is passed as JSON to draw the form.
                            dynamicQuestionsList.clear();
                            dynamicOptionsList.clear();
                            myComposable.setVisibility(View.VISIBLE);
                            dynamicQuestionsList = dataFetchingResponse.getDynamicQuestionsList();
                            dynamicOptionsList = dataFetchingResponse.getOptionsList();

                            LibraryContentView.Companion.setContent(myComposable, new Gson().toJson(dataFetchingResponse), MDMRiceReceiptActivity.this);

                        } else {
                            // The error handling mirrors hitYearMonthDataService: "205" leads to
                            // LoginActivity, other codes show the status text or the generic
                            // failure message.
                            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                                submitBtn.setVisibility(View.GONE);
                                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                                Dialog dialog = new CustomAlert().showAlertDialog(MDMRiceReceiptActivity.this, tf, response.body().getStatus());
                                ImageView yesButton = (ImageView) dialog.findViewById(R.id.yes);
                                ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
                                yesButton.setVisibility(View.GONE);
                                noButton.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    Intent i = new Intent(MDMRiceReceiptActivity.this, LoginActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                });
                            } else {
                                submitBtn.setVisibility(View.GONE);
                                if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                                    AlertUser(response.body().getStatus());
                                } else {
                                    AlertUser(getResources().getString(R.string.failure_msg));
                                }
                            }
                        }
                    } else {
                        submitBtn.setVisibility(View.GONE);
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<RiceReceiptQuestionsFetchingResponse> call, Throwable t) {
                    // A failed request leaves any earlier form hidden or unchanged and only hides
                    // submit.
                    submitBtn.setVisibility(View.GONE);
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        } else {
            submitBtn.setVisibility(View.GONE);
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    @SuppressLint("HardwareIds")
    private void hitSubmitService(List<QuestionValueinfra> questionsList, List<DynamicQuestionsData> dynamicQuestionsDataList) {
        MDMRiceReceiptSubmissionRequest submissionRequest = new MDMRiceReceiptSubmissionRequest();
        submissionRequest.setUserName(Common.getUserName());
        submissionRequest.setVersion(Common.getVersion());
        submissionRequest.setMonthId(selectedMonthId);
        submissionRequest.setYearId(selectedYearId);
        // Transaction id, longitude and latitude are sent as empty strings; the device id comes
        // from Settings.Secure.ANDROID_ID.
        submissionRequest.setTransactionId("");
        submissionRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        submissionRequest.setLongitude("");
        submissionRequest.setLatitude("");
        submissionRequest.setSessionId(Common.getSessionId());
        submissionRequest.setSchoolId(Common.getSchoolId());
        submissionRequest.setModule("SUBMIT RICE RECEIPT DETAILS");
        ArrayList<GodownRegSubmissionQuestionsData> submittedQuestionsList = new ArrayList<>();
        // Each answer is copied with its value into value and its option id into data, so an
        // answer with option id "12" and value "Yes" becomes value "Yes" and data "12".
        for (int i = 0; i < questionsList.size(); i++) {
            GodownRegSubmissionQuestionsData godownRegSubmissionQuestionsData = new GodownRegSubmissionQuestionsData();
            godownRegSubmissionQuestionsData.setQuestionId(questionsList.get(i).getQuestionId());
            godownRegSubmissionQuestionsData.setValue(questionsList.get(i).getValue());
            godownRegSubmissionQuestionsData.setData(questionsList.get(i).getOptionId());
            submittedQuestionsList.add(godownRegSubmissionQuestionsData);
        }
        submissionRequest.setQuestionsList(submittedQuestionsList);

        // The draft carries the same fields initViews reads back (year and month ids and names,
        // question and option lists), so a reopened screen can rebuild the form.
        LocalDataStorageRiceReceipt localDataStorageRiceReceipt = new LocalDataStorageRiceReceipt();
        localDataStorageRiceReceipt.setModule("SUBMIT RICE RECEIPT DETAILS");
        localDataStorageRiceReceipt.setUserName(Common.getUserName());
        localDataStorageRiceReceipt.setVersion(Common.getVersion());
        localDataStorageRiceReceipt.setSessionId(Common.getSessionId());
        localDataStorageRiceReceipt.setSchoolId(Common.getSchoolId());
        localDataStorageRiceReceipt.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        localDataStorageRiceReceipt.setYearId(selectedYearId);
        localDataStorageRiceReceipt.setMonthId(selectedMonthId);
        localDataStorageRiceReceipt.setMonthId(selectedMonthId);
        localDataStorageRiceReceipt.setYear(selectedYear);
        localDataStorageRiceReceipt.setMonth(selectedMonth);
        // The questions stored are the disabled copies from onSuccess, while the options are the
        // full list from the fetch or the earlier draft.
        localDataStorageRiceReceipt.setDynamicQuestionsLocalList(dynamicQuestionsDataList);
        localDataStorageRiceReceipt.setDynamicOptionsLocalList(dynamicOptionsList);
        localDataStorageRiceReceipt.setQuestionsLocalList(submittedQuestionsList);

        Intent intent = new Intent(this, RiceReceiptSubmissionActivity.class);
        // putExtra with a bean needs the bean to be Serializable or Parcelable; the Aadhaar and
        // commodity choices from onConfirmStatus travel alongside the year and month ids.
        intent.putExtra("SubmissionData", submissionRequest);
        intent.putExtra("LocalDataStorageRiceReceipt", localDataStorageRiceReceipt);
        intent.putExtra("selectedYearId", selectedYearId);
        intent.putExtra("selectedMonthId", selectedMonthId);
        intent.putExtra("selectedAadhaarOptionId", selectedAadhaarOptionId);
        intent.putExtra("selectedAadhaarOptionValue", selectedAadhaarOptionValue);
        intent.putExtra("selectedCommodityOptionIds", selectedCommodityOptionIds);
        startActivity(intent);
    }
}
