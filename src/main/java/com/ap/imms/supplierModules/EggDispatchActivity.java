/*
 * Loads a server-defined egg dispatch questionnaire for a phase, godown and mandal, renders it
 * with the dynamic form library inside a ComposeView, and submits the answers. The launching
 * intent supplies the three ids, and initViews fetches the questionnaire once the views are bound.
 * The whole response is serialised to JSON and handed to the library, which draws the form. The
 * submit button asks the library to validate, and the library reports back through the
 * FormListenerInfra callbacks. onSuccess runs validate and then hitSubmitService, and server
 * response codes send the user to the dashboard, the login screen or the filtering screen.
 */
package com.ap.imms.supplierModules;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.ap.imms.Anganwadi.MenuOptionClickListener;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.DynamicOptionsData;
import com.ap.imms.beans.DynamicQuestionsData;
import com.ap.imms.beans.EggDispatchFetchingRequest;
import com.ap.imms.beans.EggDispatchFetchingResponse;
import com.ap.imms.beans.EggDispatchGodownsData;
import com.ap.imms.beans.EggDispatchMandalsData;
import com.ap.imms.beans.EggDispatchPhasesData;
import com.ap.imms.beans.EggDispatchSubmissionRequest;
import com.ap.imms.beans.EggDispatchSubmissionResponse;
import com.ap.imms.beans.GodownRegSubmissionQuestionsData;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;

/**
 * Implements FormListenerInfra so the form library can report validation results, field errors and
 * confirmed selections back to this screen.
 */
public class EggDispatchActivity extends AppCompatActivity implements FormListenerInfra {
    ComposeView firstComposable;
    Button submitBtn;
    ProgressDialog progressDialog;
    /**
     * These two lists are replaced with the lists from the response each time a fetch returns code
     * 200.
     */
    ArrayList<DynamicQuestionsData> dynamicQuestionsList = new ArrayList<>();
    ArrayList<DynamicOptionsData> dynamicOptionsList = new ArrayList<>();
    /**
     * The ids are sent in both the fetch and the submit requests. initViews overwrites them from
     * intent extras, which become null when an extra is absent. onConfirmStatus also changes them
     * when questions 1, 2 or 3 are answered.
     */
    private String phaseId = "", godownId = "", mandalId = "";
    private LinearLayout mandalsLayout;
    private Spinner phasesSpinner, godownsSpinner, mandalsSpinner;

    private ArrayList<EggDispatchPhasesData> phasesList = new ArrayList<>();
    private ArrayList<EggDispatchGodownsData> godownsList = new ArrayList<>();
    private ArrayList<EggDispatchMandalsData> mandalsList = new ArrayList<>();


    private ArrayList<ArrayList<String>> phasesSpinnerList = new ArrayList<>();
    private ArrayList<ArrayList<String>> godownsSpinnerList = new ArrayList<>();
    private ArrayList<ArrayList<String>> mandalsSpinnerList = new ArrayList<>();

    /**
     * initViews refills this with the pair "-1" and "Select".
     */
    private ArrayList<String> selectList = new ArrayList<>();


