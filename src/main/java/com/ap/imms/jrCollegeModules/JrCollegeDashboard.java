/*
 * Shows the junior college dashboard as a one-column list of module tiles and handles what each
 * tap does. Most tiles open another screen, but the egg and chikki indent confirmation tiles stay
 * here and run a fetch, edit and submit cycle. onModuleItemClick sets flag and calls hitService.
 * parseJson fills indentPhasesDetails and opens showAlertDialogue. The IndentDataAdapter rows
 * write edits back into that same list, and submit runs validate before hitSubmitService and
 * parseSubmitJson. The fields flag, indentPhasesDetails, the header values, alertDialog and submit
 * are shared across these steps, and onResume repeats a device integrity check each time the
 * screen returns.
 */
package com.ap.imms.jrCollegeModules;

import app.util.ErrorMessageBuilder;

import app.util.RequestBuilder;

import app.util.ErrorLogger;

import support.ExceptionHelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.JrCollegeDashboardAdapter;
import com.ap.imms.beans.IndentPhasesData;
import com.ap.imms.beans.JrCollegeDashboardData;
import com.ap.imms.headmaster.AttendanceConfirmationActivity;
import com.ap.imms.headmaster.ChikkiIndentPhasesNewActivity;
import com.ap.imms.headmaster.EggIndentPhasesActivityNew;
import com.ap.imms.headmaster.FineRiceQRCodeDetailActivity;
import com.ap.imms.headmaster.MDMRagiJaggeryIndentActivity;
import com.ap.imms.headmaster.MDMRiceIndentActivity;
import com.ap.imms.headmaster.MDMRiceReceiptActivity;
import com.ap.imms.headmaster.MegaPTMActivity;
import com.ap.imms.headmaster.RagiJaggeryReceiptActivity;
import com.ap.imms.headmaster.RiceQualityInspectionActivity;
import com.ap.imms.headmaster.YogandhraBreakfastActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import base.BaseActivity;

/**
 * Acts as its own tile click listener, so the adapter built in setModulesData calls back into
 * onModuleItemClick with the tile's ID and display name.
 */
public class JrCollegeDashboard extends BaseActivity implements JrCollegeDashboardAdapter.ModuleClickListener {

    private RecyclerView dashboardModulesRv;

    /**
     * Tile entries in display order, rebuilt from scratch by setModulesData.
     */
    private ArrayList<JrCollegeDashboardData> modulesList = new ArrayList<>();

    /**
     * One progress dialog shared by the fetch and the submit requests; their callbacks and parsers
     * dismiss it.
     */
    private ProgressDialog progressDialog;
    private CommonViewModel viewModel;
    private CommonSharedPreference sharedPreference;

    /**
     * Holds "Egg" or "Chikki" once an indent tile is tapped, and stays empty before that.
     * hitService, showAlertDialogue and hitSubmitService read it to choose the Module string and
     * the labels.
     */
    private String flag = "";
    /**
     * Views of the confirmation dialog, looked up again each time showAlertDialogue inflates a new
     * layout. The adapter also toggles the two category header views.
     */
    private TextView text_header, indentLabel, dialog_dismiss, heading, indentMonthTv, classCategoryOneTv,classCategoryTwoTv;
    /**
     * Phase rows from the last successful fetch. parseJson replaces it, the adapter binds it and
     * writes edits into it, and validate and hitSubmitService read it.
     */
    private ArrayList<IndentPhasesData> indentPhasesDetails;
    private EditText eggIndent;
    private String indent = "";
    private Button submit;
    private RecyclerView indentsDataRV;
    /**
     * The confirmation dialog currently shown. Its dismiss link closes it, and so does the OK of a
     * successful submission.
     */
    private AlertDialog alertDialog;
    /**
     * Month and class category header texts from the last 200 fetch response. They are shown in
     * the dialog and used inside validation messages.
     */
    private String phaseName = "",indentMonthValue="",classCategoryOneValue="",classCategoryTwoValue="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jr_college_dashboard);

