/*
 * Lets a user pick a date and a category, then lists image reports for the current school, each
 * with its ratings and a decoded picture. Picking a date stores it, and hitCategoryService posts a
 * request through CommonViewModel. parseCategoryJson then fills the category spinner and reveals
 * it together with the submit button. Submit runs validate, and hitService posts a second request
 * carrying the chosen category id; parseJson turns the reply into rows in dataList, which
 * DataAdapter renders. Both requests first check for a session id and a network connection, and
 * they share one progress dialog that each callback closes before parsing the reply.
 */
package com.ap.imms.ai;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import security.DeveloperOptionsChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields that one step writes and the next reads: the date string, the
 * category lists, the selected id and the report rows.
 */
public class AIReportActivity extends BaseActivity {

    private ImageView imageView;
    private TextView category, subCategory, commodeRating, floorRating, overallRating;
    private TextView schoolId, date;
    private LinearLayout linear;
    /**
     * One row per report, each a list of eight strings in fixed order: category, block,
     * subcategory, commode rating, floor rating, overall rating, Base64 image, user rating.
     * getView and showAlert read them by these indexes.
     */
    private ArrayList<ArrayList<String>> dataList;
    private DataAdapter adapter;
    private Calendar cal;
    private SimpleDateFormat dateFormatter;
    private Button submit;
    /**
     * Single progress dialog shared by both requests; it is created in initialisingViews, so that
     * must run before either request.
     */
    private ProgressDialog Asyncdialog;
    private String studentType;
    private String mandalId, schoolIdStr, dateStr;
    private Spinner spinner;
    private AlertDialog alert;
    private ListView listView;
    private Dialog alertDialog;
    private ImageView alertImage, headerImage;
    private CommonViewModel viewModel;
    private LinearLayout categoryLayout;
    /**
     * Parallel lists: spinnerList holds the names the spinner shows and spinnerDataList the
     * matching [id, name] pairs, so one spinner position indexes both. Position 0 is the "Select"
     * placeholder with id "-1".
     */
    private ArrayList<ArrayList<String>> spinnerDataList = new ArrayList<>();
    private ArrayList<String> spinnerList = new ArrayList<>();
    /**
     * Category id of the current spinner selection, empty until the spinner reports one.
     * hitService sends it as CategoryId, and each DataAdapter copies it when built.
     */
    private String selectedSpinnerId = "", toiletType, block;

