/*
 * Shows the user's dashboard modules as a searchable list and opens the screen for the module that
 * is tapped. onCreate injects MasterDB, loads the module list for the designation and module held
 * in Common, and hands it to a new DataAdapter. Each search query filters that full list by name
 * and swaps in a fresh adapter. DataAdapter picks each row's icon and visibility from the module
 * id and, on a click, stores a module name in Common and starts the matching activity. onResume
 * repeats a device integrity check every time the screen comes back.
 */
package com.ap.imms.imms;

import util.ButtonHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.ModulesBean;
import com.ap.imms.dagger.AppModule;
import com.ap.imms.dagger.DaggerAppComponent;
import com.ap.imms.db.MasterDB;
import com.ap.imms.headmaster.AhyaPaymentDetails;
import com.ap.imms.headmaster.AttendanceConfirmationActivity;
import com.ap.imms.headmaster.AttendanceNewActivity;
import com.ap.imms.headmaster.AttendanceReportActivity;
import com.ap.imms.headmaster.AyahAttendanceConfirmationNewActivity;
import com.ap.imms.headmaster.CCHAttendanceConfirmation;
import com.ap.imms.headmaster.ChikkiIndentPhasesActivity;
import com.ap.imms.headmaster.DalDistributionReportsActivity;
import com.ap.imms.headmaster.DalReceiptActivity;
import com.ap.imms.headmaster.DietSchoolsActivity;
import com.ap.imms.headmaster.DonationsRequiredActivity;
import com.ap.imms.headmaster.DryRationActivity;
import com.ap.imms.headmaster.EggCBActivity;
import com.ap.imms.headmaster.EggIndentPhasesActivityNew;
import com.ap.imms.headmaster.HealthCareServicesActivity;
import com.ap.imms.headmaster.IncineratorActivity;
import com.ap.imms.headmaster.JointAccountActivity;
import com.ap.imms.headmaster.KitchenGardenCommittee;
import com.ap.imms.headmaster.MDMRiceIndentActivity;
import com.ap.imms.headmaster.SanitaryWorkerDetails;
import com.ap.imms.headmaster.SchoolInformationActivity;
import com.ap.imms.headmaster.StockDetailsActivity;
import com.ap.imms.headmaster.StockReportActivity;
import com.ap.imms.headmaster.SwachathaProgramme;
import com.ap.imms.headmaster.ToiletMaintenanceCommitteeActivity;
import com.ap.imms.headmaster.VOEWAActivity;
import com.ap.imms.headmaster.VendingMachineStatus;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Keeps the full module list in modulesList. The adapter only ever shows that list or a filtered
 * copy of it.
 */
public class NewDashBoardSearchActivity extends AppCompatActivity {

    /**
     * Both views are looked up in initialisingViews, so they are null until onCreate has run it.
     */
    private RecyclerView recyclerView;
    private SearchView searchView;
    /**
     * Full, unfiltered list from MasterDB. searchData filters this list rather than the one on
     * screen, so widening a query brings rows back. The empty starting list is replaced in
     * onCreate.
     */
    private ArrayList<ModulesBean> modulesList = new ArrayList<>();

    /**
     * Filled by the Dagger component built in onCreate and null until then. It is left
     * package-visible so NewDashBoardSearchActivity_MembersInjector can assign it directly.
     */
    @Inject
    MasterDB masterDB;


    /**
     * Must run after setContentView, because every findViewById here looks in that layout. It
     * wires the two header icons and keeps the list and search views for later calls.
     */
    private void initialisingViews() {
        ImageView logoutButton = findViewById(R.id.logoutButton);
        logoutButton.setOnClickListener(view -> {
            {
                logout(view);
            }
        });

        ImageView detailsButton = findViewById(R.id.detailsButton);

        detailsButton.setOnClickListener(view -> {

            {

                openDashboard(view);

            }

        });

        recyclerView = findViewById(R.id.recyclerView);
        searchView = findViewById(R.id.searchView);

    }

    /**
     * The view argument is ignored; logging out is handed entirely to Common.logoutService with
     * this activity.
     */
    private void logout(View view) {
        Common.logoutService(this);
    }

