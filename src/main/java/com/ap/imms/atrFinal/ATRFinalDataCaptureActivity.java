/*
 * Loads one ticket's details from the server when the screen opens, shows them in read-only fields
 * and lets the user submit a closing status and comments. onCreate calls initialisingViews and
 * then hitService. The asynchronous response reaches parseJson, which fills the views and replaces
 * the stored ids with the server's values. The submit button goes through onSubmitClick and
 * submitIfValid to validate and then hitSubmitService, whose response parseSubmitJson shows in a
 * dialog. The public static on…Click methods are entry points for the dispatcher classes, and each
 * forwards to a private instance method.
 */
package com.ap.imms.atrFinal;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.clicks.MultiDialogClickRouter;

import com.ap.imms.Anganwadi.AnganwadiMenuClickDispatcher;
import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.Anganwadi.MenuOptionClickListener;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.ai.ActivityClickListener;
import com.ap.imms.ai.ConfirmDialogDispatcher;
import com.ap.imms.ai.ViewClickDispatcher;
import com.ap.imms.atr.ActionClickListener;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ATRFinalDataCaptureActivity extends base.BaseActivity {

    /**
     * Rebuilt in initialisingViews with three fixed entries in order: Select, Close and Re Open.
     * The first entry is a placeholder that validate rejects.
     */
    private ArrayList<String> spinnerList = new ArrayList<>();
    /**
     * Holds the Base64 image text from the fetch response. An empty string means there is no image
     * to show.
     */
    private String capturedImage = "";
    private TextView schoolIdtv, schoolNametv, ticketNotv, districtNametv, mandalNametv,
            categoryNametv, meoCommentstv, hmCommentstv;
    private Spinner statusSpinner;
    /**
     * Created in initialisingViews, so hitService and hitSubmitService must not run before it.
     * Each request shows it, and both callbacks dismiss it.
     */
    private ProgressDialog Asyncdialog;
    private EditText closingComments;
    private Button submit;
    /**
     * mandalId, schoolId and ticketNo start as intent extras and districtId starts from Common.
     * parseJson overwrites all of them with the server's values. catId is set only there, so a
     * submission carries it only after a successful fetch.
     */
    private String districtId, mandalId, schoolId, ticketNo, catId;
    private CommonViewModel viewModel;
    private TableRow capturedImageLayout;
    private ImageView captureImageIV;

    /**
     * Shows a message with a single visible button. The yes button is hidden and the no button is
     * handed to MenuOptionClickListener with code 3.
     */
    private void AlertUser(String message) {
        Typeface alertTypeFace;
        alertTypeFace = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog mBottomSheetDialog = alert.showAlertDialog(ATRFinalDataCaptureActivity.this, alertTypeFace, message);
        ImageView yesBT = (ImageView) mBottomSheetDialog.findViewById(R.id.yes);
        ImageView noBT = (ImageView) mBottomSheetDialog.findViewById(R.id.no);
        yesBT.setVisibility(View.GONE);
        noBT.setOnClickListener(new MenuOptionClickListener(mBottomSheetDialog,3));
    }

    /**
     * Takes one of three paths. With no session it shows a dialog that cannot be cancelled, whose
     * OK button goes to MultiDialogClickRouter code 7. When a network is present it sends the
     * fetch request. Otherwise it dismisses the progress dialog and asks the user to switch on the
     * internet.
     */
    private void hitService() {
        String sessionId = Common.getSessionId();
        if (sessionId == null) {
            AlertDialog sessionDialog = new AlertDialog.Builder(this).create();
            sessionDialog.setTitle(getResources().getString(R.string.app_name));
            sessionDialog.setMessage(getResources().getString(R.string.session_timeout));
            sessionDialog.setCancelable(false);
            sessionDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    new MultiDialogClickRouter(7, ATRFinalDataCaptureActivity.this));
            sessionDialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            Asyncdialog.show();
            try {
                // The request names the "ATR Final Ticket Data" module and identifies the ticket
                // by mandal, school and ticket number. These come from the intent extras at this
                // point.
                JSONObject params = new JSONObject();
                params.put("UserID", Common.getUserName());
                params.put("Module", "ATR Final Ticket Data");
                params.put("Sub_Module", Common.getModule());
                params.put("Version", Common.getVersion());
                params.put("SessionId", Common.getSessionId());
                params.put("DistrictId", Common.getDistrictID());
                params.put("MandalId", mandalId);
                params.put("School_ID", schoolId);
                params.put("TicketNo", ticketNo);
                String strIChunkRequest = params.toString();
                // The callbacks arrive later, so the progress dialog stays up until one of them
                // dismisses it. An error shows a generic server message and logs the raw error
                // text. A success hands the body to parseJson.
                viewModel.ServiceHit("", strIChunkRequest, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        // Dismissal is skipped if the dialog is already gone or the activity is
                        // finishing. This avoids touching the window of an activity that is
                        // closing.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(error, ATRFinalDataCaptureActivity.this.getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseJson(result);
                    }
                });
            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Follows the same three paths as hitService but sends the submission module. Its session
     * dialog button goes to ConfirmDialogDispatcher code 3, and a success goes to parseSubmitJson.
     */
    private void hitSubmitService() {
        String sessionId = Common.getSessionId();
        if (sessionId == null) {
            AlertDialog sessionDialog = new AlertDialog.Builder(this).create();
            sessionDialog.setTitle(getResources().getString(R.string.app_name));
            sessionDialog.setMessage(getResources().getString(R.string.session_timeout));
            sessionDialog.setCancelable(false);
            sessionDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    new ConfirmDialogDispatcher(3, ATRFinalDataCaptureActivity.this));
            sessionDialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            Asyncdialog.show();
            try {
                JSONObject params = new JSONObject();
                params.put("UserID", Common.getUserName());
                params.put("Module", "ATR Final Tickets Submission");
                params.put("Sub_Module", Common.getModule());
                params.put("Version", Common.getVersion());
                params.put("SessionId", Common.getSessionId());
                params.put("SchoolId", schoolId);
                params.put("CategoryId", catId);
                params.put("TicketNo", ticketNo);
                params.put("ClosingComments", closingComments.getText().toString());
                // The status is sent as the visible spinner text. When reached through
                // submitIfValid it is "Close" or "Re Open", never "Select".
                params.put("Status", statusSpinner.getSelectedItem().toString());
                String strIChunkRequest = params.toString();
                viewModel.ServiceHit("", strIChunkRequest, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(error, ATRFinalDataCaptureActivity.this.getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseSubmitJson(result);
                    }
                });
            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network. A network that is
     * still connecting counts as connected, so a request can still fail and land in onError.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivity != null) {
            networkInfo = connectivity.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atr_final_data_capture);
        initialisingViews();
        hitService();

        ImageView dashboardButton = (ImageView) findViewById(R.id.detailsButton);
        ImageView logoutButton = (ImageView) findViewById(R.id.logoutButton);

        // Logout, dashboard and submit clicks go through dispatcher classes with codes 9, 7 and 3.
        logoutButton.setOnClickListener(new AnganwadiOnClickDispatcher(ATRFinalDataCaptureActivity.this, 9));
        dashboardButton.setOnClickListener(new AnganwadiMenuClickDispatcher(7, ATRFinalDataCaptureActivity.this));
        submit.setOnClickListener(new ActivityClickListener(3, ATRFinalDataCaptureActivity.this));
    }


    private void initialisingViews() {
        schoolIdtv = (TextView) findViewById(R.id.schoolId);
        schoolNametv = (TextView) findViewById(R.id.schoolName);
        ticketNotv = (TextView) findViewById(R.id.ticketNo);
        districtNametv = (TextView) findViewById(R.id.districtName);
        mandalNametv = (TextView) findViewById(R.id.mandalName);
        categoryNametv = (TextView) findViewById(R.id.categoryName);
        meoCommentstv = (TextView) findViewById(R.id.meoDeoComments);
        hmCommentstv = (TextView) findViewById(R.id.hmComments);
        statusSpinner = (Spinner) findViewById(R.id.statusSpinner);
        closingComments = (EditText) findViewById(R.id.comments);
        submit = (Button) findViewById(R.id.submitBtn);
        captureImageIV = (ImageView) findViewById(R.id.capturedImage);
        capturedImageLayout = (TableRow) findViewById(R.id.capturedImageLayout);

        // The image row is hidden for MDM and shown for SSMS. Any other module leaves the layout's
        // own visibility.
        if (Common.getModule().equalsIgnoreCase("MDM")) {
            capturedImageLayout.setVisibility(View.GONE);
        } else if (Common.getModule().equalsIgnoreCase("SSMS")) {
            capturedImageLayout.setVisibility(View.VISIBLE);
        }

        districtId = Common.getDistrictID();
        mandalId = getIntent().getStringExtra("mandalId");
        schoolId = getIntent().getStringExtra("schoolId");
        ticketNo = getIntent().getStringExtra("TicketNo");

        spinnerList = new ArrayList<String>();
        spinnerList.add("Select");
        spinnerList.add("Close");
        spinnerList.add("Re Open");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ATRFinalDataCaptureActivity.this,
                android.R.layout.simple_list_item_1, spinnerList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(dataAdapter);
        Asyncdialog = new ProgressDialog(ATRFinalDataCaptureActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        // Scoped to this activity, so the same CommonViewModel instance survives configuration
        // changes.
        viewModel = new ViewModelProvider(ATRFinalDataCaptureActivity.this).get(CommonViewModel.class);
    }

    /**
     * Only a Response_Code of "200" fills the screen. optString returns an empty string for
     * missing keys, so a reply with no code takes the else path and shows an empty message.
     */
    private void parseJson(String result) {
        try {
            JSONObject jdata = new JSONObject(result);
            String response = jdata.optString("Response_Code");
            String message = jdata.optString("Status");

            if (response.equalsIgnoreCase("200")) {
                districtId = jdata.optString("DistrictId");
                mandalId = jdata.optString("MandalId");
                schoolId = jdata.optString("School_ID");
                ticketNo = jdata.optString("TicketNo");
                catId = jdata.optString("CategoryId");
                schoolIdtv.setText(schoolId);
                schoolNametv.setText(jdata.optString("SchoolName"));
                ticketNotv.setText(ticketNo);
                districtNametv.setText(jdata.optString("DistrictName"));
                mandalNametv.setText(jdata.optString("MandalName"));
                categoryNametv.setText(jdata.optString("CategoryName"));
                meoCommentstv.setText(jdata.optString("MEO_DEOComments"));
                hmCommentstv.setText(jdata.optString("HMComments"));
                capturedImage = jdata.optString("Captured_Image");
                // The image is decoded only when text is present. If decoding fails,
                // StringToBitMap returns null and the image view is cleared.
                if (capturedImage.length() > 0) {
                    captureImageIV.setImageBitmap(StringToBitMap(capturedImage));
                }
            } else {
                Typeface alertTypeFace;
                alertTypeFace = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog mBottomSheetDialog = alert.showAlertDialog(ATRFinalDataCaptureActivity.this, alertTypeFace, message);
                ImageView yesBT = mBottomSheetDialog.findViewById(R.id.yes);
                ImageView noBT = mBottomSheetDialog.findViewById(R.id.no);
                yesBT.setVisibility(View.GONE);
                // ActionClickListener action 1 routes the button back to onParseJsonDialogClick
                // with this response code.
                noBT.setOnClickListener(new ActionClickListener(ATRFinalDataCaptureActivity.this, mBottomSheetDialog, response, 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Called by ActionClickListener for action 1 after a failed fetch.
     */
    public static void onParseJsonDialogClick(Dialog dialog,View v, ATRFinalDataCaptureActivity activity, String response) {
        activity.dismissAndProceed(dialog, response, v);
    }
    /**
     * A dialog is shown whatever the response code. Only its yes button is visible, and that
     * button carries the code and the dialog to ViewClickDispatcher.
     */
    private void parseSubmitJson(String result) {
        try {
            JSONObject jdata = new JSONObject(result);
            String response = jdata.optString("Response_Code");
            String message = jdata.optString("Status");

            Typeface alertTypeFace;
            alertTypeFace = Typeface.createFromAsset(ATRFinalDataCaptureActivity.this.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            final Dialog mBottomSheetDialog = alert.showAlertDialog(ATRFinalDataCaptureActivity.this, alertTypeFace, message);
            ImageView yesBT = (ImageView) mBottomSheetDialog.findViewById(R.id.yes);
            ImageView noBT = (ImageView) mBottomSheetDialog.findViewById(R.id.no);
            noBT.setVisibility(View.GONE);
            yesBT.setOnClickListener(new ViewClickDispatcher(ATRFinalDataCaptureActivity.this, response, mBottomSheetDialog));
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * The checks run in order and the first failure alerts and stops. With "Close" chosen and an
     * empty comment, the status check passes and the comment check fails with "Please Enter the
     * Comments".
     */
    private boolean validate() {
        if (statusSpinner.getSelectedItem().toString().equalsIgnoreCase("select")) {
            AlertUser("Please Select the status of the ticket");
            return false;
        } else if (ErrorMessageBuilder.textLength(closingComments) <= 0) {
            AlertUser("Please Enter the Comments");
            return false;
        }
        return true;
    }

    /**
     * Decodes with Base64.DEFAULT. It returns null when the text is not valid Base64, since that
     * exception is caught, and also when the bytes are not a decodable image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);

            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static void onLogoutClick(ATRFinalDataCaptureActivity activity, View view) {
        activity.performLogout(view);
    }
    private void performLogout(View v) {
        Common.logoutService(ATRFinalDataCaptureActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The device check runs on every resume, not only at creation. Each of the three listed
        // statuses shows a dialog meant to exit, and any other status lets the screen continue.
        String status = MyApplication.checkDeviceIntegrity(this);
        if (status.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
    public static void onDashboardClick(ATRFinalDataCaptureActivity activity, View view) {
        activity.openDashboard(view);
    }
    private void openDashboard(View v) {
        Intent dashboard = new Intent(getApplicationContext(), DashBoard.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing DashBoard in the task
        // instead of stacking a second one.
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);
    }
    public static void onSubmitClick(ATRFinalDataCaptureActivity activity, View view) {
        activity.submitIfValid(view);
    }
    private void submitIfValid(View v) {
        if (validate())
            hitSubmitService();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onAlertDismissClick(Dialog dialog, View view) {
        dismissDialog(dialog, view);
    }
    /**
     * This follows a failed fetch, so the screen never stays open. Code "205" opens the login
     * screen, and any other code, such as "500", just finishes this activity.
     */
    private void dismissAndProceed(Dialog dialog, String response, View v) {
        dialog.dismiss();
        if (response.equalsIgnoreCase("205")) {
            Intent i = new Intent(ATRFinalDataCaptureActivity.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            finish();
        }
    }
    public static void onHitServiceLoginClick(ATRFinalDataCaptureActivity activity, DialogInterface dialog, int which) {
        activity.redirectToLogin(dialog, which);
    }
    /**
     * Opens the login screen but neither dismisses the dialog nor finishes this activity. The flag
     * clears activities above an existing login screen.
     */
    private void redirectToLogin(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
    public static void onSubmitDialogClick(Dialog dialog, View v, ATRFinalDataCaptureActivity activity, String response) {
        activity.handleSubmitResponse(response, dialog, v);
    }
    /**
     * Code "200" finishes the screen and "205" opens the login screen. Any other code keeps the
     * screen open so the user can change the inputs and submit again. The dialog is dismissed in
     * every case.
     */
    private void handleSubmitResponse(String response, Dialog dialog, View v) {
        if (response.equalsIgnoreCase("200")) {
            finish();
        } else if (response.equalsIgnoreCase("205")) {
            Intent i = new Intent(ATRFinalDataCaptureActivity.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        dialog.dismiss();
    }
    public static void onSubmitLoginClick(ATRFinalDataCaptureActivity activity, DialogInterface dialog, int which) {
        activity.redirectToLoginAfterSubmit(dialog, which);
    }
    /**
     * Opens the login screen from the submit path's session dialog, with the same flag and
     * behaviour as redirectToLogin.
     */
    private void redirectToLoginAfterSubmit(DialogInterface dialog, int which) {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Without a live session the restored screen cannot be used, so go back to login.
        String sessionID = Common.getSessionId();
        // The session counts as missing when Common has none or when ViewStateUtils reports a
        // length of zero. Either condition alone sends the user to login.
        if (sessionID == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
}