    /**
     * The views must be bound before the click listener is set, because initViews assigns
     * submitBtn and also starts the questionnaire fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egg_dispatch);
        initViews();


        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity as both the context and the listener. If validation passes,
                // the library calls onSuccess; otherwise it calls onError.
                LibraryContentView.Companion.validateField(EggDispatchActivity.this, EggDispatchActivity.this);
            }
        });
    }


    /**
     * The integrity check runs on every resume, so coming back from the background checks the
     * device again. Only the three listed results show the exit dialog; any other result lets the
     * screen continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        String result = MyApplication.checkDeviceIntegrity(this);

        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }

    }

    private void initViews() {

        // The dialog cannot be cancelled, by touch or by the back key, so it stays up while a
        // request is in flight.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        firstComposable = findViewById(R.id.firstComposable);
        submitBtn = findViewById(R.id.submitBtn);

        selectList = new ArrayList<>();

        selectList.add("-1");
        selectList.add("Select");

        mandalsLayout = findViewById(R.id.mandalsLayout);
        phasesSpinner = findViewById(R.id.phaseSpinner);
        godownsSpinner = findViewById(R.id.godownSpinner);
        mandalsSpinner = findViewById(R.id.mandalsSpinner);
        // The extras must be read before getDynamicQuestions runs, because that request sends
        // phaseId, godownId and mandalId.
        if (getIntent() != null) {
            phaseId = getIntent().getStringExtra("PhaseId");
            godownId = getIntent().getStringExtra("GodownId");
            mandalId = getIntent().getStringExtra("MandalId");
        }
        getDynamicQuestions();
    }


    /**
     * Builds the fetch request from the session values in Common and the current ids. The call is
     * sent only when the device has a connection; with no connection the submit button is hidden
     * and the user is told to switch on the internet.
     */
    private void getDynamicQuestions() {
        EggDispatchFetchingRequest request = new EggDispatchFetchingRequest();
        request.setUserName(Common.getUserName());
        request.setVersion(Common.getVersion());
        request.setSessionId(Common.getSessionId());
        request.setModule("GET DYNAMIC QUESTIONAIRRW");
        request.setPhaseId(phaseId);
        request.setGodownId(godownId);
        request.setMandalId(mandalId);

        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            new RestAdapter(this).createService(ApiCall.class).getDynamicQuestionsForEggDispatch(request).enqueue(new Callback<EggDispatchFetchingResponse>() {
                @Override
                public void onResponse(Call<EggDispatchFetchingResponse> call, Response<EggDispatchFetchingResponse> response) {
                    // The dialog is dismissed only while the activity is not finishing, so a reply
                    // that arrives during teardown does not touch a window that is going away.
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        EggDispatchFetchingResponse body = response.body();
                        // Response codes are compared as strings, without regard to case. Every
                        // check also guards against a null code first.
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            dynamicQuestionsList.clear();
                            dynamicOptionsList.clear();
                            dynamicQuestionsList = body.getMandalsGodownsQuestionsList();
                            dynamicOptionsList = body.getOptionsList();
                            // The library receives the full body as JSON, not only the question
                            // lists, so it reads the response shape itself and renders the form
                            // into the ComposeView.
                            LibraryContentView.Companion.setContent(firstComposable, new Gson().toJson(body), EggDispatchActivity.this);
                            // Submit is shown only after a form has loaded. Every other branch of
                            // the fetch hides it, so the user cannot submit an empty form.
                            submitBtn.setVisibility(View.VISIBLE);
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            submitBtn.setVisibility(View.GONE);
                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog alertDialog = new CustomAlert().showAlertDialog(EggDispatchActivity.this, face, response.body().getStatus());
                            ImageView yesButton = alertDialog.findViewById(R.id.yes);
                            ImageView noButton = alertDialog.findViewById(R.id.no);

                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dismissDialogAndOpenLogin(alertDialog, view);
                                }
                            });
                        } else {
                            submitBtn.setVisibility(View.GONE);
                            if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                                AlertUser(response.body().getStatus());
                            } else {
                                AlertUser(getResources().getString(R.string.failure_msg));
                            }
                        }
                    } else {
                        submitBtn.setVisibility(View.GONE);
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<EggDispatchFetchingResponse> call, Throwable t) {

                    submitBtn.setVisibility(View.GONE);
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        } else {
            submitBtn.setVisibility(View.GONE);
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing LoginActivity in the task
     * instead of stacking a new copy over them.
     */
    private void dismissDialogAndOpenLogin(Dialog myDialog, View view) {
        myDialog.dismiss();
        Intent intent = new Intent(EggDispatchActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Turns the library's answers into submission entries. An entry is kept when either its value
     * or its optionId is non-empty, so an untouched question is left out of the request.
     */
    private void hitSubmitService(List<QuestionValueinfra> questionValueList) {
        EggDispatchSubmissionRequest request = new EggDispatchSubmissionRequest();
        request.setUserName(Common.getUserName());
        request.setVersion(Common.getVersion());
        request.setSessionId(Common.getSessionId());
        request.setModule("SUBMIT EGG DISPATCH DATA");
        request.setMandalId(mandalId);
        request.setGodownId(godownId);
        request.setPhaseId(phaseId);

        ArrayList<GodownRegSubmissionQuestionsData> questionsList = new ArrayList<>();
        for (int i = 0; i < questionValueList.size(); i++) {

            if (!questionValueList.get(i).getValue().equalsIgnoreCase("") || !questionValueList.get(i).getOptionId().equalsIgnoreCase("")) {

                GodownRegSubmissionQuestionsData questions = new GodownRegSubmissionQuestionsData();

                questions.setQuestionId(questionValueList.get(i).getQuestionId());
                // Question "6" is the multi-select of schools that validate reads. For it, the
                // comma-separated optionId, for example "4,7", is sent as the value instead of the
                // display text.
                if (questionValueList.get(i).getQuestionId().equalsIgnoreCase("6")) {
                    questions.setValue(questionValueList.get(i).getOptionId());
                } else {
                    questions.setValue(questionValueList.get(i).getValue());
                }

                // Only entries whose input type is ImageLocation carry their data field; every
                // other entry sends an empty string.
                if (questionValueList.get(i).getInputType().equalsIgnoreCase("ImageLocation")) {
                    questions.setData(questionValueList.get(i).getData());
                } else {
                    questions.setData("");
                }
                questionsList.add(questions);
            }
        }
        request.setQuestionsList(questionsList);
        // Connectivity is checked after the list is built. With no connection the form stays as it
        // is and only an alert is shown.
        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            new RestAdapter(this).createService(ApiCall.class).submitEggDispatchData(request).enqueue(new Callback<EggDispatchSubmissionResponse>() {
                @Override
                public void onResponse(Call<EggDispatchSubmissionResponse> call, Response<EggDispatchSubmissionResponse> response) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        EggDispatchSubmissionResponse body = response.body();
                        // Code 200 means the data was accepted. The dialog shows only "yes", which
                        // dismisses it and opens SupplierDashboard.
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog alertDialog = new CustomAlert().showAlertDialog(EggDispatchActivity.this, face, response.body().getStatus());
                            ImageView yesButton = alertDialog.findViewById(R.id.yes);
                            ImageView noButton = alertDialog.findViewById(R.id.no);

                            noButton.setVisibility(View.GONE);
                            yesButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dismissDialogAndOpenDashboard(alertDialog, view);
                                }
                            });
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog alertDialog = new CustomAlert().showAlertDialog(EggDispatchActivity.this, face, response.body().getStatus());
                            ImageView yesButton = alertDialog.findViewById(R.id.yes);
                            ImageView noButton = alertDialog.findViewById(R.id.no);

                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dismissDialogAndOpenLogin(alertDialog, view);
                                }
                            });
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("402")) {
                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            final Dialog alertDialog = new CustomAlert().showAlertDialog(EggDispatchActivity.this, face, response.body().getStatus());
                            ImageView yesButton = alertDialog.findViewById(R.id.yes);
                            ImageView noButton = alertDialog.findViewById(R.id.no);

                            yesButton.setVisibility(View.GONE);
                            noButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dismissDialogAndOpenFiltering(alertDialog, view);
                                }
                            });
                        } else {
                            if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                                AlertUser(response.body().getStatus());
                            } else {
                                AlertUser(getResources().getString(R.string.failure_msg));
                            }
                        }
                    } else {
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(Call<EggDispatchSubmissionResponse> call, Throwable t) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });

        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Clears activities above an existing SupplierDashboard so that a finished dispatch does not
     * leave this form on the back stack.
     */
    private void dismissDialogAndOpenDashboard(Dialog myDialog, View view) {
        myDialog.dismiss();
        Intent intent = new Intent(EggDispatchActivity.this, SupplierDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissDialogAndOpenFiltering(Dialog myDialog, View view) {
        myDialog.dismiss();
        Intent intent = new Intent(EggDispatchActivity.this, EggDispatchFilteringActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Only dismisses the dialog; the view argument is accepted so the signature matches the other
     * dialog handlers.
     */
    private static void closeDialog(Dialog myDialog, View view) {
        myDialog.dismiss();
    }

    /**
     * It is used to display the alert messages
     *
     * @param msg is the message that will be shown in the alert box
     */
    final void AlertUser(String msg) {
        // The font is loaded from assets on each call, the same way as in the other dialog
        // branches of this class.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog alertDialog = new CustomAlert().showAlertDialog(EggDispatchActivity.this, face, msg);
        ImageView yesButton = alertDialog.findViewById(R.id.yes);
        ImageView noButton = alertDialog.findViewById(R.id.no);

        // Hiding "yes" leaves a single button. That button gets a MenuOptionClickListener built
        // from this dialog and the code 17, and its behaviour is defined in that class.
        yesButton.setVisibility(View.GONE);
        noButton.setOnClickListener(new MenuOptionClickListener(alertDialog, 17));
    }

    /**
     * A public static entry point that other classes can use to close a dialog; it delegates to
     * closeDialog.
     */
    public static void dismissDialog(Dialog myDialog, View view) {
        closeDialog(myDialog, view);
    }

    /**
     * @param questionValueList from these list the unique school's sequence value can be checked and returns if at least one value fails returns false with an alert.
     * @return true for unique and false for non-unique values.*/
    private boolean validate(List<QuestionValueinfra> questionValueList) {

        // Question "6" holds the selected school ids. Each question with an id of the form
        // "10#<schoolId>" holds that school's route sequence. The sequences of the selected
        // schools are collected, and the number of distinct values must equal the number of
        // selected schools. The "10#" entries only match if question 6 comes earlier in the list,
        // because the selected-school list is empty until then.
        ArrayList<String> multiSelectedSchoolsStringList = new ArrayList<>();
        ArrayList<String> selectedSchoolSequenceList = new ArrayList<>();
        for (int i = 0; i < questionValueList.size(); i++) {

            if (questionValueList.get(i).getQuestionId().equalsIgnoreCase("6")) {

                String[] multiSelectedSchoolsArray = questionValueList.get(i).getOptionId().split(",");
                multiSelectedSchoolsStringList = new ArrayList<String>(Arrays.asList(multiSelectedSchoolsArray));
            } else {
                // The length check keeps substring(0, 3) from going out of range on ids of one or
                // two characters such as "6".
                if (questionValueList.get(i).getQuestionId().length() > 2 && questionValueList.get(i).getQuestionId().substring(0, 3).equalsIgnoreCase("10#")) {
                    String[] seqIds = questionValueList.get(i).getQuestionId().split("#");
                    // The part after the first "#" is the school id; for example, "10#7" gives
                    // "7", which is then matched against the selected ids.
                    String seqId = seqIds[1];
                    for (int k = 0; k < multiSelectedSchoolsStringList.size(); k++) {
                        if (seqId.equalsIgnoreCase(multiSelectedSchoolsStringList.get(k))) {
                            selectedSchoolSequenceList.add(questionValueList.get(i).getValue());
                            break;
                        }
                    }

                }
            }
        }

        // The set collapses repeated sequence values. Example: selected "4,7" with answers
        // "10#4"=1 and "10#7"=1 gives the set {1}, of size 1, which is not 2, so validation fails
        // with the alert.
        HashSet<String> hashSet = new HashSet<>(selectedSchoolSequenceList);

        // The sizes also differ when a selected school has no matching "10#" answer, because fewer
        // values are collected than schools were chosen. If question 6 never appears, both sizes
        // are 0 and the check passes.
        if (hashSet.size() != multiSelectedSchoolsStringList.size()) {
            AlertUser("Multiple schools should not have same route sequence value");
            return false;
        } else {
            return true;
        }


    }





    /**
     * The library calls this only after the validateField request from the submit button passes.
     * The request is sent only if the route-sequence check also passes; otherwise the alert from
     * validate is left on screen.
     */
    @Override
    public void onSuccess(DynamicFormSubmissionList data) {
        if (validate(data.getSubmissionList())) {
            hitSubmitService(data.getSubmissionList());
        }
    }

    /**
     * No action; PDF selection is not used on this form.
     */
    @Override
    public void onPdfSelected(Uri uri, String fiedlId) {
    }

    /**
     * A "Please select up to" message is rewritten by stripping every non-digit. For example,
     * "Please select up to 5 options" becomes "Maximum of 5 schools can be selected per trip".
     * Every digit in the message is joined together, so the text should contain only the one
     * number.
     */
    @Override
    public void onError(String errorMsg) {
        if (errorMsg.contains("Please select up to")) {
            AlertUser("Maximum of " + errorMsg.replaceAll("\\D+", "") + " schools can be selected per trip");
        }
        // The original message is still passed to the library in every case, so the field-level
        // error is shown alongside any alert.
        LibraryContentView.Companion.setErrorMesage(this, errorMsg);
    }

    /**
     * Questions "1", "2" and "3" set the phase, godown and mandal ids. The new optionId replaces
     * the value that the next submission sends. Other question ids and the status argument are
     * ignored.
     */
    @Override
    public void onConfirmStatus(@NonNull String status, @NonNull QuestionValueinfra question) {
        if (question.getQuestionId().equalsIgnoreCase("1")) {
            phaseId = question.getOptionId();
        } else if (question.getQuestionId().equalsIgnoreCase("2")) {
            godownId = question.getOptionId();
        } else if (question.getQuestionId().equalsIgnoreCase("3")) {
            mandalId = question.getOptionId();
        }
    }

    /**
     * No action; image picks are not handled here.
     */
    @Override
    public void onImageSelected(@NonNull String filePath, @Nullable String fiedlId) {
    }

    /**
     * No action; find, search and mobile-number confirmation events from the library are ignored
     * on this screen.
     */
    @Override
    public void onFind(@NonNull String keyword, @NonNull List<Questions> list, @NonNull String departmentCode, @NonNull String hospitalCode) {
    }

    @Override
    public void onSearch(@NonNull String keyword, @NonNull String searchId, @NonNull String fromWhichField) {
    }

    @Override
    public void onMobileNumberConfirmStatus(@NonNull String status, @NonNull QuestionValueinfra question) {
    }
}