    /**
     * With CLEAR_TOP, if DashBoard is already in the task, the activities above it are finished,
     * this one included, and that DashBoard comes back instead of a second copy being stacked.
     */
    private void openDashboard(View view) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Builds a new adapter and layout manager on every call, so the rows shown are exactly
     * finalArray. The adapter keeps a reference to that list.
     */
    private void loadData(ArrayList<ModulesBean> finalArray) {
        DataAdapter dataAdapter = new DataAdapter(finalArray);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(dataAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dash_board_search);
        // Injection has to happen before masterDB is read below. initialisingViews has to run
        // before loadData, since loadData uses recyclerView.
        DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build()
                .Inject(this);
        initialisingViews();
        // The designation and module are whatever Common holds at this moment; the third argument
        // is a fixed label.
        modulesList = masterDB.getModulesList(Common.getDesignation(), Common.getModule(), "Main Dashboard");

        // The full list is shown before the search listener is attached, so the screen is filled
        // even if the user never searches.
        loadData(modulesList);

        // Both callbacks return false, which leaves the SearchView's own handling of the event in
        // place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchData(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text first restores the full list, and then searchData also runs
                // with the empty text.
                if (newText.isEmpty()) {
                    loadData(modulesList);
                }
                searchData(newText);
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation. Only the three listed results show an exit
        // alert; any other string lets the screen carry on. The result must not be null, because
        // equalsIgnoreCase is called on it.
        String deviceIntegrity = MyApplication.checkDeviceIntegrity(this);
        if (deviceIntegrity.equalsIgnoreCase("Rooted")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (deviceIntegrity.equalsIgnoreCase("Tampered")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "This app has been tampered. The application will not run");
        } else if (deviceIntegrity.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert customAlert = new CustomAlert();
            customAlert.showAlertDialogToExit(this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * Matches the keyword case-insensitively as a substring of each module name. For example, with
     * keyword "REC" and the name "Dal Receipt", both are lowered to "rec" and "dal receipt", so
     * the row is kept. Every module name must be non-null, because toLowerCase is called on it.
     */
    private void searchData(String keyword) {
        ArrayList<ModulesBean> finalArray = new ArrayList<>();
        for (ModulesBean modulesBean : modulesList) {
            String name = modulesBean.getModuleName();
            if (name.toLowerCase().contains(keyword.toLowerCase())) {
                finalArray.add(modulesBean);
            }
        }
        // On a match the adapter is replaced. When nothing matches, the old adapter stays, so the
        // rows from the last successful query remain on screen and only a toast appears.
        if (finalArray.size() > 0) {
            loadData(finalArray);
        } else {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An inner (not static) class, so it can call the activity's startActivity, getResources and
     * getApplicationContext directly.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        /**
         * Shadows the activity's modulesList. This is the list being shown, which is either the
         * full list or a filtered copy.
         */
        private ArrayList<ModulesBean> modulesList;

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Despite its name, this is the TextView found by R.id.moduleName. It shows the module
             * name and carries the icon and the click listener.
             */
            TextView button;


            public ViewHolder(View itemView) {
                super(itemView);
                // In hm_dashboard_list_item_new R.id.button is the row's CardView; the module name is its text.
                button = itemView.findViewById(R.id.moduleName);

            }
        }

        /**
         * Keeps the given list by reference. searchData builds a new list for every query instead
         * of changing the one already passed here.
         */
        public DataAdapter(ArrayList<ModulesBean> modulesList) {
            this.modulesList = modulesList;
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView adds the row itself. parent is still
            // passed so the row's layout params are resolved against it.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hm_dashboard_list_item_new, parent, false);
            return new DataAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(DataAdapter.ViewHolder holder, int position) {

            // The name is set for every row, including rows that are hidden further down.
            holder.button.setText(modulesList.get(position).getModuleName());
            // Rows are told apart by the module id string, compared ignoring case. An id with no
            // branch below keeps the layout's default look but still gets a click listener.
            String id = modulesList.get(position).getModuleId();
            String name = modulesList.get(position).getModuleName();
            // the numbers are drawable resource ids for the module's icon
            if (id.equalsIgnoreCase("90")) {
                // Several ids share one resource value, for example 90, 101 and 120, so those rows
                // show the same icon.
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230805, holder.button);
            } else if (id.equalsIgnoreCase("91")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231123, holder.button);
            } else if (id.equalsIgnoreCase("92")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230931, holder.button);
            } else if (id.equalsIgnoreCase("93")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230931, holder.button);
            } else if (id.equalsIgnoreCase("94")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230872, holder.button);

            } else if (id.equalsIgnoreCase("95")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230872, holder.button);
            } else if (id.equalsIgnoreCase("96")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230939, holder.button);
            } else if (id.equalsIgnoreCase("97")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231031, holder.button);
            } else if (id.equalsIgnoreCase("98")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231032, holder.button);
            } else if (id.equalsIgnoreCase("99")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230907, holder.button);
            } else if (id.equalsIgnoreCase("100")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230816, holder.button);
            } else if (id.equalsIgnoreCase("101")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230805, holder.button);
            } else if (id.equalsIgnoreCase("102")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231172, holder.button);
            } else if (id.equalsIgnoreCase("103")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230866, holder.button);
            } else if (id.equalsIgnoreCase("104")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230921, holder.button);
            } else if (id.equalsIgnoreCase("105")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230922, holder.button);
            } else if (id.equalsIgnoreCase("106")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230939, holder.button);
            } else if (id.equalsIgnoreCase("107")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231151, holder.button);
            } else if (id.equalsIgnoreCase("108")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231151, holder.button);
            } else if (id.equalsIgnoreCase("109")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231143, holder.button);
            } else if (id.equalsIgnoreCase("110")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231172, holder.button);
            } else if (id.equalsIgnoreCase("111")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231159, holder.button);
            } else if (id.equalsIgnoreCase("112")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230821, holder.button);
            } else if (id.equalsIgnoreCase("113")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231172, holder.button);
            } else if (id.equalsIgnoreCase("114")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231030, holder.button);
            } else if (id.equalsIgnoreCase("115")) {
                // Row 115 is shown only when Common's incinerator flag is "Y"; any other value
                // hides it with GONE. With flag "N" the row still holds its position in the list
                // but takes up no space. The flag must be non-null.
                if (Common.getIncineratorFlag().equalsIgnoreCase("Y")) {
                    ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231023, holder.button);
                    // Set explicitly so that a holder hidden on an earlier bind becomes visible
                    // again once the flag is "Y".
                    holder.button.setVisibility(View.VISIBLE);
                } else {
                    holder.button.setVisibility(View.GONE);
                }

            } else if (id.equalsIgnoreCase("116")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231171, holder.button);
            } else if (id.equalsIgnoreCase("117")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230816, holder.button);
            } else if (id.equalsIgnoreCase("118")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230921, holder.button);
            } else if (id.equalsIgnoreCase("119")) {
                ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131231159, holder.button);
            } else if (id.equalsIgnoreCase("120")) {
                // Same rule for row 120, using the diet flag instead.
                if (Common.getDietFlag().equalsIgnoreCase("Y")) {
                    holder.button.setVisibility(View.VISIBLE);
                    ButtonHelper.setDrawable(NewDashBoardSearchActivity.this, 2131230805, holder.button);
                } else {
                    holder.button.setVisibility(View.GONE);
                }

            }
            // The lambda captures this row's id and name and is replaced on every bind, so a
            // reused holder opens the module it is now showing. Hidden rows get the listener too.
            holder.button.setOnClickListener(v -> onModuleClicked(id, name, v));
        }

        /**
         * Every branch stores a module name in Common. The branches that launch a screen then use
         * CLEAR_TOP, so an instance of the target already in the task is returned to rather than
         * stacked. Each intent is built from the application context but started through this
         * activity, so no new-task flag is needed. Ids with no branch do nothing.
         */
        private void onModuleClicked(String moduleId, String moduleName, View v) {

            if (moduleId.equalsIgnoreCase("90")) {
                Common.setModuleName(moduleName);
                Intent hmintent = new Intent(getApplicationContext(), AttendanceNewActivity.class);
                hmintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(hmintent);
            } else if (moduleId.equalsIgnoreCase("91")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), MDMRiceIndentActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("92")) {
                Common.setModuleName(moduleName);
                Intent hmintent = new Intent(getApplicationContext(), EggIndentPhasesActivityNew.class);
                hmintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(hmintent);
            } else if (moduleId.equalsIgnoreCase("93")) {
                Common.setModuleName(moduleName);
                Intent hmintent = new Intent(getApplicationContext(), EggCBActivity.class);
                hmintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // EggCBActivity serves two ids. The "module" extra tells it whether it was opened
                // through 93 ("Eggs") or 95 ("Chikki").
                hmintent.putExtra("module", "Eggs");
                startActivity(hmintent);
            } else if (moduleId.equalsIgnoreCase("94")) {
                Common.setModuleName(moduleName);
                Intent hmintent = new Intent(getApplicationContext(), ChikkiIndentPhasesActivity.class);
                hmintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(hmintent);
            } else if (moduleId.equalsIgnoreCase("95")) {
                Common.setModuleName(moduleName);
                Intent hmintent = new Intent(getApplicationContext(), EggCBActivity.class);
                hmintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                hmintent.putExtra("module", "Chikki");
                startActivity(hmintent);
            } else if (moduleId.equalsIgnoreCase("96")) {
                Common.setModuleName(moduleName);
                Intent hmintent = new Intent(getApplicationContext(), DryRationActivity.class);
                hmintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(hmintent);
            } else if (moduleId.equalsIgnoreCase("97")) {
                Common.setModuleName(moduleName);

            } else if (moduleId.equalsIgnoreCase("98")) {
                Common.setModuleName(moduleName);
                Intent hmintent = new Intent(getApplicationContext(), KitchenGardenCommittee.class);
                hmintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(hmintent);
            } else if (moduleId.equalsIgnoreCase("99")) {
                // Unlike the other branches, 99 stores the dal_receipt1 string resource instead of
                // the row's own name.
                Common.setModuleName(getResources().getString(R.string.dal_receipt1));
                Intent dalregisterintent = new Intent(getApplicationContext(), DalReceiptActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("100")) {
                Common.setModuleName(moduleName);
                Intent hmintent = new Intent(getApplicationContext(), AttendanceConfirmationActivity.class);
                hmintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(hmintent);
            } else if (moduleId.equalsIgnoreCase("101")) {
                Common.setModuleName(moduleName);
                Intent hmintent = new Intent(getApplicationContext(), HealthCareServicesActivity.class);
                hmintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(hmintent);
            } else if (moduleId.equalsIgnoreCase("102")) {
                Common.setModuleName(moduleName);
                // 102 and 110 both open VOEWAActivity, and 104 and 118 both open
                // DonationsRequiredActivity. Within each pair only the stored module name differs.
                Intent dalregisterintent = new Intent(getApplicationContext(), VOEWAActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("103")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), CCHAttendanceConfirmation.class);
                // The "type" extra is set only here ("CCH") and for 117 ("Ayah").
                dalregisterintent.putExtra("type", "CCH");
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("104")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), DonationsRequiredActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("105")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), AttendanceReportActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("106")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), StockDetailsActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("107")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), StockReportActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("108")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), DalDistributionReportsActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("109")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), SchoolInformationActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("110")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), VOEWAActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("111")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), SanitaryWorkerDetails.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("112")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), AhyaPaymentDetails.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("113")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), ToiletMaintenanceCommitteeActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("114")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), JointAccountActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("115")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), IncineratorActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("116")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), VendingMachineStatus.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("117")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), AyahAttendanceConfirmationNewActivity.class);
                dalregisterintent.putExtra("type", "Ayah");
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("118")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), DonationsRequiredActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("119")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), SwachathaProgramme.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            } else if (moduleId.equalsIgnoreCase("120")) {
                Common.setModuleName(moduleName);
                Intent dalregisterintent = new Intent(getApplicationContext(), DietSchoolsActivity.class);
                dalregisterintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dalregisterintent);
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type. Within this adapter a
            // holder is then rebound only to the same position, so per-row visibility changes
            // don't carry over to other modules.
            return position;
        }

        @Override
        public int getItemCount() {
            // A null list and an empty list both give zero rows.
            if (modulesList != null && modulesList.size() > 0) {
                return modulesList.size();
            } else {
                return 0;
            }
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so after filtering the same id can belong to a different
            // module.
            return position;
        }
    }
}
