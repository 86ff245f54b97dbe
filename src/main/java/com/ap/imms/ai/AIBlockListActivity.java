/*
 * Fetches the AI block list for the current mandal and school and shows it as a tappable list.
 * onCreate binds views, wires the buttons to outside listener classes and calls hitService, which
 * checks the session and connectivity, posts a JSON request through CommonViewModel and passes the
 * reply to parseJson. parseJson rebuilds dataList as three-string rows, and loadData binds them to
 * DataAdapter; tapping a row opens AIReportActivity with that row's values. The static helpers
 * take the activity, adapter or dialog as arguments so listener classes can call back in, and
 * onResume blocks the screen while developer options are on.
 */
package com.ap.imms.ai;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;
import base.BaseActivity;
import security.DeveloperOptionsChecker;

import android.app.AlertDialog;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ap.imms.R;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIBlockListActivity extends BaseActivity {
    private TextView schoolIdTv;
    private Button boysBlocks, girlsBlocks;
    private ProgressDialog Asyncdialog;
    private String mandalId, schoolId;
    private ImageView headerImage;
    private DataAdapter adapter;
    private ListView listView;
    /**
     * Each inner list holds exactly three strings in the order student type, block, toilet type;
     * DataAdapter and openReportFor read them by index 0, 1 and 2.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();

    private CommonViewModel viewModel;
    /**
     * Built once in initialisingViews and reused by every onResume, so repeated resumes reshow the
     * same dialog instead of stacking new ones.
     */
    private AlertDialog alert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_block_list);
        // Has to come before the setOnClickListener calls, because it assigns headerImage,
        // boysBlocks and girlsBlocks, which would still be null otherwise.
        initialisingViews();
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(new com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher(this, 4));

        headerImage.setOnClickListener(new com.ap.imms.Anganwadi.AnganwadiMenuClickDispatcher(2, this));
        boysBlocks.setOnClickListener(new com.ap.imms.ai.ActivityClickListener(0, AIBlockListActivity.this));
        girlsBlocks.setOnClickListener(new com.ap.imms.adapters.ViewClickDispatcher(1, this));
        // The list is requested only when the activity is created; onResume does not refetch it.
        hitService();
    }

    private void initialisingViews(){
        listView = findViewById(R.id.listView);
        schoolIdTv = findViewById(R.id.schoolIdTv);
        dataList = new ArrayList<>();
        boysBlocks = findViewById(R.id.boysBlocks);
        girlsBlocks = findViewById(R.id.girlsBlocks);
        headerImage = findViewById(R.id.detailsButton);
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        mandalId = Common.getMandalId();
        schoolId = Common.getSchoolId();
        schoolIdTv.setText(schoolId);
        alert = new AlertDialog.Builder(AIBlockListActivity.this).create();
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Takes one of three paths: a session-timeout dialog when there is no session id, an async
     * request when a network is up, or a "switch on internet" alert otherwise.
     */
    private void hitService() {
        // With no session id the request is never sent; the dialog cannot be cancelled, so the
        // user must press its only button.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            // The OK label sits on the negative button.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), new app.clicks.MultiDialogClickRouter(2, this));
            alertDialog.show();
        } else if (isConnectedToInternet()) {
            Common.getUrl();
            // The progress dialog is not cancellable, so it stays until one of the two callbacks
            // dismisses it.
            Asyncdialog.show();
            try {
                JSONObject json = new JSONObject();
                json.put("UserID",  Common.getUserName());
                json.put("Module", "AI Block List");
                json.put("Version", Common.getVersion());
                json.put("SessionId", Common.getSessionId());
                json.put("MandalId", mandalId);
                json.put("SchoolId", schoolId);
                String jsonData = json.toString();

                // Both callbacks dismiss the progress dialog only while it is showing and the
                // activity is not finishing, so a reply that arrives after the user leaves does
                // not touch a dead window.
                viewModel.ServiceHit("", jsonData, new CommonRepository.ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseJson(result);
                    }
                    @Override
                    public void onError(String error) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.showMessage(error,getApplicationContext(),1);
                    }
                });
            } catch (JSONException e) {
                // Reached only if building the request JSON fails; the request is then not sent,
                // and the progress dialog shown just above is left up.
                AlertUser(ErrorMessageBuilder.build(e,ExceptionHelper.prepare(e)," Please try again later"));
            }
        } else {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    public static void logout(AIBlockListActivity activity, View view) {
        Common.logoutService(activity);
    }

    public static void openDashboard(AIBlockListActivity activity, View view) {
        Intent intent = new Intent(activity.getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void openLoginOnOk(AIBlockListActivity activity, DialogInterface dialog, int which) {
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Differs from openGirlsBlocksReport only in the blockType extra, "BoysBlocks" versus
     * "GirlsBlocks"; no block or toiletType extras are sent, unlike a row tap.
     */
    public static void openBoysBlocksReport(AIBlockListActivity activity, View view) {
        Intent in = new Intent(activity, AIReportActivity.class);
        in.putExtra("blockType", "BoysBlocks");
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(in);
    }

    public static void openGirlsBlocksReport(AIBlockListActivity activity, View view) {
        Intent in = new Intent(activity, AIReportActivity.class);
        in.putExtra("blockType", "GirlsBlocks");
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(in);
    }

    /**
     * A new adapter is built on every call from the current dataList reference; with an empty list
     * it shows a "No data found" alert with only its No button visible.
     */
    private void loadData() {
        if (dataList.size() > 0) {
            adapter = new DataAdapter(this, 0, dataList);
            listView.setAdapter(adapter);
        } else {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog alertLogoutDialog = new CustomAlert().showAlertDialog(this, tf, "No data found");
            ImageView customAlertYesBtn = alertLogoutDialog.findViewById(R.id.yes);
            ImageView customAlertNoBtn = alertLogoutDialog.findViewById(R.id.no);
            customAlertYesBtn.setVisibility(View.GONE);
            customAlertNoBtn.setOnClickListener(new app.clicks.ListClickListener(this, 1,alertLogoutDialog));
        }
    }

    /**
     * Only a Response_Code equal to "200", ignoring case, is treated as success, while the 205
     * branch uses contains, so a code such as "2051" also matches it. For example,
     * {"Response_Code":"200","AIBlockDetails":[{"StudentType":"Boys","Block":"A","ToiletType":"Indian"}]}
     * yields dataList [["Boys","A","Indian"]]; missing keys become empty strings through
     * optString.
     */
    private void parseJson(String result) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            String responseCode = jsonObject.optString("Response_Code");
            String message = jsonObject.optString("Status");
            // Reset before the code is checked, so any non-200 reply leaves the list empty.
            dataList = new ArrayList<>();
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObject.optJSONArray("AIBlockDetails");
                // A 200 reply without an AIBlockDetails array falls through with an empty list and
                // ends in the "No Blocks Data found" alert.
                if (jsonArray != null) {
                    // Loop through the root-level JSON array
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArrayList<String> imageList = new ArrayList<>();
                        String studentType = jsonArray.getJSONObject(i).optString("StudentType");
                        imageList.add(studentType);
                        String block = jsonArray.getJSONObject(i).optString("Block");
                        imageList.add(block);
                        String toiletType = jsonArray.getJSONObject(i).optString("ToiletType");
                        imageList.add(toiletType);
                        dataList.add(imageList);
                    }
                }
                if (dataList.size() > 0) {
                    loadData();
                } else {
                    AlertUser("No Blocks Data found");
                }

            } else if (jsonObject.optString("Response_Code").toLowerCase().contains("205")) {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                // For the 205 case the server's Status text is shown, and only the yes button
                // stays visible, with DialogClickListener action 0 as its handler.
                Dialog alertLogoutDialog = new CustomAlert().showAlertDialog(this, tf, message);
                ImageView customAlertYesBtn = (ImageView) alertLogoutDialog.findViewById(R.id.yes);
                ImageView customAlertNoBtn = (ImageView) alertLogoutDialog.findViewById(R.id.no);
                customAlertNoBtn.setVisibility(View.GONE);
                customAlertYesBtn.setOnClickListener(new DialogClickListener(this, alertLogoutDialog, 0));

            } else {
                AlertUser(message);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON, or a non-object array element, lands here and shows
            // the generic server error.
            e.printStackTrace();
            AlertUser(getResources().getString(R.string.server_connection_error));
        }
    }

    /**
     * The list is not passed to super, so ArrayAdapter's own item store stays empty; getCount and
     * getView read hmDetailsList directly instead.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        android.view.LayoutInflater layoutInflater;
        private final ArrayList<ArrayList<String>> hmDetailsList;

        private DataAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<String>> imgNotes) {
            super(context, textViewResourceId);
            this.layoutInflater = android.view.LayoutInflater.from(AIBlockListActivity.this);
            this.hmDetailsList = imgNotes;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero rows rather than throwing.
            if (hmDetailsList == null || hmDetailsList.size() <= 0) return 0;
            return hmDetailsList.size();
        }

        @Override
        public View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {

            ViewHolder holder;
            // The holder caches the four TextView lookups on a fresh view so recycled views skip
            // findViewById.
            if (convertView == null)
            {
                convertView = layoutInflater.inflate(R.layout.list_item_2,null);

                holder = new ViewHolder();
                holder.studentTypeTv = (TextView) convertView.findViewById(R.id.studentTypeTv);
                holder.studentTypeName=(TextView)convertView.findViewById(R.id.tv_studentType);
                holder.blockTypeName=(TextView)convertView.findViewById(R.id.tv_block);
                holder.toiletTypeName=(TextView)convertView.findViewById(R.id.tv_toiletType);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The label is a constant; only the three value fields change per row.
            holder.studentTypeTv.setText("Block Type");
            holder.studentTypeName.setText(hmDetailsList.get(position).get(0));
            holder.blockTypeName.setText(hmDetailsList.get(position).get(1));
            holder.toiletTypeName.setText(hmDetailsList.get(position).get(2));
            // A new listener is attached on every bind, so a recycled view always carries its
            // current position rather than the one it was first built for.
            convertView.setOnClickListener(new com.ap.imms.ai.AdapterClickDispatcher(this, position, 0));
            return convertView;
        }

        /**
         * Sends all three row values as extras; position must be a valid index into hmDetailsList.
         */
        private void openReportFor(int position, View view) {
            Intent in = new Intent(AIBlockListActivity.this, AIReportActivity.class);
            // AIReportActivity reads the student type under "blockType", as the Boys/Girls buttons put it.
            in.putExtra("blockType", hmDetailsList.get(position).get(0));
            in.putExtra("block", hmDetailsList.get(position).get(1));
            in.putExtra("toiletType", hmDetailsList.get(position).get(2));
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            }

        public class ViewHolder {
            TextView studentTypeTv,studentTypeName, blockTypeName, toiletTypeName;
        }

    }
    /**
     * Static entry point so a listener holding only the adapter and a position can open that row's
     * report.
     */
    public static void openReport(DataAdapter adapter, int position, View view) {
        adapter.openReportFor(position, view);
    }

    /**
     * Shows the message in the custom alert with only its No button, which is wired to
     * MenuOptionClickListener action 2.
     */
    private void AlertUser(String message) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog alertLogoutDialog = new CustomAlert().showAlertDialog(this, tf, message);
        ImageView customAlertYesBtn = alertLogoutDialog.findViewById(R.id.yes);
        ImageView customAlertNoBtn = alertLogoutDialog.findViewById(R.id.no);
        customAlertYesBtn.setVisibility(View.GONE);
        customAlertNoBtn.setOnClickListener(new com.ap.imms.Anganwadi.MenuOptionClickListener(alertLogoutDialog, 2));
    }

    /**
     * Dismisses the dialog before finishing so it is not left attached to a closing window.
     */
    public static void closeDialogAndFinish(AIBlockListActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog, then starts LoginActivity with CLEAR_TOP; this activity is not
     * finished here.
     */
    public static void dismissAndOpenLogin(AIBlockListActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
    Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }


    /**
     * Runs on every return to the screen: while developer options are on, the dialog cannot be
     * cancelled and its OK closes every activity in the task; once they are off, any earlier
     * showing of the dialog is removed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!DeveloperOptionsChecker.isDeveloperOptionsOff(this)) {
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
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * After a restore the static session may be gone; a null id or a zero length from
     * ViewStateUtils sends the user to LoginActivity.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }


    /**
     * Counts a network that is still connecting as online, and reports offline when the
     * connectivity service or the active network is null.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }

        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
