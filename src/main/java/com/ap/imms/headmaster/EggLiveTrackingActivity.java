/*
 * Fetches egg live-tracking form data for the signed-in user and shows it as a dynamic form inside
 * a ComposeView. onCreate builds the views first, then sends the request, because the request
 * shows and dismisses the progress dialog that initViews creates. A "200" reply is turned back
 * into JSON and handed to LibraryContentView, with this activity as the form's listener. The form
 * calls back into the listener methods, and only onConfirmStatus and onError act: the first opens
 * WebViewActivity with a tracking URL, the second forwards an error message. Each resume re-checks
 * device integrity.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.DynamicOptionsData;
import com.ap.imms.beans.DynamicQuestionsData;
import com.ap.imms.beans.EggLiveTrackingFetcingRequest;
import com.ap.imms.beans.GodownRegQuestionsFetchingResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class EggLiveTrackingActivity extends AppCompatActivity implements FormListenerInfra {

    /**
     * Target that LibraryContentView renders the form into; looked up in initViews, so it is null
     * until onCreate has run that step.
     */
    ComposeView firstComposable;
    ProgressDialog progressDialog;

    /**
     * Replaced with the reply's question list on each "200" reply; the options list beside it is
     * only ever cleared.
     */
    ArrayList<DynamicQuestionsData> dynamicQuestionsList = new ArrayList<>();
    ArrayList<DynamicOptionsData> dynamicOptionsList = new ArrayList<>();
    /**
     * Keeps the last URL read from the WebView question, so it survives until the next confirm
     * call overwrites it.
     */
    private String liveTrackingURL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egg_live_tracking);
        initViews();
        getLiveTrackingData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refuse to run on rooted, tampered or developer-mode devices
        String deviceIntegrityResult = MyApplication.checkDeviceIntegrity(this);
        // The integrity result is matched by string, ignoring case; any value other than these
        // three lets the screen carry on.
        if (deviceIntegrityResult.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceIntegrityResult.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (deviceIntegrityResult.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    private void initViews(){
        firstComposable = (ComposeView) findViewById(R.id.firstComposable);
        progressDialog = new ProgressDialog(this);
    }

    /**
     * Shows a one-button message dialog: the "yes" image is hidden and tapping "no" closes it.
     */
    final void AlertUser(String messagetoDisplay) {
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, custom_font, messagetoDisplay);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(view -> dismissAlertDialog(dialog, view));
    }

    public static void dismissAlertDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The request carries the user name, app version and session id held in Common, plus a fixed
     * module label that picks this data on the server.
     */
    private void getLiveTrackingData(){
        EggLiveTrackingFetcingRequest eggLiveTrackingFetcingRequest = new EggLiveTrackingFetcingRequest();
        eggLiveTrackingFetcingRequest.setUserName(Common.getUserName());
        eggLiveTrackingFetcingRequest.setVersion(Common.getVersion());
        eggLiveTrackingFetcingRequest.setSessionId(Common.getSessionId());
        eggLiveTrackingFetcingRequest.setModule("GET EGG LIVE TRACKING DATA");
        // When offline, no call is made and the user is asked to switch on the internet instead.
        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            ApiCall ec = new RestAdapter(this).createService(ApiCall.class);
            Call<GodownRegQuestionsFetchingResponse> getGodownRegData = ec.getEggLiveTrackingData(eggLiveTrackingFetcingRequest);
            getGodownRegData.enqueue(new Callback<GodownRegQuestionsFetchingResponse>() {
                @Override
                public void onResponse(@NotNull Call<GodownRegQuestionsFetchingResponse> call, @NotNull Response<GodownRegQuestionsFetchingResponse> response) {
                    // The spinner is closed only while the activity is still live and the dialog
                    // is showing, so a late reply after finish does not touch it.
                    if (!EggLiveTrackingActivity.this.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        GodownRegQuestionsFetchingResponse res = response.body();
                        // Response codes are compared as strings: "200" renders the form, "205"
                        // ends the session, and any other code falls through to the status text.
                        if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                            dynamicQuestionsList.clear();
                            dynamicOptionsList.clear();
                            // The list is cleared and then replaced by the reply's list object, so
                            // the cleared list is no longer referenced.
                            dynamicQuestionsList = res.getRegQuestionsList();
                            // The whole reply, not just the question list, is serialized with
                            // Gson, and this activity is passed so form events return here.
                            LibraryContentView.Companion.setContent(firstComposable, new Gson().toJson(res), EggLiveTrackingActivity.this);
                        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
                            // Show the status, then send the user back to the login screen
                            Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            Dialog dialog = new CustomAlert().showAlertDialog(EggLiveTrackingActivity.this, custom_font, response.body().getStatus());
                            ImageView yes = dialog.findViewById(R.id.yes);
                            ImageView no = dialog.findViewById(R.id.no);
                            yes.setVisibility(View.GONE);
                            no.setOnClickListener(v -> {
                                dialog.dismiss();
                                Intent intent = new Intent(EggLiveTrackingActivity.this, LoginActivity.class);
                                // With CLEAR_TOP, if LoginActivity is already in the task, the
                                // screens above it are closed instead of a second login being
                                // stacked.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                EggLiveTrackingActivity.this.startActivity(intent);
                            });
                        } else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
                            AlertUser(response.body().getStatus());
                        } else {
                            AlertUser(getResources().getString(R.string.failure_msg));
                        }
                    } else {
                        // Reached for non-2xx HTTP replies or an empty body.
                        AlertUser(getResources().getString(R.string.failure_msg));
                    }
                }

                @Override
                public void onFailure(@NotNull Call<GodownRegQuestionsFetchingResponse> call, @NotNull Throwable t) {
                    if (!EggLiveTrackingActivity.this.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Network or parsing failure: the spinner is closed and the generic failure
                    // text is shown.
                    AlertUser(getResources().getString(R.string.failure_msg));
                }
            });
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    @Override
    public void onMobileNumberConfirmStatus(@NotNull String s, @NotNull QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onConfirmStatus(@NotNull String s, @NotNull QuestionValueinfra questionValueinfra) {
        // Acts only on a question whose input type is "WebView" and whose id is "4", both matched
        // ignoring case; all other confirms are ignored.
        if(questionValueinfra.getInputType().equalsIgnoreCase("WebView") && questionValueinfra.getQuestionId().equalsIgnoreCase("4")){
            liveTrackingURL = questionValueinfra.getValue();
            // An empty value shows "Live tracking url is invalid" instead of opening the web
            // screen.
            if(!liveTrackingURL.equalsIgnoreCase("")) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("LiveTrackURL", liveTrackingURL);
                // CLEAR_TOP closes any screens above an existing WebViewActivity in the task
                // rather than stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else{
                AlertUser("Live tracking url is invalid");
            }
        }
    }

    @Override
    public void onImageSelected(@NotNull String s, @NotNull String s1) {

    }

    @Override
    public void onError(@NotNull String s) {
        // Form errors are passed back to the library so it shows them itself.
        LibraryContentView.Companion.setErrorMesage(this, s);
    }

    @Override
    public void onFind(@NotNull String s, @NotNull List<Questions> list, @NotNull String s1, @NotNull String s2) {

    }

    @Override
    public void onSearch(@NotNull String s, @NotNull String s1, @NotNull String s2) {

    }

    @Override
    public void onSuccess(@NotNull DynamicFormSubmissionList dynamicFormSubmissionList) {

    }

    @Override
    public void onPdfSelected(@NotNull Uri uri, @NotNull String s) {

    }
}
