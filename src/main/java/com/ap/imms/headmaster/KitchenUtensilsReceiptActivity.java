/*
 * Runs a screen for recording the received quantities of kitchen utensils for a chosen year and
 * phase, and for downloading an acknowledgement. The requests run in a chain: onCreate asks for
 * years, picking a year asks for phases, picking a phase asks for utensil rows, and submit
 * validates the rows and posts them. The acknowledgement path also runs in order: a JSON request
 * returns a link, DownloadManager fetches the PDF, and the completion broadcast sends a flag
 * update. When that update succeeds, the list is locked and submit is hidden. The request methods
 * share the id fields, the row list and one progress dialog, and the callback classes write into
 * the package-visible fields.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.CleaningChemicalsYearsRequest;
import com.ap.imms.beans.CleaningChemicalsYearsResponse;
import com.ap.imms.beans.KUDataRequest;
import com.ap.imms.beans.KUDataResponse;
import com.ap.imms.beans.KUPhasesRequest;
import com.ap.imms.beans.KUPhasesResponse;
import com.ap.imms.beans.KUSubmissionRequest;
import com.ap.imms.beans.KUSubmissionResponse;
import com.ap.imms.beans.KUSubmitData;
import com.ap.imms.beans.KitchenUtensilsData;
import com.ap.imms.beans.PhasesData;
import com.ap.imms.beans.SupplierData;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Inner DataAdapter and the callback classes read and write this activity's fields directly, so
 * the fields act as shared state for the whole screen.
 */
