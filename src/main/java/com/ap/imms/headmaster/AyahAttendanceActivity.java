/*
 * Shows one day's attendance list for either ayahs or watchmen, and sends the marks the user
 * picks. The mode is read again at each decision from Common.getIsWatchMen() being "Y". onCreate
 * builds the views and starts a fetch, and onResume repeats that fetch on later resumes. The
 * Retrofit callbacks reach back into this activity's package-private fields (progress dialog, row
 * lists, submit button, counters, adapter), so both sides share that state. DataAdapter shows the
 * active list and writes each Present/Absent choice straight into its row object. submitClick then
 * runs validate, which gathers the marked rows into an updated list, and posts that list for the
 * same date.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AyahAttendanceDataFetchingRequest;
import com.ap.imms.beans.AyahAttendanceDataFetchingResponse;
import com.ap.imms.beans.AyahAttendanceDataSubmissionRequest;
import com.ap.imms.beans.AyahAttendanceDataSubmissionResponse;
import com.ap.imms.beans.AyahAttendanceDatum;
import com.ap.imms.beans.WatchManAttendanceDataSubRequest;
import com.ap.imms.beans.WatchManAttendanceSubResponse;
import com.ap.imms.beans.WatchMenAttendanceData;
import com.ap.imms.beans.WatchMenAttendanceDataResponse;
import com.ap.imms.beans.WatchMenAttendanceDatum;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import com.google.gson.Gson;

public class AyahAttendanceActivity extends AppCompatActivity {

    /**
     * Row adapter over whichever list is active; WatchmanSubmissionCallback calls
     * notifyDataSetChanged on it after a successful submission so the rows redraw.
     */
    DataAdapter adapter;
    /**
     * Holds today's date as dd-MM-yyyy, set once in initialisingViews. Its text, not a Date
     * object, is the date sent in every fetch and submit request.
     */
    private TextView dateTv;
    private SimpleDateFormat dateFormatter;
    private Calendar cal;
    RecyclerView recyclerView;
    Button submit;
    private TextView watchMenId, watchMenName;
    /**
     * Set true at the end of onCreate so the first onResume, which follows right after, skips a
     * second fetch. onResume then clears it, so any later resume (for example back from
     * AyahConfirmationActivity) reloads the list.
     */
    public boolean isFirstTime;
    TextView confirmAyahAttendance;
    TextView attendanceConfirmedMsg;

    /**
     * Rows for ayah mode; the adapter reads these objects and edits their status in place.
     */
    List<AyahAttendanceDatum> ayahAttendanceData = new ArrayList<AyahAttendanceDatum>();
    /**
     * Rebuilt by validate from ayahAttendanceData. It holds the same row objects, not copies, and
     * is the payload of hitSubmitService.
     */
    List<AyahAttendanceDatum> updatedAyahAttendanceData = new ArrayList<AyahAttendanceDatum>();

    /**
     * Rows for watchman mode, read and edited in place by the adapter like the ayah list.
     */
    List<WatchMenAttendanceDatum> watchAttendanceData = new ArrayList<WatchMenAttendanceDatum>();
    /**
     * Rebuilt by validate and sent by hitWatchMenSubmit. WatchmanSubmissionCallback marks these
     * shared row objects as submitted, which changes them in watchAttendanceData too.
     */
    List<WatchMenAttendanceDatum> updatedWatchMenAttenData = new ArrayList<WatchMenAttendanceDatum>();
    private List<WatchMenAttendanceData> updatedWatchManData = new ArrayList<WatchMenAttendanceData>();
    /**
     * Shared progress dialog, shown before each request and dismissed in the reply callback. It
     * cannot be cancelled, so the screen stays blocked until a reply or failure arrives.
     */
    ProgressDialog Asyncdialog;
    /**
     * Becomes "Y" in WatchmanSubmissionCallback once every watchman row is submitted.
     */
    String submitFlag = "N";
    /**
     * Count of submitted rows. validate adds to it without resetting it, while
     * WatchmanSubmissionCallback replaces it with getSubmitCount().
     */
    int submitCount = 0;
    /**
     * Its initial "L" is the value for which confirmationAlert adds a Cancel button.
     */
    String confirmationFlag = "L";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayah_attendance);
        initialisingViews();
        // Relabels the id and name column headers for watchmen; in ayah mode the layout's own
        // labels stay.
        if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
            watchMenId.setText(R.string.watchMen_id);
            watchMenName.setText(R.string.watchMen_name);
        }
        ImageView details = findViewById(R.id.detailsButton);
        ImageView logout = findViewById(R.id.logoutButton);

        logout.setOnClickListener(view -> logoutClick());
        details.setOnClickListener(view -> dashboardClick());

        // Initial load. The first onResume skips its own fetch because isFirstTime is set just
        // below, before onResume can run.
        if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
            hitWatchMenData();
        } else {
            hitDataService();
        }
        submit.setOnClickListener(view -> submitClick());
        isFirstTime = true;
        // Lets the user go to AyahConfirmationActivity at any time; confirmationAlert opens the
        // same screen.
        confirmAyahAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent login = new Intent(AyahAttendanceActivity.this, AyahConfirmationActivity.class);
                startActivity(login);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The integrity check runs on every resume. For a rooted or tampered device, or one with
        // developer options on, it shows an exit dialog and skips the reload, leaving isFirstTime
        // unchanged.
        String status = MyApplication.checkDeviceIntegrity(this);
        if (status.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (status.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (status.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        } else {
            if (!isFirstTime) {
                if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                    hitWatchMenData();
                } else {
                    hitDataService();
                }
            }
            isFirstTime = false;
        }
    }

    private void logoutClick() {
        Common.logoutService(this);
    }

    /**
     * Nothing is sent when validate finds no marked rows, since it has already shown the reason.
     */
    private void submitClick() {
        if (validate()) {
            if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                hitWatchMenSubmit();
            } else {
                hitSubmitService();
            }
        }
    }

    private void dashboardClick() {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        // CLEAR_TOP closes this screen and any others above an existing DashBoard in the task
        // instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Builds the payload for the active mode. It returns false, after an alert, when that payload
     * is empty.
     */
    private boolean validate() {
        if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
            updatedAyahAttendanceData = new ArrayList<>();
            for (int i = 0; i < ayahAttendanceData.size(); i++) {
                // An ayah row is sent only if it is not yet submitted and has a non-empty status.
                // E.g. rows (flag N, "Y"), (flag N, null) and (flag Y, "N") send just the first,
                // and the third adds one to submitCount.
                if (ayahAttendanceData.get(i).getAttendanceSubmittedFlag().equalsIgnoreCase("N") && ayahAttendanceData.get(i).getAttendanceStatus() != null && !ayahAttendanceData.get(i).getAttendanceStatus().equalsIgnoreCase("")) {
                    updatedAyahAttendanceData.add(ayahAttendanceData.get(i));
                }
                if (ayahAttendanceData.get(i).getAttendanceSubmittedFlag().equalsIgnoreCase("Y")) {
                    submitCount = submitCount + 1;
                }
            }
            if (updatedAyahAttendanceData.size() == 0) {
                AlertUser("Please capture atleast one Ayah attendance");
                return false;
            }
        } else {
            updatedWatchMenAttenData = new ArrayList<WatchMenAttendanceDatum>();

            for (int i = 0; i < watchAttendanceData.size(); i++) {
                // Watchman rows are chosen by status alone. Any row marked Y or N is sent and
                // counted, whether or not its submitted flag is already Y. E.g. statuses Y, null
                // and N send two rows and add 2 to submitCount.
                if (watchAttendanceData.get(i).getAttendanceStatus() != null && (watchAttendanceData.get(i).getAttendanceStatus().equalsIgnoreCase("Y") || watchAttendanceData.get(i).getAttendanceStatus().equalsIgnoreCase("N"))) {
                    submitCount = submitCount + 1;
                    updatedWatchMenAttenData.add(watchAttendanceData.get(i));
                }
            }
            if (updatedWatchMenAttenData.size() == 0) {
                AlertUser("Please capture atleast one Watchman attendance");
                return false;
            }
        }
        return true;
    }

    /**
     * Single-button alert: the yes image is hidden and the no image only closes the dialog.
     */
    final void AlertUser(String message) {
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceActivity.this, type, message);
        ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
        yesImgBtn.setVisibility(View.GONE);
        ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);

        noImgBtn.setOnClickListener(v -> dialog.dismiss());
    }

    private void initialisingViews() {
        if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
            ((TextView) findViewById(R.id.hmHeader)).setText(R.string.ayah_attendance);
        } else {
            ((TextView) findViewById(R.id.hmHeader)).setText(R.string.watchmen_atte);
        }
        // The header comes from the first school record, using its entries 0, 1 and 5. With no
        // records the header fields keep their layout text.
        if (Common.getSchoolDetailsHM().size() > 0) {
            ((TextView) findViewById(R.id.schoolIDHMHeader)).setText(Common.getSchoolDetailsHM().get(0).get(0));
            ((TextView) findViewById(R.id.sNameHMHeader)).setText(Common.getSchoolDetailsHM().get(0).get(1));
            ((TextView) findViewById(R.id.districtHMHeader)).setText(Common.getSchoolDetailsHM().get(0).get(5));
        }

        Date date = new Date();
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        dateTv = (TextView) findViewById(R.id.date);
        watchMenId = (TextView) findViewById(R.id.ayahId);
        watchMenName = (TextView) findViewById(R.id.ayahName);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        submit = (Button) findViewById(R.id.submit);
        confirmAyahAttendance = (TextView) findViewById(R.id.confirmAyahAttendance);
        attendanceConfirmedMsg = (TextView) findViewById(R.id.attendanceConfirmedMsg);
        // The date is fixed here, so a screen left open past midnight still fetches and submits
        // for the day it was opened.
        dateTv.setText(dateFormatter.format(date));
        if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
            confirmAyahAttendance.setText(R.string.confirm_watchmen_atten);
        }
        // Created once here and reused by all four requests.
        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Fetches ayah rows for the shown date. AyahAttendanceFetchCallback fills the list and the
     * adapter.
     */
    private void hitDataService() {
        // Offline there is no list to show, so closing the alert also closes the screen.
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();

            // The fetch is keyed by the displayed date string, the user, the school and the
            // session.
            AyahAttendanceDataFetchingRequest ayahDataReq = new AyahAttendanceDataFetchingRequest(Common.getUserName(), "Ayah Attendance Data Fetching", dateTv.getText().toString(), Common.getSchoolId(), Common.getSessionId(), Common.getVersion());
            Call<AyahAttendanceDataFetchingResponse> appVersionresponseCall = new RestAdapter(this).createService(ApiCall.class).getAyahAttendanceData(ayahDataReq);
            appVersionresponseCall.enqueue(new AyahAttendanceFetchCallback(this));
        } else {
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceActivity.this, type, getResources().getString(R.string.switch_on_internet));
            ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
            yesImgBtn.setVisibility(View.GONE);

            noImgBtn.setOnClickListener(c -> {
                dialog.dismiss();
                finish();
            });
        }
    }

    /**
     * Sends updatedAyahAttendanceData, built by validate. AyahSubmissionCallback handles the
     * reply.
     */
    private void hitSubmitService() {
        // Offline, closing the alert keeps the screen open, so the marks already chosen stay in
        // the row objects for a retry.
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            AyahAttendanceDataSubmissionRequest ayahDataSubReq = new AyahAttendanceDataSubmissionRequest(Common.getUserName(), "Ayah Attendance Data Submission", dateTv.getText().toString(), Common.getSessionId(), Common.getSchoolId(), Common.getVersion(), updatedAyahAttendanceData);
            Call<AyahAttendanceDataSubmissionResponse> appVersionresponseCall = new RestAdapter(this).createService(ApiCall.class).submitAyahAttendanceData(ayahDataSubReq);
            appVersionresponseCall.enqueue(new AyahSubmissionCallback(this));
        } else {
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceActivity.this, type, getResources().getString(R.string.switch_on_internet));
            ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
            yesImgBtn.setVisibility(View.GONE);

            noImgBtn.setOnClickListener(view -> dialog.dismiss());
        }
    }

    /**
     * The watchman counterpart of hitDataService. WatchmanAttendanceFetchCallback handles the reply.
     */
    private void hitWatchMenData() {
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            // Reuses the ayah fetch request type; only the description text differs from
            // hitDataService.
            AyahAttendanceDataFetchingRequest watchMenDataReq = new AyahAttendanceDataFetchingRequest(Common.getUserName(), "Watchmen Attendance Data Fetching", dateTv.getText().toString(), Common.getSchoolId(), Common.getSessionId(), Common.getVersion());
            new Gson().toJson(watchMenDataReq);
            Call<WatchMenAttendanceDataResponse> appVersionresponseCall = new RestAdapter(this).createService(ApiCall.class).getWatchMenAttendanceData(watchMenDataReq);
            appVersionresponseCall.enqueue(new WatchmanAttendanceFetchCallback(this));
        } else {
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceActivity.this, type, getResources().getString(R.string.switch_on_internet));
            ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
            yesImgBtn.setVisibility(View.GONE);

            // As in hitDataService, an offline fetch ends the screen when the alert is closed.
            noImgBtn.setOnClickListener(view -> {
                dialog.dismiss();
                finish();
            });
        }
    }

    /**
     * The watchman counterpart of hitSubmitService. It sends updatedWatchMenAttenData, and
     * WatchmanSubmissionCallback handles the reply.
     */
    private void hitWatchMenSubmit() {
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            // The payload is updatedWatchMenAttenData, built by the validate call that submitClick
            // makes just before.
            WatchManAttendanceDataSubRequest watchManDataSubReq = new WatchManAttendanceDataSubRequest(Common.getUserName(), "Watchmen Attendance Data Submission", dateTv.getText().toString(), Common.getSessionId(), Common.getSchoolId(), Common.getVersion(), updatedWatchMenAttenData);
            new Gson().toJson(watchManDataSubReq);
            Call<WatchManAttendanceSubResponse> appVersionresponseCall = new RestAdapter(this).createService(ApiCall.class).submitWatchManAttendanceData(watchManDataSubReq);
            appVersionresponseCall.enqueue(new WatchmanSubmissionCallback(this));
        } else {
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(AyahAttendanceActivity.this, type, getResources().getString(R.string.switch_on_internet));
            ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
            yesImgBtn.setVisibility(View.GONE);

            noImgBtn.setOnClickListener(view -> dialog.dismiss());
        }
    }

    /**
     * Invites the user to confirm the day's attendance in AyahConfirmationActivity. With flag "L"
     * a Cancel button is added. With any other flag only Confirm exists, and since the dialog is
     * not cancelable, back and outside taps do not close it, so the user has to go on.
     */
    final void confirmationAlert(String confirmationFlag, String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(AyahAttendanceActivity.this);
        builder1.setMessage(message);
        builder1.setCancelable(false);
        builder1.setPositiveButton("Confirm", (dialog, id) -> {
            Intent login = new Intent(AyahAttendanceActivity.this, AyahConfirmationActivity.class);
            startActivity(login);
        });
        if (confirmationFlag.equalsIgnoreCase("L")) {
            builder1.setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());

        }
        final Dialog completedialog = builder1.create();
        // Skipped when the activity is finishing, since a reply can arrive while the screen is
        // closing.
        if (!isFinishing()) {
            completedialog.show();
        }
    }

    /**
     * Recounts from scratch, unlike the running total that validate keeps in submitCount. It
     * returns the number of rows in the active list whose submitted flag is Y.
     */
    final int getSubmitCount() {
        int count = 0;
        if (Common.getIsWatchMen().equalsIgnoreCase("Y")) {
            for (int i = 0; i < watchAttendanceData.size(); i++) {
                if (watchAttendanceData.get(i).getAttendanceSubmittedFlag().equalsIgnoreCase("Y")) {
                    count = count + 1;
                }
            }
        } else {
            for (int i = 0; i < ayahAttendanceData.size(); i++) {
                if (ayahAttendanceData.get(i).getAttendanceSubmittedFlag().equalsIgnoreCase("Y")) {
                    count = count + 1;
                }
            }
        }
        return count;
    }

    /**
     * Draws whichever list the mode selects. Each method checks the mode again instead of keeping
     * its own copy of the data.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        public DataAdapter() {
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ayah_attendance_list_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Restores a row's saved choice, locks the row when it is already submitted, and only then
         * attaches its change listener, so restoring the radios is not written back by that
         * listener.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final int location = position;
            if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                holder.ayahName.setText(ayahAttendanceData.get(location).getAyahName());
                holder.ayahId.setText(ayahAttendanceData.get(location).getAyahId());
                if (ayahAttendanceData.get(location).getAttendanceStatus() != null) {
                    if (ayahAttendanceData.get(location).getAttendanceStatus().equalsIgnoreCase("Y")) {
                        holder.presentRadio.setChecked(true);
                    } else if (ayahAttendanceData.get(location).getAttendanceStatus().equalsIgnoreCase("N")) {
                        holder.absentRadio.setChecked(true);
                    }
                }
                // Submitted rows are disabled so their mark cannot change. Nothing re-enables
                // them; holders here never move to another position (see getItemViewType).
                if (ayahAttendanceData.get(location).getAttendanceSubmittedFlag().equalsIgnoreCase("Y")) {
                    holder.radioGroup.setEnabled(false);
                    holder.presentRadio.setEnabled(false);
                    holder.absentRadio.setEnabled(false);
                }
                // Writes the choice into the row object itself, which validate later reads. A null
                // status means the row is not marked yet.
                holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    if (holder.presentRadio.isChecked()) {
                        ayahAttendanceData.get(location).setAttendanceStatus("Y");
                    } else if (holder.absentRadio.isChecked()) {
                        ayahAttendanceData.get(location).setAttendanceStatus("N");
                    }
                });
            } else {
                holder.ayahName.setText(watchAttendanceData.get(location).getWatchMenName());
                holder.ayahId.setText(watchAttendanceData.get(location).getWatchMenId());
                if (watchAttendanceData.get(location).getAttendanceStatus() != null) {
                    if (watchAttendanceData.get(location).getAttendanceStatus().equalsIgnoreCase("Y")) {
                        holder.presentRadio.setChecked(true);
                    } else if (watchAttendanceData.get(location).getAttendanceStatus().equalsIgnoreCase("N")) {
                        holder.absentRadio.setChecked(true);
                    }
                }
                if (watchAttendanceData.get(location).getAttendanceSubmittedFlag().equalsIgnoreCase("Y")) {
                    holder.radioGroup.setEnabled(false);
                    holder.presentRadio.setEnabled(false);
                    holder.absentRadio.setEnabled(false);
                }
                holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    if (holder.presentRadio.isChecked()) {
                        watchAttendanceData.get(location).setAttendanceStatus("Y");
                    } else if (holder.absentRadio.isChecked()) {
                        watchAttendanceData.get(location).setAttendanceStatus("N");
                    }
                });
            }
        }

        /**
         * The id of each row is simply its position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * A distinct view type per position stops RecyclerView from reusing one row's holder for
         * another. As a result, one row's checked or disabled radios never show up in a different
         * row, at the cost of one holder per row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Returns 0 for a null or empty list, so no rows are drawn before the fetch fills the
         * list.
         */
        @Override
        public int getItemCount() {
            if (!Common.getIsWatchMen().equalsIgnoreCase("Y")) {
                if (ayahAttendanceData != null && ayahAttendanceData.size() > 0) {
                    return ayahAttendanceData.size();
                } else {
                    return 0;
                }
            } else {
                if (watchAttendanceData != null && watchAttendanceData.size() > 0) {
                    return watchAttendanceData.size();
                } else {
                    return 0;
                }
            }
        }

        /**
         * Both modes use the same row layout; in watchman mode ayahName and ayahId show the
         * watchman's name and id.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView ayahName;
            TextView ayahId;
            RadioButton presentRadio;
            RadioButton absentRadio;
            RadioGroup radioGroup;


            public ViewHolder(View view) {
                super(view);
                // init the widgets in view

                ayahName = (TextView) view.findViewById(R.id.ayahName);
                ayahId = (TextView) view.findViewById(R.id.ayahId);
                presentRadio = (RadioButton) view.findViewById(R.id.presentRadio);
                absentRadio = (RadioButton) view.findViewById(R.id.absentRadio);
                radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);


            }

        }
    }

}
