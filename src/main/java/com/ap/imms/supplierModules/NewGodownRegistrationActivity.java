/*
 * Shows a godown registration form fetched from the server for the mandal and godown ids passed in
 * the launching intent, and sends the completed answers back. In onCreate, initViews runs first,
 * then the ids are read and the questionnaire request is enqueued. QuestionnaireCallback then
 * renders the form into firstComposable through LibraryContentView. The update button asks the
 * library to validate the form with this activity as its listener, and onSuccess leads to
 * hitSubmitService and SubmissionCallback. Both callbacks read and dismiss the package-private
 * progressDialog and call AlertUser, so those members must stay visible within the package.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.imms.MyApplication;
import com.ap.imms.beans.DynamicQuestionsData;
import com.ap.imms.beans.GodownRegQuestionsFetchingRequest;
import com.ap.imms.beans.GodownRegQuestionsFetchingResponse;
import com.ap.imms.beans.GodownRegSubmissionQuestionsData;
import com.ap.imms.beans.GodownRegSubmissionRequest;
import com.ap.imms.beans.GodownRegSubmissionResponse;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;
import com.ap.imms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NewGodownRegistrationActivity extends AppCompatActivity implements FormListenerInfra {
    /**
     * Package-private so QuestionnaireCallback can swap in the list from a "200" response.
     */
    ArrayList<DynamicQuestionsData> godownRegistrationQuestionsList = new ArrayList<>();
    /**
     * Compose host that QuestionnaireCallback fills with the rendered form; the view shows nothing
     * until a fetch succeeds.
     */
    ComposeView firstComposable;
    /**
     * Created in initViews, shown before each request and dismissed by whichever callback finishes
     * the call.
     */
    ProgressDialog progressDialog;
    /**
     * The empty defaults are replaced in onCreate by the intent extras, which are null if the
     * launcher left them out, and both requests send these values unchanged.
     */
    private String mandalId = "", godownId = "";
    private Button updateBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_godown_registration);

        // Must run before the fetch below, because getGodownRegistrationQuestionnaire shows
        // progressDialog and the button listener needs updateBtn, and both are only assigned here.
        initViews();
        mandalId = getIntent().getStringExtra("MandalId");
        godownId = getIntent().getStringExtra("GodownId");
        // Runs after the extras are read so the request carries the real ids.
        getGodownRegistrationQuestionnaire();
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity to the library as the FormListenerInfra that receives the
                // validation result; submission starts only from onSuccess.
                LibraryContentView.Companion.validateField(NewGodownRegistrationActivity.this, NewGodownRegistrationActivity.this);
            }
        });
    }

    @Override
    public void onError(String s) {
        // Returns the message to the library to show against the form instead of raising an alert
        // dialog.
        LibraryContentView.Companion.setErrorMesage(this,s);
    }

    /**
     * This and the other empty overrides exist only to satisfy FormListenerInfra, so those form
     * events have no effect on this screen.
     */
    @Override
    public void onConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {
        // The only path into submission, reached once the library accepts the form.
        hitSubmitService(dynamicFormSubmissionList.getSubmissionList());
    }

    @Override
    public void onSearch(String s, String s1, String s2) {

    }

    @Override
    public void onImageSelected(String s, String s1) {

    }

    @Override
    public void onPdfSelected(Uri uri, String s) {

    }

    @Override
    public void onFind(String s, List<Questions> list, String s1, String s2) {

    }

    @Override
    public void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    /**
     * Builds the fetch request from the Common session values and the intent ids; when offline it
     * shows an alert and sends nothing, so the form area stays empty.
     */
    private void getGodownRegistrationQuestionnaire() {
        GodownRegQuestionsFetchingRequest request = new GodownRegQuestionsFetchingRequest();
        request.setUserName(Common.getUserName());
        request.setVersion(Common.getVersion());
        request.setModule("GET GODOWN REG QUESTIONNAIRE");
        request.setSessionId(Common.getSessionId());
        request.setMandalId(mandalId);
        request.setGodownId(godownId);

        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(NewGodownRegistrationActivity.this);
            ApiCall userService = restAdapter.createService(ApiCall.class);
            Call<GodownRegQuestionsFetchingResponse> call = userService.getGodownRegQuestionnaire(request);
            // Asynchronous: the spinner stays up until QuestionnaireCallback dismisses it.
            call.enqueue(new QuestionnaireCallback(this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Package-private so both callbacks can use it; it shows a one-button alert where "yes" is
     * hidden and "no" only closes the dialog.
     */
    final void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(this, font, message);
        ((ImageView) dialog.findViewById(R.id.yes)).setVisibility(View.GONE);
        dialog.findViewById(R.id.no).setOnClickListener(view -> dialog.dismiss());
    }

    private void initViews() {
        progressDialog = new ProgressDialog(this);
        firstComposable = (ComposeView) findViewById(R.id.firstComposable);
        updateBtn = findViewById(R.id.updateBtn);
    }

    /**
     * Copies each answer's question id and value into the request, and keeps data only for
     * ImageLocation inputs; for example, answers (1, "Text", data "x") and (2, "imagelocation",
     * data "d") are sent with data "" and "d".
     */
    public void hitSubmitService(List<QuestionValueinfra> myList) {
        GodownRegSubmissionRequest request = new GodownRegSubmissionRequest();
        request.setUserName(Common.getUserName());
        request.setVersion(Common.getVersion());
        request.setModule("SUBMIT GODOWN REGISTRATION DATA");
        request.setSessionId(Common.getSessionId());
        request.setMandalId(mandalId);
        request.setGodownId(godownId);

        ArrayList<GodownRegSubmissionQuestionsData> dataSubList = new ArrayList<>();
        for (int i = 0; i < myList.size(); i++) {
            GodownRegSubmissionQuestionsData question = new GodownRegSubmissionQuestionsData();
            question.setQuestionId(myList.get(i).getQuestionId());
            question.setValue(myList.get(i).getValue());

            // The comparison ignores case, and every other input type sends an empty string
            // instead of its data.
            if (myList.get(i).getInputType().equalsIgnoreCase("ImageLocation")) {
                question.setData(myList.get(i).getData());
            } else {
                question.setData("");
            }
            dataSubList.add(question);
        }

        request.setQuestionsList(dataSubList);
        // The request is built before the connectivity check; when offline it is dropped and
        // pressing update again rebuilds it.
        if (Common.isConnectedToInternet(this)) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(NewGodownRegistrationActivity.this);
            ApiCall userService = restAdapter.createService(ApiCall.class);
            Call<GodownRegSubmissionResponse> call = userService.submitGodownRegQuestionsData(request);
            call.enqueue(new SubmissionCallback(this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not simply finish this screen; it relaunches
        // GodownRegistrationActivity with CLEAR_TOP, which removes this activity if that screen
        // lies below it in the task.
        final Intent i = new Intent(this, GodownRegistrationActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refuse to run on rooted, tampered or developer-mode devices
        String isRooted = MyApplication.checkDeviceIntegrity(this);
        if (isRooted.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (isRooted.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (isRooted.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /** Static entry point for the click routers (MentorShip.ModuleNavigationOnClickListener). */
    public static void dismissDialog(Dialog dialog, View view) { dialog.dismiss(); }
}
