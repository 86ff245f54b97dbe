/*
 * Shows a headmaster's chikki indent phases as a list grouped under month-and-year headers, and
 * opens ChikkiIndentNewActivity for any phase the server has enabled. onCreate builds the views
 * and the progress dialog, then hitPhasesData does one of three things: it asks the user to log
 * in, reports that there is no internet, or sends the phase-list request. The reply goes to
 * ChikkiPhasesCallback, which fills phaseList, monthYearList and the two flags on this activity
 * and then attaches DataAdapter1. The adapter reads phaseList from the activity each time it binds
 * or counts rows, so that list is state shared between the callback and the adapter.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.ChikkiIndentPhaseRequest;
import com.ap.imms.beans.ChikkiPhaseResponse;
import com.ap.imms.beans.MonthYear;
import com.ap.imms.beans.Phase;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import base.BaseActivity;
import app.util.ErrorMessageBuilder;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class ChikkiIndentPhasesNewActivity extends BaseActivity {
    /**
     * Package-private so ChikkiPhasesCallback, in the same package, can replace these lists and
     * dismiss Asyncdialog. They start empty, so getItemCount returns 0 until a reply arrives.
     */
    List<Phase> phaseList = new ArrayList<>();
    List<MonthYear> monthYearList = new ArrayList<>();
    RecyclerView recyclerView;
    ProgressDialog Asyncdialog;
    private AlertDialog alert;
    private DateFormatSymbols dfs = new DateFormatSymbols();

    private boolean serviceFlag = false;

    /**
     * Month names for the default locale, indexed from zero, so a phase month of "3" is read from
     * months[2].
     */
    private String[] months = dfs.getMonths();
    /**
     * Set by the callback only when the reply carries a non-null value; otherwise they stay null.
     */
    String voucherFlag,submittedPahseFlag;

    /**
     * Builds a one-button message dialog by hiding the "no" image, so only "yes", routed with code
     * 8, can close it.
     */
    private void AlertUser(String string) {
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/times.ttf");
        CustomAlert alert = new CustomAlert();
        final Dialog dialog = alert.showAlertDialog(this, tf, string);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        no.setVisibility(View.GONE);
        yes.setOnClickListener(new DialogViewClickRouter(dialog, 8));

    }

    /**
     * Dismisses the dialog before finishing, so no dialog stays attached to the closing window.
     */
    public static void forwardHitPhasesListener(final ChikkiIndentPhasesNewActivity activity, final Dialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    public static void forwardAlertUserClose(final Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Checks the session first and connectivity second, so a missing session is reported even when
     * the device is offline.
     */
    private void hitPhasesData() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog build = new androidx.appcompat.app.AlertDialog.Builder(ChikkiIndentPhasesNewActivity.this).create();
            build.setTitle(getResources().getString(R.string.app_name));
            // A non-empty PendingIndentValue extra selects the login-to-submit message; a missing
            // or empty one selects session timeout.
            if (getIntent().getStringExtra("PendingIndentValue") != null && !getIntent().getStringExtra("PendingIndentValue").equalsIgnoreCase("")) {
                build.setMessage(getResources().getString(R.string.login_to_submit));
            } else {
                build.setMessage(getResources().getString(R.string.session_timeout));
            }
            // Not cancelable, so the user can only leave through the OK button handler (code 5).
            build.setCancelable(false);
            build.setButton(-2, getResources().getString(R.string.ok), new HeadmasterDialogClickHandler(5, this));
            build.show();
        } else if (Common.isConnectedToInternet(this)) {
            // Asyncdialog must already exist here, which is why initViews creates it before
            // calling this method; ChikkiPhasesCallback dismisses it.
            Asyncdialog.show();
            ChikkiIndentPhaseRequest request = new ChikkiIndentPhaseRequest(Common.getUserName(), "CHIKKI INDENT PHASE LIST", Common.getVersion(), Common.getSessionId());
            retrofit2.Call<ChikkiPhaseResponse> call = new RestAdapter(this).createService(ApiCall.class).getChikkiPhases(request);

            call.enqueue(new ChikkiPhasesCallback(this));
        } else {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            final Dialog dialog = alert.showAlertDialog(this, tf, getResources().getString(R.string.switch_on_internet));
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            // Only the "no" image stays visible in the offline dialog, so its handler (code 7) is
            // the only way out.
            no.setOnClickListener(new DialogDateClickDispatcher(this, 7, dialog));
        }
    }

    /**
     * Finishing after starting login keeps the back button from returning to this screen without a
     * session.
     */
    public static void forwardHitPhasesLogin(ChikkiIndentPhasesNewActivity activity, DialogInterface dialogInterface, int which) {
        activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
        activity.finish();
    }

    private void initViews() {
        ImageView dashBoard = (ImageView) findViewById(R.id.detailsButton);
        ImageView logout = (ImageView) findViewById(R.id.logoutButton);
        logout.setOnClickListener(new HeadmasterClickRouter(this, 12));
        dashBoard.setOnClickListener(new ActivityButtonClickRouter(this, 9));
        Asyncdialog = new ProgressDialog(ChikkiIndentPhasesNewActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        alert = new AlertDialog.Builder(this).create();

        // Must stay last in initViews because it uses Asyncdialog and, through the callback,
        // recyclerView.
        hitPhasesData();

    }

    public static void forwardInitViewsLogout(ChikkiIndentPhasesNewActivity activity, View view) {
        Common.logoutService(activity);
    }

    public static void forwardInitViewsDashboard(ChikkiIndentPhasesNewActivity activity, View view) {
        Intent i = new Intent(activity.getApplicationContext(), DashBoard.class);
        // CLEAR_TOP removes activities above an existing DashBoard in the task instead of stacking
        // a second one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chikki_indent_phases_new);
        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only at creation, so the check repeats each time the user
        // returns; any status other than the three below lets the screen continue.
        String status = MyApplication.checkDeviceIntegrity(this);
        if (status.equalsIgnoreCase("Rooted")) {
            // Device has been rooted
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            // App has been tampered
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            // Developer mode is enabled
            CustomAlert alert= new CustomAlert();
            alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Inner class so that it reads the activity's current phaseList and months; it must be created
     * through an activity instance, as the callback does.
     */
    public class DataAdapter1 extends RecyclerView.Adapter<ChikkiIndentPhasesNewActivity.DataAdapter1.ViewHolder> {
        @Override
        public ChikkiIndentPhasesNewActivity.DataAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ErrorMessageBuilder.inflate(parent, R.layout.phases, parent, false);
            ChikkiIndentPhasesNewActivity.DataAdapter1.ViewHolder viewHolder = new ChikkiIndentPhasesNewActivity.DataAdapter1.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ChikkiIndentPhasesNewActivity.DataAdapter1.ViewHolder holder, final int position) {
            // A month header shows on the first row and wherever a row's month differs from the
            // row before it. For months "3","3","4" the headers appear at rows 0 and 2, so the
            // list must arrive grouped by month.
            if (position == 0) {
                int monthFrom = Integer.parseInt(phaseList.get(position).getMonth());
                String monthName = months[monthFrom - 1];

                holder.monthYear.setVisibility(View.VISIBLE);
                String strMon = (monthName);
                String strYear = (phaseList.get(position).getYear());
                holder.monthYear.setText(strMon + " " + strYear);
            } else {
                if (phaseList.get(position).getMonth().equalsIgnoreCase(phaseList.get(position - 1).getMonth())) {
                    holder.monthYear.setVisibility(View.GONE);
                } else {
                    int monthFrom = Integer.parseInt(phaseList.get(position).getMonth());
                    String monthName = months[monthFrom - 1];
                    holder.monthYear.setVisibility(View.VISIBLE);
                    String strMon = (monthName);
                    String strYear = (phaseList.get(position).getYear());
                    holder.monthYear.setText(strMon + " " + strYear);
                }
            }

            holder.phase.setText(phaseList.get(position).getPhaseName());
            holder.phase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a flag of "Y" (any case) opens the indent screen; a null or other flag
                    // shows the enable-date notice.
                    if (phaseList.get(position).getFlag() != null && phaseList.get(position).getFlag().equalsIgnoreCase("Y")) {
                        int phaseCount = 0;
                        // Counts every phase in the whole list that shares the clicked phase's
                        // month. For months "3","3","4", clicking either March row gives 2.
                        for (int i = 0; i < phaseList.size(); i++) {
                            if (phaseList.get(position).getMonth().equalsIgnoreCase(phaseList.get(i).getMonth())) {
                                phaseCount++;
                            }
                        }
                        Intent intent = new Intent(ChikkiIndentPhasesNewActivity.this, ChikkiIndentNewActivity.class);
                        // These extra keys, "PhaseNmae" included, must match what
                        // ChikkiIndentNewActivity reads.
                        intent.putExtra("PhaseId", phaseList.get(position).getPhaseId());
                        intent.putExtra("PhaseNmae", phaseList.get(position).getPhaseName());
                        intent.putExtra("Quantity", "0");
                        intent.putExtra("Month", phaseList.get(position).getMonth());
                        intent.putExtra("Year", phaseList.get(position).getYear());
                        intent.putExtra("PhaseCount", phaseCount);
                        intent.putExtra("ExpiryDateFlag", phaseList.get(position).getExpiryDateFlag());
                        startActivity(intent);
                    } else {
                        AlertUser("Every Phase will be enabled 5 days before the given dates");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows rather than an exception.
            if (phaseList != null && phaseList.size() > 0) {
                return phaseList.size();
            }
            return 0;
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView reuses a holder only for the
            // same position.
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView monthYear;
            Button phase;

            public ViewHolder(View itemView) {
                super(itemView);
                monthYear = (TextView) itemView.findViewById(R.id.monthYear);

                phase = (Button) itemView.findViewById(R.id.phase);
            }
        }
    }

}
