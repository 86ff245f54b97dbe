/*
 * Lets the user pick a class and section, load that section's students, tick each student's
 * attendance and meals, egg and chikki choices, and post the marks back. Four hit methods post
 * JSON to the one URL from Common, differing in their Module string and ids, and each reply goes
 * to a matching parse method. The first three replies fill classData, sectionData or studentData,
 * and the submit reply can reset the screen. The spinners chain the calls: a class choice fetches
 * sections, a section choice fetches students, and the submit button sends the current student
 * rows. DataAdapter reads studentData directly and its checkboxes write back into it, so that list
 * is the state shared by the network code and the screen.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.RequestSingleton;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import support.ExceptionHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceActivity extends AppCompatActivity {

    /**
     * Progress dialog shared by all four requests. Each parse method, each Volley error listener
     * and each offline branch dismisses it, and initializeViews makes it non-cancelable so only
     * code closes it.
     */
    private ProgressDialog Asyncdialog;

    private Spinner classSpinner, sectionSpinner;
    private ListView listView;
    private Button submit;

    /**
     * classData and sectionData hold [label, id] rows with a "-Select-" placeholder at index 0, so
     * a spinner position is also the row index. studentData holds six strings per student: id,
     * name, then the attendance, meals, egg and chikki flags, where "Y" in any case means checked.
     */
    private ArrayList<ArrayList<String>> classData, sectionData, studentData;

    /**
     * Ids of the chosen class and section, taken from column 1 of the selected row. Both are null
     * until the user picks a non-placeholder entry, and the reset after a successful submit does
     * not clear them.
     */
    private String classID, sectionID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        // Created before any request or adapter exists, so getCount and hitSubmitService never see
        // null, even if submit is tapped before students load.
        studentData = new ArrayList<ArrayList<String>>();
        initializeViews();
        // Fired before the listeners are set. The spinner only gets an adapter when the reply
        // arrives, and any selection callback for position 0, such as one made when that adapter
        // is first set, is ignored by the listener.
        hitClassService();
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Position 0 is the "-Select-" placeholder, so picking it, including the reset
                // after a successful submit, fetches nothing.
                if (position != 0) {
                    classID = classData.get(position).get(1);
                    hitSectionService();
                    // A new class makes the loaded students stale, so the rows and the list are
                    // cleared at once, before the section reply arrives.
                    studentData = new ArrayList<ArrayList<String>>();
                    listView.setAdapter(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                if (position != 0) {
                    // Reads sectionData, which is only filled after a class has been chosen and
                    // its sections have loaded.
                    sectionID = sectionData.get(position).get(1);
                    hitStudentService();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever studentData holds at this moment, including checkbox edits, which
                // the adapter writes straight into the rows.
                hitSubmitService();
            }
        });
    }

    /**
     * Returns true when the active network is connected or still connecting, and false when there
     * is no ConnectivityManager or no active network.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = (cm != null) ? cm.getActiveNetworkInfo() : null;
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Shows msg in the app's custom dialog using the Times font from assets. The "no" button is
     * hidden, so the single "yes" button only closes the dialog and the activity stays open.
     */
    private void AlertUser(String msg) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog = new CustomAlert().showAlertDialog(AttendanceActivity.this, tf, msg);
        final ImageView imageViewY = dialog.findViewById(R.id.yes);
        ImageView imageViewN = dialog.findViewById(R.id.no);
        imageViewN.setVisibility(View.GONE);
        imageViewY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the header views from Common's module name and school details, prepares the progress
     * dialog, and looks up the spinners, list and button that onCreate wires up. It must run
     * before any hit*Service call, since they all use Asyncdialog.
     */
    private void initializeViews() {
        TextView textView = findViewById(R.id.hmHeader);
        TextView sidHMHeader = findViewById(R.id.schoolIDHMHeader);
        TextView sNameHMHeader = findViewById(R.id.sNameHMHeader);
        TextView districtHMHeader = findViewById(R.id.districtHMHeader);
        textView.setText(Common.getModuleName());
        // The values returned by ErrorMessageBuilder.setTextAndGetRow are cast to raw lists. Entry
        // 1 of the first list is passed on for the school-name view, and entry 5 of the second
        // list is shown as the district.
        ArrayList nDetails = (ArrayList) ErrorMessageBuilder.setTextAndGetRow(sidHMHeader, Common.getSchoolDetailsHM().get(0).get(0), 0);
        ArrayList nnDetails = (ArrayList) ErrorMessageBuilder.setTextAndGetRow(sNameHMHeader, (CharSequence) nDetails.get(1), 0);
        districtHMHeader.setText((CharSequence) nnDetails.get(5));
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        // Neither the back button nor an outside tap can close the dialog, so it stays until a
        // parse method, error listener or offline branch dismisses it.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        classSpinner = findViewById(R.id.classSpinner);
        sectionSpinner = findViewById(R.id.sectionSpinner);
        listView = findViewById(R.id.listView);
        submit = findViewById(R.id.submit);
    }

    /**
     * List adapter over studentData rather than over the ArrayAdapter's own item list. getCount
     * and getView both index studentData, so the rows change by replacing that field and then
     * calling loadData or clearing the list.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        /**
         * Holds the six views of one row. It is set as the row's tag, but getView never reads the
         * tag back.
         */
        public class ViewHolder {

            public TextView studentId, studentName;
            public CheckBox attended, mealsOpted, eggOpted, chikkiOpted;
        }

        public LayoutInflater layoutInflater;

        /**
         * The item resource id is not used to draw rows, because getView inflates
         * attendance_list_item itself; loadData passes 0.
         */
        public DataAdapter(final Context context, int item) {
            super(context, item);
            layoutInflater = LayoutInflater.from(AttendanceActivity.this);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, so a cleared studentData shows no rows.
            if (studentData != null && studentData.size() > 0) {
                return studentData.size();
            }
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // A new row is inflated on every call instead of reusing the recycled view. Each row
            // therefore starts with fresh checkboxes and no listeners left over from another
            // position.
            view = layoutInflater.inflate(R.layout.attendance_list_item, null);

            final ViewHolder vh = new ViewHolder();
            vh.studentId = view.findViewById(R.id.studentId);
            vh.studentName = view.findViewById(R.id.studentName);
            vh.attended = view.findViewById(R.id.attended);
            vh.mealsOpted = view.findViewById(R.id.mealsOpted);
            vh.eggOpted = view.findViewById(R.id.eggOpted);
            vh.chikkiOpted = view.findViewById(R.id.chikkiOpted);
            view.setTag(vh);


            vh.studentId.setText(studentData.get(position).get(0));
            vh.studentName.setText(studentData.get(position).get(1));
            // Columns 2 to 5 hold the flags. equalsIgnoreCase means "y" or "Y" checks the box, and
            // any other value, such as a field the server left out, leaves it unchecked.
            vh.attended.setChecked(studentData.get(position).get(2).equalsIgnoreCase("Y"));
            vh.mealsOpted.setChecked(studentData.get(position).get(3).equalsIgnoreCase("Y"));
            vh.eggOpted.setChecked(studentData.get(position).get(4).equalsIgnoreCase("Y"));
            vh.chikkiOpted.setChecked(studentData.get(position).get(5).equalsIgnoreCase("Y"));

            // Listeners are attached only after the boxes are set, so restoring a row's state does
            // not write into studentData. From then on each toggle rewrites that row's column to
            // "Y" or "N". Example: a student loaded with MealsOpted "y" shows checked; unchecking
            // stores "N" and checking again stores "Y".
            vh.attended.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // position is captured when the row is built, so the write goes to that index
                    // of whichever studentData list is current when the box is tapped.
                    if (isChecked) {
                        studentData.get(position).set(2, "Y");
                    } else {
                        studentData.get(position).set(2, "N");
                    }
                }
            });

            // Same write-back for column 3, the meals flag.
            vh.mealsOpted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        studentData.get(position).set(3, "Y");
                    } else {
                        studentData.get(position).set(3, "N");
                    }
                }
            });

            // Same write-back for column 4, the egg flag.
            vh.eggOpted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        studentData.get(position).set(4, "Y");
                    } else {
                        studentData.get(position).set(4, "N");
                    }
                }
            });

            // Same write-back for column 5, the chikki flag.
            vh.chikkiOpted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        studentData.get(position).set(5, "Y");
                    } else {
                        studentData.get(position).set(5, "N");
                    }
                }
            });

            return view;
        }
    }

    private void loadData() {
        // Attaches a new DataAdapter over the current studentData. It is called only after
        // parseStudentJson has replaced that list.
        DataAdapter dataAdapter = new DataAdapter(this, 0);
        listView.setAdapter(dataAdapter);
    }

    /**
     * Handles the class-list reply. On Response_Code "200", compared as text in any case, it
     * rebuilds classData with the placeholder first and gives the spinner the labels. Otherwise it
     * shows the server's Status text and finishes the activity when the user taps OK.
     */
    private void parseClassJson(String json) {
        // Dismissed first, so the dialog closes even when parsing throws.
        Asyncdialog.dismiss();
        try {
            JSONObject determinantObject = new JSONObject(json);
            final String msg = determinantObject.optString("Status");
            if (determinantObject.optString("Response_Code").equalsIgnoreCase("200")) {
                // getJSONArray throws JSONException if ClassDetails is missing or is not an array;
                // the catch below then shows the exception text.
                JSONArray jsonArray = determinantObject.getJSONArray("ClassDetails");
                // An empty array leaves classData and the spinner unchanged and shows no message.
                if (jsonArray.length() > 0) {
                    classData = new ArrayList<ArrayList<String>>();
                    // The placeholder row "-Select-" with id "00" keeps the spinner from starting
                    // on a real class. Example: a reply with classes 6 and 7 gives classData
                    // [["-Select-","00"],["6",id6],["7",id7]], and choosing position 2 sets
                    // classID to id7.
                    ArrayList<String> dummy = new ArrayList<String>();
                    dummy.add("-Select-");
                    dummy.add("00");
                    classData.add(dummy);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> clDadta = new ArrayList<String>();
                        clDadta.add(jsonArray.getJSONObject(i).optString("Class"));
                        clDadta.add(jsonArray.getJSONObject(i).optString("ClassId"));
                        classData.add(clDadta);
                    }
                    // The spinner shows only column 0; the ids stay in classData and are looked up
                    // by the selected position.
                    ArrayList<String> classList = new ArrayList<>();
                    for (int i = 0; i < classData.size(); i++) {
                        classList.add(classData.get(i).get(0));
                    }
                    // simple_list_item_1 draws the closed spinner, and
                    // simple_spinner_dropdown_item draws the open list.
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, classList);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    classSpinner.setAdapter(spinnerArrayAdapter);
                }
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(AttendanceActivity.this, tf, msg);
                final ImageView imageViewY = dialog.findViewById(R.id.yes);
                ImageView imageViewN = dialog.findViewById(R.id.no);
                imageViewN.setVisibility(View.GONE);
                imageViewY.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // finish runs only after the user acknowledges the message, so the
                        // activity closes from the dialog and not on its own.
                        finish();
                    }
                });
            }
        } catch (JSONException e) {
            // The stack trace goes to the log, and the exception's text is shown to the user.
            e.printStackTrace();
            e.getMessage();
            AlertUser(e.toString());
        }
    }

    /**
     * Same reply shape as parseClassJson, but for SectionDetails, filling sectionData and the
     * section spinner. On a non-200 code the Status dialog only closes, so the class spinner stays
     * usable for another choice.
     */
    private void parseSectionJson(String json) {
        Asyncdialog.dismiss();
        try {
            JSONObject determinantObject = new JSONObject(json);
            final String msg = determinantObject.optString("Status");
            if (determinantObject.optString("Response_Code").equalsIgnoreCase("200")) {
                JSONArray jsonArray = determinantObject.getJSONArray("SectionDetails");
                if (jsonArray.length() > 0) {
                    sectionData = new ArrayList<ArrayList<String>>();
                    // Placeholder at index 0, as for classes, so sectionSpinner positions match
                    // sectionData rows.
                    ArrayList<String> dummy = new ArrayList<String>();
                    dummy.add("-Select-");
                    dummy.add("00");
                    sectionData.add(dummy);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> secDadta = new ArrayList<String>();
                        secDadta.add(jsonArray.getJSONObject(i).optString("Section"));
                        secDadta.add(jsonArray.getJSONObject(i).optString("SectionId"));
                        sectionData.add(secDadta);
                    }
                    ArrayList<String> sectionList = new ArrayList<>();
                    for (int i = 0; i < sectionData.size(); i++) {
                        sectionList.add(sectionData.get(i).get(0));
                    }
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sectionList);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sectionSpinner.setAdapter(spinnerArrayAdapter);
                }
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(AttendanceActivity.this, tf, msg);
                final ImageView imageViewY = dialog.findViewById(R.id.yes);
                ImageView imageViewN = dialog.findViewById(R.id.no);
                imageViewN.setVisibility(View.GONE);
                imageViewY.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            e.getMessage();
            AlertUser(e.toString());
        }
    }

    /**
     * Builds studentData from StudentDetails in the six-column order that the adapter and
     * hitSubmitService index, then shows it through loadData. An empty array shows "No Students
     * present" and leaves studentData and the list as they were. A non-200 code shows the Status
     * text.
     */
    private void parseStudentJson(String json) {
        Asyncdialog.dismiss();
        try {
            JSONObject determinantObject = new JSONObject(json);
            final String msg = determinantObject.optString("Status");
            if (determinantObject.optString("Response_Code").equalsIgnoreCase("200")) {
                JSONArray jsonArray = determinantObject.getJSONArray("StudentDetails");
                if (jsonArray.length() > 0) {
                    studentData = new ArrayList<ArrayList<String>>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> studentDadta = new ArrayList<String>();
                        studentDadta.add(jsonArray.getJSONObject(i).optString("StudentId"));
                        studentDadta.add(jsonArray.getJSONObject(i).optString("StudentName"));
                        // Flag columns keep the server's text as received. getView turns it into
                        // checkbox states, and the listeners rewrite a column to "Y" or "N" only
                        // when its box is toggled.
                        studentDadta.add(jsonArray.getJSONObject(i).optString("AttendanceFlag"));
                        studentDadta.add(jsonArray.getJSONObject(i).optString("MealsOpted"));
                        studentDadta.add(jsonArray.getJSONObject(i).optString("EggOpted"));
                        studentDadta.add(jsonArray.getJSONObject(i).optString("ChikkiOpted"));
                        studentData.add(studentDadta);
                    }
                    loadData();
                } else {
                    AlertUser("No Students present");
                }
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(AttendanceActivity.this, tf, msg);
                final ImageView imageViewY = dialog.findViewById(R.id.yes);
                ImageView imageViewN = dialog.findViewById(R.id.no);
                imageViewN.setVisibility(View.GONE);
                imageViewY.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            e.getMessage();
            AlertUser(e.toString());
        }
    }

    /**
     * Shows the server's Status text whatever the code. Only when Response_Code is "200" does
     * tapping OK reset the screen, so after a failed submit the marks stay on screen for another
     * try.
     */
    private void parseSubmitJson(String json) {
        Asyncdialog.dismiss();
        try {
            final JSONObject determinantObject = new JSONObject(json);
            final String msg = determinantObject.optString("Status");
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            final Dialog dialog = new CustomAlert().showAlertDialog(AttendanceActivity.this, tf, msg);
            final ImageView imageViewY = dialog.findViewById(R.id.yes);
            ImageView imageViewN = dialog.findViewById(R.id.no);
            imageViewN.setVisibility(View.GONE);
            imageViewY.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The code is checked inside the click handler, so the reset waits until the
                    // user has read the message.
                    if (determinantObject.optString("Response_Code").equalsIgnoreCase("200")) {
                        // Clearing studentData and the adapter removes the rows. Setting both
                        // spinners to position 0 selects the placeholder, which the listeners
                        // ignore, so nothing is fetched again.
                        studentData = new ArrayList<ArrayList<String>>();
                        listView.setAdapter(null);
                        classSpinner.setSelection(0);
                        sectionSpinner.setSelection(0);

                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            e.getMessage();
            AlertUser(e.toString());
        }
    }

    /**
     * Requests the class list. Like the other three hit methods, it starts from
     * RequestBuilder.newRequest and adds the user id from column 13 of the first school-details
     * row. It also adds a Module string that tells it apart from the other posts to the same URL,
     * plus the app version and session id, then posts the JSON to Common.getUrl.
     */
    public void hitClassService() {
        if (isConnectedToInternet()) {
            String url = Common.getUrl();
            JSONObject jsonObject = RequestBuilder.newRequest(Asyncdialog);
            try {
                jsonObject.put("UserID", Common.getSchoolDetailsHM().get(0).get(13));
                jsonObject.put("Module", "Attendance Class Fetching");
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                final String mRequestBody = jsonObject.toString();
                // Volley delivers both callbacks on the main thread, so the parse method and the
                // error listener can update views directly.
                StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                parseClassJson(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // hiding the progress dialog
                                Asyncdialog.dismiss();
                                // A network failure or timeout shows the generic server_error text
                                // and passes the error to ErrorLogger.
                                AlertUser(getResources().getString(R.string.server_error));
                                ErrorLogger.log(error, getApplicationContext(), 1);
                            }
                        }
                ) {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        // The body string is built once before queuing and is encoded as UTF-8 to
                        // match the declared charset.
                        return mRequestBody.getBytes(StandardCharsets.UTF_8);
                    }
                };
                // Each attempt waits 20 000 ms. With Volley's default of one retry and a backoff
                // multiplier of 1, the retry waits 40 000 ms, so the error listener can fire about
                // 60 s after the call.
                int socketTimeout = 20000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                postRequest.setRetryPolicy(policy);
                RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(postRequest);

            } catch (JSONException e) {
                // A JSONException while building the body becomes an alert with a "try again
                // later" suffix, and the request is not sent.
                String msg = ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later");
                AlertUser(msg);

            }


        } else {
            // No request is built offline. The dismiss runs whether or not the dialog is showing,
            // and the non-cancelable alert closes only through its OK button.
            Asyncdialog.dismiss();
            new AlertDialog.Builder(AttendanceActivity.this).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).setMessage("Please Turn On Internet and try again").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }

    }

    /**
     * Requests the sections of classID with the same envelope, timeout and error handling as
     * hitClassService. It is called from the class spinner listener right after classID is set.
     */
    public void hitSectionService() {
        if (isConnectedToInternet()) {
            String url = Common.getUrl();
            JSONObject jsonObject = RequestBuilder.newRequest(Asyncdialog);
            try {
                jsonObject.put("UserID", Common.getSchoolDetailsHM().get(0).get(13));
                jsonObject.put("Module", "Attendance Section Fetching");
                jsonObject.put("ClassId", classID);
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                final String mRequestBody = jsonObject.toString();
                StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The reply fills sectionData and replaces the section spinner's
                                // adapter.
                                parseSectionJson(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // hiding the progress dialog
                                Asyncdialog.dismiss();
                                AlertUser(getResources().getString(R.string.server_error));
                                ErrorLogger.log(error, getApplicationContext(), 1);
                            }
                        }
                ) {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return mRequestBody.getBytes(StandardCharsets.UTF_8);
                    }
                };
                int socketTimeout = 20000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                postRequest.setRetryPolicy(policy);
                RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(postRequest);

            } catch (JSONException e) {
                String msg = ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later");
                AlertUser(msg);

            }


        } else {
            Asyncdialog.dismiss();
            new AlertDialog.Builder(AttendanceActivity.this).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).setMessage("Please Turn On Internet and try again").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }

    }

    /**
     * Requests the students of classID and sectionID. It is called from the section spinner
     * listener, so both ids come from real rows.
     */
    public void hitStudentService() {
        if (isConnectedToInternet()) {
            String url = Common.getUrl();
            JSONObject jsonObject = RequestBuilder.newRequest(Asyncdialog);
            try {
                jsonObject.put("UserID", Common.getSchoolDetailsHM().get(0).get(13));
                jsonObject.put("Module", "Attendance Student Fetching");
                jsonObject.put("ClassId", classID);
                jsonObject.put("SectionId", sectionID);
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                final String mRequestBody = jsonObject.toString();
                StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The reply becomes studentData and the list through loadData.
                                parseStudentJson(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // hiding the progress dialog
                                Asyncdialog.dismiss();
                                AlertUser(getResources().getString(R.string.server_error));
                                ErrorLogger.log(error, getApplicationContext(), 1);
                            }
                        }
                ) {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return mRequestBody.getBytes(StandardCharsets.UTF_8);
                    }
                };
                int socketTimeout = 20000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                postRequest.setRetryPolicy(policy);
                RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(postRequest);

            } catch (JSONException e) {
                String msg = ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later");
                AlertUser(msg);

            }


        } else {
            Asyncdialog.dismiss();
            new AlertDialog.Builder(AttendanceActivity.this).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).setMessage("Please Turn On Internet and try again").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }

    }

    /**
     * Posts the current marks. Each studentData row becomes one StudentDetails object with the
     * same six field names parseStudentJson reads, so the values received earlier go back with the
     * checkbox edits applied.
     */
    public void hitSubmitService() {
        if (isConnectedToInternet()) {
            String url = Common.getUrl();
            JSONObject jsonObject = RequestBuilder.newRequest(Asyncdialog);
            try {
                jsonObject.put("UserID", Common.getSchoolDetailsHM().get(0).get(13));
                jsonObject.put("Module", "Attendance Student Submission");
                // Before any selection classID and sectionID are null, and org.json's put with a
                // null value removes the key, so the body then has no ClassId or SectionId field.
                jsonObject.put("ClassId", classID);
                jsonObject.put("SectionId", sectionID);
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                JSONArray jsonArray = new JSONArray();
                // studentData is filled by parseStudentJson. Before that, after a class change and
                // after a successful submit it is an empty list, and this sends an empty
                // StudentDetails array.
                for (int i = 0; i < studentData.size(); i++) {
                    // Example: the row ["S1","Name","Y","N","Y","N"] becomes
                    // {"StudentId":"S1","StudentName":"Name","AttendanceFlag":"Y","MealsOpted":"N","EggOpted":"Y","ChikkiOpted":"N"}.
                    JSONObject iReport = new JSONObject();
                    iReport.put("StudentId", studentData.get(i).get(0));
                    iReport.put("StudentName", studentData.get(i).get(1));
                    iReport.put("AttendanceFlag", studentData.get(i).get(2));
                    iReport.put("MealsOpted", studentData.get(i).get(3));
                    iReport.put("EggOpted", studentData.get(i).get(4));
                    iReport.put("ChikkiOpted", studentData.get(i).get(5));
                    jsonArray.put(iReport);
                }
                jsonObject.put("StudentDetails", jsonArray);
                final String mRequestBody = jsonObject.toString();
                StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // parseSubmitJson shows the server's Status and decides whether
                                // the screen resets.
                                parseSubmitJson(response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // hiding the progress dialog
                                Asyncdialog.dismiss();
                                AlertUser(getResources().getString(R.string.server_error));
                                ErrorLogger.log(error, getApplicationContext(), 1);
                            }
                        }
                ) {
                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return mRequestBody.getBytes(StandardCharsets.UTF_8);
                    }
                };
                int socketTimeout = 20000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                postRequest.setRetryPolicy(policy);
                RequestSingleton.getInstance(getApplicationContext()).addToRequestQueue(postRequest);

            } catch (JSONException e) {
                String msg = ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later");
                AlertUser(msg);

            }


        } else {
            Asyncdialog.dismiss();
            new AlertDialog.Builder(AttendanceActivity.this).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).setMessage("Please Turn On Internet and try again").setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }

    }
}
