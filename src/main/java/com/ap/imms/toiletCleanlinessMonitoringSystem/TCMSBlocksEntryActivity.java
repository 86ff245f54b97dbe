/*
 * Lets a user confirm or change the number of boys' and girls' toilet blocks for the school row
 * stored in MasterDB. The counts are then either submitted straight to the server or passed on to
 * DataCaptureActivity. onCreate loads the stored row into the views through initialisingViews, and
 * the next button runs submitClicked, which calls validate to check the fields and set
 * downgradeFlag before choosing a path. When both counts are zero, hitService posts a TCMSDATA
 * request, and parseJson reads the Status reply, clearing stored toilet data and saving the new
 * counts on success. A missing session or a time-out reply sends the user back to LoginActivity.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import support.ExceptionHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.util.ErrorLogger;
import app.util.MiscHelpers;
import app.util.ViewStateUtils;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;

import base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TCMSBlocksEntryActivity extends BaseActivity {

    private TextView schoolNameTv, udiceTv, districtName,
            mandalName, villageName, designationName;
    private EditText boysBlocks, girlsBlocks;
    /**
     * Row from masterDB.getUdiseDetails(): index 0 is the UDISE code, and indexes 4, 6, 7 and 10
     * fill the school, mandal, village and district views.
     */
    private ArrayList<String> schoolData = new ArrayList<>();
    private ProgressDialog Asyncdialog;
    /**
     * These hold the counts as stored before the user edits them and are passed on to
     * DataCaptureActivity. They stay "0" unless the stored row has a non-empty boys count.
     */
    private String boysBlockBeforeChange = "0", girlsBlockBeforeChange = "0";
    /**
     * Stays empty until a stored row is loaded. It is sent as UDISE_Code and passed to
     * DataCaptureActivity.
     */
    private String schoolId = "";
    /**
     * Reset and recomputed by every validate call. When true, submitClicked deletes stored toilet
     * data before either path runs.
     */
    private boolean downgradeFlag = false;
    /**
     * Created once with the activity. Captured_Date is taken from a fresh instance at the moment
     * of submission.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Formats Captured_Date as a two-digit day, two-digit month and four-digit year, with dashes
     * between them. Locale.US keeps the digits independent of the device locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    private Button nextBtn;
    private ImageView headerImage;
    private MasterDB masterDB;
    private CommonViewModel viewModel;

    /**
     * Shows a CustomAlert with only the "no" icon visible, and that icon closes the dialog. It is
     * used for validation messages, while AlertUserData shows only the "yes" icon.
     */
    private void AlertUserNegative(String info) {

        Typeface tf = Typeface.createFromAsset(TCMSBlocksEntryActivity.this.getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(TCMSBlocksEntryActivity.this, tf, info);
        ImageView tvPositive = dialog.findViewById(R.id.yes);
        ImageView tvNegative = dialog.findViewById(R.id.no);
        tvPositive.setVisibility(View.GONE);
        tvNegative.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * With no session, a non-cancelable alert appears whose OK button leads to login. Otherwise
     * the request needs connectivity, and the progress dialog is shown before the call. Each
     * callback dismisses the dialog only while it is still showing and the activity is not
     * finishing.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final AlertDialog alert = builder.create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (DialogInterface.OnClickListener) this::openLoginFromSession);
            alert.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                Asyncdialog.show();
                ArrayList<String> loginData = masterDB.checkUser();
                String currentDate = dateFormat.format(Calendar.getInstance().getTime());
                JSONObject objReq = new JSONObject();
                try {
                    objReq.put("UserID", Common.getUserName());
                    // The password is the second entry of the list returned by
                    // masterDB.checkUser().
                    objReq.put("Password", loginData.get(1));
                    objReq.put("Version", Common.getVersion());
                    objReq.put("UDISE_Code", schoolId);
                    objReq.put("Captured_Date", currentDate);
                    objReq.put("Module", "TCMSDATA");
                    objReq.put("Blocks_Boys", boysBlocks.getText().toString());
                    objReq.put("Blocks_Girls", girlsBlocks.getText().toString());
                    objReq.put("SessionId", Common.getSessionId());
                    // This path is reached from submitClicked only when both counts are zero, so
                    // there are no per-block numbers to send.
                    objReq.put("TCMS_Numbers", new JSONArray());
                    String jsonReq = objReq.toString();
                    // A reply goes to parseJson. An error shows the generic server message and is
                    // passed to ErrorLogger.
                    viewModel.ServiceHit("", jsonReq, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing())
                                Asyncdialog.dismiss();

                            parseJson(response);
                        }

                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing())
                                Asyncdialog.dismiss();
                            AlertUserData(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error, getApplicationContext(), 1);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Asyncdialog.dismiss();
                AlertUserData("Please Turn On Internet and try again");
            }
        }
    }

    /**
     * Must run after setContentView, because it looks up views from that layout. It also creates
     * masterDB, the progress dialog and the view model, which hitService and parseJson rely on
     * later.
     */
    private void initialisingViews() {
        schoolNameTv = (TextView) findViewById(R.id.tv_school_name);
        udiceTv = (TextView) findViewById(R.id.tv_udice);
        districtName = (TextView) findViewById(R.id.tv_district);
        mandalName = (TextView) findViewById(R.id.tv_mandal);
        villageName = (TextView) findViewById(R.id.tv_village);
        designationName = (TextView) findViewById(R.id.tv_designation);
        boysBlocks = (EditText) findViewById(R.id.et_boysBlocks);
        girlsBlocks = (EditText) findViewById(R.id.et_girlsBlocks);
        nextBtn = findViewById(R.id.nextBtn);
        headerImage = findViewById(R.id.detailsButton);
        masterDB = new MasterDB(this);

        designationName.setText(Common.getDesignation());

        /**
         * Getting details which are displayed in the views.
         * */
        schoolData = masterDB.getUdiseDetails();
        if (schoolData.size() > 0) {
            udiceTv.setText(schoolData.get(0));
            schoolId = schoolData.get(0);
        }

        // Each optional field is set only when the row is long enough, so a short row leaves that
        // view unchanged instead of throwing.
        if (schoolData.size() > 4) schoolNameTv.setText(schoolData.get(4));
        if (schoolData.size() > 6) mandalName.setText(schoolData.get(6));
        if (schoolData.size() > 7) villageName.setText(schoolData.get(7));
        if (schoolData.size() > 10) districtName.setText(schoolData.get(10));

        if (schoolData.size() > 0) {
            // Stored counts are loaded only when the boys count at index 1 is non-empty, and the
            // girls count at index 2 is copied along with it.
            if (schoolData.get(1) != null && schoolData.get(1).length() > 0) {
                boysBlocks.setText(schoolData.get(1));
                girlsBlocks.setText(schoolData.get(2));
                boysBlockBeforeChange = schoolData.get(1);
                girlsBlockBeforeChange = schoolData.get(2);
            }
        }

        // The dialog is not cancelable, so the user cannot dismiss it while a request is running.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void openLoginFromSession(DialogInterface dialog, int id) {

        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        // CLEAR_TOP finishes any activities above an existing LoginActivity in the task instead of
        // stacking a new screen on them.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void logoutClicked(View v) {
        Common.logoutService(this);
    }

    private void openDashboard(View v) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Example: boys "0" and girls "0" parse to 0.0 each, so hitService runs. Boys "2" and girls
     * "0" open DataCaptureActivity with the counts, schoolId, submit flag and earlier counts as
     * extras. Because the values go through parseDouble, "00" also counts as zero. Any downgrade
     * deletion happens before either path.
     */
    private void submitClicked(View v) {
        if (validate()) {
            if (downgradeFlag) {
                masterDB.deleteToiletData();
            }
            // With no blocks at all there is nothing to capture, so the counts are submitted directly.
            if (Double.parseDouble(boysBlocks.getText().toString().trim()) == 0.0 && Double.parseDouble(girlsBlocks.getText().toString().trim()) == 0.0) {
                hitService();
            } else {
                Intent i = new Intent(getApplicationContext(), DataCaptureActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("boysBlocks", boysBlocks.getText().toString());
                i.putExtra("girlsBlocks", girlsBlocks.getText().toString());
                i.putExtra("schoolId", schoolId);
                // The submit flag comes from index 3, or is empty when the row is shorter.
                i.putExtra("submitFlag", schoolData.size() > 3 ? schoolData.get(3) : "");
                i.putExtra("boysBeforeChange", boysBlockBeforeChange);
                i.putExtra("girlsBeforeChange", girlsBlockBeforeChange);
                startActivity(i);
            }
        }
    }

    /**
     * When schoolData holds a row, index 1 and 2 are the stored boys and girls counts, and index 3
     * is the submit flag. With no stored school row nothing counts as a downgrade.
     */
    private boolean validate() {
        // Cleared first so that a downgrade found on an earlier tap does not carry over.
        downgradeFlag = false;
        if (MiscHelpers.textLength(boysBlocks) <= 0) {
            AlertUserNegative("Boys blocks cannot be empty");
            return false;
        } else if (MiscHelpers.textLength(girlsBlocks) <= 0) {
            AlertUserNegative("Girls blocks cannot be empty");
            return false;
        } else if (schoolData.size() > 3 && schoolData.get(3).equalsIgnoreCase("Y")) {
            if (schoolData.get(1).trim().length() > 0 && ExceptionHelper.toInt(boysBlocks) < Integer.parseInt(schoolData.get(1))) {
                downgradeFlag = true;
            } else if (schoolData.get(2).trim().length() > 0 && ExceptionHelper.toInt(girlsBlocks) < Integer.parseInt(schoolData.get(2))) {
                downgradeFlag = true;
            }
        }
        return true;
    }

    /**
     * Shows a CustomAlert with only the "yes" icon visible, and that icon closes the dialog.
     */
    public void AlertUserData(String msg) {
        Typeface tf = Typeface.createFromAsset(TCMSBlocksEntryActivity.this.getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(TCMSBlocksEntryActivity.this, tf, msg);
        ImageView tvPositive = dialog.findViewById(R.id.yes);
        ImageView tvNegative = dialog.findViewById(R.id.no);
        tvNegative.setVisibility(View.GONE);
        tvPositive.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialisingViews looks up its views.
        setContentView(R.layout.activity_tcmsblocks_entry);
        initialisingViews();
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(view -> {
            logoutClicked(view);
        });
        headerImage.setOnClickListener(view -> openDashboard(view));
        // The next button is the only trigger for validation and submission.
        nextBtn.setOnClickListener(view -> submitClicked(view));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // When the activity is rebuilt, a null or zero-length session id sends the user to
        // LoginActivity instead of continuing.
        super.onRestoreInstanceState(savedInstanceState);

        if (Common.getSessionId() == null
                || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. A "Rooted", "Tampered" or "DeveloperOptions" result shows an exit
        // dialog, and any other result lets the screen continue.
        String message = MyApplication.checkDeviceIntegrity(this);
        if (message.equalsIgnoreCase("Rooted"))
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run " +
                    "on rooted devices.");
        else if (message.equalsIgnoreCase("Tampered"))
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        else if (message.equalsIgnoreCase("DeveloperOptions"))
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
    }

    /**
     * Dismisses the success dialog before opening NewDashboard with CLEAR_TOP.
     */
    private void openNewDashboard(final Dialog dialog, View v) {

        dialog.dismiss();
        Intent i = new Intent(this, NewDashboard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Success is any Status containing "success", ignoring case. Then stored toilet data is
     * deleted and the block counts are updated for schoolId, and both must return true for the
     * status dialog that leads to NewDashboard. If one fails, the message names the first failure,
     * checking toilet deletion before the block update. A status containing the time_out string
     * opens a dialog whose "no" icon leads to login. Any other status is shown as it is.
     */
    private void parseJson(String data) {
        JSONObject jsnobject;
        String status = "";
        try {
            jsnobject = new JSONObject(data);
            status = jsnobject.optString("Status");
            if (status.toLowerCase().contains("success")) {
                boolean flag = masterDB.deleteToiletData();
                boolean flag1 = masterDB.updateBlockData(boysBlocks.getText().toString().trim(), girlsBlocks.getText().toString().trim(), schoolId);
                if (flag && flag1) {
                    Typeface tf = Typeface.createFromAsset(TCMSBlocksEntryActivity.this.getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(TCMSBlocksEntryActivity.this, tf, status);
                    ImageView tvPositive = dialog.findViewById(R.id.yes);
                    ImageView tvNegative = dialog.findViewById(R.id.no);
                    tvNegative.setVisibility(android.view.View.GONE);
                    tvPositive.setOnClickListener(view -> openNewDashboard(dialog, view));
                } else {
                    if (flag == false) {
                        AlertUserData("Toilet Details not updated properly");
                    } else {
                        AlertUserData("Blocks Details not updated Properly");
                    }

                }
            } else if (status.toLowerCase().contains(getResources().getString(R.string.time_out))) {
                Typeface tf = Typeface.createFromAsset(TCMSBlocksEntryActivity.this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(TCMSBlocksEntryActivity.this, tf, status);
                ImageView tvPositive = dialog.findViewById(R.id.yes);
                ImageView tvNegative = dialog.findViewById(R.id.no);
                tvPositive.setVisibility(View.GONE);
                tvNegative.setOnClickListener(view -> openLoginFromParse(dialog, view));
            } else {
                AlertUserData(status);
            }
        } catch (JSONException e) {
            // A reply that is not JSON is logged here and reported to the user.
            e.printStackTrace();
            AlertUserData(getResources().getString(R.string.server_connection_error));
        }
    }

    /**
     * Dismisses the time-out dialog before opening LoginActivity with CLEAR_TOP.
     */
    private void openLoginFromParse(final Dialog dialog, View v) {
        dialog.dismiss();
        Intent i = new Intent(this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
