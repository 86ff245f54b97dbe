/*
 * Shows a server-defined breakfast form and submits the answers. onCreate calls initViews, which
 * wires the header and then calls getDynamicData. That request's reply goes to
 * YogandhraBreakfastFetchCallback, which fills myComposable through LibraryContentView with this
 * activity as listener. The submit button asks the library to validate, onSuccess hands the
 * answers to hitSubmitService, and YogandhraBreakfastSubmitCallback receives that reply. Both
 * requests share one non-cancelable progressDialog, and the fetch callback dismisses it.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import app.util.ViewHelper;

import com.ap.imms.R;
import com.ap.imms.beans.CommonResponse;
import com.ap.imms.beans.DynamicFormSubmissionRequest;
import com.ap.imms.beans.DynamicOptionsData;
import com.ap.imms.beans.DynamicQuestionsData;
import com.ap.imms.beans.DynamicQuestionsSubmissionData;
import com.ap.imms.beans.YogandhraBreakfastFetchingRequest;
import com.ap.imms.beans.YogandhraBreakfastFetchingResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;


import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import androidx.appcompat.app.AppCompatActivity;

public class YogandhraBreakfastActivity extends AppCompatActivity implements FormListenerInfra {

    private TextView moduleNameTv;
    /**
     * The fetch callback renders the form into this view, so it must be found in initViews before
     * getDynamicData runs.
     */
    ComposeView myComposable;
    /**
     * Package-private so the callbacks can dismiss it. It is non-cancelable, so the user cannot
     * close it by hand.
     */
    ProgressDialog progressDialog;
    private TextView schoolNameTv;
    /**
     * The fetch callback hides this when the server reports the form as already submitted.
     */
    Button submitBtn;

    /**
     * The fetch callback clears these, then replaces both references with the lists from its
     * response.
     */
    ArrayList<DynamicQuestionsData> dynamicQuestionsList = new ArrayList<>();
    ArrayList<DynamicOptionsData> dynamicOptionsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yogandhra_breakfast);
        initViews();

        // This activity is passed as the FormListenerInfra, so validation outcomes come back
        // through onSuccess or onError below.
        submitBtn.setOnClickListener(v -> {
            LibraryContentView.Companion companion = LibraryContentView.Companion;
            companion.validateField(YogandhraBreakfastActivity.this, YogandhraBreakfastActivity.this);
        });
    }

    /**
     * This and the other empty FormListenerInfra callbacks take no action for this form.
     */
    @Override
    public void onSearch(@NonNull String fieldId, @NonNull String searchTerm, @NonNull String callId) {

    }

    @Override
    public void onConfirmStatus(@NonNull String fieldId, @NonNull QuestionValueinfra dataResponse) {

    }

    @Override
    public void onMobileNumberConfirmStatus(@NonNull String callId, @NonNull QuestionValueinfra dataResponse) {

    }

    @Override
    public void onSuccess(@NonNull DynamicFormSubmissionList submissionList) {
        // The dialog is shown before submission starts. hitSubmitService shows it again when
        // online, or dismisses it when offline.
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        hitSubmitService(submissionList.getSubmissionList());
    }

    @Override
    public void onError(@Nullable String message) {
        // The possibly null message goes back to the library to display on the form.
        LibraryContentView.Companion companion = LibraryContentView.Companion;
        companion.setErrorMesage(YogandhraBreakfastActivity.this, message);
    }

    @Override
    public void onImageSelected(@NonNull String fieldId, @NonNull String imageBase64) {

    }

    @Override
    public void onPdfSelected(@NonNull Uri uri, @NonNull String fieldName) {

    }

    @Override
    public void onFind(@NonNull String type, @Nullable List<Questions> questions, @NonNull String callingId, @Nullable String latitude) {

    }

    private void initViews() {
        moduleNameTv = findViewById(R.id.hmHeader);
        myComposable = findViewById(R.id.myComposable);
        submitBtn = findViewById(R.id.submitBtn);
        progressDialog = new ProgressDialog(YogandhraBreakfastActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        ImageView logoutBtn = findViewById(R.id.logoutButton);
        logoutBtn.setOnClickListener(new MultiActivityClickListener(this, 12));
        ImageView detailsBtn = findViewById(R.id.detailsButton);
        detailsBtn.setOnClickListener(new ActivityNavigationListener(this, 5));
        // The module header is looked up again here, before its line count is checked below.
        moduleNameTv = findViewById(R.id.hmHeader);
        schoolNameTv = findViewById(R.id.sNameHMHeader);


        // The school name is filled only when ViewHelper.countLines reports at least one line in
        // the header. It reads row 0, column 1 of the school details, so an empty result would
        // throw IndexOutOfBoundsException.
        if (ViewHelper.countLines(moduleNameTv) > 0) {
            ArrayList<ArrayList<String>> schoolDetails = Common.getSchoolDetailsHM();
            schoolNameTv.setText(schoolDetails.get(0).get(1));
        }
        // This comes last so the progress dialog and views it relies on already exist.
        getDynamicData();

    }

    /**
     * The module and sub-module strings identify the fetch to the server, alongside the user,
     * version and session from Common.
     */
    private void getDynamicData() {
        YogandhraBreakfastFetchingRequest mParameters = new YogandhraBreakfastFetchingRequest();
        mParameters.setUserName(Common.getUserName());
        mParameters.setVersion(Common.getVersion());
        mParameters.setSessionId(Common.getSessionId());
        mParameters.setModule("DYNAMIC FORM");
        mParameters.setSubModule("GET YOGANDHRA BREAKFAST DATA");


        if (Common.isConnectedToInternet(YogandhraBreakfastActivity.this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            Call<YogandhraBreakfastFetchingResponse> mCall = new RestAdapter(YogandhraBreakfastActivity.this).createService(ApiCall.class).getYogandhraBreakfastData(mParameters);
            mCall.enqueue(new YogandhraBreakfastFetchCallback(this));
        } else {
            // Offline, no request is made and no progress dialog is shown; only the alert appears.
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Converts each answer to a DynamicQuestionsSubmissionData with the same question id and
     * value. The request uses the same module as the fetch but a different sub-module.
     */
    private void hitSubmitService(List<QuestionValueinfra> data) {
        DynamicFormSubmissionRequest mParameters = new DynamicFormSubmissionRequest();
        mParameters.setUserName(Common.getUserName());
        mParameters.setVersion(Common.getVersion());
        mParameters.setSessionId(Common.getSessionId());
        mParameters.setModule("DYNAMIC FORM");
        mParameters.setSubModule("SUBMIT YOGANDHRA BREAKFAST DATA");
        ArrayList<DynamicQuestionsSubmissionData> QList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DynamicQuestionsSubmissionData QData = new DynamicQuestionsSubmissionData();
            QData.setQuestionId(data.get(i).getQuestionId());
            QData.setValue(data.get(i).getValue());
            // Only ImageLocation answers keep their data field; all others send an empty string.
            // For example, an ImageLocation answer keeps getData, while a text answer sends "". A
            // null input type would throw NullPointerException.
            if (data.get(i).getInputType().equalsIgnoreCase("ImageLocation")) {
                QData.setData(data.get(i).getData());
            } else QData.setData("");
            QList.add(QData);
        }
        mParameters.setQuestionsList(QList);

        if (Common.isConnectedToInternet(YogandhraBreakfastActivity.this)) {
            progressDialog.setMessage("Please wait...");
            // The dialog is normally already showing from onSuccess, so this only resets its
            // message.
            progressDialog.show();
            Call<CommonResponse> mCall = new RestAdapter(YogandhraBreakfastActivity.this).createService(ApiCall.class).submitDynamicData(mParameters);
            mCall.enqueue(new YogandhraBreakfastSubmitCallback(this));
        } else {
            // onSuccess shows the non-cancelable progress dialog before this call
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Package-private so both callbacks can reuse it. The font is loaded from assets on every
     * call.
     */
    final void AlertUser(@NonNull String message) {
        String text = "fonts/times.ttf";
        Typeface typeface = Typeface.createFromAsset(getAssets(), text);

        CustomAlert customAlert = new CustomAlert();
        Dialog builder = customAlert.showAlertDialog(YogandhraBreakfastActivity.this, typeface, message);
        ImageView imageView;
        imageView = builder.findViewById(R.id.yes);
        // The yes button, View.GONE, the dialog, and the no button are handed to
        // ViewHelper.bindAlertButtons together.
        ViewHelper.bindAlertButtons(imageView, View.GONE, builder, 23, (ImageView) builder.findViewById(R.id.no));
    }

    /**
     * These static wrappers take their target explicitly, so listener objects can reach the
     * private handlers. The view argument is ignored.
     */
    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void openDashboard(YogandhraBreakfastActivity activity, View view) {
        activity.navigateToDashboard(view);
    }

    public static void logout(YogandhraBreakfastActivity activity, View view) {
        activity.logoutUser(view);
    }

    private void logoutUser(View view) {
        Common.logoutService(this);
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing DashBoard in the task is brought forward and the
     * activities above it are finished.
     */
    private void navigateToDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
