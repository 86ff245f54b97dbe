/*
 * Shows a supplier's stock availability rows and opens a form for the row the user taps. On create
 * it sets up the views, then sends one request through the shared view model carrying the user
 * name, module, session id and version. A missing session or no connection shows a dialog instead
 * of sending. A reply with Response_Code 200 fills two lists: the rows the adapter shows and the
 * form field definitions, and a row tap packs that row into JSON and passes both to the form
 * screen. Other codes show an alert whose button goes to an outside dispatcher, which calls back
 * through the public static forward methods into the private handlers.
 */
package com.ap.imms.supplierModules;

import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ErrorLogger;

import support.ExceptionHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.MultiDialogClickRouter;

import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.Anganwadi.AnganwadiMenuClickDispatcher;
import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.StockAvailabilityAdapter;
import com.ap.imms.ai.ConfirmDialogDispatcher;
import com.ap.imms.beans.StockAvailabilityDetails;
import com.ap.imms.beans.StockAvailabilityFormDetails;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with the adapter as the click listener, so row taps arrive in onItemClick with
 * an index into availabilityDetailsArrayList.
 */
public class StockAvailability extends BaseActivity implements StockAvailabilityAdapter.ItemClickListener {

    private RecyclerView recyclerView;
    private StockAvailabilityAdapter adapter;
    private CommonViewModel viewModel;

    private ImageView headerImage;

    /**
     * Rows for the list, filled by parseJson; the adapter and onItemClick both index this same
     * list, so a row's position maps straight to its entry.
     */
    private ArrayList<StockAvailabilityDetails> availabilityDetailsArrayList = new ArrayList<>();
    /**
     * Form field definitions from the reply, not shown here but handed whole to the form screen on
     * every row tap.
     */
    private ArrayList<StockAvailabilityFormDetails> formDetailsArrayList = new ArrayList<>();
    /**
     * Created in initViews and dismissed on each reply, error and no-connection path.
     */
    private android.app.ProgressDialog Asyncdialog;
    /**
     * initViews has to run before hitService, which uses viewModel and Asyncdialog; reversing the
     * two calls would throw a NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_availability);

        initViews();

        hitService();
    }

    /**
     * initialization of views
     *
     */
    private void initViews() {
        recyclerView = findViewById(R.id.stockAvailabilityRV);
        headerImage = findViewById(R.id.detailsButton);

        // Not cancelable by back or outside touch, so only the code paths below close it while the
        // request is pending.
        Asyncdialog= new android.app.ProgressDialog(StockAvailability.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        ImageView logout = findViewById(R.id.logoutButton);

        logout.setOnClickListener(new AnganwadiOnClickDispatcher(this, 28));

        headerImage.setOnClickListener(new AnganwadiMenuClickDispatcher(24, this));

        // The provider returns the same view model for this activity across configuration changes.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);

    }

    private void hitService() {
        // With no session id no request is sent at all; the timeout dialog's button is handled by
        // the dispatcher.
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog.Builder builder =
                    new androidx.appcompat.app.AlertDialog.Builder(StockAvailability.this);
            androidx.appcompat.app.AlertDialog sessionDialog = builder.create();
            sessionDialog.setTitle(this.getResources().getString(R.string.app_name));
            sessionDialog.setMessage(this.getResources().getString(R.string.session_timeout));
            sessionDialog.setCancelable(false);
            // The OK text sits on the negative button.
            sessionDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    this.getResources().getString(R.string.ok),
                    new ConfirmDialogDispatcher(16, this));
            sessionDialog.show();
        } else {
            if (isConnectedToInternet()) {

                Common.getUrl();

                JSONObject jsonObject = RequestBuilder.showAndCreate(Asyncdialog);
                try {
                    jsonObject.put("Username", Common.getUserName());
                    jsonObject.put("Module", "STOCK AVAILABILITY FORM DETAILS");
                    jsonObject.put("Session_Id", Common.getSessionId());
                    jsonObject.put("Version", Common.getVersion());

                    String url = "";
                    String requestJson = jsonObject.toString();

                    // Exactly one of the two callbacks below ends the request, and each closes the
                    // progress dialog first.
                    viewModel.ServiceHit(url, requestJson, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                // Dismissing is skipped while the activity is finishing, when its
                                // window may already be going away.
                                if (!StockAvailability.this.isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            // The user sees only a generic server message; the raw error text goes
                            // to the error log.
                            ErrorLogger.logError(error, StockAvailability.this.getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing()) {
                                if (!StockAvailability.this.isFinishing()) {
                                    Asyncdialog.dismiss();
                                }
                            }
                            parseJson(response);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(ErrorMessageBuilder.compose(e, ExceptionHelper.startMessage(e), " Please try again later"));
                }
            } else {
                // Guarded because the progress dialog may not be showing on this path.
                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                    Asyncdialog.dismiss();
                }
                new AlertDialog.Builder(StockAvailability.this).setCancelable(false)
                        .setTitle(StockAvailability.this.getResources().getString(R.string.app_name))
                        .setMessage("Please Turn On Internet and try again")
                        .setNegativeButton("OK", new MultiDialogClickRouter(23, this)).show();
            }
        }
    }

