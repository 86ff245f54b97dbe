/*
 * Hub screen for school memos. It shows the current school id from Common and offers two buttons
 * that both open HmSchoolMemo, differing only in the "MemoType" extra they pass ("Previous" or
 * "Pending"). The header's details icon returns to DashBoard, and its logout icon calls
 * Common.logoutService. onResume repeats the device-integrity check, opening an exit dialog for a
 * rooted, tampered or developer-options result.
 */
package com.ap.imms.imms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.headmaster.HmSchoolMemo;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;

public class DisplaySchoolMemo extends BaseActivity {
    private Button pendingBtn, previousBtn;
    private TextView schoolId;

    /**
     * Static forwarders called from the click lambdas in onCreate, each passing the view on to one
     * instance method.
     */
    private static void onPreviousClicked(DisplaySchoolMemo displaySchoolMemo, View view) { displaySchoolMemo.openPrevious(view); }
    private static void onBackToDashboardClicked(DisplaySchoolMemo displaySchoolMemo, View view) { displaySchoolMemo.backToDashboard(view); }
    private static void onLogoutClicked(DisplaySchoolMemo displaySchoolMemo, View view) { displaySchoolMemo.logout(view); }
    private static void onPendingClicked(DisplaySchoolMemo displaySchoolMemo, View view) { displaySchoolMemo.openPending(view); }

    private void logout(View v) {
        Common.logoutService(DisplaySchoolMemo.this);
    }

    private void backToDashboard(View v) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing DashBoard in the task and removes the
        // activities above it, instead of stacking a new copy.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void openPrevious(View v) {
        Intent sa = new Intent(this, HmSchoolMemo.class);
        // The "MemoType" value is the only difference between the launches made by the two
        // buttons.
        sa.putExtra("MemoType","Previous");
        startActivity(sa);
    }

    private void openPending(View v) {
        Intent sa = new Intent(this, HmSchoolMemo.class);
        sa.putExtra("MemoType","Pending");
        startActivity(sa);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_school_memo);
        previousBtn = findViewById(R.id.previos_btn);
        pendingBtn = findViewById(R.id.pending_btn);
        schoolId = findViewById(R.id.schoolId);
        ImageView detailsBtn = findViewById(R.id.detailsButton);
        ImageView logoutBtn = findViewById(R.id.logoutButton);
        // On this screen the details icon works as a back-to-dashboard button.
        logoutBtn.setOnClickListener(v -> onLogoutClicked(DisplaySchoolMemo.this, v));
        detailsBtn.setOnClickListener(v -> onBackToDashboardClicked(DisplaySchoolMemo.this, v));
        schoolId.setText(Common.getSchoolId());
        previousBtn.setOnClickListener(v -> onPreviousClicked(DisplaySchoolMemo.this, v));
        pendingBtn.setOnClickListener(v -> onPendingClicked(DisplaySchoolMemo.this, v));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any other result leaves the screen running.
        String message = MyApplication.checkDeviceIntegrity(this);
        if (message.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (message.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (message.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }
}
