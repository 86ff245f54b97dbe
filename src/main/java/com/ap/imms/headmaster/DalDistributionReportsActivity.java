/*
 * Shows a headmaster's dal distribution report. On creation the screen binds its header and views,
 * then posts a JSON request with the user, module, version and session id through the shared view
 * model. The success callback passes the raw reply to the parser. The parser fills the three
 * enrolment labels, builds one row of four strings per Class_List entry, sums the student counts
 * into running totals and attaches the list adapter. classList is shared between the parser and
 * the inner adapter, which reads it by position. A missing session, lost connectivity, server
 * errors and non-200 codes each end in a dialog, and some of these dialogs leave the screen.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewHelper;

import support.ExceptionHelper;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DalDistributionReportsActivity extends BaseActivity {

    /**
     * Enrolment labels show the server's Enrol values as given, while the total labels show sums
     * computed from the Class_List entries.
     */
    private TextView enrol1_5, enrol6_8, enrol9_10, total1_5, total6_8, total9_10;
    private RecyclerView recyclerView;
    /**
     * One inner list per report row, in the order Date, Students1_5, Students6_8, Students9_10;
     * the adapter reads indices 0 to 3 in that order.
     */
    private ArrayList<ArrayList<String>> classList = new ArrayList<>();
    private DataAdapter adapter;
    /**
     * Running sums of the per-class counts over the Class_List entries, written to the total
     * labels after the loop.
     */
    private int tot1 = 0, tot6 = 0, tot9 = 0;
    /**
     * Created in initialisingViews, so hitDataService must run after it.
     */
    private ProgressDialog AsyncDialog;
    /**
     * Obtained from ViewModelProvider, so it is scoped to this activity.
     */
    private CommonViewModel viewModel;

    /**
     * Shows a message in a dialog that is closed with the "no" button
     */
    private void AlertUser(String errorMessage) {
        final Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        final Dialog alert = new CustomAlert().showAlertDialog(DalDistributionReportsActivity.this, tf, errorMessage);
        ImageView yes = (ImageView) alert.findViewById(R.id.yes);
        ImageView no = (ImageView) alert.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> alert.dismiss());
    }

    /**
     * Requests the dal distribution report, or asks for a new login when the session is gone
     */
    private void hitDataService() {
        // A null session id means there is no valid login, so no request is sent and the user is
        // routed back to login instead.
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(DalDistributionReportsActivity.this);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            // Not cancelable, so the only way out is the OK button, which opens the login screen.
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog1, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                // CLEAR_TOP removes activities above an existing login screen in the task rather
                // than stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });

            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(DalDistributionReportsActivity.this)) {
                Common.getUrl();
                // Shown before the request; both callbacks dismiss it only while it is showing and
                // the activity is not finishing, so they never touch a window that is being torn
                // down.
                AsyncDialog.show();
                try {
                    JSONObject json = new JSONObject();
                    json.put("UserID", Common.getUserName());

                    json.put("Module", "Dal Distribution Status Reports");
                    json.put("Version", Common.getVersion());
                    json.put("SessionId", Common.getSessionId());

                    String jsonString = json.toString();
                    viewModel.ServiceHit("",jsonString, new CommonRepository.ResponseListener()
                    {
                        @Override
                        public void onError(String error) {
                            if ((AsyncDialog != null) && (AsyncDialog.isShowing())&&(!isFinishing())) {
                                AsyncDialog.dismiss();
                            }
                            // The user sees a generic connection message, while the raw error text
                            // goes only to the logger.
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error,getApplicationContext(),1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if ((AsyncDialog != null) && (AsyncDialog.isShowing())&&(!isFinishing())) {
                                AsyncDialog.dismiss();
                            }
                            // All parsing and view updates happen in parseDataJson; the response
                            // code is not checked here.
                            parseDataJson(response);
                        }
                    });
                } catch (JSONException je) {
                    // Only the put calls can throw here, and the built message is shown in the
                    // single-button dialog.
                    AlertUser(ErrorMessageBuilder.build(je, ExceptionHelper.prepare(je), " Please try again later"));
                }
            } else {
                AsyncDialog.dismiss();
                final Typeface tf = Typeface.createFromAsset(DalDistributionReportsActivity.this.getAssets(), "fonts/times.ttf");
                final Dialog alert = new CustomAlert().showAlertDialog(DalDistributionReportsActivity.this, tf, getResources().getString(R.string.switch_on_internet));
                ImageView yes = (ImageView) alert.findViewById(R.id.yes);
                ImageView no = (ImageView) alert.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                // Without a connection the screen has nothing to show, so closing the alert also
                // finishes the activity.
                no.setOnClickListener(v -> {
                    alert.dismiss();
                    finish();
                });
            }
        }
    }

    /**
     * Initialise Values
     *
     */
    private void initialisingViews() {
        TextView hmHeader = findViewById(R.id.hmHeader);
        TextView schoolId = findViewById(R.id.schoolIDHMHeader);
        TextView schoolName = findViewById(R.id.sNameHMHeader);
        TextView district = findViewById(R.id.districtHMHeader);
        // The school id, name and district labels are filled from the first row of the headmaster
        // school details only when bindHeader returns a positive value.
        if (ViewHelper.bindHeader(hmHeader) > 0) {
            district.setText(ErrorMessageBuilder.setTextAndGetRow(schoolName, ErrorMessageBuilder.setTextAndGetRow(schoolId, Common.getSchoolDetailsHM().get(0).get(0), 0).get(1), 0).get(5));
        }
        ImageView dashboard = (ImageView) findViewById(R.id.detailsButton);
        ImageView logout = (ImageView) findViewById(R.id.logoutButton);
        // Logout is delegated entirely to Common with this activity as context.
        logout.setOnClickListener(v -> Common.logoutService(this));

        dashboard.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        enrol1_5 = (TextView) findViewById(R.id.enrol1_5);
        enrol6_8 = (TextView) findViewById(R.id.enrol6_8);
        enrol9_10 = (TextView) findViewById(R.id.enrol9_10);

        total1_5 = (TextView) findViewById(R.id.total1_5);
        total6_8 = (TextView) findViewById(R.id.total6_8);
        total9_10 = (TextView) findViewById(R.id.total9_10);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // It cannot be closed by back or by an outside touch, so it stays up until a callback
        // dismisses it.
        AsyncDialog = new ProgressDialog(DalDistributionReportsActivity.this);
        AsyncDialog.setMessage("Please wait...");
        AsyncDialog.setCancelable(false);
        AsyncDialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Parses the server reply and updates the screen. A JSON error at any point shows the message
     * built by ErrorMessageBuilder, and any labels already set are left as they are.
     */
    private void parseDataJson(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            // optString returns an empty string for a missing key, so a reply without
            // Response_Code falls into the error branch and shows its Status text.
            String responseCode = jsonResponse.optString("Response_Code");
            String status = jsonResponse.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                // A fresh list replaces the previous one before rows are added, so the adapter
                // only sees this reply's rows.
                classList = new ArrayList<>();

                JSONArray individualArray;

                enrol1_5.setText(jsonResponse.optString("Enrol1_5"));
                enrol6_8.setText(jsonResponse.optString("Enrol6_8"));
                enrol9_10.setText(jsonResponse.optString("Enrol9_10"));

                individualArray = jsonResponse.optJSONArray("Class_List");

                // When Class_List is absent, the enrolment labels are set but the totals and the
                // list stay as they were.
                if (individualArray != null) {

                    ArrayList<String> individualList = new ArrayList<>();

                    for (int i = 0; i < individualArray.length(); i++) {

                        ArrayList<String> inList = new ArrayList<>();

                        inList.add(individualArray.getJSONObject(i).optString("Date"));
                        // Counts are kept as the server's strings for display; the numeric values
                        // are read separately below for the totals.
                        inList.add(individualArray.getJSONObject(i).optString("Students1_5"));
                        inList.add(individualArray.getJSONObject(i).optString("Students6_8"));
                        inList.add(individualArray.getJSONObject(i).optString("Students9_10"));
                        classList.add(inList);
                        // optInt coerces numeric strings and yields 0 for a missing or non-numeric
                        // value. For example, entries with Students1_5 of "12" and "8" add 20 to
                        // tot1, and an entry without that key adds 0.
                        tot1 += individualArray.getJSONObject(i).optInt("Students1_5");
                        tot6 += individualArray.getJSONObject(i).optInt("Students6_8");
                        tot9 += individualArray.getJSONObject(i).optInt("Students9_10");
                    }

                    total1_5.setText(String.valueOf(tot1));
                    total6_8.setText(String.valueOf(tot6));
                    total9_10.setText(String.valueOf(tot9));

                    // An empty Class_List detaches the adapter so that no rows are shown.
                    if (classList.size() > 0) {
                        adapter = new DataAdapter();
                        recyclerView.setLayoutManager(new LinearLayoutManager(DalDistributionReportsActivity.this, LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setAdapter(null);
                    }
                }
            } else {
                // Any code other than 200 shows the server's Status text, and what happens when
                // the dialog closes depends on the code.
                final Typeface tf = Typeface.createFromAsset(DalDistributionReportsActivity.this.getAssets(), "fonts/times.ttf");
                final Dialog alert = new CustomAlert().showAlertDialog(DalDistributionReportsActivity.this, tf, status);
                ImageView yes = (ImageView) alert.findViewById(R.id.yes);
                ImageView no = (ImageView) alert.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    alert.dismiss();
                    // 205 means the session is no longer valid
                    if (responseCode.equalsIgnoreCase("205")) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        // Any other non-200 code closes the report screen.
                        finish();
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.prepare(e), " Please try again later"));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initialisingViews must run before hitDataService because it creates the AsyncDialog and
        // viewModel that the request uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dal_distribution_reports);
        initialisingViews();
        hitDataService();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check runs on every resume, not only at creation, so a change made while the app was
        // in the background is caught on return.
        String result = MyApplication.checkDeviceIntegrity(DalDistributionReportsActivity.this);

        if (result.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(DalDistributionReportsActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(DalDistributionReportsActivity.this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(DalDistributionReportsActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * An inner class, so it reads the activity's classList directly and binds whatever list the
     * field holds at bind time.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = ErrorMessageBuilder.inflate(parent, R.layout.dal_receipt_report_list_item, parent, false);

            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // These indices must match the order in which parseDataJson adds the fields: date
            // first, then the 1-5, 6-8 and 9-10 counts.
            holder.date.setText(classList.get(position).get(0));
            holder.count1_5.setText(classList.get(position).get(1));
            holder.count6_8.setText(classList.get(position).get(2));
            holder.count9_10.setText(classList.get(position).get(3));
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows.
            if (classList != null && classList.size() > 0) {
                return classList.size();
            } else {
                return 0;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type, so RecyclerView does not
            // reuse one row's view for another position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView date, count1_5, count6_8, count9_10;

            /**
             * Looks up the four text views once per row view, so binding only has to set text.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                date = (TextView) itemView.findViewById(R.id.date);
                count1_5 = (TextView) itemView.findViewById(R.id.count1_5);
                count6_8 = (TextView) itemView.findViewById(R.id.count6_8);
                count9_10 = (TextView) itemView.findViewById(R.id.count9_10);
            }
        }
    }
}
