/*
 * Fetches the list of mandals for the current district from the server and shows them as tappable
 * rows; tapping a row opens ATRFinalSchoolList for that mandal. onCreate sets up the views and
 * view model and then calls hitService, which posts a JSON request through CommonViewModel. The
 * response goes to parseJson, which fills dataList with id/name pairs and calls loadData to attach
 * a DataAdapter or to report that nothing was found. onResume blocks the screen on a failed
 * device-integrity check, and onRestoreInstanceState sends the user to login when the session is
 * gone.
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
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ATRFinalMandalList extends BaseActivity {

    /**
     * Each entry is a two-element list: index 0 is the mandal id and index 1 the mandal name, both
     * strings, empty when the key is absent (optString).
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();

    private ListView listView;
    private ImageView headerImage;
    private DataAdapter adapter;
    private MasterDB masterDB;
    /**
     * Created in initialisingViews, so that method must run before hitService; it cannot be
     * cancelled, so the user waits until one of the request callbacks dismisses it.
     */
    private ProgressDialog Asyncdialog;
    private CommonViewModel viewModel;
    private String distName,distId;

    public ATRFinalMandalList() {
        super();
    }

    /**
     * Shows a CustomAlert where the yes view is hidden and the no view only dismisses the dialog,
     * so the activity stays open, unlike the dialogs in loadData and parseJson, which close it.
     */
    private void AlertUser( String messgae) {

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

        Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, messgae);
        ImageView cancel = dialog.findViewById(R.id.yes);
        ImageView ok = dialog.findViewById(R.id.no);

        cancel.setVisibility(View.GONE);

        ok.setOnClickListener(v -> dialog.dismiss());

    }
    /**
     * Has three outcomes: no session gives a non-cancelable alert whose button opens LoginActivity
     * with CLEAR_TOP; no network gives an alert; otherwise the request is sent and the result
     * arrives in onSuccess or onError.
     */
    private void hitService() {
        
        if (Common.getSessionId() == null) {

            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    (dialogInterface, which) -> {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    });

            alertDialog.show();

        } else {

            if (isConnectedToInternet()) {


                Common.getUrl();

                // Shown before the request is built; onSuccess and onError each dismiss it.
                Asyncdialog.show();

                try {

                    // The body carries the user, a fixed module label, the app version, the
                    // session id, the sub-module and the district id, all taken from Common.
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Module","ATR Final Mandal List");
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Sub_Module", Common.getModule());
                    jsonObject.put("DistrictId", Common.getDistrictID());


                    String body = jsonObject.toString();

                    viewModel.ServiceHit("", body, new CommonRepository.ResponseListener() {
                        @Override
                        public void onSuccess(String data) {

                            // The isFinishing check skips dismissing a dialog whose activity is
                            // already closing.
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRFinalMandalList.this.isFinishing()) Asyncdialog.dismiss();

                            parseJson(data);

                        }

                        @Override
                        public void onError(String error) {

                            if (Asyncdialog != null && Asyncdialog.isShowing() && !ATRFinalMandalList.this.isFinishing()) Asyncdialog.dismiss();

                            AlertUser( getResources().getString(R.string.server_connection_error));
                            // The user sees the generic connection message while the raw error
                            // text is passed to ErrorLogger with code 1.
                            ErrorLogger.report(error,getApplicationContext(),1);
                        }

                    });

                } catch (
                        JSONException e) {

                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));

                }
            } else {
                // The dialog was never shown on this path; dismissing a dialog that isn't showing
                // does nothing.
                Asyncdialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Must run before hitService, which uses both Asyncdialog and viewModel; the view model is
     * scoped to this activity by ViewModelProvider.
     */
    private void initialisingViews() {

        listView = findViewById(R.id.listView);
        headerImage = findViewById(R.id.detailsButton);

        masterDB = new MasterDB(this);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    /**
     * Builds a new adapter over the current dataList on each call; an empty list instead shows "No
     * Data found", and its button finishes the activity, returning to the previous screen.
     */
    private void loadData() {

        if (dataList.size() > 0) {
            adapter = new DataAdapter(this, 0, dataList);
            listView.setAdapter(adapter);
        } else {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

            Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, "No Data found");
            ImageView cancel = dialog.findViewById(R.id.yes);
            ImageView ok = dialog.findViewById(R.id.no);

            cancel.setVisibility(View.GONE);

            ok.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
        }
    }

    /**
     * Response_Code is read as a string and compared without regard to case. Example:
     * {"Response_Code":"200","MandalList":[{"MandalId":"12","MandalName":"A"}]} gives dataList
     * [["12","A"]] and one row. Any other code shows the Status text; "205" then opens login and
     * every other code finishes the activity.
     */
    private void parseJson(String Data) {

        try {

            JSONObject mainObject = new JSONObject(Data);
            String responseCode = mainObject.optString("Response_Code");
            String status = mainObject.optString("Status");


            // Reset before the code check, so results from an earlier response are dropped and a
            // non-200 reply leaves the list empty.
            dataList = new ArrayList<>();

            if (responseCode.equalsIgnoreCase("200")) {

                distId = mainObject.optString("DistrictId");
                distName = mainObject.optString("DistrictName");


                JSONArray array = mainObject.optJSONArray("MandalList");

                // When MandalList is missing, dataList stays empty and loadData shows "No Data
                // found" and closes the screen.
                if (array != null) {


                    for (int i = 0; i < array.length(); i++) {
                        ArrayList<String> data = new ArrayList<>();
                        data.add(array.getJSONObject(i).optString("MandalId"));
                        data.add(array.getJSONObject(i).optString("MandalName"));

                        dataList.add(data);
                    }

                }


                loadData();
            } else {

                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");

                Dialog dialog = new CustomAlert().showAlertDialog(this, typeface, status);
                ImageView cancel = dialog.findViewById(R.id.yes);
                ImageView ok = dialog.findViewById(R.id.no);

                cancel.setVisibility(View.GONE);

                ok.setOnClickListener(v -> {
                    dialog.dismiss();
                    // Response code 205 sends the user back to the login screen
                    if (responseCode.equalsIgnoreCase("205")) {
                        Intent intent = new Intent(ATRFinalMandalList.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                });
            }

        } catch (JSONException e) {
            // Malformed or non-JSON data lands here; the message goes to AlertUser and the
            // activity stays open with no list.
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
        }
    }

    /**
     * isConnectedOrConnecting also counts a network that is still connecting, so a request can
     * still fail and reach onError.
     */
    public boolean isConnectedToInternet() {

        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    /**
     * initialisingViews must come before hitService; the header image returns to DashBoard with
     * CLEAR_TOP and the logout button hands off to Common.logoutService.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atr_final_mandal_list);


        initialisingViews();
        hitService();

        ImageView logoutButton = findViewById(R.id.logoutButton);

        logoutButton.setOnClickListener(v -> Common.logoutService(this));

        headerImage.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The session counts as missing when Common has no id or ViewStateUtils reports a length
        // of zero; either case opens LoginActivity with CLEAR_TOP.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Three status values lead to an exit dialog; any other value lets the screen continue.
        String deviceIntegrityStatus = MyApplication.checkDeviceIntegrity(this);

        if (deviceIntegrityStatus.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceIntegrityStatus.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (deviceIntegrityStatus.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Passes resource id 0 and no items to ArrayAdapter and overrides getCount from its own list,
     * so ArrayAdapter's internal item list stays unused.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        LayoutInflater layoutInflater = LayoutInflater.from(ATRFinalMandalList.this);

        ArrayList<ArrayList<String>> list;

        public DataAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<String>> list) {
            super(context, textViewResourceId);
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero rows.
            if (list != null && list.size() > 0) return list.size();
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is ignored, so the holder stored
            // as the tag is never read back.
            View v = layoutInflater.inflate(R.layout.list_item, null);

            ViewHolder holder = new ViewHolder();

            holder.distIdTv = v.findViewById(R.id.schoolTv);
            holder.distNameTv = v.findViewById(R.id.schoolNameTv);
            holder.distId = v.findViewById(R.id.udiseCode);
            holder.distName = v.findViewById(R.id.SchoolName);


            v.setTag(holder);

            // The shared list_item layout is reused here; its caption views are set to the mandal
            // id and mandal name labels.
            holder.distIdTv.setText(getResources().getString(R.string.mandal_id));
            holder.distNameTv.setText(getResources().getString(R.string.mandal_name));

            // Reads the activity's dataList while the click handler reads list; both refer to the
            // same object as long as the last loadData ran after the last parse.
            holder.distId.setText(dataList.get(position).get(0));
            holder.distName.setText(dataList.get(position).get(1));

            v.setOnClickListener(view -> {
                Intent i = new Intent(ATRFinalMandalList.this, ATRFinalSchoolList.class);
                i.putExtra("mandalId", list.get(position).get(0));
                // The selected mandal id goes both into the "mandalId" extra and into Common
                // before ATRFinalSchoolList starts.
                Common.setMandalId( list.get(position).get(0));
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            });

            return v;
        }

        public class ViewHolder {
            TextView distIdTv, distNameTv,distId, distName;
        }

    }
}
