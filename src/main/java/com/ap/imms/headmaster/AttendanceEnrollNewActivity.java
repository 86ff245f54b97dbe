/*
 * Lets a headmaster view, edit and submit the enrolment count for each class. On creation it wires
 * the header, logout and dashboard buttons, then fetches the class list from the server. The
 * response fills attendanceDataList, sums the counts into AmountSum and binds DataAdapter to the
 * list view. Each row edit writes back into that same list and adjusts AmountSum through
 * beforeEdit, so the shown total follows the edits. Submit runs validate, which blocks blank
 * counts; hitSubmitCall then posts the whole list and, on a 200 code, saves it to MasterDB before
 * moving on.
 */
package com.ap.imms.headmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.beans.AttendanceData;
import com.ap.imms.beans.AttendanceEnrollementRequest;
import com.ap.imms.beans.AttendanceEnrollementResponse;
import com.ap.imms.beans.SubmitAttendanceEnrollementRequest;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.NonScrollListView;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.interfaces.ApiCall;
import com.ap.imms.interfaces.RestAdapter;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AppCompatActivity;

public class AttendanceEnrollNewActivity extends AppCompatActivity {
    private ImageView headerImage;
    private TextView hmHeader, sNameHMHeader;
    TextView enrolTotal;
    private Button submitEnrollemt;
    NonScrollListView listView;
    /**
     * Running total of all class counts; reset and summed from the fetched list, then adjusted in
     * place by each row edit rather than summed again.
     */
    int AmountSum;
    /**
     * Rows shown and submitted; replaced by the server list when one is returned and changed
     * directly by the row text watchers, so the submit request carries whatever the user typed.
     */
    List<AttendanceData> attendanceDataList = new ArrayList<>();
    ProgressDialog Asyncdialog;
    MasterDB masterDB;
    /**
     * Row count reported when the list is null or empty; it is a final zero, so the list view then
     * shows no rows.
     */
    private final int attdTot = 0;
    /**
     * Count a row held just before its current edit, shared by all rows; afterTextChanged
     * subtracts it so the total swaps the old value for the new one.
     */
    private int beforeEdit = 0;

    /**
     * Shows a one-button message: the yes image is hidden and the no image only closes the dialog,
     * leaving this screen open.
     */
    private void AlertUser(String msg) {
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        CustomAlert customAlert = new CustomAlert();
        final Dialog dialog = customAlert.showAlertDialog(this, type, msg);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_attendance_enroll_new);

        headerImage = findViewById(R.id.detailsButton);
        hmHeader = findViewById(R.id.hmHeader);
        hmHeader.setText(Common.getModuleName());

        sNameHMHeader = findViewById(R.id.sNameHMHeader);
        submitEnrollemt = findViewById(R.id.submitEnrollemt);
        listView = findViewById(R.id.listView);
        masterDB = new MasterDB(AttendanceEnrollNewActivity.this);
        enrolTotal = findViewById(R.id.enrolTotal);

        Asyncdialog = new ProgressDialog(AttendanceEnrollNewActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        // The header school name comes from the second column of the first school record, and only
        // when at least one record exists.
        if (Common.getSchoolDetailsHM().size() > 0) {
            sNameHMHeader.setText(Common.getSchoolDetailsHM().get(0).get(1));
        }

        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(v -> Common.logoutService(AttendanceEnrollNewActivity.this));

        headerImage.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(),
                    DashBoard.class);
            // CLEAR_TOP returns to a dashboard already in the back stack and removes the screens
            // above it, this one included.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        // The fetch starts here, so the list and total stay empty until its response arrives.
        hitService();

