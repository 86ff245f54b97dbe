/*
 * Loads the school's girl-student count and its month choices from the server, works out how many
 * large-size and regular-size napkins are still needed, and submits that record. onCreate binds
 * the views, sends the fetch request, and wires three text watchers, the month spinner and the
 * submit button; parseJson then fills the form and the spinner from the reply. The watchers share
 * girlStudent, requiredLargeSize and requiredRglrNap: each recomputes its own required count as
 * twice the girl count minus the stock typed, floored at zero, and adds the other stored count for
 * the total. Submitting runs validate, a confirmation dialog and hitSubmitService, whose reply
 * parseSubmitJson turns into a dialog leading to the dashboard or to login.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import support.ExceptionHelper;
import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;
import app.util.ViewStateUtils;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.adapters.SanitaryNapkinMYAdapter;
import com.ap.imms.beans.SanitaryNapkinMonthYear;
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

/**
 * Screen state lives in these fields and is mutated from UI callbacks and server callbacks alike,
 * so the watchers and parseJson read values that another handler set last.
 */
public class SanitaryNapkinCBActivity extends BaseActivity {
    private ImageView headerImage;
    private RelativeLayout monthyear;
    private AlertDialog alertDialog;
    private RecyclerView custom_MY;
    /**
     * Backing list for the two-month picker dialog; each item carries a string "true" or other
     * check flag that selectedMonthYear and the OK handler read.
     */
    private ArrayList<SanitaryNapkinMonthYear> monthY = new ArrayList<>();
    private ArrayList<String> selectedTexts;
    private CommonViewModel viewModel;
    private Spinner monthsSpinner;
    private EditText regularSizeNapEt, largeSizeNapEt;
    private TextView totalNapkinsTv;
    private TextView sNameHMHeader, schoolIDHMHeader, districtHMHeader;
    private TextView hmHeader;
    private Button okButton;
    private Button submit;
    /**
     * Spinner rows as [id, name] pairs; row 0 is the "-1"/"Select" placeholder, so spinner
     * position maps straight onto this list's index.
     */
    private ArrayList<ArrayList<String>> monthYearDetails = new ArrayList<>();

    private TextView monthYearTv;
    private String selectedFirstMonth;
    private String selectedSecondMonth;
    /**
     * An empty monthId means no real month is chosen; validate blocks submission on it and the
     * spinner listener resets it for the placeholder row.
     */
    private String monthId = "", monthName = "";
    /**
     * Last parsed girl count, shared by all three watchers; the size-field watchers use this
     * stored value instead of re-reading the girl field when their own field has text.
     */
    private Integer girlStudent = 0;

    private Calendar calendar;
    private ArrayList<String> selectList = new ArrayList<>();
    private EditText girlStudentsEt;
    private TextView requiredLSNapkinsTv, requiredRglrNapkinsTv;
    /**
     * Last clamped required counts; each watcher updates one and reuses the other as-is when it
     * recomputes the total.
     */
    private Integer requiredLargeSize = 0, requiredRglrNap = 0;
    private  Integer largeSizeNap;
    private  Integer regularSizeNap;
    private  Integer totalNap;
    private ArrayList<String> selectedMonths;
    /**
     * Non-cancelable progress dialog built in initViews; it must exist before any request method
     * runs, since both callbacks and the offline branch of hitSubmitService call it.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Holds the server's "Flag"; only "Y" (any case) leaves the girl-count field editable.
     */
    private String isEditableFlag;

    /**
     * Shows a message in the shared custom alert; button visibility and the click binding are
     * handed to ViewStateUtils with the yes view, View.GONE, the dialog, 20 and the no view.
     */
    private void AlertUser(String message) {
        Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, customFont, message);

