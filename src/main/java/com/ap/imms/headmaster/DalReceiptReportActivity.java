/*
 * Shows a dal receipt report for the logged-in school: it binds the header and table views, posts
 * a session-stamped JSON request through CommonViewModel, then fills enrolment labels, per-date
 * rows and column totals from the reply. parseDataJson rebuilds classList, which the inner
 * DataAdapter reads by position for each row, and adds the row counts into the tot fields. A
 * missing session, no connectivity, a failed request or a non-200 code each end in a dialog that
 * closes the dialog, opens login or finishes the activity. onResume repeats a device integrity
 * check every time the screen comes back.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import support.ExceptionHelper;
import base.BaseActivity;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DalReceiptReportActivity extends BaseActivity {

    /**
     * The enrol labels take top-level reply fields as sent; the total labels show sums that
     * parseDataJson computes from the rows.
     */
    private TextView enrol1_5, enrol6_8, enrol9_10, total1_5, total6_8, total9_10;
    /**
     * Built in initialisingViews, so it must exist before hitDataService shows or dismisses it.
     */
    private ProgressDialog AsyncDialog;
    private RecyclerView recyclerView;
    /**
     * Each inner list holds four strings in a fixed order: date, then the counts for classes 1-5,
     * 6-8 and 9-10; DataAdapter reads them by those indices.
     */
    private ArrayList<ArrayList<String>> classList = new ArrayList<ArrayList<String>>();
    private DataAdapter adapter;
    /**
     * Running sums that start at zero and are only ever added to in parseDataJson, one addition
     * per Class_List row.
     */
    private int tot1=0;
    private int tot6=0;
    private int tot9=0;
    private CommonViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dal_receipt_report);
        // Views, the progress dialog and the view model must be set up first, because
        // hitDataService uses AsyncDialog and viewModel right away.
        initialisingViews();
        hitDataService();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The result is compared case-insensitively with three values, and each one shows an exit
        // alert; any other value lets the screen carry on.
        String securityCallback=MyApplication.checkDeviceIntegrity(DalReceiptReportActivity.this);
        if(securityCallback.equalsIgnoreCase("Rooted")){
            new CustomAlert().showAlertDialogToExit(DalReceiptReportActivity.this,"The device has been rooted. The application won't run on rooted devices.");
        }else if(securityCallback.equalsIgnoreCase("Tampered")){
            new CustomAlert().showAlertDialogToExit(DalReceiptReportActivity.this,"This app has been tampered. The application will not run");
        }else if(securityCallback.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert().showAlertDialogToExit(DalReceiptReportActivity.this,"Please disable Developer Options to use the app.");
        }
    }

    private void hitDataService() {
        String sessionId = Common.getSessionId();
        // With no session, a non-cancelable alert whose single button opens the login screen
        // replaces the request.
        if (sessionId == null) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            // openLoginScreen matches the DialogInterface click-listener signature, so it can be
            // passed as a method reference.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), this::openLoginScreen);
            alertDialog.show();
        } else if (Common.isConnectedToInternet(DalReceiptReportActivity.this)) {
            Common.getUrl();
            // Shown before the request; both callbacks dismiss it before handling the result, so
            // the user cannot act during the call.
            AsyncDialog.show();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("UserID", Common.getUserName());
                jsonObject.put("Module", "Dal Receipt Reports");
                jsonObject.put("Version", Common.getVersion());
                jsonObject.put("SessionId", Common.getSessionId());
                String jsonReq = jsonObject.toString();
                // The body is a flat JSON object of four strings: user, module label, app version
                // and session id.
                viewModel.ServiceHit("", jsonReq, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            // Skips dismissing while the activity is finishing, so the dialog's
                            // window is not touched as it is being torn down.
                            if (!isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }

                        parseDataJson(response);

                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (AsyncDialog != null && AsyncDialog.isShowing()) {
                            if (!isFinishing()) {
                                AsyncDialog.dismiss();
                            }
                        }
                        // The user sees a generic server message, while the raw error text goes to
                        // ErrorLogger.
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(errorMessage, getApplicationContext(), 1);
                    }
                });
            } catch (JSONException e) {
                // Only the put calls can throw here; the user gets the built message and the
                // screen stays open.
                String errString = ErrorMessageBuilder.build(e, ExceptionHelper.buildMessage(e), " Please try again later");
                AlertUser(errString);
            }
        } else {
            AsyncDialog.dismiss();
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            // In the offline branch only the no button is visible, and it closes the dialog and
            // finishes the activity, so the report never stays open without data.
            final Dialog dialog = new CustomAlert().showAlertDialog(DalReceiptReportActivity.this, tf, getResources().getString(R.string.switch_on_internet));
            ImageView okButton = (ImageView)dialog.findViewById(R.id.yes);
            ImageView cancelButton = (ImageView)dialog.findViewById(R.id.no);
            okButton.setVisibility(View.GONE);
            cancelButton.setOnClickListener(v -> dismissDialogAndFinish(dialog, v));
        }
    }

    private void initialisingViews(){
        TextView header=(TextView)findViewById(R.id.hmHeader);
        TextView schoolId=(TextView)findViewById(R.id.schoolIDHMHeader);
        TextView schoolName=(TextView)findViewById(R.id.sNameHMHeader);
        TextView district=(TextView)findViewById(R.id.districtHMHeader);
        header.setText(getResources().getString(R.string.dal_receipt_report));
        // Indices 0, 1 and 5 of the first school-details entry fill id, name and district; an
        // empty list leaves those header fields blank.
        if(Common.getSchoolDetailsHM().size()>0) {
            schoolId.setText(Common.getSchoolDetailsHM().get(0).get(0));
            schoolName.setText(Common.getSchoolDetailsHM().get(0).get(1));
            district.setText(Common.getSchoolDetailsHM().get(0).get(5));
        }
        ImageView goBack=(ImageView)findViewById(R.id.detailsButton);
        ImageView logoutImageView=(ImageView)findViewById(R.id.logoutButton);

        logoutImageView.setOnClickListener(this::logoutUser);
        goBack.setOnClickListener(this::openDashBoard);

        enrol1_5=(TextView)findViewById(R.id.enrol1_5);
        enrol6_8=(TextView)findViewById(R.id.enrol6_8);
        enrol9_10=(TextView)findViewById(R.id.enrol9_10);

        total1_5=(TextView)findViewById(R.id.total1_5);
        total6_8=(TextView)findViewById(R.id.total6_8);
        total9_10=(TextView)findViewById(R.id.total9_10);

        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);

        AsyncDialog = new ProgressDialog(DalReceiptReportActivity.this);
        AsyncDialog.setMessage("Please wait...");
        // Together with the next line, this stops the user from closing the progress dialog while
        // a request is running.
        AsyncDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        AsyncDialog.setCanceledOnTouchOutside(false);

        // Scoped to this activity, so the same CommonViewModel is returned for this screen's
        // lifetime.
        viewModel=new ViewModelProvider(this).get(CommonViewModel.class);
    }

    private void parseDataJson(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            // The code is compared as a string, and Status supplies the text shown when the code
            // is not 200.
            String responseCode = jsonObj.optString("Response_Code");
            String errorMessage = jsonObj.optString("Status");

            if (responseCode.equalsIgnoreCase("200")) {
                // A new list replaces the old one; the adapter reads the field at bind time, so it
                // sees this list.
                classList = new ArrayList<>();
                enrol1_5.setText(jsonObj.optString("Enrol1_5"));
                enrol6_8.setText(jsonObj.optString("Enrol6_8"));
                enrol9_10.setText(jsonObj.optString("Enrol9_10"));
                JSONArray jsonArray = jsonObj.optJSONArray("Class_List");
                // When Class_List is missing, only the enrolment labels change and the totals and
                // table are left as they were.
                if (jsonArray != null) {
                    ArrayList<String> classIConsList = new ArrayList<>();
                    // Example: two rows with Students1_5 of "12" and "8" leave tot1 at 20, and
                    // total1_5 shows "20".
                    for(int i=0;i<jsonArray.length();i++) {
                        ArrayList<String> classList1 = new ArrayList<>();
                        classList1.add(jsonArray.getJSONObject(i).optString("Date"));
                        classList1.add(jsonArray.getJSONObject(i).optString("Students1_5"));
                        classList1.add(jsonArray.getJSONObject(i).optString("Students6_8"));
                        classList1.add(jsonArray.getJSONObject(i).optString("Students9_10"));
                        classList.add(classList1);
                        // optString gives "" for a missing key, and parseInt throws on that or on
                        // any non-numeric text; the catch below then shows a server error, leaving
                        // the rows added so far in classList but setting no totals.
                        tot1=tot1+Integer.parseInt(jsonArray.getJSONObject(i).optString("Students1_5"));
                        tot6=tot6+Integer.parseInt(jsonArray.getJSONObject(i).optString("Students6_8"));
                        tot9=tot9+Integer.parseInt(jsonArray.getJSONObject(i).optString("Students9_10"));
                    }
                    total1_5.setText(String.valueOf(tot1));
                    total6_8.setText(String.valueOf(tot6));
                    total9_10.setText(String.valueOf(tot9));

                    // An empty array detaches any adapter, so the table shows no rows.
                    if(classList.size()>0) {
                        adapter= new DataAdapter();
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(adapter);
                    }else
                        recyclerView.setAdapter(null);
                }
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(DalReceiptReportActivity.this, tf, errorMessage);
                ImageView okButton = (ImageView) dialog.findViewById(R.id.yes);
                ImageView cancelButton = (ImageView) dialog.findViewById(R.id.no);
                okButton.setVisibility(View.GONE);
                // Closing this dialog routes on the code, as dismissDialogAndHandleCode decides.
                cancelButton.setOnClickListener(v -> dismissDialogAndHandleCode(dialog, responseCode, v));
            }

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            AlertUser(getResources().getString(R.string.server_connection_error));
        }
    }

    private void logoutUser(View view){
        Common.logoutService(DalReceiptReportActivity.this);
    }

    private void openDashBoard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        // CLEAR_TOP removes the activities above an existing DashBoard in the task instead of
        // stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * A dismiss-only alert: unlike the other dialogs here, closing it leaves the activity open.
     */
    private void AlertUser(String msg) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

        final Dialog dialog = new CustomAlert().showAlertDialog(DalReceiptReportActivity.this, tf, msg);

        ImageView okButton = (ImageView) dialog.findViewById(R.id.yes);
        ImageView cancelButton = (ImageView) dialog.findViewById(R.id.no);
        okButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> dialog.dismiss());
    }

    private void dismissDialogAndFinish(Dialog dialog,View view){
        dialog.dismiss();
        finish();
    }

    private void dismissDialogAndHandleCode(Dialog dialog,String responseCode,View view){
        dialog.dismiss();
        // A 205 code sends the user to login; any other non-200 code just finishes this screen.
        if(responseCode.equalsIgnoreCase("205")){
            Intent intent = new Intent(DalReceiptReportActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }

    void openLoginScreen(DialogInterface dialogInterface, int which) {

        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Holds no data of its own and reads the outer classList on every call, so classList must be
     * filled before the adapter is attached.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = ErrorMessageBuilder.inflate(parent, R.layout.dal_receipt_report_list_item,parent, false);
            return new DataAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(DataAdapter.ViewHolder holder, int position) {
            holder.date.setText(classList.get(position).get(0));
            holder.count1_5.setText(classList.get(position).get(1));
            holder.count6_8.setText(classList.get(position).get(2));
            holder.count9_10.setText(classList.get(position).get(3));
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as its id.
            return position;
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as zero rows.
            if(classList != null && classList.size() > 0){
                return classList.size();
            }else{
                return 0;
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives each row its own view type, so RecyclerView only reuses
            // a holder for the same position, even though all rows use one layout.
            return position;
        }

        /**
         * Caches the four row text views so binding does not look them up again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView date,count1_5,count6_8,count9_10;
            public ViewHolder(View itemView) {
                super(itemView);
                date=(TextView)itemView.findViewById(R.id.date);
                count1_5=(TextView)itemView.findViewById(R.id.count1_5);
                count6_8=(TextView)itemView.findViewById(R.id.count6_8);
                count9_10=(TextView)itemView.findViewById(R.id.count9_10);

            }
        }
    }
}