    /**
     * Turns the reply into the two lists and the adapter, or into a one-button alert carrying the
     * reply's Status text.
     */
    private void parseJson(String str) {

        // onSuccess has usually dismissed it already; the isShowing guard makes this call a no-op
        // then.
        if (Asyncdialog != null && Asyncdialog.isShowing()) {
            Asyncdialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            // optString gives an empty string for a missing key, so a reply without Response_Code
            // falls to the final else branch.
            String status = jsonObject.optString("Status");
            String responseCode = jsonObject.optString("Response_Code");
            StockAvailabilityDetails booksDetails;
            // Codes are compared as text, case-insensitively, so "200" matches whether sent as a
            // string or a number.
            if (responseCode.equalsIgnoreCase("200")) {

                // getJSONArray throws when the key is missing or not an array; the catch at the
                // end absorbs that and no list is shown.
                JSONArray stockModuleDetails = jsonObject.getJSONArray("Stock_Module_Details");

                for (int j = 0; j < stockModuleDetails.length(); j++) {

                    // An entry that is not an object yields null here, and the next call throws
                    // into the catch, leaving the list partly filled.
                    JSONObject summaryObject = stockModuleDetails.optJSONObject(j);

                    booksDetails = new StockAvailabilityDetails();
                    booksDetails.setAvailabilityFlag(summaryObject.optString("AvailabilityFlag"));
                    booksDetails.setGodownName(summaryObject.optString("GodownName"));
                    booksDetails.setGodownRegistrationNo(summaryObject.optString("GodownRegistrationNo"));
                    booksDetails.setIndentValue(summaryObject.optString("IndentValue"));
                    booksDetails.setMandalName(summaryObject.optString("MandalName"));
                    booksDetails.setMandal_Id(summaryObject.optString("Mandal_Id"));
                    booksDetails.setMonth(summaryObject.optString("Month"));
                    booksDetails.setPhase(summaryObject.optString("Phase"));
                    booksDetails.setPhase_Id(summaryObject.optString("Phase_Id"));
                    booksDetails.setYear(summaryObject.optString("Year"));
                    // Rows are appended to the existing list rather than replacing it.
                    availabilityDetailsArrayList.add(booksDetails);
                }

                JSONArray stockAvailability = jsonObject.getJSONArray("StockAvailability");

                for (int i = 0; i < stockAvailability.length(); i++) {
                    JSONObject stockAvailabilityObj = stockAvailability.optJSONObject(i);

                    StockAvailabilityFormDetails details = new StockAvailabilityFormDetails();
                    details.setCat_Id(stockAvailabilityObj.optString("Cat_Id"));
                    details.setCat_Name(stockAvailabilityObj.optString("Cat_Name"));
                    details.setHint(stockAvailabilityObj.optString("Hint"));
                    details.setInput_Allowed_Values(stockAvailabilityObj.optString("Input_Allowed_Values"));
                    details.setInput_Type(stockAvailabilityObj.optString("Input_Type"));
                    details.setIs_Mandatory(stockAvailabilityObj.optString("Is_Mandatory"));
                    details.setMaximum_Length(stockAvailabilityObj.optString("Maximum_Length"));
                    details.setMaximum_Value(stockAvailabilityObj.optString("Maximum_Value"));
                    details.setMinimum_Value(stockAvailabilityObj.optString("Minimum_Value"));
                    details.setModule_Name(stockAvailabilityObj.optString("Module_Name"));
                    // Each field starts with an empty value.
                    details.setValue("");
                    formDetailsArrayList.add(details);

                }

                // The adapter is built only after both lists are filled, so taps never see a
                // half-built form list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(layoutManager);
                adapter = new StockAvailabilityAdapter(StockAvailability.this, availabilityDetailsArrayList);
                adapter.setClickListener(StockAvailability.this);
                recyclerView.setAdapter(adapter);

            } else if (responseCode.equalsIgnoreCase("205")) {
                Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert cstAlert = new CustomAlert();
                final Dialog dialog = cstAlert.showAlertDialog(this, font, status);
                ImageView yesButton = dialog.findViewById(R.id.yes);
                ImageView noButton = dialog.findViewById(R.id.no);
                // For 205 only the yes button stays visible; its click goes to the dispatcher with
                // code 5.
                noButton.setVisibility(View.GONE);

                yesButton.setOnClickListener(new SupplierDialogClickDispatcher(this, dialog, 5));

            } else {
                Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/times.ttf");
                CustomAlert cstAlert = new CustomAlert();
                final Dialog dialog = cstAlert.showAlertDialog(this, font, status);
                ImageView yesButton = dialog.findViewById(R.id.yes);
                ImageView noButton = dialog.findViewById(R.id.no);
                // For any other code only the no button stays visible, handled by the dispatcher
                // with code 6.
                yesButton.setVisibility(View.GONE);
                noButton.setOnClickListener(new SupplierDialogClickDispatcher(this, dialog, 6));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Public static bridge so outside dispatchers can reach the private handler on a given
     * activity instance.
     */
    public static void forwardLoginRedirect(StockAvailability activity, Dialog dialog, View widget) {
        activity.openLoginAndDismiss(dialog, widget);
    }

    private static void dismissAlert(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Closes the alert, then opens login; FLAG_ACTIVITY_CLEAR_TOP clears activities above an
     * existing login instance in the task instead of stacking a new one on top.
     */
    private void openLoginAndDismiss(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Static bridge used by dialog click dispatchers to close the alert and leave this screen.
     */
    public static void forwardDismissAndFinish(StockAvailability activity, Dialog dialog, View widget) {
        activity.finishAfterDismiss(dialog, widget);
    }

    private void finishAfterDismiss(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * Static bridge for the session timeout dialog's OK button.
     */
    public static void forwardSessionTimeoutOk(StockAvailability activity,
                                               DialogInterface dialog, int which) {
        activity.openLogin(dialog, which);
    }

    /**
     * Unlike openLoginAndDismiss it neither dismisses the dialog nor finishes this activity; both
     * arguments go unused.
     */
    private void openLogin(DialogInterface dialog, int which) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Static bridge for DialogInterface buttons that should close the dialog and this screen.
     */
    public static void forwardDialogDismissFinish(StockAvailability activity,
                                                  DialogInterface dialog, int which) {
        activity.dismissAndFinish(dialog, which);
    }

    private void dismissAndFinish(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Static bridge for the logout button, which initViews wires up through the click dispatcher.
     */
    public static void forwardLogoutClick(StockAvailability activity, View widget) {
        activity.logout(widget);
    }

    /**
     * The actual logout is delegated to Common with this activity as context.
     */
    private void logout(View v) {
        Common.logoutService(this);
    }

    public static void forwardDashboardClick(StockAvailability activity, View v) {
        activity.openDashboard(v);
    }

    /**
     * Opens the supplier dashboard with CLEAR_TOP, so an existing dashboard below comes to the
     * front and activities above it close.
     */
    private void openDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), SupplierDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * True only when an active network exists and is connected or connecting; a null NetworkInfo,
     * as with airplane mode, gives false.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }


    /**
     * Builds the payload for the tapped row and starts the form screen with it and the shared form
     * definitions.
     */
    @Override
    public void onItemClick(View view, int position) {

        String GodownNameVal = availabilityDetailsArrayList.get(position).getGodownName();
        String PhaseVal = availabilityDetailsArrayList.get(position).getPhase();
        String IndentValue = availabilityDetailsArrayList.get(position).getIndentValue();
        String AvailabilityFlagVal = availabilityDetailsArrayList.get(position).getAvailabilityFlag();
        String PhaseIDVal = availabilityDetailsArrayList.get(position).getPhase_Id();
        String GodownRegNoVal = availabilityDetailsArrayList.get(position).getGodownRegistrationNo();
        String MandelIdVal = availabilityDetailsArrayList.get(position).getMandal_Id();
        String MonthVal = availabilityDetailsArrayList.get(position).getMonth();
        String YearVal = availabilityDetailsArrayList.get(position).getYear();

        JSONObject packetDetailsObj = new JSONObject();

        try {
            JSONArray packetDetailsArray = new JSONArray();
            // Field names change on the way out, e.g. GodownName becomes stockPointName,
            // IndentValue becomes totalIndent and AvailabilityFlag becomes totalAvailability.
            JSONObject arrayObj = new JSONObject();
            arrayObj.put("stockPointName", GodownNameVal);
            arrayObj.put("selectPhase", PhaseVal);
            arrayObj.put("totalIndent", IndentValue);
            arrayObj.put("totalAvailability", AvailabilityFlagVal);
            arrayObj.put("phaseId", PhaseIDVal);
            arrayObj.put("godownRegistrationNo", GodownRegNoVal);
            arrayObj.put("mandalId", MandelIdVal);
            arrayObj.put("month", MonthVal);
            arrayObj.put("year", YearVal);
            packetDetailsArray.put(arrayObj);

            // The single row is wrapped in a one-element array under StockAvailabilityDetails.
            packetDetailsObj.put("StockAvailabilityDetails", packetDetailsArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(StockAvailability.this, StockAvailabilityForm.class);
        // Concatenating with an empty string sends the object as its JSON text.
        intent.putExtra("StockAvailabilityDetails", "" + packetDetailsObj);
        // An ArrayList goes through the Serializable overload of putExtra, so the form receives
        // its own deserialized copy.
        intent.putExtra("formDetailsArrayList", formDetailsArrayList);
        startActivity(intent);
    }

    /**
     * Shows the custom alert with the given message; the font file is read from assets on every
     * call.
     */
    private void AlertUser(String message) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert cstAlert = new CustomAlert();
        final Dialog dialog = cstAlert.showAlertDialog(StockAvailability.this, font, message);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);

        ErrorMessageBuilder.hideAndBindDismiss(no, 8, dialog, 16, yes);
    }

    /**
     * Static bridge so dispatchers can close a dialog through the private helper.
     */
    public static void dismissDialog(Dialog dialog, View widget) {
        dismissAlert(dialog, widget);
    }

    /**
     * Runs after onCreate and on every return to the foreground, so the request is already sent
     * before the first check.
     */
    @Override
    public void onResume() {
        super.onResume();
        String status = MyApplication.checkDeviceIntegrity(StockAvailability.this);
        // Only these three statuses, matched case-insensitively, show the exit dialog; any other
        // status leaves the screen as it is.
        if (status.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(StockAvailability.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(StockAvailability.this, "This app has been tampered. The application will not run");
        } else if(status.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert().showAlertDialogToExit(StockAvailability.this, "Please disable Developer Options to use the app.");
        }
    }

}