        ViewStateUtils.setVisibilityAndBindClick(
                dialog.findViewById(R.id.yes), View.GONE, dialog, 20,
                dialog.findViewById(R.id.no)
        );
    }

    /**
     * Turns a reply's "Month_Year" array into month beans; codes 204 and 205 instead show the
     * "Status" text in a dialog whose yes button dismisses it and finishes this screen.
     */
    private ArrayList<SanitaryNapkinMonthYear> getMonthYearData(String reponseString)
    {
        ArrayList<SanitaryNapkinMonthYear> SchoolList = new ArrayList<>();
        try{

            JSONObject jsonObject = new JSONObject(reponseString);
            String Status   = jsonObject.optString("Status");
            String response_code = jsonObject.optString("Response_Code");

            // Only code 200 fills the list; for 204, 205 or any other code the returned list stays
            // empty.
            if (response_code.equalsIgnoreCase("200")) {
                JSONArray jSchoolArray = jsonObject.getJSONArray("Month_Year");
                for (int i = 0; i < jSchoolArray.length(); i++) {
                    JSONObject jsonObject1 = jSchoolArray.getJSONObject(i);
                    SanitaryNapkinMonthYear cbsrSchool = new SanitaryNapkinMonthYear();
                    cbsrSchool.setMonthYear(jsonObject1.getString("MonthYear"));
                    cbsrSchool.setMonthYearId(jsonObject1.getString("MonthYearId"));
                    SchoolList.add(cbsrSchool);
                }

            } else if (response_code.equalsIgnoreCase("204")) {

                // The no button is hidden so the single yes button is the only way out of this
                // dialog.
                Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, customFont, Status);

                ImageView yesImage = dialog.findViewById(R.id.yes);
                ImageView noImage  = dialog.findViewById(R.id.no);;
                noImage.setVisibility(View.GONE);


                yesImage.setOnClickListener(
                        v -> dismissAndFinishMonthYear(dialog, v)
                );
            } else if (response_code.equalsIgnoreCase("205")) {

                Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, customFont, Status);

                ImageView yesImage = dialog.findViewById(R.id.yes);
                ImageView noImage  = dialog.findViewById(R.id.no);;
                noImage.setVisibility(View.GONE);


                yesImage.setOnClickListener(
                        v -> dismissAndFinishMonthYearError(dialog, v)
                );

            }


        } catch (Exception e) {

        }
        // Any exception while parsing ends the loop early, and whatever beans were added before it
        // are returned.
        return SchoolList;
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void dismissAndFinishMonthYear(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void dismissAndFinishMonthYearError(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Opens the login screen with FLAG_ACTIVITY_CLEAR_TOP; this activity is not finished here.
     */
    private void openLoginFromSession(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissAndCloseSession(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Fetches the form's starting data; a null session id means the user must log in again, so a
     * non-cancelable timeout dialog is shown and no request is sent.
     */
    private void hitSanitaryNapCb() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialogInterface, which) -> openLoginFromSession(dialogInterface, which));
            alertDialog.show();
        } else {
            // With no active network a dialog is shown whose no button dismisses it and finishes
            // the screen, since nothing can be loaded.
            if (isConnectedToInternet()) {
                Common.getUrl();
                // The request body comes from RequestBuilder with the progress dialog passed in;
                // the fields below identify the user, the module and the session for the server.
                JSONObject obj = RequestBuilder.buildWithConfig(Asyncdialog);

                try {
                    obj.put("UserID", Common.getUserName());
                    obj.put("Module", "GET SANITARY NAPKIN CB DATA");
                    obj.put("Version", Common.getVersion());
                    obj.put("SessionId", Common.getSessionId());

                    String jsonObject = obj.toString();
                    // Both callbacks dismiss the progress dialog only while it is showing and the
                    // activity is not finishing, so a late reply does not touch a closing window.
                    viewModel.ServiceHit("", jsonObject, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error, getApplicationContext(), Toast.LENGTH_LONG);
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
                    AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.describe(e),
                            " Please try again later"));
                }
            } else {

                // Here the yes button is hidden and the no button carries the exit action, the
                // reverse of the server-message dialogs.
                Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, customFont,
                        getResources().getString(R.string.switch_on_internet));

                ImageView yesImage = dialog.findViewById(R.id.yes);;
                ImageView noImage  = dialog.findViewById(R.id.no);

                yesImage.setVisibility(View.GONE);
                noImage.setOnClickListener(
                        v -> dismissAndCloseSession(dialog, v)
                );
            }
        }
    }



    /**
     * Sends the filled form; like the fetch, it checks the session first and the network second,
     * and the progress dialog stays up until a callback or the offline branch dismisses it.
     */
    final void hitSubmitService() {


        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialogInterface, which) -> redirectToLoginFromSubmit(dialogInterface, which));
            alertDialog.show();
        } else {
            if (isConnectedToInternet()) {
                Common.getUrl();
                // Shown before the body is built, so the user cannot edit fields while the request
                // is in flight.
                Asyncdialog.show();

                calendar = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("MMyyyy", Locale.US);
                String monthYear = formatter.format(calendar.getTime());
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", Common.getUserName());
                    obj.put("Module", "SANITARY NAPKIN CB SUBMISSION");
                    obj.put("Version", Common.getVersion());
                    obj.put("SessionId", Common.getSessionId());
                    // Counts are sent as the raw trimmed text of the input fields, not the parsed
                    // integers, so the server receives exactly what was typed.
                    obj.put("No_Of_Girl_Students", girlStudentsEt.getText().toString().trim());
                    obj.put("LargeSizeNapkins", largeSizeNapEt.getText().toString().trim());
                    obj.put("RegularSizeNapkins", regularSizeNapEt.getText().toString().trim());
                    // Only one month is sent; the second month's name and id go out as empty
                    // strings.
                    obj.put("MONTH_1_NAME", monthName);
                    obj.put("MONTH_1_ID", monthId);
                    obj.put("MONTH_2_NAME","");
                    obj.put("MONTH_2_ID","");
                    // Required and total counts are read back from the text views, which hold the
                    // clamped values the watchers last wrote.
                    obj.put("LargeSizeNapkinsRequired",requiredLSNapkinsTv.getText().toString());
                    obj.put("RegualrSizeNapkinsRequired",requiredRglrNapkinsTv.getText().toString());
                    obj.put("TotalNapkinsRequired",totalNapkinsTv.getText().toString());

                    String jsonObject = obj.toString();
                    // A failed call shows the generic server error and logs the error text; a
                    // successful one hands the body to parseSubmitJson.
                    viewModel.ServiceHit("", jsonObject, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error, getApplicationContext(), Toast.LENGTH_LONG);

                        }

                        @Override
                        public void onSuccess(String result) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseSubmitJson(result);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Offline: the progress dialog shown above is closed and the user stays on the
                // form to retry.
                Asyncdialog.dismiss();
                AlertUser("Please Turn On Internet and try again");
            }
        }

    }


    /**
     * initViews must run first because hitSanitaryNapCb uses viewModel and Asyncdialog, and its
     * reply writes into the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanitary_napkin_cbactivity);

        initViews();

        hitSanitaryNapCb();

        ImageView logoutImage = findViewById(R.id.logoutButton);
        logoutImage.setOnClickListener(
                v -> logout(v)
        );

        headerImage.setOnClickListener(
                v -> openDashboard(v)
        );

        // Girl-count watcher: recomputes both required counts, since each is twice the girl count
        // minus its own stock field.
        girlStudentsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text zeroes both required counts and the total; the stored girlStudent
                // keeps its previous value.
                if (s.length() > 0) {
                    girlStudent = parseInt(String.valueOf(s));
                    // Example: 20 girls with 15 large in stock gives 40 - 15 = 25; an empty stock
                    // field parses to 0, giving 40.
                    requiredLargeSize = (girlStudent * 2) - parseInt(largeSizeNapEt.getText().toString().trim());
                    // A stock above twice the girl count would go negative, so the count is
                    // floored at 0; text that parseInt rejects yields -1 and also lands here.
                    if (requiredLargeSize >= 0) {
                        requiredLSNapkinsTv.setText(Integer.toString(requiredLargeSize));
                    } else {
                        requiredLargeSize = 0;
                        requiredLSNapkinsTv.setText(Integer.toString(requiredLargeSize));
                    }
                    // This recomputes both required counts from the girl count, less any stock
                    // already typed in the size fields.
                    requiredRglrNap = (girlStudent * 2) - parseInt(regularSizeNapEt.getText().toString().trim());
                    if (requiredRglrNap >= 0) {
                        requiredRglrNapkinsTv.setText(Integer.toString(requiredRglrNap));
                    } else {

                        requiredRglrNap = 0;
                        requiredRglrNapkinsTv.setText(Integer.toString(requiredRglrNap));
                    }
                    // Example: 25 large plus 0 regular (stock of 50 against 40 needed) gives a
                    // total of 25.
                    totalNap = requiredLargeSize + requiredRglrNap;
                    totalNapkinsTv.setText(Integer.toString(totalNap));
                }else {
                    requiredLSNapkinsTv.setText(Integer.toString(0));
                    regularSizeNap = parseInt(String.valueOf(s));
                    requiredLargeSize =  0;
                    requiredLSNapkinsTv.setText(Integer.toString(requiredLargeSize));
                    requiredRglrNapkinsTv.setText(Integer.toString(0));
                    requiredRglrNap = 0;
                    requiredRglrNapkinsTv.setText(Integer.toString(requiredRglrNap));
                    totalNap = requiredLargeSize + requiredRglrNap;
                    totalNapkinsTv.setText(Integer.toString(totalNap));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Large-size watcher: only the large requirement and the total change; the regular
        // requirement is reused from the last computation.
        largeSizeNapEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    largeSizeNap = parseInt(String.valueOf(s));
                    // Uses the stored girlStudent, so the result depends on the girl watcher or
                    // parseJson having run since the girl count last changed.
                    requiredLargeSize = (girlStudent * 2) - largeSizeNap;
                    if (requiredLargeSize >= 0) {
                        requiredLSNapkinsTv.setText(Integer.toString(requiredLargeSize));
                    } else {
                        requiredLargeSize = 0;
                        requiredLSNapkinsTv.setText(Integer.toString(requiredLargeSize));
                    }
                    totalNap = requiredLargeSize + requiredRglrNap;
                    totalNapkinsTv.setText(Integer.toString(totalNap));


                } else {
                    // Cleared stock field: with a girl count present, the full need is twice that
                    // count, e.g. 20 girls gives 40.
                    if (girlStudentsEt.getText().toString().trim().length() > 0) {
                        girlStudent = parseInt((girlStudentsEt.getText().toString().trim()));
                        // girlStudent is re-read from the field here because parseInt can return
                        // -1, and the floor below then resets the count to 0.
                        requiredLargeSize = girlStudent * 2;
                        if (requiredLargeSize >= 0) {
                            requiredLSNapkinsTv.setText(Integer.toString(requiredLargeSize));
                        } else {
                            requiredLargeSize = 0;
                            requiredLSNapkinsTv.setText(Integer.toString(requiredLargeSize));
                        }
                        totalNap = requiredLargeSize + requiredRglrNap;
                        totalNapkinsTv.setText(Integer.toString(totalNap));
                    } else {
                        // No girl count and no stock: the large requirement is 0 and the total is
                        // just the stored regular requirement.
                        requiredLSNapkinsTv.setText(Integer.toString(0));
                        regularSizeNap = parseInt(String.valueOf(s));
                        requiredLargeSize =  0;
                        requiredLSNapkinsTv.setText(Integer.toString(requiredLargeSize));
                        totalNap = requiredLargeSize + requiredRglrNap;
                        totalNapkinsTv.setText(Integer.toString(totalNap));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Regular-size watcher, the mirror of the large-size one: it updates only requiredRglrNap
        // and reuses requiredLargeSize for the total.
        regularSizeNapEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 10 girls and 5 regular in stock gives 20 - 5 = 15; with 8 large still
                // required, the total shows 23.
                if (s.length() > 0) {
                    regularSizeNap = parseInt(String.valueOf(s));
                    requiredRglrNap = (girlStudent * 2) - regularSizeNap;
                    if (requiredRglrNap >= 0) {
                        requiredRglrNapkinsTv.setText(Integer.toString(requiredRglrNap));
                    } else {
                        requiredRglrNap = 0;
                        requiredRglrNapkinsTv.setText(Integer.toString(requiredRglrNap));
                    }
                    totalNap = requiredLargeSize + requiredRglrNap;
                    totalNapkinsTv.setText(Integer.toString(totalNap));
                } else {
                    // Cleared regular stock with a girl count present restores the full need of
                    // twice the girl count.
                    if (girlStudentsEt.getText().toString().trim().length() > 0) {
                        girlStudent = parseInt((girlStudentsEt.getText().toString().trim()));
                        requiredRglrNap = girlStudent * 2;
                        if (requiredRglrNap >= 0) {
                            requiredRglrNapkinsTv.setText(Integer.toString(requiredRglrNap));
                        } else {
                            requiredRglrNap = 0;
                            requiredRglrNapkinsTv.setText(Integer.toString(requiredRglrNap));
                        }
                        totalNap = requiredLargeSize + requiredRglrNap;
                        totalNapkinsTv.setText(Integer.toString(totalNap));
                    } else {

                        requiredRglrNapkinsTv.setText(Integer.toString(0));
                        regularSizeNap = parseInt(String.valueOf(s));
                        requiredRglrNap =  0;
                        requiredRglrNapkinsTv.setText(Integer.toString(requiredRglrNap));
                        totalNap = requiredLargeSize + requiredRglrNap;
                        totalNapkinsTv.setText(Integer.toString(totalNap));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Maps a spinner position onto the same index in monthYearDetails to read the month id
        // (element 0) and name (element 1).
        monthsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 is the placeholder row, so choosing it clears monthId and validate
                // then asks for a month.
                if (pos != 0) {
                    monthId = monthYearDetails.get(pos).get(0);
                    monthName = monthYearDetails.get(pos).get(1);

                } else {
                    monthId = "";

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected the month is treated as unchosen, same as the placeholder.
                monthId = "";
            }
        });


        // Submission goes through validate first, then a yes/no confirmation; only yes sends the
        // request.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validate shows its own alert on the first missing value, so nothing more is
                // needed when it fails.
                if (validate()) {

                    Typeface customFont = Typeface.createFromAsset(SanitaryNapkinCBActivity.this.getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(SanitaryNapkinCBActivity.this, customFont, "Do you want to submit?");

                    ImageView yesImage = dialog.findViewById(R.id.yes);
                    ImageView noImage  = dialog.findViewById(R.id.no);

                    noImage.setOnClickListener(
                            v -> dialog.dismiss()
                    );

                    // The dialog is dismissed before the request so it cannot be tapped twice
                    // while the progress dialog appears.
                    yesImage.setOnClickListener(
                            v -> {
                                dialog.dismiss();
                                hitSubmitService();
                            }
                    );




                }
            }
        });



    }

    /**
     * Rechecked on every resume, not only at creation; each of the three results shows an exit
     * dialog, and any other result lets the screen run.
     */
    @Override
    public void onResume() {
        super.onResume();
        String msg = MyApplication.checkDeviceIntegrity(this);
        if (msg.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (msg.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (msg.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }


    /**
     * Binds the form views, fills the school header, and builds the progress dialog and view model
     * that the request methods need.
     */
    private void initViews() {
        monthyear = (RelativeLayout) findViewById(R.id.cus_monthYear);
        girlStudentsEt = (EditText) findViewById(R.id.girlStudents_tv);
        largeSizeNapEt = (EditText) findViewById(R.id.no_of_Lnap_et);
        regularSizeNapEt = (EditText) findViewById(R.id.no_of_regNap_et);
        requiredLSNapkinsTv = (TextView) findViewById(R.id.reqLargeNap_tv);
        requiredRglrNapkinsTv = (TextView) findViewById(R.id.reqReguNap_tv);
        totalNapkinsTv = (TextView) findViewById(R.id.totalNapkins_tv);
        submit = (Button) findViewById(R.id.sanitaryNap_submit);
        hmHeader = (TextView) findViewById(R.id.hmHeader);
        schoolIDHMHeader = (TextView) findViewById(R.id.schoolIDHMHeader);
        sNameHMHeader = (TextView) findViewById(R.id.sNameHMHeader);
        districtHMHeader = (TextView) findViewById(R.id.districtHMHeader);


        // The header is filled only when ViewHelper.getCount reports a positive count for
        // hmHeader; columns 0, 1 and 5 of the first school-details row give the id, name and
        // district.
        if (ViewHelper.getCount(hmHeader) > 0) {
            schoolIDHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(0));
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
            districtHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }

        // Not cancelable and not dismissed by outside touches, so only code can close it.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        headerImage = (ImageView) findViewById(R.id.detailsButton);
        String moduleName = Common.getModuleName();
        hmHeader.setText(moduleName);
        monthsSpinner = (Spinner) findViewById(R.id.monthsSpinner);
        // Scoped to this activity through ViewModelProvider, so both requests share one
        // CommonViewModel.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);


    }


    /**
     * Finishes this screen and opens login with FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void dismissAndOpenLogin(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
        Intent intent = new Intent(SanitaryNapkinCBActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissAndCloseParse(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Same as openLoginFromSession but wired to the submit path's timeout dialog; this activity is
     * left running.
     */
    private void redirectToLoginFromSubmit(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Logout itself is done by Common.logoutService with this activity as context.
     */
    private void logout(View view) {
        Common.logoutService(SanitaryNapkinCBActivity.this);
    }

    /**
     * Opens DashBoard with FLAG_ACTIVITY_CLEAR_TOP without finishing this screen.
     */
    private void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissAndCloseParseError(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * After a successful submit the user is sent to HMDashboardNewActivity with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void dismissAndOpenDashboard(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(SanitaryNapkinCBActivity.this, HMDashboardNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dismissAndOpenLoginAfterSubmit(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(SanitaryNapkinCBActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Same destination as dismissAndOpenDashboard, used by the submit error dialog.
     */
    private void openDashboardFromSubmit(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(SanitaryNapkinCBActivity.this, HMDashboardNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Fills the form from the fetch reply: girl count, required counts, month spinner and edit
     * flag on code 200; a login dialog on 205; a closing dialog for other codes.
     */
    private void parseJson(String result) {

        String Status = "";
        // Dismissed again here even though the callback already did so.
        Asyncdialog.dismiss();
        try {

            JSONObject jsonObject = new JSONObject(result);
            Status = jsonObject.optString("Status");
            String response_code = jsonObject.optString("Response_Code");

            if (response_code.equalsIgnoreCase("200")) {

                // An empty "No_Of_Girl_Students" leaves the field blank and the required counts
                // untouched.
                if (jsonObject.optString("No_Of_Girl_Students").length() == 0) {
                    girlStudentsEt.setText("");
                } else {
                    // setText fires the girl-count watcher, which computes with the size fields;
                    // the lines that follow overwrite both required counts with the full need,
                    // twice the girl count.
                    girlStudentsEt.setText(jsonObject.optString("No_Of_Girl_Students"));
                    girlStudent = Integer.parseInt(jsonObject.optString("No_Of_Girl_Students"));
                    requiredLargeSize = girlStudent * 2;
                    requiredLSNapkinsTv.setText(Integer.toString(requiredLargeSize));
                    totalNap = requiredLargeSize + requiredRglrNap;
                    totalNapkinsTv.setText(Integer.toString(totalNap));
                    requiredRglrNap = girlStudent * 2;
                    requiredRglrNapkinsTv.setText(Integer.toString(requiredRglrNap));
                    totalNap = requiredLargeSize + requiredRglrNap;
                    totalNapkinsTv.setText(Integer.toString(totalNap));

                }

                // Re-parsed from the field so girlStudent matches what is shown, 0 when the field
                // was left blank.
                girlStudent = parseInt((girlStudentsEt.getText().toString()));

                // getJSONArray throws when "Month_Year" is missing, which falls into the
                // JSONException alert below.
                JSONArray jArray = jsonObject.getJSONArray("Month_Year");
                if (jArray.length() > 0) {

                    // The spinner list is rebuilt only when the server sends at least one month;
                    // an empty array keeps the previous adapter.
                    monthYearDetails = new ArrayList<>();

                    // selectList is a field, so its placeholder pair sits at index 0 and keeps
                    // that row aligned with spinner position 0.
                    selectList.add("-1");
                    selectList.add("Select");
                    monthYearDetails.add(selectList);

                    // Each server entry becomes an [id, name] row after the placeholder, so entry
                    // i is at spinner position i + 1.
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonObject1 = jArray.getJSONObject(i);
                        ArrayList<String> selectList = new ArrayList<>();
                        selectList.add(jsonObject1.optString("MonthYearId"));
                        selectList.add(jsonObject1.optString("MonthYear"));
                        monthYearDetails.add(selectList);
                    }

                    CustomAdapter customAdapter = new CustomAdapter(SanitaryNapkinCBActivity.this, monthYearDetails);
                    monthsSpinner.setAdapter(customAdapter);

                }
                // The edit state changes only when a flag is sent; without one the girl field
                // keeps its current enabled state.
                if (jsonObject.optString("Flag").length() > 0) {
                    isEditableFlag = jsonObject.optString("Flag");

                    if (isEditableFlag.equalsIgnoreCase("Y")) {
                        girlStudentsEt.setEnabled(true);
                    } else {
                        girlStudentsEt.setEnabled(false);
                    }

                }

            } else if (response_code.equalsIgnoreCase("205")) {
                if (Status != null) {
                    Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(this, customFont, Status);

                    ImageView yesImage = dialog.findViewById(R.id.yes);
                    ImageView noImage  = dialog.findViewById(R.id.no);;
                    noImage.setVisibility(View.GONE);


                    // Code 205: the single yes button closes the dialog, finishes this screen and
                    // opens login.
                    yesImage.setOnClickListener(
                            v -> dismissAndOpenLogin(dialog, v)
                    );
                }
            } else if (Status != null) {
                // Other codes show the server's status text; its single no button closes the
                // dialog and finishes the screen.
                Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, customFont, Status);

                ImageView yesImage = dialog.findViewById(R.id.yes);
                ImageView noImage  = dialog.findViewById(R.id.no);;
                yesImage.setVisibility(View.GONE);


                // The no button is the only action left visible, so closing the dialog always
                // leaves the screen.
                noImage.setOnClickListener(
                        v -> dismissAndCloseParse(dialog, v)
                );
            } else {
                Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, customFont, "Unable to fetch data, try after some time.");

                ImageView yesImage = dialog.findViewById(R.id.yes);
                ImageView noImage  = dialog.findViewById(R.id.no);;
                yesImage.setVisibility(View.GONE);


                noImage.setOnClickListener(
                        v -> dismissAndCloseParseError(dialog, v)
                );
            }

        } catch (JSONException e) {

            // A malformed reply is shown to the user as the exception's text, and the screen stays
            // open.
            e.printStackTrace();
            AlertUser(e.toString());
        }


    }

    /**
     * Reads the submit reply: code 200 shows the status and leads to the new dashboard, 205 leads
     * to login, and other codes show the status in a plain alert.
     */
    private void parseSubmitJson(String result) {
        try {

            JSONObject jsonObject = new JSONObject(result);

            String response_code = jsonObject.optString("Response_Code");
            String msgStr = jsonObject.optString("Status");

            // optString returns an empty string, not null, when a key is absent, so a missing code
            // falls through to the later branches.
            if (response_code != null && response_code.equalsIgnoreCase("200")) {
                Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, customFont, msgStr);

                ImageView yesImage = dialog.findViewById(R.id.yes);
                ImageView noImage  = dialog.findViewById(R.id.no);;
                noImage.setVisibility(View.GONE);


                // The yes button is the only exit, so acknowledging success always leaves the
                // form.
                yesImage.setOnClickListener(
                        v -> dismissAndOpenDashboard(dialog, v)
                );
            } else if (response_code != null && response_code.equalsIgnoreCase("205")) {
                // Code 205 keeps only the no button, whose tap dismisses the dialog and opens
                // login without finishing this screen.
                Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, customFont, msgStr);

                ImageView yesImage = dialog.findViewById(R.id.yes);
                ImageView noImage  = dialog.findViewById(R.id.no);;
                yesImage.setVisibility(View.GONE);


                noImage.setOnClickListener(
                        v -> dismissAndOpenLoginAfterSubmit(dialog, v)
                );
            } else if (msgStr != null) {
                // Non-200/205 replies show the status text and keep the form open so the user can
                // correct and resubmit.
                AlertUser(msgStr);
            } else {
                Typeface customFont = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, customFont,
                        getResources().getString(R.string.server_connection_error));

                ImageView yesImage = dialog.findViewById(R.id.yes);
                ImageView noImage  = dialog.findViewById(R.id.no);;
                yesImage.setVisibility(View.GONE);


                noImage.setOnClickListener(
                        v -> openDashboardFromSubmit(dialog, v)
                );
            }
        } catch (JSONException e) {

            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.describe(e),
                    " Please try again later"));

        }
    }

    /**
     * Counts checked items in monthY; exactly two dismisses the picker dialog and returns true,
     * while fewer or more shows an alert and returns false.
     */
    private boolean selectedMonthYear() {
        boolean check_data = false;
        int count = 0;

        // Compares the flag case-insensitively with "true", so any other value counts as
        // unchecked.
        for (int i = 0; i < monthY.size(); i++) {

            if (monthY.get(i).getIsChecked().equalsIgnoreCase("true")) {
                count = count + 1;
                check_data = true;
            }
        }
        // check_data set in the loop is overridden by the count, so one or three checked months
        // still return false.
        if (count < 2) {
            check_data = false;
            this.AlertUser("Please select any two months");
        } else if (count > 2) {
            check_data = false;
            this.AlertUser("Please select only two months ");
        } else {
            // alertDialog is the picker built in showCustomMonthYear, so that method must have run
            // before this is called.
            alertDialog.dismiss();
        }
        return check_data;
    }

    /**
     * Builds and shows the two-month picker: a RecyclerView over monthY with an OK button that
     * checks the choice.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showCustomMonthYear() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SanitaryNapkinCBActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_month_year, null);
        dialogBuilder.setView(dialogView);

        custom_MY = (RecyclerView) dialogView.findViewById(R.id.custom_my);
        okButton = (Button) dialogView.findViewById(R.id.ok_btn);

        // Layout setup is handed to ExceptionHelper.configureRecycler with 1 and the recycler
        // view.
        ExceptionHelper.configureRecycler(1, custom_MY);
        custom_MY.setHasFixedSize(true);

        // The adapter gets monthY itself, so the check flags it changes are the ones the OK
        // handler and selectedMonthYear read.
        SanitaryNapkinMYAdapter adapter = new SanitaryNapkinMYAdapter(SanitaryNapkinCBActivity.this, monthY);
        custom_MY.setAdapter(adapter);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An invalid choice re-shows the picker so the user can adjust it.
                if (!selectedMonthYear()) {
                    alertDialog.show();
                } else {

                    // Both lists are rebuilt on each valid OK, so earlier selections do not build
                    // up.
                    selectedTexts = new ArrayList<>();
                    selectedMonths = new ArrayList<>();
                    for (int i = 0; i < monthY.size(); i++) {
                        if (monthY.get(i).getIsChecked().equalsIgnoreCase("true")) {
                            String monthyeartext = monthY.get(i).getMonthYear();
                            String monthyearId = monthY.get(i).getMonthYearId();
                            selectedTexts.add(monthyeartext);
                            selectedMonths.add(monthyeartext);
                            selectedMonths.add(monthyearId);
                        }
                    }
                    // Selected month texts are joined with "-" in list order, e.g. "A" and "B"
                    // become "A-B"; selectedMonths holds text and id pairs in that same order.
                    String separatedTexts = String.join("-", selectedTexts.toArray(new CharSequence[selectedTexts.size()]));
                    monthYearTv.setText(separatedTexts);
                }
            }
        });

        // Created after the OK listener is set, and stored in the field that selectedMonthYear
        // dismisses.
        alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Checks the required inputs in screen order and alerts on the first missing one: girl count,
     * month, large stock, then regular stock.
     */
    final boolean validate() {

        // Each field check calls ErrorMessageBuilder.textEquals with an empty string; the month
        // check uses monthId, which the spinner leaves empty for the placeholder.
        if (ErrorMessageBuilder.textEquals(girlStudentsEt,"")) {
            AlertUser("Please enter the value for No.Of Girl students");
            return false;
        } else if (monthId.equalsIgnoreCase("")) {
            AlertUser("Please select the month");
            return false;
        } else if (ErrorMessageBuilder.textEquals(largeSizeNapEt,"")) {
            AlertUser("Please enter the value for Large size napkins");
            return false;
        } else if (ErrorMessageBuilder.textEquals(regularSizeNapEt,"")) {
            AlertUser("Please enter the value for Regular size napkins");
            return false;
        }
        return true;
    }

    /**
     * Reports true when the active network is connected or still connecting, and false when there
     * is no active network.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Name-shadowing wrapper used by the watchers and parseJson: null or empty gives 0, a valid
     * integer gives its value, and text Integer.valueOf rejects gives -1.
     */
    public Integer parseInt(String value) {
        if (value != null && value.length() > 0) {
            try {
                return Integer.valueOf(value);
            } catch (Exception e) {
                // Example: "12a" or a value past the int range returns -1, which the watchers then
                // floor to a required count of 0.
                return -1;
            }
        } else {
            // Returning 0 for empty text lets an empty stock field subtract nothing from the need.
            return 0;
        }
    }
}