public class KitchenUtensilsReceiptActivity extends BaseActivity {
    Spinner yearsSpinner, phaseSpinner;
    RecyclerView kitchenUtensilsRV;
    RelativeLayout detailsLayout;
    TextView supplierTv, ackDownload, ackDownloadStatus;
    /**
     * Rows shown by DataAdapter; its text watchers write received quantities back into these
     * objects, which validateKUDetails and hitSubmitService then read.
     */
    ArrayList<KitchenUtensilsData> kitchenUtensilsData;
    ArrayList<ArrayList<String>> supplierSpinnerData;
    ArrayList<SupplierData> supplierList;
    ArrayList<PhasesData> phasesList;
    /**
     * Each inner list is [id, name], and index 0 holds selectList, so a spinner position maps
     * straight to a list index.
     */
    ArrayList<ArrayList<String>> yearsList;
    TextView kitTypeTv;
    /**
     * Placeholder row with id "-1" and label "Select", used as position 0 of the spinner lists;
     * the item listeners treat position 0 as "nothing chosen".
     */
    ArrayList<String> selectList;
    ArrayList<ArrayList<String>> phasesSpinnerData;
    Button submit;
    LinearLayout phasesLayout;
    ProgressDialog progressDialog;
    /**
     * An empty string means no year is chosen; it is reset to "" whenever the year spinner returns
     * to the placeholder.
     */
    private String yearId = "";
    /**
     * Empty strings mean "not chosen or not loaded"; validate rejects submission while phaseId or
     * supplierId is still "".
     */
    String phaseId = "", supplierId = "", acknowledgementFlag = "", deoRejectedFlag = "", phaseName = "", kitchenUtensilsId = "", submittedSupplierId = "";
    private CommonViewModel viewModel;
    private int supplierSpinnerPos = 1;
    /**
     * Spinner position of the year whose id starts with currentFY; it stays 0, the placeholder,
     * when no year matches.
     */
    int selectedYear = 0;
    /**
     * Four-digit start year of the April-to-March financial year containing today, computed in
     * initViews.
     */
    String currentFY = "";
    /**
     * Progress dialog for the acknowledgement download; only the download-complete receiver
     * dismisses it.
     */
    private ProgressDialog Asyncdialog1;
    /**
     * At most one download receiver is kept; downloadAcknowledgement replaces it and onDestroy
     * unregisters it.
     */
    private BroadcastReceiver receiver;
    /**
     * DownloadManager id of the latest acknowledgement download; the receiver queries its status
     * by this id.
     */
    private long enqueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_utensils_receipt);
        // Views and the progress dialog must exist before the listeners below are attached and
        // before any request shows the dialog.
        initViews();
        // The years callback sets the adapter and the selection, which is how this chain reaches
        // the year listener and then the phase request.
        hitYearsService();

        yearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real year takes its id from column 0 of its row and fetches that year's
                // phases.
                if (position != 0) {
                    yearId = yearsList.get(position).get(0);
                    hitPhasesService();
                } else {
                    // Going back to the placeholder clears both ids, so validate blocks
                    // submission, and it hides the phase and detail sections.
                    yearId = "";
                    phaseId = "";
                    phasesLayout.setVisibility(View.GONE);
                    detailsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                yearId = "";
                phaseId = "";
                phasesLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.GONE);
            }
        });
        //====================================== phase spinner ==================================
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder row; any other position supplies its id from
                // column 0 and loads that phase's utensil rows.
                if (position != 0) {
                    phaseId = phasesSpinnerData.get(position).get(0);
                    hitDataService();
                } else {
                    // Clearing phaseId makes validate reject a submit until another phase is
                    // chosen.
                    phaseId = "";
                    detailsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                phaseId = "";
                detailsLayout.setVisibility(View.GONE);
            }
        });
        //==================================== download Acknowledgement ==================================
        ackDownload.setOnClickListener(new KitchenUtensilsAckLinkListener(KitchenUtensilsReceiptActivity.this));
        //==================================== save data ==================================
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate shows its own alert on the first failing check, so a false result just
                // stops here.
                if (validate()) {
                    hitSubmitService();
                }
            }
        });
    }

    private void initViews() {
        detailsLayout = findViewById(R.id.relativeLayout);
        yearsSpinner = findViewById(R.id.yearsSpinner);
        phaseSpinner = findViewById(R.id.phaseSpinner);
        supplierTv = findViewById(R.id.supplierTv);
        kitchenUtensilsRV = findViewById(R.id.kitchenUtensilsRV);
        submit = findViewById(R.id.submit);
        kitTypeTv = findViewById(R.id.kitTypeTv);
        ackDownload = findViewById(R.id.acknowledgement);
        ackDownloadStatus = findViewById(R.id.acknowledgementStatus);

        // One non-cancelable dialog is shared by every request, so the user cannot change the
        // spinners while a call is pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        selectList = new ArrayList<>();
        selectList.add("-1");
        selectList.add("Select");

        phasesLayout = findViewById(R.id.phaseLayout);
        phasesLayout.setVisibility(View.GONE);
        // the financial year starts in April
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        if (month >= 4 && month <= 12) {
            currentFY = String.valueOf(year);
        } else {
            currentFY = String.valueOf(year - 1);
        }
        ImageView details = findViewById(R.id.detailsButton);
        // Returns to the dashboard; CLEAR_TOP drops the activities above it if it is already in
        // the stack.
        details.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        ImageView profile = findViewById(R.id.logoutButton);
        profile.setOnClickListener(v -> {
            Common.logoutService(KitchenUtensilsReceiptActivity.this);
        });
        // Used only by the two acknowledgement requests, which send raw JSON instead of Retrofit
        // beans.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    }

    /**
     * Checks run in order (phase, then supplier, then each row), and only the first failure is
     * reported.
     */
    private boolean validate() {
        boolean flag = false;
        if (phaseId.equalsIgnoreCase("")) {
            AlertUser("Please select Phase");
        } else if (supplierId.equalsIgnoreCase("")) {
            AlertUser("Please select Supplier name");
        } else {
            flag = validateKUDetails();
        }
        return flag;
    }

    /**
     * Stops at the first row whose quantity is exactly the empty string; rows with a null quantity
     * are not flagged here. For example, with quantities "5", "" and "3", it alerts about the
     * second row and returns false.
     */
    private boolean validateKUDetails() {
        boolean flag = false;
        for (int i = 0; i < kitchenUtensilsData.size(); i++) {
            if (kitchenUtensilsData.get(i).getReceivedQty() != null && kitchenUtensilsData.get(i).getReceivedQty().equalsIgnoreCase("")) {
                AlertUser("Please enter received quantity for " + kitchenUtensilsData.get(i).getUtensilsName());
                return flag;
            }
        }
        flag = true;
        return flag;
    }

    //=================================================== years spinner ====================================
    private void hitYearsService() {
        // Each request method follows the same steps: check connectivity, fill user, session and
        // version fields from Common, show the progress dialog, then enqueue a Retrofit call whose
        // callback gets this activity.
        if (Common.isConnectedToInternet(KitchenUtensilsReceiptActivity.this)) {
            CleaningChemicalsYearsRequest cleaningChemicalsYearsRequest = new CleaningChemicalsYearsRequest();
            cleaningChemicalsYearsRequest.setUserName(Common.getUserName());
            cleaningChemicalsYearsRequest.setVersion(Common.getVersion());
            cleaningChemicalsYearsRequest.setSessionId(Common.getSessionId());
            cleaningChemicalsYearsRequest.setDesignation(Common.getDesignation());
            cleaningChemicalsYearsRequest.setModule("Chemical Tools Years Fetching");
            cleaningChemicalsYearsRequest.setIsAnganwadi("N");
            // The years request type is shared with other items; the item name narrows the result
            // to kitchen utensils.
            cleaningChemicalsYearsRequest.setItemName("Kitchen Utensils");
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(KitchenUtensilsReceiptActivity.this);
            ApiCall apiCall = restAdapter.createService(ApiCall.class);
            Call<CleaningChemicalsYearsResponse> responseCall = apiCall.getCleaningChemicalsYears(cleaningChemicalsYearsRequest);
            responseCall.enqueue(new KitchenUtensilsYearsCallback(KitchenUtensilsReceiptActivity.this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    //===================================== phases api ===============================
    private void hitPhasesService() {
        if (Common.isConnectedToInternet(KitchenUtensilsReceiptActivity.this)) {
            KUPhasesRequest request = new KUPhasesRequest();
            request.setUserId(Common.getUserName());
            request.setDesignation(Common.getDesignation());
            request.setIsAnganwadi("N");
            request.setModule("Chemical Tools Phases Fetching");
            request.setItem("Kitchen Utensils");
            request.setVersion(Common.getVersion());
            request.setSessionId(Common.getSessionId());
            // yearId is always a real id here because only the year listener calls this method,
            // and only for a non-placeholder position.
            request.setYear(yearId);
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(KitchenUtensilsReceiptActivity.this);
            ApiCall apiCall = restAdapter.createService(ApiCall.class);
            Call<KUPhasesResponse> responseCall = apiCall.getPhasesData(request);
            responseCall.enqueue(new KitchenUtensilsPhasesCallback(KitchenUtensilsReceiptActivity.this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    //===================================== data api ===============================
    final void hitDataService() {
        if (Common.isConnectedToInternet(KitchenUtensilsReceiptActivity.this)) {
            KUDataRequest request = new KUDataRequest();
            request.setUserId(Common.getUserName());
            request.setVersion(Common.getVersion());
            request.setDesignation(Common.getDesignation());
            request.setModule("Kitchen Utensils Data Fetching");
            request.setSessionId(Common.getSessionId());
            // Both ids are set at this point because this method is called only from the phase
            // listener after a real phase is chosen.
            request.setPhaseId(phaseId);
            request.setYear(yearId);
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(KitchenUtensilsReceiptActivity.this);
            ApiCall apiCall = restAdapter.createService(ApiCall.class);
            Call<KUDataResponse> responseCall = apiCall.getKitchenUtensilsData(request);
            responseCall.enqueue(new KitchenUtensilsDataCallback(KitchenUtensilsReceiptActivity.this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    //===================================== submit api ===============================
    private void hitSubmitService() {
        if (Common.isConnectedToInternet(KitchenUtensilsReceiptActivity.this)) {
            KUSubmissionRequest request = new KUSubmissionRequest();
            request.setUserId(Common.getUserName());
            request.setDesignation(Common.getDesignation());
            request.setSessionId(Common.getSessionId());
            request.setModule("Kitchen Utensils Data Submission");
            request.setVersion(Common.getVersion());
            // The phase id is sent under the phase-name field.
            request.setPhaseName(phaseId);
            request.setKitchenUtensilsId(kitchenUtensilsId);
            request.setSupplierId(supplierId);
            request.setYear(yearId);
            // Builds one KUSubmitData per row in display order, copying each row's current
            // received quantity as edited in the list.
            ArrayList<KUSubmitData> kuSubmitLists = new ArrayList<>();
            for (int i = 0; i < kitchenUtensilsData.size(); i++) {
                KUSubmitData submitData = new KUSubmitData();
                submitData.setUtensilId(kitchenUtensilsData.get(i).getUtensilsId());
                submitData.setCapacity(kitchenUtensilsData.get(i).getCapacity());
                submitData.setWeight(kitchenUtensilsData.get(i).getWeight());
                submitData.setReceivedQty(kitchenUtensilsData.get(i).getReceivedQty());
                submitData.setUtensilsName(kitchenUtensilsData.get(i).getUtensilsName());
                kuSubmitLists.add(submitData);
            }
            request.setSubmitData(kuSubmitLists);
            progressDialog.show();
            RestAdapter restAdapter = new RestAdapter(KitchenUtensilsReceiptActivity.this);
            ApiCall apiCall = restAdapter.createService(ApiCall.class);
            Call<KUSubmissionResponse> responseCall = apiCall.submitKitchenUtensilsData(request);
            responseCall.enqueue(new KitchenUtensilsSubmitCallback(KitchenUtensilsReceiptActivity.this));
        } else {
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    //==================================================================================
    final void AlertUser(String Message) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        Dialog dialog = alert.showAlertDialog(KitchenUtensilsReceiptActivity.this, typeface, Message);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dismissAlertDialog(dialog, v));
    }

    public static void dismissAlertDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Binds kitchenUtensilsData rows to item views. Each row carries an editable received-quantity
     * field whose edits are written back into the list.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_kitchen_utensils_item, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The serial number shown starts at 1 while the list position starts at 0.
            holder.sno.setText(String.valueOf(position + 1));
            holder.itemName.setText(kitchenUtensilsData.get(position).getUtensilsName());
            holder.weight.setText(kitchenUtensilsData.get(position).getWeight());
            holder.capacity.setText(kitchenUtensilsData.get(position).getCapacity());
            holder.receivedQty.setText(kitchenUtensilsData.get(position).getReceivedQty());
            // After an acknowledgement is generated ("Y"), the quantity field is locked unless
            // deoRejectedFlag is "R", which reopens it. Without "Y", the field keeps its layout
            // default.
            if (acknowledgementFlag != null && acknowledgementFlag.equalsIgnoreCase("Y")) {
                if ("R".equalsIgnoreCase(deoRejectedFlag)) {
                    holder.receivedQty.setEnabled(true);
                } else {
                    holder.receivedQty.setEnabled(false);
                }
            }

            // The watcher captures this bind's position and stores each edit into that row, so
            // validation and submission see the typed values; clearing the field stores "".
            holder.receivedQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        kitchenUtensilsData.get(position).setReceivedQty(String.valueOf(s));
                    } else {
                        kitchenUtensilsData.get(position).setReceivedQty("");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Giving every position its own view type means a holder is only reused for the same
            // position, so a captured position in a watcher always matches its row.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // A null or empty row list gives a count of 0, so the adapter can be attached before
            // data arrives.
            return kitchenUtensilsData != null && kitchenUtensilsData.size() > 0 ? kitchenUtensilsData.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView sno, itemName, weight, capacity;
            EditText receivedQty;

            public ViewHolder(final View view) {
                super(view);
                sno = view.findViewById(R.id.sNo);
                itemName = view.findViewById(R.id.itemName);
                weight = view.findViewById(R.id.weight);
                capacity = view.findViewById(R.id.capacity);
                receivedQty = view.findViewById(R.id.receivedQty);
            }
        }
    }

    //==================================================================================
    public static void openLoginFromAcknowledgmentDialog(KitchenUtensilsReceiptActivity activity, Dialog dialog, View v) {
        dialog.dismiss();
        Intent in = new Intent(activity, LoginActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(in);
    }

    //============================================ acknowledgment service ================================

    final void hitAcknowledgmentService() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(KitchenUtensilsReceiptActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent in = new Intent(getApplicationContext(), LoginActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            });
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(KitchenUtensilsReceiptActivity.this)) {
                Common.getUrl();
                progressDialog.show();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Designation", Common.getDesignation());
                    jsonObject.put("Module", "Kitchen Utensils Acknowledgement Generation");
                    jsonObject.put("PhaseName", phaseId);
                    jsonObject.put("KitchenUtensilsId", kitchenUtensilsId);
                    jsonObject.put("Year", yearId);
                    String jsonString = jsonObject.toString();
                    // Both listener branches close the progress dialog first, guarded so nothing
                    // is dismissed on a finishing activity.
                    viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String errorMessage) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            parseAcknowledgmentJson(response);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(e.getMessage() + " Please try again later");
                }
            } else {
                progressDialog.dismiss();
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * Code 200 with a link containing "http" starts the download; other 200 links show an "invalid
     * url" alert. Code 205 shows Status and then goes to login, and any other code only shows
     * Status. A body that cannot be parsed is only logged.
     */
    private void parseAcknowledgmentJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String responseStatus = jsonObject.optString("Status");
            // optString returns "" for a missing key, so a missing Response_Code falls into the
            // non-200 branch.
            if (responseCode != null && responseCode.equalsIgnoreCase("200")) {
                String link = jsonObject.optString("AcknowledgementLink");
                // Checking for "http" already covers "https" links.
                if (link != null && (link.contains("https") || link.contains("http"))) {
                    downloadAcknowledgement(link);
                } else if (link != null && (!link.contains("https") || !link.contains("http"))) {
                    AlertUser("Acknowledgement url is invalid");
                }
            } else {
                if (responseCode != null && responseCode.equalsIgnoreCase("205")) {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(KitchenUtensilsReceiptActivity.this, typeface, responseStatus);
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(v -> openLoginFromAcknowledgmentDialog(KitchenUtensilsReceiptActivity.this, dialog, v));
                } else {
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    Dialog dialog = alert.showAlertDialog(KitchenUtensilsReceiptActivity.this, typeface, responseStatus);
                    ImageView yes = dialog.findViewById(R.id.yes);
                    ImageView no = dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(v -> dismissAcknowledgmentDialog(dialog, v));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void dismissAcknowledgmentDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Enqueues the PDF download, shows a progress dialog and registers a receiver. When the
     * download completes, the receiver reports the result and, on success, calls
     * hitUpdateAcknowledgmentFlag.
     */
    private void downloadAcknowledgement(String url) {
        DownloadManager dm;
        final DownloadManager.Query query = new DownloadManager.Query();
        dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription("Kitchen Utensils Acknowledgement downloading...");
        Random rand = new Random();
        // The file name carries a random number from 0 to 999 followed by "1"; a draw of 42 gives
        // Voucher_421.pdf in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Voucher_" + rand.nextInt(1000) + "1" + ".pdf");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // This second call replaces the first, so the notification shows while downloading and
        // stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        enqueue = dm.enqueue(request);

        Asyncdialog1 = new ProgressDialog(KitchenUtensilsReceiptActivity.this);
        Asyncdialog1.setMessage("Downloading file. Please wait...");
        Asyncdialog1.setIndeterminate(false);
        Asyncdialog1.setMax(100);
        Asyncdialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Asyncdialog1.setCancelable(false);
        Asyncdialog1.show();

        // The old receiver is unregistered before a new one replaces it, so at most one is
        // registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    // The status is read for the id stored in enqueue, which is the latest
                    // download started on this screen.
                    query.setFilterById(enqueue);
                    Cursor c = dm.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        // Only a successful download moves on to the flag update. Failed and
                        // paused downloads just close the dialog, and any other status leaves it
                        // showing.
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
                            hitUpdateAcknowledgmentFlag();
                        } else if (DownloadManager.STATUS_FAILED == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                        } else if (DownloadManager.STATUS_PAUSED == c.getInt(columnIndex)) {
                            Asyncdialog1.dismiss();
                            Toast.makeText(context, "Download Paused", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    c.close();
                }
            }
        };
        // A receiver is registered for each download, replacing the previous one; onDestroy
        // unregisters the one held in receiver.
        ContextCompat.registerReceiver(
                this,
                receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED
        );
    }

    /**
     * Tells the server the acknowledgement was downloaded by sending Flag "Y", and passes the
     * reply to parseAcknowledgmentFlagJson. It follows the same session and connectivity checks as
     * hitAcknowledgmentService.
     */
    private void hitUpdateAcknowledgmentFlag() {
        if (Common.getSessionId() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(KitchenUtensilsReceiptActivity.this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent in = new Intent(getApplicationContext(), LoginActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            });
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(KitchenUtensilsReceiptActivity.this)) {
                Common.getUrl();
                // This runs from the download broadcast, so the dialog is shown only if the
                // activity is not finishing.
                if (!isFinishing() && progressDialog != null) {
                    progressDialog.show();
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("UserID", Common.getUserName());
                    jsonObject.put("Version", Common.getVersion());
                    jsonObject.put("SessionId", Common.getSessionId());
                    jsonObject.put("Designation", Common.getDesignation());
                    jsonObject.put("Module", "Kitchen Utensils Acknowledgement Flag");
                    jsonObject.put("PhaseName", phaseId);
                    jsonObject.put("Flag", "Y");
                    jsonObject.put("KitchenUtensilsId", kitchenUtensilsId);
                    jsonObject.put("Year", yearId);
                    String jsonString = jsonObject.toString();
                    viewModel.ServiceHit("", jsonString, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String errorMessage) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            parseAcknowledgmentFlagJson(response);
                        }
                    });
                } catch (JSONException e) {
                    AlertUser(e.getMessage() + " Please try again later");
                }
            } else {
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AlertUser(getResources().getString(R.string.switch_on_internet));
            }
        }
    }

    /**
     * On 200, it notifies the user, sets acknowledgementFlag to "Y", shows the "already generated"
     * note and hides submit. On any other code, it shows Status, and the dialog's button goes to
     * login when the code is 205.
     */
    private void parseAcknowledgmentFlagJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String responseCode = jsonObject.optString("Response_Code");
            String responseStatus = jsonObject.optString("Status");
            if (responseCode != null && responseCode.equalsIgnoreCase("200")) {
                displayNotification("Kitchen Utensils Receipt Acknowledgment form", "Acknowledgement Form downloaded successfully");
                ackDownloadStatus.setVisibility(View.VISIBLE);
                // Must be set before the adapter is rebuilt below, because onBindViewHolder reads
                // it to lock the quantity fields.
                acknowledgementFlag = "Y";
                ackDownload.setVisibility(View.VISIBLE);
                ackDownload.setText(R.string.download_acknowledgement);
                ackDownloadStatus.setText(R.string.note_acknowledgment_already_generated_you_cannot_edit_the_data_now);
                submit.setVisibility(View.GONE);
                //populate adapter without editText
                DataAdapter dataAdapter = new DataAdapter();
                kitchenUtensilsRV.setLayoutManager(new LinearLayoutManager(KitchenUtensilsReceiptActivity.this, LinearLayoutManager.VERTICAL, false));
                kitchenUtensilsRV.setAdapter(dataAdapter);
            } else {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                Dialog dialog = alert.showAlertDialog(KitchenUtensilsReceiptActivity.this, typeface, responseStatus);
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    handleFlagErrorDismiss(KitchenUtensilsReceiptActivity.this, dialog, responseCode, v);
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Always closes the dialog; only a 205 code also opens login with CLEAR_TOP.
     */
    public static void handleFlagErrorDismiss(KitchenUtensilsReceiptActivity activity, Dialog dialog, String responseCode, View v) {
        dialog.dismiss();
        if (responseCode != null && responseCode.equalsIgnoreCase("205")) {
            Intent in = new Intent(activity, LoginActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(in);
        }
    }

    /**
     * Posts a notification that opens the system downloads view when tapped.
     */
    private void displayNotification(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent downloadIntent = new Intent("android.intent.action.VIEW_DOWNLOADS");
        downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), 0, downloadIntent, PendingIntent.FLAG_IMMUTABLE);
        // Creating a channel with an existing id does not replace it, so calling this on every
        // notification is harmless.
        notificationManager.createNotificationChannel(new NotificationChannel("workManager", "Work Manager", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(), "workManager");
        notification.setContentTitle(title);
        notification.setContentText(message);
        notification.setAutoCancel(true);
        notification.setPriority(NotificationCompat.PRIORITY_HIGH);
        notification.setSmallIcon(2131230943);
        notification.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        notification.setColorized(true);
        notification.setContentIntent(pi);
        notification.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), 2131230943));
        // A fixed notification id means a later acknowledgement notification replaces the earlier
        // one.
        notificationManager.notify(171, notification.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver still held from the last download so it does not outlive the
        // activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume. The three listed results each open a dialog meant to exit,
        // and any other result lets the screen continue.
        String result = MyApplication.checkDeviceIntegrity(KitchenUtensilsReceiptActivity.this);
        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(KitchenUtensilsReceiptActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(KitchenUtensilsReceiptActivity.this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(KitchenUtensilsReceiptActivity.this, "Please disable Developer Options to use the app.");
        }
    }
}
