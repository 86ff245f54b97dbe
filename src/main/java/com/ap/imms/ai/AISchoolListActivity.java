/*
 * Shows the schools of the current mandal as a searchable list and opens a school's next screen
 * when a row is tapped. onCreate first sets up views and shared objects in initialisingViews, then
 * hitService posts the request. Its success callback passes the JSON to parseJson, which fills
 * dataList and calls loadData to bind DataAdapter. masterList keeps the full fetched list, while
 * the search box replaces dataList with a filtered copy. The static methods are entry points for
 * outside click listeners, which receive this activity as a parameter.
 */
package com.ap.imms.ai;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.ViewStateUtils;

import support.ExceptionHelper;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.clicks.ActivityClickListener;
import app.clicks.ViewClickRouter;

import com.ap.imms.Anganwadi.MultiActivityDialogClickListener;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.R;
import com.ap.imms.adapters.ViewClickDispatcher;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import security.DeveloperOptionsChecker;

import base.BaseActivity;

public class AISchoolListActivity extends BaseActivity {

    private ListView listView;
    private DataAdapter adapter;

    /**
     * Each row is [School_ID, School_Name, Panchayat]. dataList is what the adapter shows and may
     * be a filtered subset. masterList is the full result of the last fetch, and the search
     * filters against it.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>(), masterList = new ArrayList<>();

    private TextView noData;
    private EditText searchView;

    /**
     * Only mandalId is assigned. It is read from Common in initialisingViews and sent as MandalId
     * in the request.
     */
    private String mandalName, districtName, mandalId;
    private ImageView headerImage;

    /**
     * One progress dialog is shared by hitService and its callbacks. It is created in
     * initialisingViews, so hitService must not run before that.
     */
    private ProgressDialog Asyncdialog;
    /**
     * Created once, then reused on every onResume for the developer-options warning.
     */
    private AlertDialog alert;
    private CommonViewModel viewModel;


    /**
     * Shows message in the custom alert with its yes button hidden. The no button is wired by
     * ErrorMessageBuilder with code 3.
     */
    private void AlertUser(String message) {
        Typeface font = null;
        font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialogue = new CustomAlert().showAlertDialog(this, font, message);

        ImageView submit = dialogue.findViewById(R.id.yes);
        ImageView cancelButton = dialogue.findViewById(R.id.no);
        ErrorMessageBuilder.setupDialogButtons(submit, View.GONE, dialogue, 3, cancelButton);

    }


