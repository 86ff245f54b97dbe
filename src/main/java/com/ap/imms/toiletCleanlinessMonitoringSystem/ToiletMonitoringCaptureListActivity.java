/*
 * Shows a screen with a RecyclerView and header buttons, and runs the device integrity check each
 * time it resumes. The home button returns to DashBoard with FLAG_ACTIVITY_CLEAR_TOP, and the
 * logout button hands off to Common.logoutService.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;

public class ToiletMonitoringCaptureListActivity extends BaseActivity {
private RecyclerView recyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_monitoring_capture_list);
        initialisingViews();

    }

    /**
     * Must run after setContentView so that findViewById can find the list and the header buttons.
     */
    private void initialisingViews() {

        recyclerView = findViewById(R.id.recyclerView);
        ImageView home = findViewById(R.id.detailsButton);
        findViewById(R.id.logoutButton).setOnClickListener((View v)->{
            Common.logoutService(this);
        });
        home.setOnClickListener((View v)->openDashboard(v));
    }

    private void openDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Any of the three named integrity results shows an exit dialog; any other result leaves the
     * screen as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        String isRooted = MyApplication.checkDeviceIntegrity(ToiletMonitoringCaptureListActivity.this);
        if (isRooted.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringCaptureListActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (isRooted.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringCaptureListActivity.this, "This app has been tampered. The application will not run");
        } else if (isRooted.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringCaptureListActivity.this, "Please disable Developer Options to use the app.");
        }
    }
}
