/*
 * Fetches the mandals of the user's district for cleaning-chemicals approval and lists them, with
 * a search box that filters rows by mandal id. initialisingViews must run before hitDataService,
 * because the request needs the progress dialog and view model it creates. A successful reply is
 * parsed into mandalList, and DataAdapter shows that list or a filtered copy built by loadData.
 * Tapping a row stores the mandal id in Common and opens CleaningChemicalsDEOHomeActivity. The
 * public static bridge methods let separate listener objects reach the private click and dialog
 * handlers.
 */
package com.ap.imms.cleaningChemicals;

import support.ExceptionHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.Anganwadi.DashboardOptionClickListener;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.ai.DialogButtonDispatcher;
import com.ap.imms.atr.ActivityDialogActionListener;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import app.clicks.ViewClickRouter;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CleaningChemicalsMandalListActivity extends BaseActivity {

    /**
     * Progress dialog created in initialisingViews; it is shown before the request starts, and
     * both request callbacks dismiss it.
     */
    private ProgressDialog Asyncdialog;
    private RecyclerView recyclerView;
    private SearchView searchView;
    /**
     * Full, unfiltered result of the last successful parse. Each row holds four strings in a fixed
     * order: 0 MandalId, 1 MandalName, 2 MEOName, 3 ApprovalStatus. loadData and DataAdapter read
     * rows by these indexes.
     */
    private ArrayList<ArrayList<String>> mandalList = new ArrayList<>();
    private CommonViewModel viewModel;
    /**
     * Never updated in place; every filter or reload builds a new adapter and sets it on the
     * RecyclerView.
     */
    private DataAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaning_chemicals_mandal_list);

        // Must come before hitDataService, which calls show on Asyncdialog and sends through
        // viewModel, both created here.
        initialisingViews();

        hitDataService();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting runs the same filter as typing. Returning false leaves SearchView's
                // default submit behaviour in place.
                if (!loadData(query))
                    Toast.makeText(CleaningChemicalsMandalListActivity.this, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Non-empty text filters the rows and shows a toast when none match. Clearing the
                // box restores the full mandalList without a toast.
                if (newText.length() > 0) {
                    if (!loadData(newText))
                        Toast.makeText(CleaningChemicalsMandalListActivity.this, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                } else {
                    adapter = new CleaningChemicalsMandalListActivity.DataAdapter(mandalList);
                    ExceptionHelper.applyLinearLayout(1, recyclerView);
                    recyclerView.setAdapter(adapter);
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        /*Calling checkDeviceIntegrity() method to check device rooted or not*/
        String message = MyApplication.checkDeviceIntegrity(CleaningChemicalsMandalListActivity.this);
        // checkDeviceIntegrity returns a label. Three labels block the app with an exit dialog;
        // any other value refetches the list, so data reloads on each resume that passes the
        // check.
        if (message.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(CleaningChemicalsMandalListActivity.this,
                    "The device has been rooted. The application won't run on rooted devices.");
        } else if (message.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(CleaningChemicalsMandalListActivity.this,
                    "This app has been tampered. The application will not run");
        } else if (message.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(CleaningChemicalsMandalListActivity.this,
                    "Please disable Developer Options to use the app.");

        } else {
            hitDataService();
        }
    }

    private void hitDataService() {
        // A null session id means there is no usable login. The user gets a dialog they cannot
        // cancel and no request is sent.
        if (Common.getSessionId() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialogNotify = builder.create();
            alertDialogNotify.setTitle(getResources().getString(R.string.app_name));
            alertDialogNotify.setMessage(getResources().getString(R.string.session_timeout));
            alertDialogNotify.setCancelable(false);
            alertDialogNotify.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok),
                    new DialogButtonDispatcher(2, CleaningChemicalsMandalListActivity.this));

            alertDialogNotify.show();
        } else if (Common.isConnectedToInternet(this)) {
            Common.getUrl();
            Asyncdialog.show();
            try {
                // The request body carries the user, a fixed module name, designation, district,
                // app version and session id, all read from Common.
                JSONObject obj = new JSONObject();
                obj.put("UserID", Common.getUserName());
                obj.put("Module", "Cleaning Chemicals Mandal Fetching");
                obj.put("Designation", Common.getDesignation());
                obj.put("DistrictId", Common.getDistrictID());
                obj.put("Version", Common.getVersion());
                obj.put("SessionId", Common.getSessionId());

                String EnData = obj.toString();

                // The reply arrives later through the listener. Each callback dismisses the
                // progress dialog only if it is still showing and the activity is not finishing.
                viewModel.ServiceHit("", EnData, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        // The user sees a generic connection message, while the raw error text
                        // goes to ErrorLogger.
                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                            Asyncdialog.dismiss();
                        }
                        parseDataJson(response);
                    }
                });
            } catch (JSONException e) {
                // Only the put calls above can throw here. The message is built from the exception
                // so the user sees what failed.
                AlertUser(ErrorMessageBuilder.buildMessage(e, ExceptionHelper.startMessage(e), " Please try again later"));
            }
        } else {
            // Offline branch: no request is made, and the user is asked to switch on the internet.
            Asyncdialog.dismiss();
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * Shows a message in the shared custom dialog. The yes button is hidden, so the no button is
     * the only way out.
     */
    private void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(CleaningChemicalsMandalListActivity.this, font, message);
        ImageView okBtn = dialog.findViewById(R.id.yes);
        ImageView cancelBtn = dialog.findViewById(R.id.no);
        okBtn.setVisibility(View.GONE);
        cancelBtn.setOnClickListener(new DashboardOptionClickListener(dialog, 5));
    }

    private void parseDataJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns an empty string for a missing key, so the comparisons below never
            // hit a null.
            String responseCode = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            // Only code "200" fills the list. Any other code shows the server's Status text, and
            // the code is handed to the dialog listener for routing.
            if (responseCode.equalsIgnoreCase("200")) {
                JSONArray mandalListJsonArray = jsonObject.optJSONArray("ChemicalsMandalList");
                // If the array is missing, mandalList keeps its previous rows. For example, an
                // array of three objects gives three rows of four strings each.
                if (mandalListJsonArray != null) {
                    mandalList = new ArrayList<>();

                    for (int i = 0; i < mandalListJsonArray.length(); i++) {
                        ArrayList<String> mandals = new ArrayList<>();
                        mandals.add(mandalListJsonArray.getJSONObject(i).optString("MandalId"));
                        mandals.add(mandalListJsonArray.getJSONObject(i).optString("MandalName"));
                        mandals.add(mandalListJsonArray.getJSONObject(i).optString("MEOName"));
                        mandals.add(mandalListJsonArray.getJSONObject(i).optString("ApprovalStatus"));
                        mandalList.add(mandals);
                    }
                }
                // An empty result leaves the current adapter on screen and shows no message.
                if (mandalList.size() > 0) {
                    adapter = new CleaningChemicalsMandalListActivity.DataAdapter(mandalList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(CleaningChemicalsMandalListActivity.this));
                    recyclerView.setAdapter(adapter);
                }
            } else {
                Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(CleaningChemicalsMandalListActivity.this, font, status);
                ImageView okBtn = dialog.findViewById(R.id.yes);
                ImageView cancelBtn = dialog.findViewById(R.id.no);
                okBtn.setVisibility(View.GONE);

                cancelBtn.setOnClickListener(new ActivityDialogActionListener(CleaningChemicalsMandalListActivity.this, dialog, responseCode, 2));
            }
        } catch (JSONException e) {
            // A malformed reply shows the parser's message in a toast and leaves the current list
            // unchanged.
            e.printStackTrace();
            Toast.makeText(CleaningChemicalsMandalListActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Public static entry point so outside listener objects can call the private handler below.
     */
    public static void hitDataServiceDialogOkBridge(CleaningChemicalsMandalListActivity activity, DialogInterface dialog, int which) {
        activity.hitDataServiceDialogOk(dialog, which);
    }

    /**
     * Opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing login
     * screen are removed.
     */
    private void hitDataServiceDialogOk(final DialogInterface dialog, final int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Looks up the views, wires the two toolbar buttons to listener objects by type code, and
     * builds a progress dialog that touch and back cannot dismiss.
     */
    private void initialisingViews() {
        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recyclerView);
        ImageView dashboardBtn = findViewById(R.id.detailsButton);
        ImageView logoutBtn = findViewById(R.id.logoutButton);
        logoutBtn.setOnClickListener(new ViewClickRouter(11, CleaningChemicalsMandalListActivity.this));
        dashboardBtn.setOnClickListener(new AnganwadiOnClickDispatcher(CleaningChemicalsMandalListActivity.this, 14));

        Asyncdialog = new ProgressDialog(CleaningChemicalsMandalListActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // ViewModelProvider scopes the view model to this activity, so a configuration change
        // returns the same instance.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    public static void logoutClickBridge(CleaningChemicalsMandalListActivity activity, View v) {
        activity.logoutClick(v);
    }

    /**
     * Logout itself is delegated to Common.logoutService, with this activity as context.
     */
    private void logoutClick(View v) {
        /*Logout*/
        Common.logoutService(CleaningChemicalsMandalListActivity.this);
    }

    public static void openDashboardClickBridge(CleaningChemicalsMandalListActivity activity, View v) {
        activity.openDashboardClick(v);
    }

    /**
     * Returns to DashBoard and clears the activities above it.
     */
    private void openDashboardClick(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public static void parseDataJsonDialogClickBridge(CleaningChemicalsMandalListActivity activity, Dialog dialog, String responseCode, View v) {
        activity.parseDataJsonDialogClick(dialog, responseCode, v);
    }

    /**
     * Closes the status dialog. Code "205" (any case) sends the user to LoginActivity; any other
     * code closes this screen.
     */
    private void parseDataJsonDialogClick(Dialog dialog,String responseCode,View v) {
        dialog.dismiss();
        if (responseCode.equalsIgnoreCase("205")) {
            Intent intent = new Intent(CleaningChemicalsMandalListActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else
            finish();
    }

    public static void dismissAlertClickBridge(Dialog dialog, View v) {
        dismissAlertClick(dialog, v);
    }

    /**
     * Only closes the dialog; it does not navigate.
     */
    private static void dismissAlertClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Matches only the mandal id (row index 0), as a case-sensitive substring. For example, input
     * "12" matches ids "1203" and "4125" but not a mandal name containing "12". The adapter is
     * replaced even when nothing matches, so the list shows empty and the caller's false result
     * triggers the toast.
     */
    public boolean loadData(String input) {
        ArrayList<ArrayList<String>> nList = new ArrayList<>();

        // running a for loop to compare elements.
        for (ArrayList<String> string : mandalList) {
            // checking if the entered string is contained in the mandal id.
            if (string.get(0).contains(input)) {
                // if the item is matched we are adding it to our filtered list.
                nList.add(string);
            }
        }
        adapter = new DataAdapter(nList);
        ExceptionHelper.applyLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);

        return nList.size() > 0;
    }

    /**
     * Inner, non-static class, so it can read the activity's resources and start activities.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
        /**
         * Keeps the list it is given rather than a copy. The constructor gets either mandalList
         * itself or a filtered list from loadData.
         */
        private final ArrayList<ArrayList<String>> mandalList;

        public DataAdapter(ArrayList<ArrayList<String>> mandalList) {
            this.mandalList = mandalList;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ErrorMessageBuilder.inflate(parent, R.layout.cleaning_chemicals_mandal_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            holder.mandalId.setText(mandalList.get(position).get(0));
            holder.mandalName.setText(mandalList.get(position).get(1));
            holder.meoName.setText(mandalList.get(position).get(2));
            holder.status.setText(mandalList.get(position).get(3));

            // Status text is lowercased before matching. A text containing "approved" turns green;
            // otherwise one containing "pending" turns orange; any other text keeps the layout's
            // colour.
            if (mandalList.get(position).get(3).toLowerCase().contains("approved"))
                holder.status.setTextColor(getResources().getColor(R.color.green));
            else if (mandalList.get(position).get(3).toLowerCase().contains("pending"))
                holder.status.setTextColor(getResources().getColor(R.color.orange));

            // Sets the tapped mandal's id in Common before starting
            // CleaningChemicalsDEOHomeActivity with FLAG_ACTIVITY_CLEAR_TOP.
            holder.linearLayout.setOnClickListener(view -> {
                Intent intent1 = new Intent(CleaningChemicalsMandalListActivity.this, CleaningChemicalsDEOHomeActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Common.setMandalId(mandalList.get(position).get(0));
                startActivity(intent1);
            });
        }

        @Override
        public int getItemCount() {
            // Returns zero for a null or empty list.
            if (mandalList != null && mandalList.size() > 0) {
                return mandalList.size();
            }
            return 0;
        }

        /**
         * Looks up the five row views once when the holder is created; onBindViewHolder only fills
         * them in.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView mandalId, mandalName, meoName, status;
            LinearLayout linearLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                mandalId = itemView.findViewById(R.id.mandalId);
                mandalName = itemView.findViewById(R.id.mandalName);
                meoName = itemView.findViewById(R.id.meoName);
                status = itemView.findViewById(R.id.status);
                linearLayout = itemView.findViewById(R.id.linearLayout);
            }
        }
    }
}
