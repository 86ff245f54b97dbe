/*
 * Shows one school's details and a list of rows read from the local MasterDB. Tapping a row starts
 * CaptureActivity with that school's and that row's data. onCreate inflates the layout, and
 * initialisingViews then reads the HM details, takes the ids from them, and loads the school
 * record and the row list. If either of these is empty, an alert leads back to NewDashboard.
 * onResume runs a device integrity check on each resume, and onRestoreInstanceState sends the user
 * to LoginActivity when no session is held.
 */
package com.ap.imms.meodeo;

import app.util.ViewStateUtils;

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

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashboard;


import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public class SchoolsListActivityNew extends AppCompatActivity {

    private ListView listView;
    private TextView schoolNameTv, udiceTv, districtName, mandalName, villageName, designationName;
    private ArrayList<String> hmDetails;
    private MasterDB masterDB;
    private ImageView headerImage;
    private String schoolId, districtId, mandalId, designation;


    /**
     * Must run after setContentView, because every findViewById here looks in the inflated layout.
     */
    private void initialisingViews() {

        listView = findViewById(R.id.listView);
        schoolNameTv = findViewById(R.id.tv_school_name);
        udiceTv = findViewById(R.id.tv_udice);
        districtName = findViewById(R.id.tv_district);
        mandalName = findViewById(R.id.tv_mandal);
        villageName = findViewById(R.id.tv_village);
        designationName = findViewById(R.id.tv_designation);


        hmDetails = new ArrayList<>();
        masterDB = new MasterDB(this);
        hmDetails = masterDB.getHmDetails();
        headerImage = findViewById(R.id.detailsButton);


        // hmDetails is a flat list read by position: index 9 is the district id, 5 the mandal id
        // and 0 the school id. When the list is empty these fields stay null, and the queries
        // below run with null ids.
        if (hmDetails.size() > 0) {
            districtId = hmDetails.get(9);
            mandalId = hmDetails.get(5);
            schoolId = hmDetails.get(0);
            designation = Common.getDesignation();
        }
        // schoolDetails is also read by position: 4 is the name, 0 fills udiceTv, 10 the district,
        // 6 the mandal and 7 the village.
        ArrayList<String> schoolDetails = masterDB.getMasterSchoolsList(mandalId, schoolId);

        ArrayList<ArrayList<String>> hmDetailsList = masterDB.getSchoolDetails(schoolId);
        // Either result being empty takes the alert branch instead of filling the views and the
        // list.
        if (schoolDetails.size() > 0 && hmDetailsList.size() > 0) {
            schoolNameTv.setText(schoolDetails.get(4));
            udiceTv.setText(schoolDetails.get(0));
            districtName.setText(schoolDetails.get(10));
            mandalName.setText(schoolDetails.get(6));
            villageName.setText(schoolDetails.get(7));
            designationName.setText(Common.getDesignation());

            // The adapter also receives the school record, so each row's click can send the school
            // fields with the row's own fields.
            DataAdapter dataAdapter = new DataAdapter(getApplicationContext(), 0, hmDetailsList, schoolDetails);
            listView.setAdapter(dataAdapter);

        } else {
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            final Dialog dialog = customAlert.showAlertDialog(SchoolsListActivityNew.this, face, "No Pending Data Found for this School");
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            // With the no button hidden, the only way on is the yes button, which dismisses the
            // alert and opens NewDashboard.
            no.setVisibility(View.GONE);
            yes.setOnClickListener(view -> {
                dialog.dismiss();
                openNewDashboardAfterDismiss(view);
            });

        }


    }

    private void openNewDashboardAfterDismiss(View view) {
        Intent intent = new Intent(getApplicationContext(), NewDashboard.class);
        // If NewDashboard is already in the task, the activities above it, this one included, are
        // closed instead of a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    private void logoutUser(View view) {

        Common.logoutService(this);
    }

    /**
     * headerImage opens DashBoard, while back and the empty-data alert open NewDashboard. Every
     * one of these intents sets CLEAR_TOP.
     */
    private void openDashboard(View view) {

        Intent dashboard = new Intent(getApplicationContext(), DashBoard.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);

    }

    /**
     * super is not called, so back does not finish this activity directly. Leaving the screen
     * depends on the CLEAR_TOP launch of NewDashboard.
     */
    @Override
    public void onBackPressed() {
        Intent dashboard = new Intent(SchoolsListActivityNew.this, NewDashboard.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schools_list_new);
        initialisingViews();
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(v -> logoutUser(v));

        headerImage.setOnClickListener(view -> openDashboard(view));
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        final String sessionId = Common.getSessionId();
        // A null session id, or a length of 0 reported by ViewStateUtils, sends the user to
        // LoginActivity. Otherwise nothing happens beyond the default restore.
        if (sessionId == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent newFinishActivity = new Intent(getApplicationContext(), LoginActivity.class);
            newFinishActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(newFinishActivity);
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // The check runs on every resume, not only on create, so a change made while the app was
        // paused is caught when it returns. Each of the three verdicts is compared ignoring case,
        // and any other verdict lets the screen continue.
        String deviceVerdict = MyApplication.checkDeviceIntegrity(this);
        if (deviceVerdict.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(SchoolsListActivityNew.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceVerdict.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(SchoolsListActivityNew.this, "This app has been tampered. The application will not run");
        } else if (deviceVerdict.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(SchoolsListActivityNew.this, "Please disable Developer Options to use the app.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * The super constructor gets no items, so the base adapter's storage stays empty. getCount and
     * getView read hmDetailsList and the school record directly.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        private final ArrayList<ArrayList<String>> hmDetailsList;
        private final ArrayList<String> list;
        LayoutInflater layoutInflater = LayoutInflater.from(SchoolsListActivityNew.this);

        private DataAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<String>> hmDetails, ArrayList<String> school) {
            super(context, textViewResourceId);
            hmDetailsList = hmDetails;
            list = school;
        }

        /**
         * This override is what makes rows appear, since the base adapter holds no items. A null
         * or empty list gives zero rows.
         */
        public int getCount() {
            if (hmDetailsList != null && hmDetailsList.size() > 0) {
                return hmDetailsList.size();
            } else {
                return 0;
            }
        }

        public View getView(int position, View view, final ViewGroup parent) {
            ViewHolder holder;

            // A recycled row reuses the ViewHolder kept in its tag and skips the findViewById
            // lookups. A new row inflates list_item_2 with no parent.
            if (view == null) {
                holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.list_item_2, null);
                holder.studentTypeName = view.findViewById(R.id.tv_studentType);
                holder.blockTypeName = view.findViewById(R.id.tv_block);
                holder.toiletTypeName = view.findViewById(R.id.tv_toiletType);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Each inner list needs at least five entries: indexes 0 to 2 are shown here, and 3
            // and 4 are sent as remarks when the row is clicked.
            holder.studentTypeName.setText(hmDetailsList.get(position).get(0));
            holder.blockTypeName.setText(hmDetailsList.get(position).get(1));
            holder.toiletTypeName.setText(hmDetailsList.get(position).get(2));

            // The listener is set again on every bind, so a recycled view's click uses the
            // position it is currently showing.
            view.setOnClickListener(view1 -> {
                Intent captureActivity = new Intent(SchoolsListActivityNew.this, CaptureActivity.class);
                captureActivity.putExtra("module", "hm");
                captureActivity.putExtra("districtId", districtId);
                captureActivity.putExtra("mandalId", mandalId);
                captureActivity.putExtra("schoolId", schoolId);
                captureActivity.putExtra("schoolName", list.get(4));
                captureActivity.putExtra("districtname", list.get(10));
                captureActivity.putExtra("mandalName", list.get(6));
                captureActivity.putExtra("villageName", list.get(7));
                captureActivity.putExtra("designation", Common.getDesignation());
                captureActivity.putExtra("studentType", hmDetailsList.get(position).get(0));
                captureActivity.putExtra("blockType", hmDetailsList.get(position).get(1));
                captureActivity.putExtra("toiletType", hmDetailsList.get(position).get(2));
                captureActivity.putExtra("meoremark", hmDetailsList.get(position).get(3));
                captureActivity.putExtra("deoremark", hmDetailsList.get(position).get(4));
                // The school's latitude, longitude and distance go into Common rather than into
                // the intent. They come from indexes 12, 13 and 14 of the school record, so that
                // record needs at least 15 entries.
                Common.setSchoolLat(list.get(12));
                Common.setSchoolLong(list.get(13));
                Common.setSchoolDistance(list.get(14));
                captureActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(captureActivity);
            });

            return view;
        }

        public class ViewHolder {
            TextView studentTypeName;
            TextView blockTypeName;
            TextView toiletTypeName;

        }
    }


}