    /**
     * Shows a message in the custom alert with the confirm button hidden, so the user's only
     * choice is to close it.
     */
    private void AlertUser(String message) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert cAlert = new CustomAlert();
        Dialog dialog = cAlert.showAlertDialog(this, tf, message);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dismissAlertDialog(dialog, v));
    }

    /**
     * Fetches the categories for the chosen date, so dateStr must already be set, as onDateSet
     * does just before calling this. With no session id it sends nothing and shows a dialog that
     * cannot be cancelled, whose only button opens the login screen.
     */
    private void hitCategoryService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (di, which) -> redirectToLoginFromCategory(di, which));
            dialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            Asyncdialog.show();
            try {
                JSONObject obj = new JSONObject();
                obj.put("UserID", Common.getUserName());
                obj.put("Module", "AI Image Category Data");
                obj.put("SessionId", Common.getSessionId());
                obj.put("Version", Common.getVersion());
                obj.put("ModuleName", Common.getModule());
                obj.put("MandalId", mandalId);
                obj.put("SchoolId", schoolIdStr);
                obj.put("StudentType", studentType);
                obj.put("Date", dateStr);

                final String reqObj = obj.toString();
                viewModel.ServiceHit("", reqObj, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Dismisses only while the dialog is still showing and the activity is not
                        // finishing, because the reply can arrive after the user has left the
                        // screen.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseCategoryJson(response);
                    }

                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        // The raw error goes to the log, while the user only sees the generic
                        // server message.
                        ErrorLogger.log(error, getApplicationContext(), 1);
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
     * Fetches the report rows for the chosen date and category. It is reached only after validate
     * passes, so dateStr is set and the spinner is off the placeholder. Session and network
     * handling are the same as in hitCategoryService.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .create();
            dialog.setTitle(getResources().getString(R.string.app_name));
            dialog.setMessage(getResources().getString(R.string.session_timeout));
            dialog.setCancelable(false);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (di, which) -> redirectToLoginFromService(di, which));
            dialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            Asyncdialog.show();
            try {
                JSONObject obj = new JSONObject();
                obj.put("UserID", Common.getUserName());
                obj.put("Module", "AI Image Data");
                obj.put("SessionId", Common.getSessionId());
                obj.put("Version", Common.getVersion());
                obj.put("ModuleName", Common.getModule());
                obj.put("MandalId", mandalId);
                obj.put("SchoolId", schoolIdStr);
                obj.put("StudentType", studentType);
                obj.put("Date", dateStr);
                // The spinner listener updates this on every selection, so it matches the item
                // validate has just checked.
                obj.put("CategoryId", selectedSpinnerId);

                final String reqObj = obj.toString();
                viewModel.ServiceHit("", reqObj, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseJson(response);
                    }

                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(error, getApplicationContext(), 1);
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
     * Binds the views and builds the objects the rest of the activity relies on. onCreate must
     * call it before wiring listeners, since those listeners and onResume use the fields it sets.
     */
    private void initialisingViews() {
        imageView = findViewById(R.id.image);
        schoolId = findViewById(R.id.schoolId);
        category = findViewById(R.id.category);
        subCategory = findViewById(R.id.subCategory);
        commodeRating = findViewById(R.id.commodeRating);
        floorRating = findViewById(R.id.floorRating);
        overallRating = findViewById(R.id.overallRating);
        date = findViewById(R.id.date);
        submit = findViewById(R.id.submitBtn);
        linear = findViewById(R.id.linear);
        listView = findViewById(R.id.listView);
        spinner = findViewById(R.id.spinner);
        headerImage = findViewById(R.id.detailsButton);

        // Sent as StudentType in both requests. When the "blockType" extra is absent this is null,
        // and JSONObject.put with a null value leaves the key out of the request.
        studentType = getIntent().getStringExtra("blockType");

        // Mandal and school ids come from the shared Common state, not from the intent.
        mandalId = Common.getMandalId();
        schoolIdStr = Common.getSchoolId();
        schoolId.setText(schoolIdStr);

        cal = Calendar.getInstance();
        // Locale.US keeps the digits of the "dd-MM-yyyy" text the same whatever the device locale
        // is.
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        categoryLayout = findViewById(R.id.categoryLayout);
        // The category spinner and submit button stay hidden until parseCategoryJson has a
        // category list to show.
        categoryLayout.setVisibility(View.GONE);
        submit.setVisibility(View.GONE);
        // Created once and reused by onResume for the developer-options warning, so repeated
        // resumes configure and show this same dialog.
        alert = new AlertDialog.Builder(this).create();
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * OK handler of the session-timeout dialog in hitCategoryService. CLEAR_TOP removes any
     * activities above an existing login screen in the task.
     */
    private void redirectToLoginFromCategory(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * OK handler of the session-timeout dialog in hitService; it behaves the same as the category
     * version.
     */
    private void redirectToLoginFromService(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

     /**
      * DatePicker passes a zero-based month, which is also what Calendar.set expects, so no
      * adjustment is needed. For example, day 5 with month 2 becomes "05-03-" followed by the
      * year. Keeping the date in cal makes the picker reopen on it, and every pick fetches the
      * categories again.
      */
     private void onDateSet(DatePicker view, int year, int month, int day) {
        cal.set(year, month, day);
        dateStr = dateFormatter.format(cal.getTime());
        date.setText(dateFormatter.format(cal.getTime()));
         hitCategoryService();
    }

    private void logout(View view) {
        Common.logoutService(this);
    }

    private void openDashboard(View view) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Opens on the date last picked in cal, which is today at first. Choices are limited to the
     * range from the computed earliest day up to now.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener listener, View view) {
        // Earliest selectable date: the first day of the month, 21 months back
        Calendar c = Calendar.getInstance();
        // Subtracting the day-of-month minus one lands on the 1st: on the 15th it subtracts 14.
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_MONTH) - 1));
        c.add(Calendar.MONTH, -9);
        c.add(Calendar.YEAR, -1);
        DatePickerDialog datePickerDialog = new DatePickerDialog(AIReportActivity.this, listener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Date");
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Hides the previous results first, so a failed validation or request leaves no outdated list
     * on screen.
     */
    private void onSubmitClick(View view) {
        listView.setVisibility(View.GONE);
        if (validate()) {
            hitService();
        }
    }

    /**
     * Confirm handler for the alert that parseCategoryJson shows on a "205" code; it closes that
     * alert before opening the login screen.
     */
    private void redirectToLoginFromCategoryAlert(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(AIReportActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Confirm handler for the "205" alert in parseJson; it behaves the same as the category
     * version.
     */
    private void redirectToLoginFromParseAlert(Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(AIReportActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private static void dismissAlertDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Branches on Response_Code. "200" rebuilds the spinner, any code containing "205" shows the
     * Status text with a button that leads to login, and anything else shows the Status text
     * alone. Every path except a non-empty success hides the spinner and submit.
     */
    private void parseCategoryJson(String json) {
        try {
            JSONObject reader = new JSONObject(json);
            String status = reader.optString("Response_Code");
            String msg = reader.optString("Status");
            if (status.equalsIgnoreCase("200")) {
                // Both lists are replaced rather than cleared, so the spinner's previous adapter
                // keeps its old list until the new adapter is set below.
                spinnerDataList = new ArrayList<>();
                spinnerList = new ArrayList<>();
                JSONArray deviceList = reader.optJSONArray("CategoryList");
                // When CategoryList is absent, both lists stay empty and the else branch reports
                // no data. When it is present but empty, only the placeholder is added, so the
                // size check passes and the spinner shows just "Select", which validate then
                // rejects.
                if (deviceList != null) {
                    ArrayList<String> select = new ArrayList<>();
                    select.add("-1");
                    select.add("Select");
                    spinnerDataList.add(select);
                    spinnerList.add("Select");
                    for (int i = 0; i < deviceList.length(); i++) {
                        // getJSONObject throws if an element is not an object, which sends the
                        // whole parse to the catch below.
                        JSONObject jsonObject = deviceList.getJSONObject(i);
                        ArrayList<String> temp = new ArrayList<>();
                        temp.add(jsonObject.optString("CategoryId"));
                        temp.add(jsonObject.optString("CategoryName"));
                        spinnerList.add(jsonObject.optString("CategoryName"));
                        spinnerDataList.add(temp);
                    }

                }
                if (spinnerList.size() > 0) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, spinnerList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);
                    categoryLayout.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                } else {

                    AlertUser("No Data Found");
                    categoryLayout.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                }
            } else if (reader.optString("Response_Code").toLowerCase().contains("205")) {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert cAlert = new CustomAlert();
                Dialog dialog = cAlert.showAlertDialog(this, tf, msg);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                // Only the confirm button is left visible, and it leads to the login screen.
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> redirectToLoginFromCategoryAlert(dialog, v));
                categoryLayout.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
            } else {

                AlertUser(msg);
                categoryLayout.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Handles the response like parseCategoryJson does, but the success path fills dataList from
     * AIImageData and shows it through a new DataAdapter. On every other path the list stays
     * hidden, because onSubmitClick hid it.
     */
    private void parseJson(String json) {
        try {
            JSONObject reader = new JSONObject(json);
            String status = reader.optString("Response_Code");
            String msg = reader.optString("Status");
            if (status.equalsIgnoreCase("200")) {
                // A new adapter is built below even though adapters read this field directly, so
                // that the adapter copies the current category id.
                dataList = new ArrayList<>();
                JSONArray deviceList = reader.optJSONArray("AIImageData");
                if (deviceList != null) {

                    for (int i = 0; i < deviceList.length(); i++) {
                        JSONObject jsonObject = deviceList.getJSONObject(i);
                        // The order of these adds defines row indexes 0 to 7, which getView and
                        // showAlert use. Missing keys become empty strings through optString.
                        ArrayList<String> temp = new ArrayList<>();
                        temp.add(jsonObject.optString("Category"));
                        temp.add(jsonObject.optString("Block"));
                        temp.add(jsonObject.optString("SubCategory"));
                        temp.add(jsonObject.optString("CommodeRating"));
                        temp.add(jsonObject.optString("FloorRating"));
                        temp.add(jsonObject.optString("OverallRating"));
                        temp.add(jsonObject.optString("Image"));
                        temp.add(jsonObject.optString("UserRating"));
                        dataList.add(temp);

                    }
                }
                // An empty or missing AIImageData leaves dataList empty and leads to the no-data
                // alert.
                if (dataList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    adapter = new DataAdapter(this, 0);
                    listView.setAdapter(adapter);
                } else {
                    AlertUser("No Data Found");
                }
            } else if (reader.optString("Response_Code").toLowerCase().contains("205")) {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert cAlert = new CustomAlert();
                Dialog dialog = cAlert.showAlertDialog(this, tf, msg);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> redirectToLoginFromParseAlert(dialog, v));

            } else {

                AlertUser(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * Opens a dialog with the image of the tapped row. i is the ListView position, which equals
     * the dataList index because the adapter shows rows in that order. An image that cannot be
     * decoded gives a null bitmap and an empty view.
     */
    private void showAlert( int i) {
        alertDialog = new Dialog(this, R.style.DialogSlideAnim);
        alertDialog.setContentView(R.layout.image_alert1);
        alertDialog.setCanceledOnTouchOutside(true);
        alertImage = alertDialog.findViewById(R.id.imageAlert);

        alertImage.setImageBitmap(StringToBitMap(dataList.get(i).get(6)));
        alertDialog.show();
    }

    /**
     * Checks only what hitService needs from the user: text in the date field and a spinner
     * position other than the placeholder at 0. It returns on the first failure, so only one alert
     * is shown.
     */
    private boolean validate() {
        if (date.getText().toString().trim().length() == 0) {
            AlertUser("Please select the date");
            return false;
        }
        if (spinner.getSelectedItemPosition() == 0) {
            AlertUser("Please select the category");
            return false;
        }
        return true;
    }

    /**
     * Returns null when the text is not valid Base64, because decode throws, or when the bytes are
     * not an image, because decodeByteArray returns null. Callers pass the result straight to
     * setImageBitmap, which then shows nothing.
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

    /**
     * A network that is still connecting counts as online. A missing ConnectivityManager or no
     * active network counts as offline.
     */
    public boolean isConnectedToInternet() {

        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Sets the layout, initialises the fields and then wires the listeners, in that order, because
     * the listeners use views bound in initialisingViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_report);
        initialisingViews();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Position i indexes spinnerDataList because both lists were filled in the same
                // order, with the placeholder first.
                selectedSpinnerId = spinnerDataList.get(i).get(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // This local listener shares its name with the date field; the field is reached below
        // through AIReportActivity.this.
        final DatePickerDialog.OnDateSetListener date =
                (picker, year, month, day) -> onDateSet(picker, year, month, day);


        findViewById(R.id.logoutButton).setOnClickListener(v -> logout(v));

        headerImage.setOnClickListener(v -> openDashboard(v));

        // The tapped position is passed on unchanged as the dataList index.
        listView.setOnItemClickListener((parent, view, position, id) -> showAlert(position));

        AIReportActivity.this.date.setOnClickListener(v -> showDatePicker(date, v));

        submit.setOnClickListener(v -> onSubmitClick(v));

    }




    /**
     * After the activity is recreated, opens the login screen when Common has no session id or
     * ViewStateUtils reports a zero length.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Checks developer options on every resume. While they are on, an alert that cannot be
     * cancelled appears, and its OK button calls finishAffinity to close this activity and those
     * below it in the task. Once they are off, an alert still visible from an earlier resume is
     * dismissed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.isDeveloperOptionsOff(AIReportActivity.this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            alert.show();
        } else {
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }
    }

    /**
     * Saves nothing beyond the default view state, so dataList, dateStr and the category lists are
     * not kept when the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Backs the results ListView with rows from the outer dataList rather than ArrayAdapter's own
     * list, which stays empty. getCount and getView both read dataList, and getView inflates its
     * own row layout instead of using the resource id passed to the constructor.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        LayoutInflater layoutInflater;
        /**
         * Copied from selectedSpinnerId when the adapter is built, so changing the spinner
         * afterwards does not change how the rows already shown are laid out.
         */
        private final String shownCategoryId = selectedSpinnerId;

        private DataAdapter(Context context, int resource) {
            super(context, resource);
            layoutInflater = LayoutInflater.from(AIReportActivity.this);
        }

        @Override
        public int getCount() {
            // A null dataList, before any successful reply, counts as zero rows.
            if (dataList != null && dataList.size() > 0) {
                return dataList.size();
            }
            return 0;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // View lookups are made only for new rows; recycled rows reuse the holder stored in
            // their tag.
            if (convertView == null) {

                convertView = layoutInflater.inflate(R.layout.ai_report_list_item, null);

                holder = new ViewHolder();
                holder.category = (TextView) convertView.findViewById(R.id.category);
                holder.subCategory = (TextView) convertView.findViewById(R.id.subCategory);
                holder.commodeRating = (TextView) convertView.findViewById(R.id.commodeRating);
                holder.floorRating = (TextView) convertView.findViewById(R.id.floorRating);
                holder.overallRating = (TextView) convertView.findViewById(R.id.overallRating);
                holder.block = (TextView) convertView.findViewById(R.id.block);
                holder.image = convertView.findViewById(R.id.image);
                holder.userRating = convertView.findViewById(R.id.userRating);
                holder.commodeLayout = (LinearLayout) convertView.findViewById(R.id.commodeLayout);
                holder.floorLayout = (LinearLayout) convertView.findViewById(R.id.floorLayout);
                holder.userLayout = (LinearLayout) convertView.findViewById(R.id.userLayout);
                holder.categoryLayout = (LinearLayout) convertView.findViewById(R.id.categoryLayout);
                holder.subCategoryLayout = (LinearLayout) convertView.findViewById(R.id.subCategoryLayout);
                holder.blockLayout = (LinearLayout) convertView.findViewById(R.id.blockLayout);
                holder.aiRatingText = (TextView) convertView.findViewById(R.id.aiRatingText);
                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            // When Common's module is "MDM", all six layouts held here are hidden and the rating
            // label is renamed. Otherwise, visibility depends on the category id copied when the
            // adapter was built.
            if (Common.getModule().equalsIgnoreCase("MDM")) {

                holder.commodeLayout.setVisibility(View.GONE);
                holder.floorLayout.setVisibility(View.GONE);
                holder.userLayout.setVisibility(View.GONE);
                holder.blockLayout.setVisibility(View.GONE);
                holder.categoryLayout.setVisibility(View.GONE);
                holder.subCategoryLayout.setVisibility(View.GONE);
                holder.aiRatingText.setText("AI Rating");
            } else {
                // Commode and floor ratings are shown only for category "01"
                if (!shownCategoryId.equalsIgnoreCase("01")) {
                    holder.commodeLayout.setVisibility(View.GONE);
                    holder.floorLayout.setVisibility(View.GONE);
                }
            }
            // Every text and image is set on each call, recycled or not, so no value from an
            // earlier row stays behind. The indexes follow the order in which parseJson added
            // them.
            holder.category.setText(dataList.get(position).get(0));
            holder.subCategory.setText(dataList.get(position).get(2));
            holder.block.setText(dataList.get(position).get(1));
            holder.commodeRating.setText(dataList.get(position).get(3));
            holder.floorRating.setText(dataList.get(position).get(4));
            holder.overallRating.setText(dataList.get(position).get(5));
            // The Base64 image is decoded again on each bind, including when a row scrolls back
            // into view.
            holder.image.setImageBitmap(StringToBitMap(dataList.get(position).get(6)));
            holder.userRating.setText(dataList.get(position).get(7));
            return convertView;
        }

        /**
         * Cached view references for one row, kept as that row's tag so that getView can skip the
         * findViewById calls.
         */
        public class ViewHolder {
            TextView category;
            TextView subCategory;
            TextView commodeRating;
            TextView floorRating;
            TextView overallRating;
            TextView block;
            ImageView image;
            TextView userRating;
            LinearLayout commodeLayout;
            LinearLayout userLayout;
            LinearLayout floorLayout;
            LinearLayout categoryLayout;
            LinearLayout subCategoryLayout;
            LinearLayout blockLayout;
            TextView aiRatingText;
        }


    }


}
