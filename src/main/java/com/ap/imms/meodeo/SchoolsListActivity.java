/*
 * Shows one school's header fields and its detail rows, both read from MasterDB using the ids
 * passed in as intent extras. A tapped detail row starts CaptureActivity with the header fields
 * and that row's three values. masterSchoolsList is a flat record read by fixed index, and each
 * schoolDetails row is read at indexes 0 to 2. If either query comes back empty, a one-button
 * alert leads back to MandalListActivity. Back press goes to the same place. The logout, dashboard
 * and integrity-check behaviour mirror MandalListActivity.
 */
package com.ap.imms.meodeo;

import app.util.ViewStateUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public class SchoolsListActivity extends AppCompatActivity {
    private ListView listView;
    private TextView schoolNameTv;
    private TextView udiceTv;
    private TextView districtName;
    private TextView mandalName;
    private TextView villageName;
    private TextView designationName;
    /**
     * These ids come from MandalListActivity's extras and are forwarded both to CaptureActivity
     * and back to MandalListActivity.
     */
    private String districtId;
    private String mandalId;
    private String schoolId;
    private String designation;
    private MasterDB masterDB;

    /**
     * Must run after setContentView so the findViewById calls find the inflated views.
     */
    private void initialisingViews() {
        listView = findViewById(R.id.listView);
        schoolNameTv = findViewById(R.id.tv_school_name);
        udiceTv = findViewById(R.id.tv_udice);
        districtName = findViewById(R.id.tv_district);
        mandalName = findViewById(R.id.tv_mandal);
        villageName = findViewById(R.id.tv_village);
        designationName = findViewById(R.id.tv_designation);

        Intent intent = getIntent();
        districtId = intent.getStringExtra("districtId");
        mandalId = intent.getStringExtra("mandalId");
        schoolId = intent.getStringExtra("schoolId");
        designation = intent.getStringExtra("designation");
        masterDB = new MasterDB(this);
        // Returns one flat record; the code reads positions 0, 4, 6, 7 and 10, so a non-empty
        // result is expected to hold at least 11 entries.
        ArrayList<String> masterSchoolsList = masterDB.getMasterSchoolsList(mandalId, schoolId);
        ArrayList<ArrayList<String>> schoolDetails = masterDB.getSchoolDetails(schoolId);
        // Both queries must return data before the header is filled and the list is shown;
        // otherwise only the alert appears.
        if (schoolDetails.size() > 0 && masterSchoolsList.size() > 0) {
            schoolNameTv.setText(masterSchoolsList.get(4));
            udiceTv.setText(masterSchoolsList.get(0));
            districtName.setText(masterSchoolsList.get(10));
            mandalName.setText(masterSchoolsList.get(6));
            villageName.setText(masterSchoolsList.get(7));
            // The designation shown here comes from Common, not from the "designation" extra read
            // above.
            designationName.setText(Common.getDesignation());
            listView.setAdapter(new DataAdapter(getApplicationContext(), 0, masterSchoolsList, schoolDetails));
        } else {
            // The font file is loaded from the app's assets and passed to the alert for its text.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert cAlert = new CustomAlert();
            String alertMessage = "No Pending Data Found for this School";
            final Dialog dialog = cAlert.showAlertDialog(SchoolsListActivity.this, typeface, alertMessage);
            ImageView continueButton = dialog.findViewById(R.id.yes);
            ImageView cancelButton = dialog.findViewById(R.id.no);
            // Hiding cancel leaves continue as the only button, and it always returns to the
            // mandal list.
            cancelButton.setVisibility(View.GONE);
            continueButton.setOnClickListener(v -> returnToMandalList(dialog, v));
        }

    }

    /**
     * Dismisses the dialog before leaving. Because mandalId is not "NA" here, MandalListActivity
     * reopens in school mode for the same mandal. With CLEAR_TOP, an existing instance in the task
     * is finished and rebuilt from these extras.
     */
    private void returnToMandalList(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(getApplicationContext(), MandalListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("districtId", districtId);
        intent.putExtra("mandalId", mandalId);
        intent.putExtra("designation", designation);
        startActivity(intent);
    }

    private void logoutUser(View v) {
        Common.logoutService(this);
    }

    private void openDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Sends the same extras as returnToMandalList, so back lands on the school list of the current
     * mandal rather than simply popping this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MandalListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("districtId", districtId);
        intent.putExtra("mandalId", mandalId);
        intent.putExtra("designation", designation);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schools_list);
        initialisingViews();
        ImageView detailsBtn = findViewById(R.id.detailsButton);
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(this::logoutUser);
        detailsBtn.setOnClickListener(this::openDashboard);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs only on recreation from saved state; a null or zero-length session id sends the
        // user to LoginActivity.
        super.onRestoreInstanceState(savedInstanceState);
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; only the three listed results, compared case-insensitively,
        // trigger an exit dialog.
        String integrityMsg = MyApplication.checkDeviceIntegrity(SchoolsListActivity.this);
        if (integrityMsg.equalsIgnoreCase("Rooted")) {
            String alertMessage = "The device has been rooted. The application won't run on rooted devices.";
            new CustomAlert().showAlertDialogToExit(SchoolsListActivity.this, alertMessage);
        } else if (integrityMsg.equalsIgnoreCase("Tampered")) {
            String alertMessage = "This app has been tampered. The application will not run";
            new CustomAlert().showAlertDialogToExit(SchoolsListActivity.this, alertMessage);
        } else if (integrityMsg.equalsIgnoreCase("DeveloperOptions")) {
            String alertMessage = "Please disable Developer Options to use the app.";
            new CustomAlert().showAlertDialogToExit(SchoolsListActivity.this, alertMessage);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // No extra state is saved; after recreation everything is reloaded from the intent extras.
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Rows come from schoolDetails; the flat list is kept only to supply header values to the
     * capture intent.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        private final ArrayList<String> list;
        private final ArrayList<ArrayList<String>> schoolDetails;
        LayoutInflater layoutInflater;

        private DataAdapter(@NonNull Context context, int resource, ArrayList<String> list, ArrayList<ArrayList<String>> schoolDetails) {
            super(context, resource);
            layoutInflater = LayoutInflater.from(SchoolsListActivity.this);
            this.list = list;
            this.schoolDetails = schoolDetails;
        }

        @Override
        public int getCount() {
            // The row count follows schoolDetails, not the flat school record, and is zero when it
            // is null or empty.
            if (schoolDetails != null && schoolDetails.size() > 0) {
                return schoolDetails.size();
            } else {
                return 0;
            }
        }

        /**
         * Caches the three TextViews so recycled rows skip the findViewById lookups.
         */
        public class ViewHolder {
            TextView studentTypeName;
            TextView blockTypeName;
            TextView toiletTypeName;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.list_item_2, null);
                viewHolder = new ViewHolder();
                viewHolder.studentTypeName = convertView.findViewById(R.id.tv_studentType);
                viewHolder.blockTypeName = convertView.findViewById(R.id.tv_block);
                viewHolder.toiletTypeName = convertView.findViewById(R.id.tv_toiletType);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each detail row holds student type, block and toilet type at indexes 0, 1 and 2,
            // matching the extras sent on click.
            viewHolder.studentTypeName.setText(schoolDetails.get(position).get(0));
            viewHolder.blockTypeName.setText(schoolDetails.get(position).get(1));
            viewHolder.toiletTypeName.setText(schoolDetails.get(position).get(2));
            // Rebound on every getView so a recycled row sends the values of its current position.
            convertView.setOnClickListener(view -> {
                Intent intent = new Intent(SchoolsListActivity.this, CaptureActivity.class);
                // The "meodeo" module extra is sent alongside the ids and the header fields taken
                // from the same indexes as the header views.
                intent.putExtra("module", "meodeo");
                intent.putExtra("districtId", districtId);
                intent.putExtra("mandalId", mandalId);
                intent.putExtra("schoolId", schoolId);
                intent.putExtra("schoolName", list.get(4));
                intent.putExtra("districtname", list.get(10));
                intent.putExtra("mandalName", list.get(6));
                intent.putExtra("villageName", list.get(7));
                intent.putExtra("designation", Common.getDesignation());
                intent.putExtra("studentType", schoolDetails.get(position).get(0));
                intent.putExtra("blockType", schoolDetails.get(position).get(1));
                intent.putExtra("toiletType", schoolDetails.get(position).get(2));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });

            return convertView;
        }
    }
}