        submitEnrollemt.setOnClickListener(v -> validate());
    }

    private void hitService() {
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            // The request names the operation with the action string and carries the user name,
            // app version and session id.
            AttendanceEnrollementRequest attendanceEnrollementRequest = new AttendanceEnrollementRequest(Common.getUserName(), "ATTENDANCE ENROLLMENT DATAFETCH", Common.getVersion(), Common.getSessionId());
            RestAdapter adapter = new RestAdapter(AttendanceEnrollNewActivity.this);
            ApiCall api = adapter.createService(ApiCall.class);
            final Call<AttendanceEnrollementResponse> call = api.getEnrollement(attendanceEnrollementRequest);
            call.enqueue(new Callback<AttendanceEnrollementResponse>() {
                @Override
                public void onResponse(Call<AttendanceEnrollementResponse> call, Response<AttendanceEnrollementResponse> response) {
                    // The progress dialog is touched only while the activity is not finishing.
                    if (!isFinishing()) {
                        if (Asyncdialog != null) {
                            if (Asyncdialog.isShowing()) {
                                Asyncdialog.dismiss();
                            }
                        }
                    }

                    // Only a successful call with a body rebuilds the list; any other response
                    // shows an alert whose button closes the screen.
                    if (response.body() != null && response.isSuccessful()) {
                        AmountSum = 0;
                        if (response.body().getAttendanceDataList() != null) {
                            // A null list in the body keeps the previous list, which on the first
                            // fetch is the empty initial one.
                            attendanceDataList = response.body().getAttendanceDataList();
                        }
                        for (int i = 0; i < attendanceDataList.size(); i++) {

                            // Blank counts are skipped in the sum; for example, counts 30, blank
                            // and 25 give a total of 55.
                            if (attendanceDataList.get(i).getNoOfStudents().length() > 0) {
                                AmountSum = AmountSum + Integer.parseInt(attendanceDataList.get(i).getNoOfStudents());
                            }
                        }
                        enrolTotal.setText(String.valueOf(AmountSum));
                        // The adapter reads attendanceDataList directly through getCount and
                        // getView and keeps no copy of its own; getView inflates its own row
                        // layout whatever resource id is passed.
                        DataAdapter dataAdapter = new DataAdapter(AttendanceEnrollNewActivity.this, 0);
                        listView.setAdapter(dataAdapter);

                    } else {
                        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        final Dialog dialog = customAlert.showAlertDialog(AttendanceEnrollNewActivity.this,
                                type, "Something Went Wrong");

                        ImageView agree = dialog.findViewById(R.id.yes);
                        ImageView disagree = dialog.findViewById(R.id.no);
                        agree.setVisibility(View.GONE);
                        disagree.setOnClickListener(v -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                }

                @Override
                public void onFailure(Call<AttendanceEnrollementResponse> call, Throwable t) {
                    // A network failure hides the progress dialog and reports the throwable; the
                    // screen stays open with whatever list it already had.
                    Asyncdialog.dismiss();
                    ErrorLogger.showError(t, getApplicationContext(), 1);
                }

            });

        } else {
            // Without a connection nothing is fetched, and the alert's button closes the screen.
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            final Dialog dialog = customAlert.showAlertDialog(AttendanceEnrollNewActivity.this, type, getResources().getString(R.string.switch_on_internet));
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
        }
    }

    private void hitSubmitCall() {
        if (Common.isConnectedToInternet(this)) {
            Asyncdialog.show();
            // The edited attendanceDataList is sent whole, in the order the server supplied it.
            SubmitAttendanceEnrollementRequest submitAttendanceEnrollementRequest = new SubmitAttendanceEnrollementRequest(Common.getUserName(), "ATTENDANCE ENROLLMENT SUBMISSION", Common.getVersion(),
                    Common.getSessionId(), attendanceDataList);

            RestAdapter adapter = new RestAdapter(AttendanceEnrollNewActivity.this);
            ApiCall api = adapter.createService(ApiCall.class);
            final Call<AhyaPaymentDetailsSubmissionResponse> call = api.submitEnrollement(submitAttendanceEnrollementRequest);
            call.enqueue(new Callback<AhyaPaymentDetailsSubmissionResponse>() {
                @Override
                public void onResponse(Call<AhyaPaymentDetailsSubmissionResponse> call, Response<AhyaPaymentDetailsSubmissionResponse> response) {
                    Asyncdialog.dismiss();
                    if (response.isSuccessful()) {
                        // Success needs both an HTTP success and a response code equal to "200",
                        // ignoring case; a successful HTTP reply with any other code goes to the
                        // else branch.
                        if (response.body() != null && response.body().getResponse_Code() != null
                                && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                            // The local store is updated with the submitted counts for this user
                            // and school before the confirmation is shown.
                            masterDB.updateEnrolmentAttendanceDetails(attendanceDataList, Common.getUserName(), Common.getSchoolId());
                            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(AttendanceEnrollNewActivity.this, type, response.body().getStatus());
                            ImageView agree = dialog.findViewById(R.id.yes);
                            ImageView disagree = dialog.findViewById(R.id.no);
                            // Here the roles flip: the no image is hidden, and yes leads on to
                            // AttendanceNewActivity.
                            disagree.setVisibility(View.GONE);
                            agree.setOnClickListener(v -> {
                                dialog.dismiss();
                                Intent intent = new Intent(AttendanceEnrollNewActivity.this, AttendanceNewActivity.class);
                                // CLEAR_TOP pops back to an AttendanceNewActivity already in the
                                // stack, dropping the screens above it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            });
                        } else {
                            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                            CustomAlert customAlert = new CustomAlert();
                            final Dialog dialog = customAlert.showAlertDialog(AttendanceEnrollNewActivity.this, type,
                                    response.body() != null ? response.body().getStatus() : "Something Went Wrong");
                            ImageView agree = dialog.findViewById(R.id.yes);
                            ImageView disagree = dialog.findViewById(R.id.no);
                            agree.setVisibility(View.GONE);
                            disagree.setOnClickListener(v -> {
                                dialog.dismiss();
                                finish();
                            });
                        }
                    } else {
                        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        // On an HTTP failure a generic message is shown, and closing it finishes
                        // the screen with nothing stored locally.
                        final Dialog dialog = customAlert.showAlertDialog(AttendanceEnrollNewActivity.this, type, "Unable to submit the date. Please try again");
                        ImageView agree = dialog.findViewById(R.id.yes);
                        ImageView disagree = dialog.findViewById(R.id.no);
                        agree.setVisibility(View.GONE);
                        disagree.setOnClickListener(v -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                }

                @Override
                public void onFailure(Call<AhyaPaymentDetailsSubmissionResponse> call, Throwable t) {
                    // The edits stay in memory after a failure, so the user can tap submit again.
                    Asyncdialog.dismiss();
                    ErrorLogger.showError(t, getApplicationContext(), 1);
                }
            });
        } else {
            // Offline submit keeps the screen open through AlertUser, unlike the offline fetch,
            // which finishes it.
            AlertUser(getResources().getString(R.string.switch_on_internet));
        }
    }

    /**
     * List adapter whose rows mirror attendanceDataList; the superclass's own item list is never
     * filled, so getCount and getView read the activity's list instead.
     */
    public class DataAdapter extends ArrayAdapter<String> {

        LayoutInflater layoutInflater;

        public DataAdapter(Context context, int t) {
            super(context, t);
            layoutInflater = LayoutInflater.from(AttendanceEnrollNewActivity.this);
        }

        @Override
        public int getCount() {
            // A null list and an empty list both return attdTot, which is zero rows.
            if (attendanceDataList != null) {
                if (attendanceDataList.size() > 0) {
                    return attendanceDataList.size();
                } else {
                    return attdTot;
                }
            } else {
                return attdTot;
            }
        }

        @SuppressLint("ViewHolder")
        public View getView(final int holder, View position, ViewGroup convertView) {
            View row2 = layoutInflater.inflate(R.layout.attendance_enroll_list_item1, null);
            ViewHolder holder1 = new ViewHolder();
            holder1.className = row2.findViewById(R.id.className);
            holder1.attendance = row2.findViewById(R.id.attendace);

            holder1.className.setText(attendanceDataList.get(holder).getClassName());
            // The text is set before the watcher is attached, so filling the row does not change
            // AmountSum.
            holder1.attendance.setText(attendanceDataList.get(holder).getNoOfStudents());

            // Keeps the running enrolment total in step with each edited class count
            holder1.attendance.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Captures the count before the change so afterTextChanged can remove it from
                    // the total; empty text counts as 0.
                    if (ErrorMessageBuilder.textLength(holder1.attendance) > 0) {
                        String beofre = holder1.attendance.getText().toString();
                        beforeEdit = Integer.parseInt(holder1.attendance.getText().toString());
                    } else {
                        beforeEdit = 0;
                    }
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        // Writes each keystroke into this row's list entry; empty text stores an
                        // empty string, which validate later rejects.
                        attendanceDataList.get(holder).setNoOfStudents(s.toString());
                    } else {
                        attendanceDataList.get(holder).setNoOfStudents("");
                    }

                }

                public void afterTextChanged(Editable s) {
                    // Sets the entry again from the final text, then swaps the old count for the
                    // new one; for example, a total of 55 with a row going from 25 to 28 subtracts
                    // 25 and adds 28 for 58, and clearing that row instead gives 30.
                    attendanceDataList.get(holder).setNoOfStudents("" + holder1.attendance.getText().toString());
                    if (s.toString().length() > 0) {
                        AmountSum = AmountSum - beforeEdit;
                        AmountSum = AmountSum + Integer.parseInt(holder1.attendance.getText().toString());
                    } else {
                        AmountSum = AmountSum - beforeEdit;
                    }

                    enrolTotal.setText(String.valueOf(AmountSum));
                }
            });

            return row2;
        }

        /**
         * Holds one row's views; a new one is built on each getView call and is not stored on the
         * row.
         */
        public class ViewHolder {
            TextView className;
            EditText attendance;
        }
    }

    /**
     * Stops at the first class whose count is blank or only whitespace and names that class in an
     * alert; the submit is sent only when every entry has text.
     */
    private void validate() {
        boolean isValidate = true;
        for (int i = 0; i < attendanceDataList.size(); i++) {
            if (attendanceDataList.get(i).getNoOfStudents().trim().length() == 0) {
                isValidate = false;
                AlertUser("Please Enter Class " + attendanceDataList.get(i).getClassName() + " Enrollment");
                break;
            }
        }
        if (isValidate) {
            hitSubmitCall();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Integrity is checked on each resume; each of the three named results shows an exit
        // alert, and any other value lets the screen run.
        String appIntegrityResponse = MyApplication.checkDeviceIntegrity(this);
        if (appIntegrityResponse.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (appIntegrityResponse.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (appIntegrityResponse.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