        initViews();
    }

    /**
     * Sets up shared objects before the tiles are built, so any tile tap already finds a ready
     * view model, preferences and progress dialog.
     */
    private void initViews() {
        dashboardModulesRv = findViewById(R.id.dashboardModulesRv);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable by back or by touching outside, so the user cannot dismiss it while a
        // request is still running.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The view model is scoped to this activity and carries both the fetch and the submit
        // requests through ServiceHit.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        sharedPreference = new CommonSharedPreference(this);

        setModulesData();

    }

    /**
     * Clearing first means a repeated call rebuilds the same tiles instead of appending
     * duplicates. The two-digit IDs given here are the keys onModuleItemClick matches on.
     */
    private void setModulesData() {
        modulesList.clear();
        JrCollegeDashboardData data = new JrCollegeDashboardData("01",
                "Attendance Confirmation", R.drawable.ic_attendance_);
        modulesList.add(data);

        JrCollegeDashboardData riceModuleData = new JrCollegeDashboardData("02",
                "Monthly Rice Indent", R.drawable.ic_rice_icon);
        modulesList.add(riceModuleData);

        JrCollegeDashboardData riceReceipt = new JrCollegeDashboardData("03",
                "Rice Receipt", R.drawable.ic_rice_icon);
        modulesList.add(riceReceipt);

        // ID 06 is the "Egg Receipt" tile, and onModuleItemClick opens EggIndentPhasesActivityNew
        // for it. ID 07 likewise opens ChikkiIndentPhasesNewActivity.
        JrCollegeDashboardData eggReceipt = new JrCollegeDashboardData("06",
                "Egg Receipt", R.drawable.ic_varied_diet);
        modulesList.add(eggReceipt);

        JrCollegeDashboardData chickiReceipt = new JrCollegeDashboardData("07",
                "Chikki Receipt", R.drawable.ic_chikki);
        modulesList.add(chickiReceipt);

        // IDs 08 and 09 are the two tiles that are not screens. They trigger the in-place indent
        // confirmation fetch.
        JrCollegeDashboardData eggIndent = new JrCollegeDashboardData("08",
                "Egg Indent Confirmation", R.drawable.ic_varied_diet);
        modulesList.add(eggIndent);

        JrCollegeDashboardData chikiIndentConfirmation = new JrCollegeDashboardData("09",
                "Chikki Indent Confirmation", R.drawable.ic_chikki);
        modulesList.add(chikiIndentConfirmation);

        JrCollegeDashboardData riceQualityInspection = new JrCollegeDashboardData("10",
                "Rice Quality Inspection", R.drawable.ic_rice_icon);

        modulesList.add(riceQualityInspection);

        JrCollegeDashboardData riceFineQRCode = new JrCollegeDashboardData("11",
                "Fine Rice Scan QR Code", R.drawable.fine_rice_scan);

        modulesList.add(riceFineQRCode);

        JrCollegeDashboardData yogandhraBreakfast = new JrCollegeDashboardData("12",
                "Yogandhra Breakfast", R.drawable.ic_yogandhra_icon);

        modulesList.add(yogandhraBreakfast);


        JrCollegeDashboardData megaPtm = new JrCollegeDashboardData("13",
                "Mega PTM 2.0", R.drawable.ic_mega_ptm_image);

        modulesList.add(megaPtm);


        if (modulesList.size() > 0) {
            JrCollegeDashboardAdapter jrCollegeDashboardAdapter = new JrCollegeDashboardAdapter(this, modulesList, this);
            // A grid with a span count of 1 lays the tiles out as a single vertical column.
            dashboardModulesRv.setLayoutManager(new GridLayoutManager(this, 1));
            dashboardModulesRv.setAdapter(jrCollegeDashboardAdapter);
        }

    }

    /**
     * Matches the ID case-insensitively and runs the first branch that fits, and an ID with no
     * branch does nothing. Every branch records the tapped tile's name through
     * Common.setModuleName before acting, so the next screen or request can read it.
     */
    @Override
    public void onModuleItemClick(String moduleId, String moduleName) {
        if (moduleId.equalsIgnoreCase("01")) {
            Common.setModuleName(moduleName);
            Intent mIntent = new Intent(JrCollegeDashboard.this, AttendanceConfirmationActivity.class);
            // Only the attendance screen gets a school category extra, set to "JC" here.
            mIntent.putExtra("SchoolCategory","JC");
            // FLAG_ACTIVITY_CLEAR_TOP means that if the target activity is already in the task,
            // the activities above it are cleared rather than a second copy being stacked.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        }
        else if(moduleId.equalsIgnoreCase("02")){
            Common.setModuleName(moduleName);
            Intent mIntent=new Intent(JrCollegeDashboard.this, MDMRiceIndentActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        }
        else if(moduleId.equalsIgnoreCase("03")){
            Common.setModuleName(moduleName);
            Intent mIntent=new Intent(JrCollegeDashboard.this, MDMRiceReceiptActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        }
        else if(moduleId.equalsIgnoreCase("04")){
            Common.setModuleName(moduleName);
            Intent mIntent=new Intent(JrCollegeDashboard.this, RagiJaggeryReceiptActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        }
        else if(moduleId.equalsIgnoreCase("05")){
            Common.setModuleName(moduleName);
            Intent mIntent=new Intent(JrCollegeDashboard.this, MDMRagiJaggeryIndentActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        }
        else if(moduleId.equalsIgnoreCase("06")){
            Common.setModuleName(moduleName);
            Intent mIntent = new Intent(JrCollegeDashboard.this, EggIndentPhasesActivityNew.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        }
        else if(moduleId.equalsIgnoreCase("07")){
            Common.setModuleName(moduleName);
            Intent mIntent = new Intent(JrCollegeDashboard.this, ChikkiIndentPhasesNewActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        }
        else if (moduleId.equalsIgnoreCase("08")) {
            Common.setModuleName(moduleName);
            flag = "Egg";
            hitService();
        }
        else if (moduleId.equalsIgnoreCase("09")) {
            Common.setModuleName(moduleName);
            flag = "Chikki";
            hitService();
        }
        else if (moduleId.equalsIgnoreCase("10")) {
            Common.setModuleName(moduleName);
            Intent mIntent = new Intent(JrCollegeDashboard.this, RiceQualityInspectionActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        }
        else if (moduleId.equalsIgnoreCase("11")) {
            Common.setModuleName(moduleName);
            Intent mIntent = new Intent(JrCollegeDashboard.this, FineRiceQRCodeDetailActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        }
        else if (moduleId.equalsIgnoreCase("12")) {
            Common.setModuleName(moduleName);
            Intent mIntent = new Intent(JrCollegeDashboard.this, YogandhraBreakfastActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        }
        else if (moduleId.equalsIgnoreCase("13")) {
            Common.setModuleName(moduleName);
            // This branch builds its intent from the application context, whereas the others use
            // the activity.
            Intent megaPtmIntent = new Intent(getApplicationContext(), MegaPTMActivity.class);
            megaPtmIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(megaPtmIntent);
        }
    }

    /**
     * The integrity check runs on every resume, not only at creation. Each of the three recognised
     * statuses shows an alert through showAlertDialogToExit, and any other status lets the screen
     * carry on.
     */
    @Override
    public void onResume() {
        super.onResume();
        String status = MyApplication.checkDeviceIntegrity(this);

        if (status.equalsIgnoreCase("Rooted"))
            new CustomAlert().showAlertDialogToExit(this,
                    "The device has been rooted. The application won't run on rooted devices.");
        else if (status.equalsIgnoreCase("Tampered"))
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        else if (status.equalsIgnoreCase("DeveloperOptions"))
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
    }

    /**
     * Requests the indent phase data for the current flag. A missing session ID shows a
     * non-cancelable timeout alert whose OK opens LoginActivity, and no network shows an alert
     * that closes this activity.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();

            alertDialog.setTitle(getResources().getString(R.string.app_name));

            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent mIntent = new Intent(getApplicationContext(),
                        LoginActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            });
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                progressDialog.setMessage("Please wait...");

                // The request object comes from RequestBuilder, which receives the progress
                // dialog. The lines below add the user, module, session, version and login type
                // fields.
                JSONObject params = RequestBuilder.newRequest(progressDialog);

                try {
                    params.put("UserID", Common.getUserName());
                    // The Module value decides which indent the server returns. flag is only ever
                    // set to "Egg" or "Chikki" before this call, so exactly one of these branches
                    // runs.
                    if (flag.equalsIgnoreCase("Egg")) {
                        params.put("Module", "HM GET EGG INDENT DATA");
                    }else if (flag.equalsIgnoreCase("Chikki")){
                        params.put("Module", "HM GET CHIKKI INDENT DATA");
                    }

                    params.put("SessionId", Common.getSessionId());
                    params.put("Version", Common.getVersion());
                    // LoginType sends the stored junior college login value. The adapter and
                    // validate also use it ("N", "Y" or "B") to decide whether the second class
                    // category is shown and checked.
                    params.put("LoginType", sharedPreference.getKeyIsJrCollegeLogin());

                    String inputStr = params.toString();
                    // Both callbacks dismiss the progress dialog only if it is showing and the
                    // activity is not finishing. A network error then shows a generic connection
                    // alert and is logged, while a response goes to parseJson.
                    viewModel.ServiceHit("", inputStr, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                                progressDialog.dismiss();
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                                progressDialog.dismiss();

                            parseJson(response);
                        }
                    });
                } catch (JSONException e) {
                    // Reached only if building the JSON request fails; in that case no request is
                    // sent.
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
                }

            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(false);
                alertDialog.setTitle(getResources().getString(R.string.app_name));
                alertDialog.setMessage("Please Turn On Internet and try again");
                alertDialog.setNegativeButton("OK",
                        (dialog, id) -> {
                            dialog.dismiss();
                            finish();
                        });
                alertDialog.show();
            }
        }
    }

    /**
     * Shared one-button message dialog: the yes image is hidden and the no image only closes the
     * dialog. The Times font is loaded from assets on every call.
     */
    private void AlertUser(String status) {

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(this, font, status);
        ImageView yesBtn = dialog.findViewById(R.id.yes);
        ImageView noBtn = dialog.findViewById(R.id.no);

        yesBtn.setVisibility(View.GONE);

        noBtn.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Dispatches on Response_Code. 200 fills the phase list and opens the dialog. 205 shows Status
     * and then goes to login. Anything else only shows Status. Parse failures are printed and
     * shown to the user in an alert.
     */
    private void parseJson(String response) {

        // Dismissed here as well as in the success callback. The check on isShowing makes the
        // second dismiss harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            JSONObject mainObject = new JSONObject(response);
            // Status holds the server's message and is shown by both the 205 branch and the
            // generic branch.
            String status = mainObject.optString("Status");
            if (mainObject.optString("Response_Code").equalsIgnoreCase("200")) {

                // optString yields an empty string when a key is absent, so these headers may be
                // blank rather than null when the dialog shows them.
                indentMonthValue=mainObject.optString("IndentMonth");
                classCategoryOneValue=mainObject.optString("ClassCategoryOneHeaderValue");
                classCategoryTwoValue=mainObject.optString("ClassCategoryTwoHeaderValue");

                // getJSONArray throws when PhaseDetails is missing or is not an array. The catch
                // below then prints the trace and alerts the user instead of opening the dialog.
                JSONArray array = mainObject.getJSONArray("PhaseDetails");
                indentPhasesDetails = new ArrayList<>();
                if (array != null) {

                    // Each array entry becomes one IndentPhasesData row, in server order, with
                    // every value kept as a string. onBindViewHolder and validate later parse
                    // Maximum_Length, the two indent values and the two max values with
                    // Integer.parseInt, so those must be integer text when they are used.
                    for (int i = 0; i < array.length(); i++) {
                        IndentPhasesData indentPhasesData = new IndentPhasesData();
                        indentPhasesData.setPhaseId(array.getJSONObject(i).optString("PhaseId"));
                        indentPhasesData.setPhaseName(array.getJSONObject(i).optString("PhaseName"));
                        indentPhasesData.setClass1to10IndentValue(array.getJSONObject(i).optString("Class1to10IndentValue"));
                        indentPhasesData.setClass11to12IndentValue(array.getJSONObject(i).optString("Class11to12IndentValue"));
                        indentPhasesData.setMonth(array.getJSONObject(i).optString("Month"));
                        indentPhasesData.setInputType(array.getJSONObject(i).optString("Input_Type"));
                        indentPhasesData.setYear(array.getJSONObject(i).optString("Year"));
                        indentPhasesData.setClass1to10MaxValue(array.getJSONObject(i).optString("Class1to10MaxValue"));
                        indentPhasesData.setClass11to12MaxValue(array.getJSONObject(i).optString("Class11to12MaxValue"));
                        indentPhasesData.setIsMandatory(array.getJSONObject(i).optString("Is_Mandatory"));
                        indentPhasesData.setMaximumLength(array.getJSONObject(i).optString("Maximum_Length"));
                        indentPhasesData.setInputAllowedValues(array.getJSONObject(i).optString("Input_Allowed_Values"));
                        indentPhasesData.setHmFlag(array.getJSONObject(i).optString("HMFlag"));

                        indentPhasesDetails.add(indentPhasesData);
                    }
                }
                // The dialog opens even when PhaseDetails is an empty array. In that case
                // showAlertDialogue attaches no adapter and the list stays empty.
                showAlertDialogue();

            }
            else if (mainObject.optString("Response_Code").equalsIgnoreCase("205")) {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, font, status);
                ImageView yesBtn = dialog.findViewById(R.id.yes);
                ImageView noBtn = dialog.findViewById(R.id.no);
                noBtn.setVisibility(View.GONE);

                yesBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent mIntent = new Intent(this, LoginActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                });
            } else {
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, font, status);
                ImageView yesBtn = dialog.findViewById(R.id.yes);
                ImageView noBtn = dialog.findViewById(R.id.no);

                yesBtn.setVisibility(View.GONE);

                noBtn.setOnClickListener(v -> dialog.dismiss());
            }
        } catch (Exception e) {
            e.printStackTrace();
            AlertUser("Unable to read the server response. Please try again later");
        }

    }


    /**
     * Builds a new confirmation dialog on each successful fetch and rebinds the field views to it.
     * The adapter and the submit and dismiss handlers then work on this instance.
     */
    private void showAlertDialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(
                R.layout.egg_indent_conformation, null);

        builder.setView(view);
        heading = view.findViewById(R.id.heading);
        indentLabel = view.findViewById(R.id.indentLabel);
        text_header = view.findViewById(R.id.heading_txt);
        eggIndent = view.findViewById(R.id.hm_eggindent_conf);
        dialog_dismiss = view.findViewById(R.id.dialog_dismiss);
        indentMonthTv=view.findViewById(R.id.indentMonth);

        indentMonthTv.setText(indentMonthValue);

        indentsDataRV = view.findViewById(R.id.indentsDataRV);
        submit = view.findViewById(R.id.submit_eggind);

        classCategoryOneTv=view.findViewById(R.id.classCategoryOneTv);
        classCategoryOneTv.setText(classCategoryOneValue);

        classCategoryTwoTv=view.findViewById(R.id.classCategoryTwoTv);
        classCategoryTwoTv.setText(classCategoryTwoValue);

        text_header.setText("Please conform the Indent value of " + phaseName);

        // Any flag other than "Egg" gets the chikki labels.
        if (flag.equalsIgnoreCase("Egg")) {
            heading.setText("Egg Indent");
            indentLabel.setText("Egg Indent");
        } else {
            heading.setText("Chikki Indent");
            indentLabel.setText("Chikki Indent");
        }


        // The adapter is only attached when there are rows, so an empty or null list leaves the
        // recycler without an adapter.
        if (indentPhasesDetails != null && indentPhasesDetails.size() > 0) {

            IndentDataAdapter adapter = new IndentDataAdapter();
            indentsDataRV.setLayoutManager(new GridLayoutManager(this, 1));
            indentsDataRV.setAdapter(adapter);

        }

        // validate must pass before any submission request is built; on a failure it has already
        // shown its own alert.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validate()){
                    hitSubmitService();
                }
            }
        });


        // The listener reads the alertDialog field at click time, which is after it has been
        // assigned just below, so it closes this dialog instance.
        dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog = builder.create();
        // With outside touch and back disabled, only the dismiss link or the OK after a successful
        // submission closes the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * An inner class, so it reads and writes the activity's indentPhasesDetails, submit button,
     * category headers and preferences directly. Row N is bound to list entry N.
     */
    public class IndentDataAdapter extends RecyclerView.Adapter<IndentDataAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.indent_confirmation_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The previous watchers are removed before the new values are set. Otherwise a
            // recycled holder's old watcher would copy this row's text into the entry it was bound
            // to before, and setText would fire it.
            holder.class1to10IndentValue.removeTextChangedListener(holder.class1to10Watcher);
            holder.class11to12IndentValue.removeTextChangedListener(holder.class11to12Watcher);


            // Only rows whose Input_Type is "EditText", ignoring case, show the edit layout; any
            // other type, or a null one, hides the row's fields.
            if (indentPhasesDetails.get(position).getInputType() != null && indentPhasesDetails.get(position).getInputType().equalsIgnoreCase("EditText")) {
                holder.editLayout.setVisibility(View.VISIBLE);
                holder.labelName.setText(indentPhasesDetails.get(position).getPhaseName());

                holder.class1to10IndentValue.setText(indentPhasesDetails.get(position).getClass1to10IndentValue());
                holder.class11to12IndentValue.setText(indentPhasesDetails.get(position).getClass11to12IndentValue());

                // Maximum_Length caps the characters the user can type. For example "3" lets at
                // most three digits be entered, such as 999. Both fields share the same limit.
                holder.class1to10IndentValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(indentPhasesDetails.get(position).getMaximumLength()))});
                holder.class11to12IndentValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(indentPhasesDetails.get(position).getMaximumLength()))});


                // An HMFlag of "Y" locks the row's fields and hides the dialog's shared submit
                // button. The other branch enables submit and sets its background but does not set
                // its visibility, so one locked row bound earlier still leaves it hidden.
                if (indentPhasesDetails.get(position).getHmFlag() != null && indentPhasesDetails.get(position).getHmFlag().equalsIgnoreCase("Y")) {
                    holder.class1to10IndentValue.setEnabled(false);
                    holder.class11to12IndentValue.setEnabled(false);
                    submit.setVisibility(View.GONE);
                    submit.setEnabled(false);
                } else {
                    holder.class1to10IndentValue.setEnabled(true);
                    holder.class11to12IndentValue.setEnabled(true);
                    submit.setBackgroundResource(R.drawable.button_bg);
                    submit.setEnabled(true);
                }

            } else {
                holder.editLayout.setVisibility(View.GONE);
            }

            // The login type also controls the dialog's category headers, and they are set again
            // on every row bind. "N" or "Y" shows only the first category, "B" shows both, and any
            // other value leaves the layout's own visibility.
            if(sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N") || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")){
                classCategoryOneTv.setVisibility(View.VISIBLE);
                classCategoryTwoTv.setVisibility(View.GONE);

                holder.class1to10IndentValue.setVisibility(View.VISIBLE);
                holder.class11to12IndentValue.setVisibility(View.GONE);
            }
            else if(sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B")){
                classCategoryOneTv.setVisibility(View.VISIBLE);
                classCategoryTwoTv.setVisibility(View.VISIBLE);

                holder.class1to10IndentValue.setVisibility(View.VISIBLE);
                holder.class11to12IndentValue.setVisibility(View.VISIBLE);
            }

            // This watcher is the only path by which typed values reach the list. It writes into
            // the entry for the position captured at bind time, and validate and hitSubmitService
            // then read that entry.
            holder.class1to10Watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        String value = s.toString();
                        indentPhasesDetails.get(position).setClass1to10IndentValue(value);
                    }
                }
            };
            // Attached after setText so the initial values shown do not pass back through the
            // watcher.
            holder.class1to10IndentValue.addTextChangedListener(holder.class1to10Watcher);

            holder.class11to12Watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        String value = s.toString();
                        indentPhasesDetails.get(position).setClass11to12IndentValue(value);
                    }
                }
            };
            // Mirrors the first watcher for the second class category field.
            holder.class11to12IndentValue.addTextChangedListener(holder.class11to12Watcher);

        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, so the recycler shows nothing.
            if (indentPhasesDetails != null && indentPhasesDetails.size() > 0)
                return indentPhasesDetails.size();

            return 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView labelName;
            EditText class1to10IndentValue, class11to12IndentValue;
            /**
             * The watchers are kept on the holder so the next bind can detach them before the
             * holder is reused.
             */
            TextWatcher class1to10Watcher, class11to12Watcher;

            LinearLayout editLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                editLayout = itemView.findViewById(R.id.editLayout);
                labelName = itemView.findViewById(R.id.indentLabel);
                class1to10IndentValue = itemView.findViewById(R.id.class1to10IndentValue);
                class11to12IndentValue = itemView.findViewById(R.id.class11to12IndentValue);

            }
        }
    }

    /**
     * Checks the rows in list order and stops at the first failing check, showing its alert and
     * returning false; later rows are not checked. For example, with login type "B", a mandatory
     * row holding "40" and "" fails the second check. A row with Class1to10MaxValue "50" and a
     * value of "60" fails the third check, since 60 > 50.
     */
    private boolean validate(){
        boolean isValidate=false;
        for (int i=0;i < indentPhasesDetails.size();i++){
            // The mandatory check for the first category applies under every login type; an empty
            // value on a non-mandatory row passes.
            if(indentPhasesDetails.get(i).getIsMandatory().equalsIgnoreCase("Y") && indentPhasesDetails.get(i).getClass1to10IndentValue().equalsIgnoreCase("")){
                AlertUser("Please enter "+classCategoryOneValue+" indent value for " + indentPhasesDetails.get(i).getPhaseName());
                return isValidate;
            }
            else if(sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B") && indentPhasesDetails.get(i).getIsMandatory().equalsIgnoreCase("Y") && indentPhasesDetails.get(i).getClass11to12IndentValue().equalsIgnoreCase("")){
                AlertUser("Please enter "+classCategoryTwoValue+" indent value for " + indentPhasesDetails.get(i).getPhaseName());
                return isValidate;
            }
            else if(!indentPhasesDetails.get(i).getClass1to10IndentValue().equalsIgnoreCase("") && Integer.parseInt(indentPhasesDetails.get(i).getClass1to10IndentValue()) > Integer.parseInt(indentPhasesDetails.get(i).getClass1to10MaxValue())){
                AlertUser("Indent value for "+classCategoryOneValue + " should not be greater than " + indentPhasesDetails.get(i).getClass1to10MaxValue());
                return isValidate;
            }
            else if(sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B") && !indentPhasesDetails.get(i).getClass11to12IndentValue().equalsIgnoreCase("") && Integer.parseInt(indentPhasesDetails.get(i).getClass11to12IndentValue()) > Integer.parseInt(indentPhasesDetails.get(i).getClass11to12MaxValue())){
                AlertUser("Indent value for Class 11-12 should not be greater than " + indentPhasesDetails.get(i).getClass11to12MaxValue());
                return isValidate;
            }
        }

        isValidate=true;
        return isValidate;
    }

    /**
     * Uses the same session and connectivity checks as hitService, but shows the progress dialog
     * itself. When offline it only alerts, so the confirmation dialog and the user's edits stay
     * open.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage(getResources().getString(R.string.session_timeout));
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent mIntent = new Intent(getApplicationContext(),
                        LoginActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            });
            alertDialog.show();
        } else {
            if (Common.isConnectedToInternet(this)) {
                Common.getUrl();
                progressDialog.setMessage("Submitting details...");
                progressDialog.show();

                try {
                    JSONObject params = new JSONObject();
                    params.put("UserID", Common.getUserName());
                    params.put("Version", Common.getVersion());
                    // The submission Module follows the same flag that chose the fetch Module, so
                    // it submits the indent type that was fetched.
                    if (flag.equalsIgnoreCase("Egg")) {
                        params.put("Module", "HM EGG INDENT SUBMISSION");
                    }
                    else if (flag.equalsIgnoreCase("Chikki")){
                        params.put("Module", "HM CHIKKI INDENT SUBMISSION");
                    }

                    params.put("SessionId", Common.getSessionId());
                    params.put("LoginType", sharedPreference.getKeyIsJrCollegeLogin());

                    // One object per row, in list order, carrying the edited values held in the
                    // rows. Both class values are sent whatever the login type is, with the second
                    // one possibly empty.
                    JSONArray array=new JSONArray();
                    for(int i=0;i<indentPhasesDetails.size();i++){
                        JSONObject phaseObj=new JSONObject();
                        phaseObj.put("PhaseId",indentPhasesDetails.get(i).getPhaseId());
                        phaseObj.put("Class1to10IndentValue",indentPhasesDetails.get(i).getClass1to10IndentValue());
                        phaseObj.put("Class11to12IndentValue",indentPhasesDetails.get(i).getClass11to12IndentValue());
                        phaseObj.put("Month",indentPhasesDetails.get(i).getMonth());
                        phaseObj.put("Year",indentPhasesDetails.get(i).getYear());

                        array.put(phaseObj);
                    }
                    params.put("PhaseDetails",array);

                    String inputStr = params.toString();
                    viewModel.ServiceHit("", inputStr, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String message) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                                progressDialog.dismiss();
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(message, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                                progressDialog.dismiss();

                            parseSubmitJson(response);
                        }
                    });
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }

            } else {
                AlertUser("Please Turn On Internet and try again");
            }
        }
    }

    /**
     * Only a 200 response closes the confirmation dialog, through the OK in its result dialog. Any
     * other code shows the server's message and leaves the confirmation dialog open for
     * correction.
     */
    private void parseSubmitJson(String response) {
        try {
            JSONObject object = new JSONObject(response);

            String status = object.optString("Response_Code");
            String responseMessage = object.optString("Status");
            if (status.equalsIgnoreCase("200")) {
                progressDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, font, responseMessage);
                ImageView yesBtn = dialog.findViewById(R.id.yes);
                ImageView noBtn = dialog.findViewById(R.id.no);

                noBtn.setVisibility(View.GONE);

                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Closes the indent confirmation dialog too, which ends the cycle for this
                        // tap.
                        alertDialog.dismiss();
                    }
                });

            } else {
                progressDialog.dismiss();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(this, font, responseMessage);
                ImageView yesBtn = dialog.findViewById(R.id.yes);
                ImageView noBtn = dialog.findViewById(R.id.no);

                yesBtn.setVisibility(View.GONE);

                noBtn.setOnClickListener(v -> {
                    dialog.dismiss();
                    // 205 means the session is no longer valid
                    if (status.equalsIgnoreCase("205")) {
                        Intent mIntent = new Intent(this, LoginActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                    }
                });
            }
        } catch (Exception e) {
            // A response that cannot be parsed only dismisses the progress dialog. The
            // confirmation dialog stays open and no message is shown.
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

}
