/*
 * Shows either the list of mandals or the list of one mandal's schools from the local MasterDB,
 * and switches between the two in place on a single ListView. The mandalFlag field records which
 * mode is shown. The row click listener and onBackPressed both read that flag. Tapping a mandal
 * row reloads the list with that mandal's schools. Tapping a school row opens SchoolsListActivity.
 * Back from the school list returns to the mandal list, except for MEO users, who go straight to
 * NewDashboard. Each row is an inner list whose index 0 is the id that gets forwarded and whose
 * index 1 is the text shown.
 */
package com.ap.imms.meodeo;

import app.util.ViewStateUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.ap.imms.imms.NewDashboard;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public class MandalListActivity extends AppCompatActivity {
    private ListView listView;
    private TextView listType;
    private TextView no_data_found;
    private ImageView headerImage;
    /**
     * True while listView shows the schools of mandalId, false while it shows mandals; the row
     * click listener reads it at tap time to decide whether to drill down or open
     * SchoolsListActivity.
     */
    private boolean mandalFlag = false;
    private ArrayList<ArrayList<String>> mandalList;
    private ArrayList<ArrayList<String>> schoolList;
    private MasterDB masterDB;
    private String districtId;
    /**
     * Starts from the intent extra and is overwritten when a mandal row is tapped, so that later
     * school taps forward the chosen mandal.
     */
    private String mandalId;
    private String designation;

    /**
     * Must run after setContentView, since every findViewById here needs the inflated layout;
     * designation is read from Common rather than from an intent extra.
     */
    private void initislisingViews() {
        mandalList = new ArrayList<>();
        schoolList = new ArrayList<>();
        listView = findViewById(R.id.listView);
        listType = findViewById(R.id.listType);
        no_data_found = findViewById(R.id.no_data_found);
        headerImage = findViewById(R.id.detailsButton);
        masterDB = new MasterDB(this);

        Intent intent = getIntent();
        districtId = intent.getStringExtra("districtId");
        mandalId = intent.getStringExtra("mandalId");
        designation = Common.getDesignation();
        // "NA" means no mandal was chosen: list the mandals, otherwise that mandal's schools
        if (!mandalId.equalsIgnoreCase("NA")) {
            mandalFlag = true;
            schoolList = masterDB.getSchoolList(mandalId);
            listType.setText(getResources().getString(R.string.schools_list));
            if (schoolList.size() > 0) {
                no_data_found.setVisibility(View.GONE);
                // The adapter is set only for a non-empty result; otherwise the list keeps
                // whatever adapter it had and the no-data text is shown.
                listView.setAdapter(new DataAdapter(getApplicationContext(), 0, schoolList));
            } else {
                no_data_found.setVisibility(View.VISIBLE);
            }
        } else {
            mandalFlag = false;
            mandalList = masterDB.getMandalList();
            listType.setText(getResources().getString(R.string.mandal_list));
            if (mandalList.size() > 0) {
                no_data_found.setVisibility(View.GONE);
                listView.setAdapter(new DataAdapter(getApplicationContext(), 0, mandalList));
            } else {
                no_data_found.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes a View so it can be passed as a click-listener method reference.
     */
    private void logoutUser(View v) {
        Common.logoutService(this);
    }

    private void openDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        // With CLEAR_TOP, an existing DashBoard instance in the task is brought forward and the
        // activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * The default behaviour is not called, so this activity only leaves by starting NewDashboard.
     * For example, a non-MEO user viewing schools first sees the mandal list rebuilt from the
     * database, and a second back press opens NewDashboard.
     */
    @Override
    public void onBackPressed() {
        if (designation.equalsIgnoreCase("MEO")) {
            Intent intent = new Intent(this, NewDashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            if (mandalFlag) {
                mandalFlag = false;
                mandalList = masterDB.getMandalList();
                listType.setText(getResources().getString(R.string.mandal_list));
                if (mandalList.size() > 0) {
                    no_data_found.setVisibility(View.GONE);
                    listView.setAdapter(new DataAdapter(getApplicationContext(), 0, mandalList));
                } else {
                    no_data_found.setVisibility(View.VISIBLE);
                }
            } else {
                Intent intent = new Intent(this, NewDashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandal_list);
        // Has to precede the listener setup below, because headerImage is only assigned inside it.
        initislisingViews();
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(this::logoutUser);
        headerImage.setOnClickListener(this::openDashboard);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs only when the system recreates the screen from saved state; a missing or empty
        // session id sends the user to LoginActivity.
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
        // Checked on every resume, not just at creation; any result other than the three names
        // below, compared case-insensitively, leaves the screen usable.
        String integrityMsg = MyApplication.checkDeviceIntegrity(MandalListActivity.this);
        if (integrityMsg.equalsIgnoreCase("Rooted")) {
            String alertMessage = "The device has been rooted. The application won't run on rooted devices.";
            new CustomAlert().showAlertDialogToExit(MandalListActivity.this, alertMessage);
        } else if (integrityMsg.equalsIgnoreCase("Tampered")) {
            String alertMessage = "This app has been tampered. The application will not run";
            new CustomAlert().showAlertDialogToExit(MandalListActivity.this, alertMessage);
        } else if (integrityMsg.equalsIgnoreCase("DeveloperOptions")) {
            String alertMessage = "Please disable Developer Options to use the app.";
            new CustomAlert().showAlertDialogToExit(MandalListActivity.this, alertMessage);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Adds no state, so after recreation the mode and the tapped mandal come back from the
        // original intent extras.
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Passes no items to the ArrayAdapter superclass; its own list and the getCount override
     * decide how many rows exist.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater;
        private final ArrayList<ArrayList<String>> list;

        private DataAdapter(@NonNull Context context, int resource, ArrayList<ArrayList<String>> list) {
            super(context, resource);
            layoutInflater = LayoutInflater.from(MandalListActivity.this);
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero rows instead of throwing.
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }
        }

        public class ViewHolder {
            TextView listitem;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null convertView means a fresh row must be inflated and its holder attached;
            // otherwise the recycled row's holder is reused from its tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.list_item_1, null);
                viewHolder = new ViewHolder();
                viewHolder.listitem = convertView.findViewById(R.id.listItem);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.listitem.setText(list.get(position).get(1));
            // The listener is replaced on every bind so that a recycled row uses its current
            // position.
            convertView.setOnClickListener(view -> {
                if (mandalFlag) {
                    Intent intent = new Intent(MandalListActivity.this, SchoolsListActivity.class);
                    intent.putExtra("districtId", districtId);
                    intent.putExtra("mandalId", mandalId);
                    intent.putExtra("schoolId", list.get(position).get(0));
                    intent.putExtra("designation", designation);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // A mandal row was tapped: its id at index 0 loads the schools, and it becomes
                    // mandalId. For example, a row ["12", name] calls getSchoolList("12") and sets
                    // mandalId to "12".
                    schoolList = masterDB.getSchoolList(list.get(position).get(0));
                    mandalFlag = true;
                    mandalId = list.get(position).get(0);
                    listType.setText(getResources().getString(R.string.schools_list));
                    if (schoolList.size() > 0) {
                        no_data_found.setVisibility(View.GONE);
                        listView.setAdapter(new DataAdapter(MandalListActivity.this, 0, schoolList));
                    } else {
                        no_data_found.setVisibility(View.VISIBLE);
                        // A new adapter is set even for an empty result, so the old mandal rows
                        // disappear behind the no-data text.
                        listView.setAdapter(new DataAdapter(MandalListActivity.this, 0, schoolList));
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
