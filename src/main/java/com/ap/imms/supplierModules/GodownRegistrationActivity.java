/*
 * Screen that loads a server-defined godown registration form and submits its answers. onCreate
 * builds the views and immediately calls getMandalGodownData; its MandalGodownDataCallback fills
 * the question and option lists and renders the form into firstComposable through
 * LibraryContentView. Pressing submit asks LibraryContentView to validate, and the library reports
 * back through the FormListenerInfra methods: onError shows the message, and onSuccess passes the
 * answers to hitSubmitService, whose reply GodownRegSubmissionCallback handles. progressDialog is
 * shown here and dismissed by both callbacks. Confirming question "1" on the form opens
 * NewGodownRegistrationActivity instead, and onResume re-checks device integrity on every resume.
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

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.DynamicOptionsData;
import com.ap.imms.beans.DynamicQuestionsData;
import com.ap.imms.beans.GodownRegMandalGodownFetchingRequest;
import com.ap.imms.beans.GodownRegMandalGodownFetchingResponse;
import com.ap.imms.beans.GodownRegSubmissionQuestionsData;
import com.ap.imms.beans.GodownRegSubmissionRequest;
import com.ap.imms.beans.GodownRegSubmissionResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicWidgetQuestionValue;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import androidx.appcompat.app.AppCompatActivity;

public class GodownRegistrationActivity extends AppCompatActivity implements FormListenerInfra {

    /**
     * Package-private so both callback classes in this package can dismiss it once their request
     * completes.
     */
    ProgressDialog progressDialog;
    private LinearLayout firstComposableLayout, secondComposableLayout;
    /**
     * Package-private because MandalGodownDataCallback renders the fetched form into it.
     */
    ComposeView firstComposable;
    private ComposeView secondComposable;
    /**
     * On a "200" fetch, MandalGodownDataCallback clears both lists and then replaces them with the
     * lists from the response.
     */
    ArrayList<DynamicQuestionsData> dynamicQuestionsList = new ArrayList<>();
    ArrayList<DynamicOptionsData> dynamicOptionsList = new ArrayList<>();

    private Button submitBtn;

    /**
     * Both start empty and are sent as they stand in each submission; godownId changes only when
     * onConfirmStatus handles question "1".
     */
    private String mandalId = "", godownId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_godown_registration);

        initViews();

        getMandalGodownData();

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity is passed as both the context and the FormListenerInfra listener;
                // the validation result comes back through onSuccess or onError rather than as a
                // return value.
                LibraryContentView.Companion.validateField(GodownRegistrationActivity.this, GodownRegistrationActivity.this);

            }
        });
    }

    private void initViews() {
        progressDialog = new ProgressDialog(this);
        // The spinner cannot be dismissed by the user while a request is running; only the
        // callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        firstComposable = findViewById(R.id.firstComposable);
        submitBtn = findViewById(R.id.submitBtn);
    }

    private void getMandalGodownData()
    {

        GodownRegMandalGodownFetchingRequest mandalGodownFetchingRequest = new GodownRegMandalGodownFetchingRequest();

        mandalGodownFetchingRequest.setUserName(Common.getUserName());
        mandalGodownFetchingRequest.setVersion(Common.getVersion());
        mandalGodownFetchingRequest.setSessionId(Common.getSessionId());
        // A module label sent with the request; the submission uses its own label in
        // getGodownRegSubmissionRequest.
        mandalGodownFetchingRequest.setModule("GET GODOWN REG MANDALS GODOWNS DATA");

        // When offline, no request is made and no spinner is shown; the user only sees the
        // switch-on-internet alert, and the form stays empty.
        if (Common.isConnectedToInternet(this))
        {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            RestAdapter restAdapter=new RestAdapter(this);
            Call<GodownRegMandalGodownFetchingResponse> call = restAdapter.createService(ApiCall.class).getGodownRegMandalGodownDetails(mandalGodownFetchingRequest);

            // enqueue returns at once; the callback runs later and is responsible for dismissing
            // the spinner shown above.
            call.enqueue(new MandalGodownDataCallback(this));
        }
        else
        {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Reached from onSuccess once the library has validated the form; the connectivity check,
     * spinner and callback handling follow the same pattern as the initial fetch.
     */
    public void hitSubmitService(List<DynamicWidgetQuestionValue> dynamicWidgetQuestionValueList) {
        GodownRegSubmissionRequest submissionRequest = getGodownRegSubmissionRequest(dynamicWidgetQuestionValueList);

        Gson gson = new Gson();
        gson.toJson(submissionRequest);

        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            RestAdapter restAdapter = new RestAdapter(this);
            Call<GodownRegSubmissionResponse> call = restAdapter.createService(ApiCall.class).submitGodownRegQuestionsData(submissionRequest);

            call.enqueue(new GodownRegSubmissionCallback(this));
        }
        else
        {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Each answer becomes one questions-list entry, kept in the same order as the library's
     * submission list.
     */
    private GodownRegSubmissionRequest getGodownRegSubmissionRequest(List<DynamicWidgetQuestionValue> dynamicWidgetQuestionValueList) {
        GodownRegSubmissionRequest submissionRequest = new GodownRegSubmissionRequest();
        submissionRequest.setUserName(Common.getUserName());
        submissionRequest.setVersion(Common.getVersion());
        submissionRequest.setSessionId(Common.getSessionId());
        submissionRequest.setModule("SUBMIT GODOWN REGISTRATION DATA");
        submissionRequest.setMandalId(mandalId);
        submissionRequest.setGodownId(godownId);


        ArrayList<GodownRegSubmissionQuestionsData> questionsDataList = new ArrayList<>();

        for (int i = 0; i < dynamicWidgetQuestionValueList.size(); i++) {
            GodownRegSubmissionQuestionsData questionsData = new GodownRegSubmissionQuestionsData();
            questionsData.setQuestionId(dynamicWidgetQuestionValueList.get(i).getChildQuestionId());
            // For question "4" the selected option's id is sent instead of its display value; for
            // example, an answer with value "Yes" and optionId "12" is submitted as "12".
            if (dynamicWidgetQuestionValueList.get(i).getChildQuestionId().equalsIgnoreCase("4")) {
                questionsData.setValue(dynamicWidgetQuestionValueList.get(i).getOptionId());
            } else
                questionsData.setValue(dynamicWidgetQuestionValueList.get(i).getValue());

            // Only ImageLocation answers carry a data payload; every other entry gets an empty
            // string rather than being left unset.
            if (dynamicWidgetQuestionValueList.get(i).getInputType().equalsIgnoreCase("ImageLocation")) {
                questionsData.setData(dynamicWidgetQuestionValueList.get(i).getData());
            } else
                questionsData.setData("");
            questionsDataList.add(questionsData);
        }
        submissionRequest.setQuestionsList(questionsDataList);

        return submissionRequest;
    }

    /**
     * Package-private so the callbacks can reuse it; the alert has only the no button visible, and
     * that button simply dismisses the dialog.
     */
    final void AlertUser(String message) {
        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog alert = new CustomAlert().showAlertDialog(this, customFont, message);

        ImageView yesImage = (ImageView) alert.findViewById(R.id.yes);
        ImageView noImage = (ImageView) alert.findViewById(R.id.no);
        yesImage.setVisibility(View.GONE);
        noImage.setOnClickListener(v -> dismissAlertDialog(alert, v));


    }

    private static void dismissAlertDialog(Dialog alert, View view)
    {
        alert.dismiss();
    }

    @Override
    public void onImageSelected(@NonNull String s, @NonNull String s1) {

    }

    @Override
    public void onPdfSelected(@NonNull Uri uri, @NonNull String s) {

    }

    @Override
    public void onMobileNumberConfirmStatus(@NonNull String s, @NonNull QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onConfirmStatus(@NonNull String s, @NonNull QuestionValueinfra questionValueinfra) {

        // Only a confirm on question "1" is acted on: its selected option id becomes godownId and
        // is passed on with an empty MandalId extra, and confirms for any other question are
        // ignored.
        if (questionValueinfra.getQuestionId().equalsIgnoreCase("1")){
            godownId = questionValueinfra.getOptionId();

            Intent intent = new Intent(this, NewGodownRegistrationActivity.class);
            intent.putExtra("MandalId", "");
            intent.putExtra("GodownId", godownId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onFind(@NonNull String s, @NonNull List<Questions> list, @NonNull String s1, @NonNull String s2) {

    }

    @Override
    public void onSearch(@NonNull String s, @NonNull String s1, @NonNull String s2) {

    }

    @Override
    public void onError(@NonNull String s) {
        // Validation and library errors are shown to the user exactly as the library worded them.
        AlertUser(s);
    }

    @Override
    public void onSuccess(@NonNull DynamicFormSubmissionList dynamicFormSubmissionList) {
        // Only the widget submission list is forwarded; the rest of the DynamicFormSubmissionList
        // is not read here.
        hitSubmitService(dynamicFormSubmissionList.getDynamicWidgetSubmissionList());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check runs on every resume, so returning from another app or setting triggers it
        // again; the result is compared case-insensitively against three labels, and any other
        // value lets the screen carry on.
        String alertMSG = MyApplication.checkDeviceIntegrity(this);
        if (alertMSG.equalsIgnoreCase("Rooted"))
        {
            String msg = "The device has been rooted. The application won't run on rooted devices.";
            new CustomAlert().showAlertDialogToExit(this, msg);
        }
        else if (alertMSG.equalsIgnoreCase("Tampered")){
            String msg = "This app has been tampered. The application will not run";
            new CustomAlert().showAlertDialogToExit(this, msg);
        }
        else if (alertMSG.equalsIgnoreCase("DeveloperOptions")){
            String msg = "Please disable Developer Options to use the app.";
            new CustomAlert().showAlertDialogToExit(this, msg);
        }
    }

    /** Static entry point for the click routers (Anganwadi.DashboardOptionClickListener). */
    public static void dismissDialog(Dialog dialog, View view) { dismissAlertDialog(dialog, view); }
}