    /**
     * Checks in order. A missing session sends the user to login, and no network shows a warning.
     * Otherwise the school list request is posted, and its result goes to parseJson on success or
     * to an error alert on failure.
     */
    private void hitService() {

        // A null session id ends here. The dialog cannot be cancelled, so the only way out is OK,
        // which opens LoginActivity with CLEAR_TOP.
        if (Common.getSessionId() == null)
        {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            androidx.appcompat.app.AlertDialog optionsDialog = builder.create();
            optionsDialog.setTitle(getResources().getString(R.string.app_name));
            optionsDialog.setMessage(getResources().getString(R.string.session_timeout));
            optionsDialog.setCancelable(false);
            optionsDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (arg0, arg1) ->
            {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            optionsDialog.show();

        }

        else if(isConnectedToInternet()) {
            Common.getUrl();
            // Shown before the request and dismissed in both callbacks, so the screen cannot be
            // used while the fetch runs.
            Asyncdialog.show();

            try {
                JSONObject mainObject = new JSONObject();
                mainObject.put("UserID", Common.getUserName());
                mainObject.put("Module", "AI School List");
                mainObject.put("Version", Common.getVersion());
                mainObject.put("SessionId", Common.getSessionId());
                mainObject.put("ModuleName", Common.getModule());
                // The request carries this mandal's id along with the user, session, version and
                // module fields.
                mainObject.put("MandalId", mandalId);

                String requestBody = mainObject.toString();
                viewModel.ServiceHit("", requestBody, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        // The dialog is dismissed only while it is showing and the activity is not
                        // finishing, so a window that is being torn down is left alone.
                        if (Asyncdialog != null && Asyncdialog.isShowing()) {
                            if (!isFinishing())
                                Asyncdialog.dismiss();
                        }
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.logError(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (Asyncdialog != null && Asyncdialog.isShowing()) {
                            if (!isFinishing())
                                Asyncdialog.dismiss();
                        }
                        parseJson(result);
                    }
                });

            } catch (JSONException e) {
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.describe(e)," Please try again later"));
            }
        }
        else
        {
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }


    private void initialisingViews() {
        listView = (ListView) findViewById(R.id.listView);
        dataList = new ArrayList<>();
        searchView = (EditText) findViewById(R.id.search);
        noData = (TextView) findViewById(R.id.noData);
        headerImage = (ImageView) findViewById(R.id.detailsButton);

        // Not cancellable, so a back press or an outside tap cannot hide it while a request is in
        // flight.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);


        mandalId = Common.getMandalId();

        alert = new AlertDialog.Builder(this).create();
        // Scoped to this activity; hitService makes the network call through it.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    /**
     * Called by parseJson only when dataList has rows. masterList then points to the same list
     * object, so clearing the search can always return to the full list.
     */
    private void loadData() {
        masterList = dataList;
        if (masterList.size() > 0) {
            adapter = new DataAdapter(this, 0, dataList);
            listView.setAdapter(adapter);
        } else {
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(AISchoolListActivity.this, font, "No data found");
            ImageView yes = dialog.findViewById(R.id.yes);
            View no = dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new ActivityClickListener(this, 3, dialog));
        }
    }


    /**
     * Response_Code "200" fills the list. A code containing "205" shows Status with an OK button
     * wired through MultiActivityDialogClickListener code 2. Any other code, including a missing
     * one read as "", shows Status unchanged. Malformed JSON is printed to the log and shown in
     * an alert.
     */
    private void parseJson(String result) {
        try {

            JSONObject jsonObject = new JSONObject(result);
            String response_code = jsonObject.optString("Response_Code");
            String message = jsonObject.optString("Status");
            // A fresh list for each response, so rows from an earlier fetch never mix with the new
            // ones.
            dataList = new ArrayList<>();
            if (response_code.equalsIgnoreCase("200")) {

                JSONArray array = jsonObject.optJSONArray("AISchools_List");
                ArrayList<String> temp;
                if (array != null) {
                    // optString returns "" for a missing key, so a school without Panchayat still
                    // gives a three-item row, e.g. ["1234", "ABC School", ""].
                    for (int i = 0; i < array.length(); i++) {
                        temp = new ArrayList<>();
                        temp.add(array.getJSONObject(i).optString("School_ID"));
                        temp.add(array.getJSONObject(i).optString("School_Name"));
                        temp.add(array.getJSONObject(i).optString("Panchayat"));
                        dataList.add(temp);
                    }
                }

                // A 200 response with a missing or empty AISchools_List ends here with zero rows
                // and shows the "No School Data found" alert instead of an empty list.
                if (dataList.size() > 0) {
                    loadData();
                } else {
                    AlertUser("No School Data found");
                }
            } else {
                // Matches by substring after lowercasing, so "205" takes this branch, and so do
                // codes such as "E205" or "2051".
                if (jsonObject.optString("Response_Code").toLowerCase().contains("205")) {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    Dialog dialogue = new CustomAlert().showAlertDialog(this, font, message);

                    ImageView submit = dialogue.findViewById(R.id.yes);
                    ImageView cancelButton = dialogue.findViewById(R.id.no);
                    cancelButton.setVisibility(View.GONE);
                    submit.setOnClickListener(new MultiActivityDialogClickListener(this, dialogue, 2));
                } else {
                    AlertUser(message);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.describe(e)," Please try again later"));
        }
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network. A network that is
     * still connecting counts as connected.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivity != null) {
            networkInfo = connectivity.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_school_list);
        // Must run before hitService, which uses Asyncdialog, viewModel and mandalId set here; in
        // the reverse order hitService hits null fields. onSaveInstanceState keeps nothing, so
        // each recreation fetches the list again.
        initialisingViews();
        hitService();
        ImageView logout = (ImageView) findViewById(R.id.logoutButton);
        logout.setOnClickListener(new ViewClickDispatcher(3, this));
        headerImage.setOnClickListener(new ViewClickRouter(4, this));
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {


            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Keeps rows whose School_ID contains the typed text anywhere, case-sensitive. For
                // example, IDs "28101" and "28205" both match "28", but only the second matches
                // "205". An empty box restores masterList.
                if (s.length() > 0) {
                    dataList = new ArrayList<>();
                    ArrayList<String> objectList;
                    for (int i = 0; i < masterList.size(); i++) {
                        objectList = masterList.get(i);
                        if (objectList.get(0).contains(s.toString())) {
                            dataList.add(objectList);
                        }
                    }
                } else {
                    dataList = masterList;
                }
                // A search with no match hides the list and shows noData. Every keystroke that
                // finds matches builds a new adapter.
                if (dataList.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    adapter = new DataAdapter(AISchoolListActivity.this, 0, dataList);
                    listView.setAdapter(adapter);
                } else {
                    listView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The dialog and which arguments are ignored; it only opens LoginActivity with CLEAR_TOP.
     */
    public static void openLoginAfterTimeout(AISchoolListActivity aiSchoolListActivity, DialogInterface dialog, int which) {
        Intent intent = new Intent(aiSchoolListActivity.getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        aiSchoolListActivity.startActivity(intent);

    }

    public static void logoutClicked(AISchoolListActivity aiSchoolListActivity, View view) {
        Common.logoutService(aiSchoolListActivity);
    }

    /**
     * ArrayAdapter is given no items, so the rows live in list and getCount reports its size.
     * getView reads only columns 0 and 1, so Panchayat is never displayed.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        LayoutInflater layoutInflater;

        ArrayList<ArrayList<String>> list;

        public DataAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<String>> objects) {
            super(context, textViewResourceId);
            this.list = objects;
            layoutInflater = LayoutInflater.from(AISchoolListActivity.this);
        }

        /**
         * Static entry point that lets an outside click listener reach the private openSchool.
         */
        public static void openSchoolClicked(DataAdapter adapter, int position, View view) {
            adapter.openSchool(position, view);
        }

        @Override
        public int getCount() {
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            ViewHolder holder;

            // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only
            // when a row is first inflated.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.list_item, null);
                holder = new ViewHolder();
                holder.udice = (TextView) view.findViewById(R.id.udiseCode);
                holder.SchoolName = (TextView) view.findViewById(R.id.SchoolName);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.udice.setText(list.get(position).get(0));
            holder.SchoolName.setText(list.get(position).get(1));

            // A new listener is attached on every bind, so a recycled view always carries its
            // current position.
            view.setOnClickListener(new AdapterClickDispatcher(this, position, 1));
            return view;
        }

        /**
         * Module "MDM", in any case, opens AIReportActivity with blockType "NA"; any other module
         * opens AIBlockListActivity. The school id is passed as the SchoolId extra and also stored
         * in Common.
         */
        private void openSchool(int position, View view) {
            Intent intent = null;
            if (Common.getModule().equalsIgnoreCase("MDM")) {
                intent = new Intent(getApplicationContext(), AIReportActivity.class);
                intent.putExtra("blockType", "NA");
            } else {
                intent = new Intent(getApplicationContext(), AIBlockListActivity.class);
            }
            intent.putExtra("SchoolId", list.get(position).get(0));
            Common.setSchoolId(list.get(position).get(0));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        public class ViewHolder {
            TextView udice;
            TextView SchoolName;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore, if the session id in Common is null or ViewStateUtils reports a length
        // of 0, the user is sent back to login with CLEAR_TOP.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume. While developer options are on, a non-cancellable alert
        // offers only OK, which calls finishAffinity to close this activity and those below it
        // with the same affinity. Once the options are off, a warning that is still showing is
        // dismissed.
        if (!DeveloperOptionsChecker.isDeveloperOptionsOff(this)) {
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setCancelable(false);
            alert.setMessage(getResources().getString(R.string.disable_developer_options));
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int which) {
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

    public static void openDashboardClicked(AISchoolListActivity aiSchoolListActivity, View view) {
        Intent intent = new Intent(aiSchoolListActivity.getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        aiSchoolListActivity.startActivity(intent);
    }

    /**
     * Saves nothing beyond the default state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public static void dismissAlertDialog(Dialog dialogue, View v) {
        dialogue.dismiss();
    }

    /**
     * Closes the dialog, then finishes this screen.
     */
    public static void dismissAndFinish(AISchoolListActivity aiSchoolListActivity, Dialog dialogue, View v) {
        dialogue.dismiss();
        aiSchoolListActivity.finish();
    }

    public static void dismissAndOpenLogin(AISchoolListActivity aiSchoolListActivity, Dialog dialogue, View v) {
        dialogue.dismiss();
        Intent intent = new Intent(aiSchoolListActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        aiSchoolListActivity.startActivity(intent);
    }

    /**
     * Delegates to openDashboardClicked, which opens DashBoard with CLEAR_TOP.
     */
    public static void openDashboardFromView(AISchoolListActivity aiSchoolListActivity, View v) {

        openDashboardClicked(aiSchoolListActivity, v);
    }
}
