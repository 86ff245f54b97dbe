/*
 * Loads a list of dispatch records from a web service and opens a form for the record the user
 * taps. onCreate binds the views and click dispatchers, then calls hitService. hitService checks
 * the session and connectivity, then posts a JSON request through the shared view model. Its
 * success callback passes the raw reply to parseJson(String), which fills awcModuleDetailsList and
 * attaches the adapter. onItemClick reads that same list by adapter position. The public static
 * methods forward to private handlers so that outside dispatcher classes can trigger dismissal,
 * finishing, or navigation to login or the dashboard.
 */
package com.ap.imms.supplierModules;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;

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
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.DialogActionListener;

import com.ap.imms.Anganwadi.AnganwadiMenuClickDispatcher;
import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.AWCDispatchAdapter;
import com.ap.imms.beans.AWCGodownDetails;
import com.ap.imms.beans.AWCModuleDetails;
import com.ap.imms.beans.AWCVehicleDetails;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AWCDishPatch extends BaseActivity implements AWCDispatchAdapter.ItemClickListener {
    private RecyclerView recyclerView;
    private AWCDispatchAdapter adapter;
    /**
     * Rows are appended by both parse methods and never cleared in the shown code. onItemClick
     * indexes this list directly, so its order must match the adapter's.
     */
    private ArrayList<AWCModuleDetails> awcModuleDetailsList = new ArrayList<>();
    private ArrayList<AWCVehicleDetails> awcVehicleDetailsList = new ArrayList<>();
    private ArrayList<AWCGodownDetails> awcGodownDetailsList = new ArrayList<>();
    private ImageView headerImage;

    /**
     * Handed to RequestBuilder.build and dismissed from both service callbacks and both parse
     * methods. Each dismissal is guarded by isShowing, so repeated calls do nothing.
     */
    private ProgressDialog Asyncdialog;
    private CommonViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awcdish_patch);

        // Must run before the listeners below are attached, because headerImage is only assigned
        // here; the call on the header would otherwise hit a null reference.
        initViews();

        ((ImageView) findViewById(R.id.logoutButton)).setOnClickListener(new AnganwadiOnClickDispatcher(this, 26));
        headerImage.setOnClickListener(new AnganwadiMenuClickDispatcher(22, this));
        // Called last, once viewModel and Asyncdialog exist, because the request path uses both.
        hitService();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.stockAvailabilityRV);
        headerImage = findViewById(R.id.detailsButton);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        // Non-cancelable so the user cannot dismiss the wait dialog while a request is pending.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // The view model is scoped to this activity through ViewModelProvider.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    private void hitService() {
        // The session is checked first, so no request is built or sent without a session id; the
        // user only gets the timeout alert.
        if (Common.getSessionId() == null) {
            // Create the AlertDialog object
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            // The OK label appears in the negative button slot.
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    getResources().getString(R.string.ok),
                    new com.ap.imms.ai.DialogButtonDispatcher(8, AWCDishPatch.this));

            alertDialog.show();
        } else if (isConnectedToInternet()) {
            // Request the dispatch data from the web service
            Common.getUrl();

            // RequestBuilder.build supplies the base request object, which the four fields below
            // are added to.
            org.json.JSONObject requestObject = RequestBuilder.build(Asyncdialog);

            try {
                requestObject.put("User_Name", Common.getUserName());
                requestObject.put("Module", "AWC DISPATCH DATA");
                requestObject.put("Session_Id", Common.getSessionId());
                requestObject.put("Version", Common.getVersion());


                // Despite its name, this holds the serialized JSON request body, not a URL, and it
                // is passed as the second argument to ServiceHit.
                String requiredURL = requestObject.toString();

                viewModel.ServiceHit("", requiredURL, new CommonRepository.ResponseListener() {
                    @Override
                    public void onError(String message) {
                        // The isFinishing check keeps the dialog from being dismissed while the
                        // activity is being torn down.
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing())
                            Asyncdialog.dismiss();

                        AlertUser(getResources().getString(R.string.server_connection_error));
                        ErrorLogger.log(message, getApplicationContext(), 1);
                    }

                    @Override
                    public void onSuccess(String message) {
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing())
                            Asyncdialog.dismiss();

                        // Because message is a String, this call resolves to the parseJson(String)
                        // overload.
                        parseJson(message);
                    }
                });

            } catch (JSONException e) {
                // Reached only if adding a field to the request throws, in which case no request
                // is sent and the user sees the composed error text.
                AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
            }
        } else {
            // In the offline branch the progress dialog is closed before the prompt to enable
            // internet is shown.
            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                Asyncdialog.dismiss();
            }
            new android.app.AlertDialog.Builder(this).setCancelable(false).setTitle(getResources().getString(R.string.app_name)).setMessage("Please Turn On Internet and try again").setNegativeButton("OK", new com.ap.imms.ai.ConfirmDialogDispatcher(13, this)).show();
        }

    }

    /**
     * Shows a custom alert with only the yes button visible; the font asset is loaded again on
     * every call.
     */
    private void AlertUser(String message) {
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        final Dialog dialog_val = new CustomAlert().showAlertDialog(this, type, message);
        final ImageView yes = dialog_val.findViewById(R.id.yes);
        final ImageView no = dialog_val.findViewById(R.id.no);

        no.setVisibility(View.GONE);

        yes.setOnClickListener(new DialogActionListener(dialog_val, 19));
    }

    /**
     * Branches on Response_Code, compared case-insensitively. "200" reads AwcDispatchData into
     * rows, "205" shows an alert with only a yes button, and any other code shows an alert with
     * only a no button. For example,
     * {"Response_Code":"200","AwcDispatchData":[{"GodownName":"A"}]} adds one row whose other
     * fields are empty strings, because optString returns "" for missing keys.
     */
    private void parseJson(String Json) {
        if (Asyncdialog != null && Asyncdialog.isShowing()) {
            Asyncdialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(Json);
            // The Status text becomes the dialog message in both non-200 branches.
            String message = jsonObject.optString("Status");

            if (jsonObject.optString("Response_Code").equalsIgnoreCase("200")) {
                // If a 200 reply lacks this array, jsonArray is null and the loop throws. The
                // catch below handles it, so the list stays empty and no adapter is set.
                JSONArray jsonArray = jsonObject.optJSONArray("AwcDispatchData");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    AWCModuleDetails details = new AWCModuleDetails();
                    details.setGodownName(jsonObject1.optString("GodownName"));
                    details.setGodownRegistrationNo(jsonObject1.optString("GodownRegistrationNo"));
                    details.setMadalId(jsonObject1.optString("MandalID"));
                    details.setMandalName(jsonObject1.optString("MandalName"));
                    details.setPhase(jsonObject1.optString("Phase"));
                    details.setPhaseId(jsonObject1.optString("PhaseId"));
                    details.setYearMonth(jsonObject1.optString("YearMonth"));
                    awcModuleDetailsList.add(details);
                }
                // The adapter is attached only when at least one row exists, so an empty array
                // leaves the RecyclerView without an adapter and nothing is shown.
                if (awcModuleDetailsList != null && awcModuleDetailsList.size() > 0) {
                    // set up the RecyclerView
                    RecyclerView.LayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new AWCDispatchAdapter(this, awcModuleDetailsList);
                    adapter.setClickListener(this);
                    recyclerView.setAdapter(adapter);
                }
            } else if (jsonObject.optString("Response_Code").equalsIgnoreCase("205")) {
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog_val = new CustomAlert().showAlertDialog(this, type, message);
                final ImageView yes = dialog_val.findViewById(R.id.yes);
                final ImageView no = dialog_val.findViewById(R.id.no);

                no.setVisibility(View.GONE);

                yes.setOnClickListener(new SupplierDialogClickDispatcher(this, dialog_val, 1));
            } else {
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog_val = new CustomAlert().showAlertDialog(this, type, message);
                final ImageView yes = dialog_val.findViewById(R.id.yes);
                final ImageView no = dialog_val.findViewById(R.id.no);

                yes.setVisibility(View.GONE);

                no.setOnClickListener(new SupplierDialogClickDispatcher(this, dialog_val, 2));
            }
        } catch (Exception i) {
            i.printStackTrace();
        }
    }

    /**
     * Overload for an already-parsed object with a different key set: Response_Message,
     * "Respose_Code" as spelled, and Module_Details. Rows built here never set phaseId or the
     * registration number, so onItemClick would read whatever AWCModuleDetails holds by default
     * for those fields.
     */
    private void parseJson(JSONObject jsonObject) {
        if (Asyncdialog != null && Asyncdialog.isShowing()) {
            Asyncdialog.dismiss();
        }
        try {
            String message = jsonObject.optString("Response_Message");
            if (jsonObject.optString("Respose_Code").equalsIgnoreCase("200")) {
                JSONArray jsonArray = jsonObject.optJSONArray("Module_Details");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    AWCModuleDetails details = new AWCModuleDetails();
                    details.setGodownName(jsonObject1.optString("GodownName"));
                    details.setPhase(jsonObject1.optString("Phase"));
                    details.setMadalId(jsonObject1.optString("MandalID"));
                    details.setMandalName(jsonObject1.optString("MandalName"));
                    details.setYearMonth(jsonObject1.optString("YearMonth"));

                    awcModuleDetailsList.add(details);
                }
                if (awcModuleDetailsList != null && awcModuleDetailsList.size() > 0) {
                    // set up the RecyclerView
                    RecyclerView.LayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new AWCDispatchAdapter(this, awcModuleDetailsList);
                    adapter.setClickListener(this);
                    recyclerView.setAdapter(adapter);
                }
            } else if (jsonObject.optString("Respose_Code").equalsIgnoreCase("205")) {
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog_val = new CustomAlert().showAlertDialog(this, type, message);
                final ImageView yes = dialog_val.findViewById(R.id.yes);
                final ImageView no = dialog_val.findViewById(R.id.no);

                no.setVisibility(View.GONE);

                yes.setOnClickListener(new SupplierDialogClickDispatcher(this, dialog_val, 3));
            } else {
                Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog_val = new CustomAlert().showAlertDialog(this, type, message);
                final ImageView yes = dialog_val.findViewById(R.id.yes);
                final ImageView no = dialog_val.findViewById(R.id.no);

                yes.setVisibility(View.GONE);

                no.setOnClickListener(new SupplierDialogClickDispatcher(this, dialog_val, 4));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Public static entry that forwards to the private handler, so code outside this class can
     * invoke it with a dialog callback's arguments.
     */
    public static void redirectToLoginClick(AWCDishPatch aWCDishPatch, DialogInterface dialogInterface, int i) {
        aWCDishPatch.redirectToLogin(dialogInterface, i);
    }


    /**
     * Opens LoginActivity with FLAG_ACTIVITY_CLEAR_TOP. It neither dismisses the dialog nor
     * finishes this activity itself.
     */
    private void redirectToLogin(DialogInterface dialog, int yes) {
        Intent mainIntent;
        mainIntent = new Intent(getApplicationContext(), LoginActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
    }


    /**
     * Static bridge to the private handler below, with the argument shape of a dialog button
     * callback.
     */
    public static void dismissAndCloseServiceClick(AWCDishPatch aWCDishPatch, DialogInterface dialogInterface, int i) {
        aWCDishPatch.dismissAndCloseService(dialogInterface, i);
    }


    /**
     * The dialog is dismissed before finish so that it is not left attached to a finishing
     * activity.
     */
    private void dismissAndCloseService(DialogInterface dialog, int close) {
        dialog.dismiss();
        finish();
    }

    /**
     * Static bridge taking a View, with the argument shape of a click listener.
     */
    public static void openDashboardClick(AWCDishPatch aWCDishPatch, View view) {
        aWCDishPatch.openDashboard(view);
    }

    /**
     * Returns to SupplierDashboard, with CLEAR_TOP removing any activities above an existing
     * dashboard instance.
     */
    private void openDashboard(View view) {
        Intent mainIntent = new Intent(getApplicationContext(), SupplierDashboard.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
    }

    public static void logoutClick(AWCDishPatch aWCDishPatch, View view) {
        aWCDishPatch.logoutUser(view);
    }

    /**
     * Delegates the whole logout to Common.logoutService with this activity as context.
     */
    private void logoutUser(View view) {
        Common.logoutService(this);
    }

    /**
     * Static bridge that lets an outside listener close the given dialog and go to login.
     */
    public static void dismissAndRelogin(AWCDishPatch aWCDishPatch, Dialog dialog, View view) {
        aWCDishPatch.dismissAndReloginFromParse(dialog, view);
    }


    /**
     * Dismisses the dialog before navigating, then opens login with CLEAR_TOP without finishing
     * this activity.
     */
    private void dismissAndReloginFromParse(Dialog dialog, View view) {
        dialog.dismiss();
        Intent mainIntent = new Intent(AWCDishPatch.this, LoginActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
    }

    public static void dismissAndExit(AWCDishPatch aWCDishPatch, Dialog dialog, View view) {
        aWCDishPatch.dismissAndExitFromParse(dialog, view);
    }

    /**
     * Closes the alert, then ends this screen.
     */
    private void dismissAndExitFromParse(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    public static void dismissAndLogin(AWCDishPatch aWCDishPatch, Dialog dialog, View view) {
        aWCDishPatch.dismissAndLoginFromParse(dialog, view);
    }

    /**
     * Same steps as dismissAndReloginFromParse: dismiss, then start LoginActivity with CLEAR_TOP.
     */
    private void dismissAndLoginFromParse(Dialog dialog, View view) {
        dialog.dismiss();
        Intent mainIntent = new Intent(AWCDishPatch.this, LoginActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
    }

    public static void dismissAndFinish(AWCDishPatch aWCDishPatch, Dialog dialog, View view) {
        aWCDishPatch.dismissAndFinishFromParse(dialog, view);
    }

    private void dismissAndFinishFromParse(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    /**
     * Static because dismissing needs no activity state, only the dialog passed in.
     */
    public static void dismissDialog(final Dialog dialog, View view) {
        dismissAlert(dialog, view);
    }

    private static void dismissAlert(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * getActiveNetworkInfo returns null when there is no network, which yields false. A network
     * that is still connecting counts as connected, so a request may be sent before the link is
     * up.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Copies the tapped row into {"StockAvailabilityDetails":[{...}]} with exactly one object
     * holding seven string fields, then hands it to AWCDishPatchForm as a string extra. For
     * example, tapping position 0 sends the fields of awcModuleDetailsList.get(0).
     */
    @Override
    public void onItemClick(View view, int position) {
        String stockPointName = awcModuleDetailsList.get(position).getGodownName();
        String selectPhase = awcModuleDetailsList.get(position).getPhase();
        String mandalName = awcModuleDetailsList.get(position).getMandalName();
        String mandalId = awcModuleDetailsList.get(position).getMadalId();
        String phaseId = awcModuleDetailsList.get(position).getPhaseId();
        String godownRegistrationNo = awcModuleDetailsList.get(position).getGodownRegistrationNo();
        String date = awcModuleDetailsList.get(position).getYearMonth();
        JSONObject master = new JSONObject();
        try {

            JSONArray stockcounts = new JSONArray();
            JSONObject stockdetails = new JSONObject();

            stockdetails.put("stockPointName", stockPointName);
            stockdetails.put("selectPhase", selectPhase);
            stockdetails.put("phaseId", phaseId);
            stockdetails.put("godownRegistrationNo", godownRegistrationNo);
            stockdetails.put("mandalId", mandalId);
            stockdetails.put("mandalName", mandalName);
            stockdetails.put("date", date);

            stockcounts.put(stockdetails);

            master.put("StockAvailabilityDetails", stockcounts);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent dEntryIntent = new Intent(this, AWCDishPatchForm.class);
        // Concatenating master with "" calls its toString, so the extra is the JSON text rather
        // than the object.
        dEntryIntent.putExtra("StockAvailabilityDetails", master + "");
        startActivity(dEntryIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, not only at creation, so a device that changes state
        // while the app is in the background is caught on return. Only the three exact responses
        // below block the screen; any other value lets it continue.
        String response = MyApplication.checkDeviceIntegrity(this);
        if (response.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (response.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (response.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
