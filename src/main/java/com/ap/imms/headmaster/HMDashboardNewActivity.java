/*
 * Shows the headmaster's modules as a searchable list of coloured tiles and sends a tap on each
 * tile to its screen or service request. onCreate reads the modules from MasterDB into modulesList
 * and hands them to DataAdapter. The search box rebuilds the adapter over a filtered copy of that
 * list. Each tile's module id decides its icon, whether it is shown (some ids depend on stored
 * flags) and, in openModule, which activity starts after the module name is stored in Common. Ids
 * 128 and 129 instead set flag to "Egg" or "Chikki" and call hitService; parseJson turns the reply
 * into indentPhasesDetails and opens an editable confirmation dialog. Edits are written back into
 * that list, and submit runs validate before hitSubmitService posts the list, with flag choosing
 * the Module name in both requests.
 */
package com.ap.imms.headmaster;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;
import app.util.RequestBuilder;
import app.util.ViewHelper;

import support.ExceptionHelper;

import com.ap.imms.CommonVolley.CommonRepository;
import com.ap.imms.CommonVolley.CommonViewModel;
import com.ap.imms.MentorShipModules.MDMMenteeRequestAcceptanceActivity;
import com.ap.imms.MentorShipModules.MDMMentorSelectionActivity;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.beans.IndentPhasesData;
import com.ap.imms.beans.ModulesBean;
import com.ap.imms.dagger.AppModule;
import com.ap.imms.dagger.DaggerAppComponent;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HMDashboardNewActivity extends BaseActivity {
    /**
     * Filled by the DaggerAppComponent Inject call in onCreate, since nothing in this file assigns
     * it. It may only be read after that call, which is where getModulesList uses it.
     */
    MasterDB masterDB;
    /**
     * One progress dialog shared by both requests and reused on every call. Its message is reset
     * per request, to "Please wait..." for the fetch and "Submitting details..." for the submit.
     * The response handlers dismiss it, mostly after checking isShowing.
     */
    private ProgressDialog Asyncdialog;
    /**
     * The full module list read from MasterDB. searchData always filters this list and never what
     * is on screen, so each query is matched against every module and an empty query brings every
     * tile back.
     */
    private ArrayList<ModulesBean> modulesList = new ArrayList<>();
    private ArrayList<ModulesBean> displayModulesList = new ArrayList<>();
    private RecyclerView recyclerView;
    private SearchView searchView;
    private CommonSharedPreference sharedPreference;
    private TextView heading;
    private TextView text_header;
    private TextView indentLabel;
    private EditText eggIndent;
    private TextView dialog_dismiss;
    private AlertDialog alert;
    private String Indent = "";
    private String phase1IndentValue = "";
    private String phase2IndentValue = "";
    private String phase3IndentValue = "";
    private String phaseName = "";
    private String phaseID;
    /**
     * Set from IndentMonth, ClassCategoryOneHeaderValue and ClassCategoryTwoHeaderValue in a 200
     * fetch reply, before showAlertDialogue copies them into the dialog's month and column
     * headers. validate also puts the two category values into its messages.
     */
    private String indentMonthValue = "";
    private String classCategoryOneValue = "";
    private String classCategoryTwoValue = "";
    private String month;
    private String year;
    private TextView indentMonthTv;
    private RecyclerView indentsDataRV;
    /**
     * One IndentPhasesData per phase from the latest 200 fetch reply, replaced by a new list on
     * each such reply. IndentDataAdapter displays it and writes edits into it, validate checks it,
     * and hitSubmitService sends it, so all three work on the same objects.
     */
    private ArrayList<IndentPhasesData> indentPhasesDetails;
    private Button submit;
    /**
     * The confirmation dialog built by showAlertDialogue. The dialog's dismiss text closes it, and
     * so does the yes button of the success message in parseSubmitJson.
     */
    private AlertDialog alertDialog;
    private CommonViewModel viewModel;

    private TextView classCategoryOneTv;
    private TextView classCategoryTwoTv;
    /**
     * Set to "Egg" or "Chikki" by openModule for ids 128 and 129, before hitService runs. It picks
     * the Module value in both requests and the dialog headings. With any other value neither
     * request gets a Module entry, and the dialog shows the Chikki headings.
     */
    private String flag = "";

    // Background colours picked at random for the module tiles
    private String[] colorsList = {
            "#FEE8F6", // Light pink
            "#E9E1FB", // Light lavender
            "#D1FBD0", // Light green
            "#EFDDDD", // Light red
            "#E3F9C6"  // Light lime
    };


    /**
     * The steps run in order. The layout is set before initialisingViews looks up views. Injection
     * comes before masterDB is read. initialisingViews comes before loadData, because it assigns
     * recyclerView and searchView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm_dashboard_new);
        DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build()
                .Inject(this);

        initialisingViews();
        // Reads the modules for the current designation and module under the "HM Dashboard" screen
        // name. The result is both the first list shown and the source every search filters.
        modulesList = masterDB.getModulesList(Common.getDesignation(), Common.getModule(), "HM Dashboard");

        loadData(modulesList);

        // Both callbacks go through searchData, so matching is the same whether the user submits
        // or just types.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchData(query);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // With an empty query the full list is loaded here. searchData("") then loads it
                // again, because every name contains the empty string. The user sees all tiles,
                // built twice.
                if (newText.isEmpty())
                    loadData(modulesList);
                searchData(newText);
                return false;
            }
        });
    }

    /**
     * Runs every time the screen comes back to the foreground, not only when it is created. Each
     * of the three result strings, compared ignoring case, gets its own exit dialog. Any other
     * result lets the dashboard stay usable.
     */
    @Override
    public void onResume() {
        super.onResume();
        String result = MyApplication.checkDeviceIntegrity(HMDashboardNewActivity.this);
        if (result.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(HMDashboardNewActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (result.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(HMDashboardNewActivity.this, "This app has been tampered. The application will not run");
        } else if (result.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(HMDashboardNewActivity.this, "Please disable Developer Options to use the app.");
        }
    }

    /**
     * The View parameter is not read. It lets the method serve as a click listener through the
     * method reference in initialisingViews. With FLAG_ACTIVITY_CLEAR_TOP, an existing DashBoard
     * in the task is brought forward and the activities above it are finished.
     */
    private void openDashboard(View view) {
        Intent dashboard = new Intent(getApplicationContext(), DashBoard.class);
        dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);
    }

    /**
     * Builds a new DataAdapter on each call instead of updating the current one. The adapter keeps
     * the passed list itself, so whatever list is given is what the tiles show. The layout manager
     * is applied through ExceptionHelper.applyLinearLayout before the adapter is attached.
     */
    private void loadData(ArrayList<ModulesBean> modulesList) {
        DataAdapter dataAdapter = new DataAdapter(modulesList);
        ExceptionHelper.applyLinearLayout(1, recyclerView);
        recyclerView.setAdapter(dataAdapter);
    }

    /**
     * Matching is a case-insensitive substring test on the stored module name, keeping the list
     * order. For example, a query of "EGG" matches a module named "Egg Indent". The fixed titles
     * that onBindViewHolder shows for ids 144 and 145 are not searched; their stored names are.
     */
    private void searchData(String query) {
        ArrayList<ModulesBean> searchList = new ArrayList<>();
        for (ModulesBean searchData : modulesList) {
            if (searchData.getModuleName().toLowerCase().contains(query.toLowerCase())) {
                searchList.add(searchData);
            }
        }

        // When nothing matches, only a toast appears and the tiles from the previous query stay on
        // screen.
        if (searchList.size() > 0) {
            loadData(searchList);
        } else {
            Toast.makeText(HMDashboardNewActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up the header views and fills them from the first row of Common.getSchoolDetailsHM().
     * It also wires the logout and back buttons and creates the shared progress dialog, preference
     * wrapper and view model that later requests depend on.
     */
    private void initialisingViews() {

        TextView hm_header = (TextView) findViewById(R.id.hmHeader);
        TextView school_id = (TextView) findViewById(R.id.schoolIDHMHeader);
        TextView sName_id = (TextView) findViewById(R.id.sNameHMHeader);
        TextView headmasterName = (TextView) findViewById(R.id.districtHMHeader);
        ArrayList<ArrayList<String>> hmSchoolDetails;
        hm_header.setVisibility(View.GONE);
        hm_header.setText("");
        // Only row 0 is used: index 0 goes to the school id view, index 1 to the name view, and
        // index 5 to the districtHMHeader view, so that row must hold at least six entries. With
        // no rows, the header texts keep their layout defaults.
        if (Common.getSchoolDetailsHM().size() > 0) {
            hmSchoolDetails = Common.getSchoolDetailsHM();
            ArrayList<String> SchoolID = hmSchoolDetails.get(0);
            school_id.setText(SchoolID.get(0));

            ArrayList<String> sName = hmSchoolDetails.get(0);
            sName_id.setText(sName.get(1));

            ArrayList<String> hmName = hmSchoolDetails.get(0);
            headmasterName.setText(hmName.get(5));
        }

        ImageView logout = (ImageView) findViewById(R.id.logoutButton);
        // Method references let the private logout and openDashboard methods act as click
        // listeners without separate listener classes.
        logout.setOnClickListener(this::logout);
        ImageView backBtn = (ImageView) findViewById(R.id.detailsButton);
        backBtn.setOnClickListener(this::openDashboard);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        searchView = (SearchView) findViewById(R.id.searchView);
        // Created once and reused by hitService and hitSubmitService. Turning off cancel and
        // outside-touch means the back key and taps cannot close it, so only code dismisses it.
        Asyncdialog = new ProgressDialog(HMDashboardNewActivity.this);
        Asyncdialog.setMessage("Please wait...");
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);
        sharedPreference = new CommonSharedPreference(HMDashboardNewActivity.this);
        alert = new AlertDialog.Builder(HMDashboardNewActivity.this).create();
        // ViewModelProvider keeps one CommonViewModel per activity across configuration changes.
        // Both requests are sent through this instance.
        viewModel = new ViewModelProvider(this).get(CommonViewModel.class);


    }

    /**
     * Logout is handed entirely to Common.logoutService, with this activity as the context.
     */
    private void logout(View view) {
        Common.logoutService(HMDashboardNewActivity.this);
    }

    /**
     * Binds one tile per ModulesBean. It keeps its own list reference, which searchData may set to
     * a filtered list, separate from the activity's full modulesList.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        private ArrayList<ModulesBean> modulesList;

        public class ViewHolder extends RecyclerView.ViewHolder {
            CardView button;
            ImageView moduleIcon;
            TextView moduleName;
            LinearLayout itemLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                button = (CardView) itemView.findViewById(R.id.button);
                itemLayout = itemView.findViewById(R.id.itemLayout);
                moduleIcon = (ImageView) itemView.findViewById(R.id.moduleIcon);
                moduleName = (TextView) itemView.findViewById(R.id.moduleName);
            }
        }

        public DataAdapter(ArrayList<ModulesBean> data) {
            this.modulesList = data;
        }

        /**
         * The id is just the position, so it changes when the list is filtered.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position gets its own view type. RecyclerView pools holders by view type, so a
         * holder whose card was hidden for one tile is not reused for a tile at another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = ErrorMessageBuilder.inflate(parent,
                    R.layout.hm_dashboard_list_item_new, parent, false);

            DataAdapter.ViewHolder viewHolder = new DataAdapter.ViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(DataAdapter.ViewHolder holder, int listPosition) {
            holder.moduleName.setText(modulesList.get(listPosition).getModuleName());

            String moduleId = modulesList.get(listPosition).getModuleId();
            String moduleName = modulesList.get(listPosition).getModuleName();


            // Id 90 hides the card at once. The id chain below also passes its card to
            // ViewHelper.collapse.
            if (moduleId.equalsIgnoreCase("90")) {

                holder.button.setVisibility(View.GONE);
            }

            // A new Random is created on each bind, so a tile can get a different colour from
            // colorsList each time it is bound again, for example after scrolling.
            Random random = new Random();
            String randomColor = colorsList[random.nextInt(colorsList.length)];
            holder.itemLayout.setBackgroundColor(Color.parseColor(randomColor));


            // Splits the name at its middle. A 20-character name becomes characters 0–9, a line
            // break, then 10–19. A 21-character name splits 10 and 11, because length / 2 rounds
            // down.
            if (moduleId.equalsIgnoreCase("132") || moduleId.equalsIgnoreCase("134")) {
                String modName = modulesList.get(listPosition).getModuleName();
                modName = modName.substring(0, modName.length() / 2) + "\n" + modName.substring((modName.length() / 2));


                holder.moduleName.setText(modName);

            }

            // Cuts three characters before the middle. A 20-character name breaks after character
            // 7 (10 − 3). Names must be at least 6 characters long, because shorter ones give a
            // negative index and substring throws.
            if (moduleId.equalsIgnoreCase("137") || moduleId.equalsIgnoreCase("138") || moduleId.equalsIgnoreCase("143")) {
                String modName = modulesList.get(listPosition).getModuleName();
                modName = modName.substring(0, (modName.length() / 2) - 3) + "\n" + modName.substring(((modName.length() / 2) - 3));


                holder.moduleName.setText(modName);

            }

            // One branch per module id. Each branch either sets an icon or passes the card to
            // ViewHelper.collapse, and a few decide between the two by a stored flag. An id with
            // no branch here, such as 127, keeps the layout's icon and stays as inflated, although
            // openModule still handles it.
            if (moduleId.equalsIgnoreCase("90")) {

                ViewHelper.collapse(0, 0, holder.button);

            } else if (moduleId.equalsIgnoreCase("91")) {

                holder.moduleIcon.setImageResource(R.drawable.mdm_icon);

            } else if (moduleId.equalsIgnoreCase("92")) {

                holder.moduleIcon.setImageResource(R.drawable.egg);
            } else if (moduleId.equalsIgnoreCase("93")) {
                holder.moduleIcon.setImageResource(R.drawable.chikki_icon);
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("94")) {
                holder.moduleIcon.setImageResource(R.drawable.chikki);
            } else if (moduleId.equalsIgnoreCase("95")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("96")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("97")) {
                holder.moduleIcon.setImageResource(R.drawable.kitchen_garden);
            } else if (moduleId.equalsIgnoreCase("98")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("99")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("100")) {
                // Here the image is set from a raw resource number rather than an R.drawable name,
                // as it is again for ids 124 and 146.
                holder.moduleIcon.setImageResource(2131230817);
            } else if (moduleId.equalsIgnoreCase("101")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("102")) {
                holder.moduleIcon.setImageResource(R.drawable.ic_vs);
            } else if (moduleId.equalsIgnoreCase("103")) {
                holder.moduleIcon.setImageResource(R.drawable.ic_cch);
            } else if (moduleId.equalsIgnoreCase("104")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("105")) {
                holder.moduleIcon.setImageResource(R.drawable.siafs);
            } else if (moduleId.equalsIgnoreCase("106")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("107")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("108")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("109")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("110")) {
                holder.moduleIcon.setImageResource(R.drawable.ic_vs);
            } else if (moduleId.equalsIgnoreCase("111")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("112")) {
                holder.moduleIcon.setImageResource(R.drawable.ic_ahya);
            } else if (moduleId.equalsIgnoreCase("113")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("114")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("115")) {
                // Shown only when Common.getIncineratorFlag() equals "Y", ignoring case. VISIBLE
                // is set explicitly so that a holder collapsed on an earlier bind shows its card
                // again.
                if (Common.getIncineratorFlag().equalsIgnoreCase("Y")) {
                    holder.moduleIcon.setImageResource(R.drawable.incinerator);
                    holder.button.setVisibility(View.VISIBLE);
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("116")) {
                holder.moduleIcon.setImageResource(R.drawable.vending_machine_status_icon);
            } else if (moduleId.equalsIgnoreCase("117")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("118")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("119")) {
                holder.moduleIcon.setImageResource(R.drawable.ic_swachathaprogrammeteste);
            } else if (moduleId.equalsIgnoreCase("120")) {
                // Id 120 follows the same pattern as 115, using Common.getDietFlag() and the
                // ic_cch icon.
                if (Common.getDietFlag().equalsIgnoreCase("Y")) {
                    holder.button.setVisibility(View.VISIBLE);
                    holder.moduleIcon.setImageResource(R.drawable.ic_cch);
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("124")) {
                holder.moduleIcon.setImageResource(2131230868);
            } else if (moduleId.equalsIgnoreCase("125")) {
                holder.moduleIcon.setImageResource(R.drawable.bojan_dealers_ic);
            } else if (moduleId.equalsIgnoreCase("126")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("128")) {
                holder.moduleIcon.setImageResource(R.drawable.egg);
            } else if (moduleId.equalsIgnoreCase("129")) {
                holder.moduleIcon.setImageResource(R.drawable.chikki);
            } else if (moduleId.equalsIgnoreCase("130")) {
                holder.moduleIcon.setImageResource(R.drawable.ragi_jegurry);
            } else if (moduleId.equalsIgnoreCase("131")) {
                holder.moduleIcon.setImageResource(R.drawable.ragi_jaggery_indent);
            } else if (moduleId.equalsIgnoreCase("132")) {
                // The null test comes first because equalsIgnoreCase cannot be called on a null
                // flag. A null flag and a flag other than "Y" both end in collapse. Ids 133, 138,
                // 139 and 140 repeat this check with their own icons.
                if (sharedPreference.getKeySanitaryFlag() != null) {
                    if (sharedPreference.getKeySanitaryFlag().equalsIgnoreCase("Y")) {

                        holder.moduleIcon.setImageResource(R.drawable.sanitary_napkin_acknowledgement_receipt);
                        holder.button.setVisibility(View.VISIBLE);
                    } else {
                        ViewHelper.collapse(0, 0, holder.button);
                    }
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("133")) {
                if (sharedPreference.getKeySanitaryFlag() != null) {
                    if (sharedPreference.getKeySanitaryFlag().equalsIgnoreCase("Y")) {

                        holder.moduleIcon.setImageResource(R.drawable.sanitary_napkin_signed_receipt);
                        holder.button.setVisibility(View.VISIBLE);
                    } else {
                        ViewHelper.collapse(0, 0, holder.button);
                    }
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("134")) {
                // Ids 134, 135 and 137 need both the sanitary flag and the junior college flag to
                // be "Y". If either is null or any other value, the card goes to
                // ViewHelper.collapse.
                if (sharedPreference.getKeySanitaryFlag() != null && sharedPreference.getJrCollegeFlag() != null) {
                    if (sharedPreference.getKeySanitaryFlag().equalsIgnoreCase("Y") && sharedPreference.getJrCollegeFlag().equalsIgnoreCase("Y")) {

                        holder.moduleIcon.setImageResource(R.drawable.sanitary_napkin_acknowledgement_receipt);
                        holder.button.setVisibility(View.VISIBLE);
                    } else {
                        ViewHelper.collapse(0, 0, holder.button);
                    }
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("135")) {
                if (sharedPreference.getKeySanitaryFlag() != null && sharedPreference.getJrCollegeFlag() != null) {
                    if (sharedPreference.getKeySanitaryFlag().equalsIgnoreCase("Y") && sharedPreference.getJrCollegeFlag().equalsIgnoreCase("Y")) {

                        holder.moduleIcon.setImageResource(R.drawable.sanitary_napkin_signed_receipt);
                        holder.button.setVisibility(View.VISIBLE);
                    } else {
                        ViewHelper.collapse(0, 0, holder.button);
                    }
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("136")) {
                // Id 136 depends on the watchmen flag alone, with the same null-then-"Y" test as
                // the sanitary ids.
                if (sharedPreference.getKeyWatchmenFlag() != null) {
                    if (sharedPreference.getKeyWatchmenFlag().equalsIgnoreCase("Y")) {

                        holder.moduleIcon.setImageResource(R.drawable.watchman_details);
                        holder.button.setVisibility(View.VISIBLE);
                    } else {
                        ViewHelper.collapse(0, 0, holder.button);
                    }
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("137")) {
                if (sharedPreference.getKeySanitaryFlag() != null && sharedPreference.getJrCollegeFlag() != null) {
                    if (sharedPreference.getKeySanitaryFlag().equalsIgnoreCase("Y") && sharedPreference.getJrCollegeFlag().equalsIgnoreCase("Y")) {

                        holder.moduleIcon.setImageResource(R.drawable.sanitary_documents);
                        holder.button.setVisibility(View.VISIBLE);
                    } else {
                        ViewHelper.collapse(0, 0, holder.button);
                    }
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("138")) {
                if (sharedPreference.getKeySanitaryFlag() != null) {
                    if (sharedPreference.getKeySanitaryFlag().equalsIgnoreCase("Y")) {

                        holder.moduleIcon.setImageResource(R.drawable.sanitary_documents);
                        holder.button.setVisibility(View.VISIBLE);
                    } else {
                        ViewHelper.collapse(0, 0, holder.button);
                    }
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("139")) {
                if (sharedPreference.getKeySanitaryFlag() != null) {
                    if (sharedPreference.getKeySanitaryFlag().equalsIgnoreCase("Y")) {

                        holder.moduleIcon.setImageResource(R.drawable.sanitary_napkin_distribution);
                        holder.button.setVisibility(View.VISIBLE);
                    } else {
                        ViewHelper.collapse(0, 0, holder.button);
                    }
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("140")) {
                if (sharedPreference.getKeySanitaryFlag() != null) {
                    if (sharedPreference.getKeySanitaryFlag().equalsIgnoreCase("Y")) {

                        holder.moduleIcon.setImageResource(R.drawable.sanitary_napkin_distribution);
                        holder.button.setVisibility(View.VISIBLE);
                    } else {
                        ViewHelper.collapse(0, 0, holder.button);
                    }
                } else {
                    ViewHelper.collapse(0, 0, holder.button);
                }
            } else if (moduleId.equalsIgnoreCase("141")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("142")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase("143")) {
                ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase ("144")){
                // Ids 144 and 145 show fixed titles in place of the stored name. Search and
                // openModule still use the stored name.
                holder.moduleName.setText("Mega PTM 2.0");
                holder.moduleIcon.setImageResource(R.drawable.egg_live_tracking);
            } else if (moduleId.equalsIgnoreCase ("145")){
                holder.moduleIcon.setImageResource(R.drawable.eggtrack);
                holder.moduleName.setText("Live Tracking of Egg Supply");
            } else if (moduleId.equalsIgnoreCase ("146")){
                // The icon is always set, but the card is kept only when the stored login type is
                // "B". For any other value it is passed to collapse, and there is no explicit
                // VISIBLE for the "B" case.
                holder.moduleIcon.setImageResource(2131230817);
                if (!sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B"))
                    ViewHelper.collapse(0, 0, holder.button);
            } else if (moduleId.equalsIgnoreCase ("147")){
                holder.moduleIcon.setImageResource(R.drawable.mdm_icon);
            } else if (moduleId.equalsIgnoreCase ("148")){
                holder.moduleIcon.setImageResource(R.drawable.mdm_icon);
            }


            // The listener is set again on every bind and captures this bind's id and name. A
            // holder bound again therefore routes taps by its current data.
            holder.button.setOnClickListener(v -> openModule(moduleId, moduleName, v));


        }

        /**
         * Each branch stores the module name in Common first, so the next screen can read it, and
         * then starts its activity with FLAG_ACTIVITY_CLEAR_TOP. Some add extras or shared state.
         * Ids 128 and 129 start a network request instead of an activity. An id with no branch
         * does nothing when tapped.
         */
        private void openModule(String moduleId, String moduleName, View view) {
            if (moduleId.equalsIgnoreCase("90")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), AttendanceNewActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("91")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), MDMRiceIndentActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("92")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), EggIndentPhasesActivityNew.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("93")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), EggCBActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Ids 93 and 95 open the same EggCBActivity and tell it which item to handle only
                // through this "module" extra, "Eggs" or "Chikki".
                headmaster.putExtra("module", "Eggs");
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("94")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), ChikkiIndentPhasesNewActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("95")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), EggCBActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                headmaster.putExtra("module", "Chikki");
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("96")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), DryRationActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("97")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), KitchenGardenNewActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("98")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), KitchenGardenCommittee.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("99")) {
                // Id 99 stores the dal_receipt1 string resource as the module name instead of the
                // tile's name.
                Common.setModuleName(getResources().getString(R.string.dal_receipt1));
                Intent headmaster = new Intent(getApplicationContext(), DalReceiptActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("100")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), AttendanceConfirmationActivity.class);
                // Ids 100 and 146 open the same AttendanceConfirmationActivity and differ only in
                // the SchoolCategory extra, "N" here and "HS" for 146.
                headmaster.putExtra("SchoolCategory", "N");
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("101")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), HealthCareServicesActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("102")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), VOEWAActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("103")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), CCHAttendanceConfirmation.class);
                // Ids 103 and 117 pass a type extra, "CCH" and "Ayah", to their screens.
                headmaster.putExtra("type", "CCH");
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("104")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), DonationsRequiredActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("105")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), AttendanceReportActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("106")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), StockDetailsActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("107")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), StockReportActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("108")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), DalDistributionReportsActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("109")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SchoolInformationActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("110")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), VOEWAActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("111")) {
                Common.setModuleName(moduleName);
                // Ids 111, 124 and 136 all open SanitaryWorkerDetails. The IsWatchMen value stored
                // in Common just before the start, "N" for 111 and 124 and "Y" for 136, is all
                // that tells them apart.
                Common.setIsWatchMen("N");
                Intent headmaster = new Intent(getApplicationContext(), SanitaryWorkerDetails.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("112")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), AhyaPaymentDetails.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("113")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), ToiletMaintenanceCommitteeActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("114")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), JointAccountActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("115")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), IncineratorActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("116")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), VendingMachineStatus.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("117")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), AyahAttendanceConfirmationNewActivity.class);
                headmaster.putExtra("type", "Ayah");
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("118")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), DonationsRequiredActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("119")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SwachathaProgramme.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("120")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), DietSchoolsActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("124")) {
                Common.setModuleName(moduleName);
                Common.setIsWatchMen("N");
                Intent headmaster = new Intent(getApplicationContext(), SanitaryWorkerDetails.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("125")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SubhadinBojanDetails.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);

            } else if (moduleId.equalsIgnoreCase("126")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), KitchenShedDetails.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);

            } else if (moduleId.equalsIgnoreCase("127")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), CooksTrainingDetails.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);

            } else if (moduleId.equalsIgnoreCase("128")) {
                Common.setModuleName(moduleName);
                // flag must be set before hitService, because both the request's Module value and
                // the later dialog headings read it.
                flag = "Egg";
                hitService();

            } else if (moduleId.equalsIgnoreCase("129")) {
                Common.setModuleName(moduleName);
                flag = "Chikki";
                hitService();

            } else if (moduleId.equalsIgnoreCase("130")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), MDMRagiJaggeryIndentActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);

            } else if (moduleId.equalsIgnoreCase("131")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), RagiJaggeryReceiptActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);

            } else if (moduleId.equalsIgnoreCase("132")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SanitaryNapkinCBActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);

            } else if (moduleId.equalsIgnoreCase("133")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SanitaryNapkinsReceiptPhasesActivity.class);
                // The SanitaryNapkinModule preference is written before the start. It is "Receipt"
                // for 133 and 135 and "Distribution" for 139 and 140, which all open the same
                // phases activity.
                sharedPreference.setKeySanitaryNapkinModule("Receipt");
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);

            } else if (moduleId.equalsIgnoreCase("134")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SanitaryNapkinCBActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);

            } else if (moduleId.equalsIgnoreCase("135")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SanitaryNapkinsReceiptPhasesActivity.class);
                sharedPreference.setKeySanitaryNapkinModule("Receipt");
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("136")) {
                Common.setModuleName(moduleName);
                Common.setIsWatchMen("Y");
                Intent headmaster = new Intent(getApplicationContext(), SanitaryWorkerDetails.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("137")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SanitaryNapkinSignedDocUploadActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("138")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SanitaryNapkinSignedDocUploadActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("139")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SanitaryNapkinsReceiptPhasesActivity.class);
                sharedPreference.setKeySanitaryNapkinModule("Distribution");
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("140")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), SanitaryNapkinsReceiptPhasesActivity.class);
                sharedPreference.setKeySanitaryNapkinModule("Distribution");
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("141")) {
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), ActualMealsOptedDetailsActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("142")){
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), MDMMentorSelectionActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("143")){
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), MDMMenteeRequestAcceptanceActivity.class);
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("144")){
                Common.setModuleName(moduleName);
                Intent megaPTM = new Intent(getApplicationContext(), MegaPTMActivity.class);
                megaPTM.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(megaPTM);
            } else if (moduleId.equalsIgnoreCase("145")){
                Common.setModuleName(moduleName);
                Intent megaPTM = new Intent(getApplicationContext(), EggLiveTrackingActivity.class);
                megaPTM.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(megaPTM);
            }else if (moduleId.equalsIgnoreCase("146")){
                Common.setModuleName(moduleName);
                Intent headmaster = new Intent(getApplicationContext(), AttendanceConfirmationActivity.class);
                headmaster.putExtra("SchoolCategory", "HS");
                headmaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headmaster);
            } else if (moduleId.equalsIgnoreCase("147")){
                Common.setModuleName(moduleName);
                Intent headMaster = new Intent(getApplicationContext(), MDMRiceReceiptActivity.class);
                headMaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headMaster);
            } else if (moduleId.equalsIgnoreCase("148")){
                Common.setModuleName(moduleName);
                Intent headMaster = new Intent(getApplicationContext(), RiceQualityInspectionActivity.class);
                headMaster.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(headMaster);
            }
        }

        /**
         * Returns 0 both for a null list and for an empty one, so an adapter built over nothing
         * shows no tiles.
         */
        @Override
        public int getItemCount() {
            if (modulesList != null && modulesList.size() > 0) {
                return modulesList.size();
            } else {
                return 0;
            }
        }
    }


    /**
     * Fetches the egg or chikki indent phases, with flag choosing which. A null session id shows a
     * session-timeout dialog whose OK opens LoginActivity, and no request is made. Otherwise the
     * device must be online, and the reply goes to parseJson.
     */
    private void hitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alert = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alert.show();
        } else {
            if (Common.isConnectedToInternet(HMDashboardNewActivity.this)) {
                Common.getUrl();

                Asyncdialog.setMessage("Please wait...");

                // The request object comes from RequestBuilder.newRequest, which is handed the
                // progress dialog. The user, module, session, version and login type fields are
                // added to it below.
                JSONObject requestObject = RequestBuilder.newRequest(Asyncdialog);
                try {
                    requestObject.put("UserID", Common.getUserName());
                    if (flag.equalsIgnoreCase("Egg")) {
                        requestObject.put("Module", "HM GET EGG INDENT DATA");
                    } else if (flag.equalsIgnoreCase("Chikki")) {
                        requestObject.put("Module", "HM GET CHIKKI INDENT DATA");
                    }

                    requestObject.put("SessionId", Common.getSessionId());
                    requestObject.put("Version", Common.getVersion());
                    // The stored login type is sent with the request. The same value later decides
                    // which indent columns the dialog shows and which validate checks.
                    requestObject.put("LoginType", sharedPreference.getKeyIsJrCollegeLogin());
                    String request = requestObject.toString();
                    // On an error, the progress dialog is dismissed only while it is showing and
                    // the activity is not finishing. Then a server-error message appears and the
                    // error text is logged through ErrorLogger. On success the raw reply goes to
                    // parseJson(String).
                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseJson(response);
                        }
                    });
                } catch (JSONException e) {
                    // A JSONException while filling the request turns into a message built from
                    // the exception, and no request is sent.
                    AlertUser(ErrorMessageBuilder.build(e, ExceptionHelper.describe(e), " Please try again later"));
                }
            } else {
                if (Asyncdialog != null && Asyncdialog.isShowing()) {
                    Asyncdialog.dismiss();
                }
                // When offline, OK on this dialog also finishes the activity, so the user leaves
                // the dashboard rather than returning to it.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(HMDashboardNewActivity.this);
                alertDialog.setCancelable(false);
                alertDialog.setTitle(getResources().getString(R.string.app_name));
                alertDialog.setMessage("Please Turn On Internet and try again");
                alertDialog.setNegativeButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
                alertDialog.show();

            }

        }
    }


    /**
     * Posts every entry of indentPhasesDetails with the same session checks as hitService. Offline
     * it only shows a message, so the confirmation dialog and its edits remain. The reply goes to
     * parseSubmitJson.
     */
    private void hitSubmitService() {
        if (Common.getSessionId() == null) {
            androidx.appcompat.app.AlertDialog alert = new androidx.appcompat.app.AlertDialog.Builder(HMDashboardNewActivity.this).create();
            alert.setTitle(getResources().getString(R.string.app_name));
            alert.setMessage(getResources().getString(R.string.session_timeout));
            alert.setCancelable(false);
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ok), (dialog, which) -> {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
            alert.show();
        } else {
            if (Common.isConnectedToInternet(HMDashboardNewActivity.this)) {
                Common.getUrl();

                Asyncdialog.setMessage("Submitting details...");
                // Shown before the request is built. Each exit path then has to dismiss it: the
                // callbacks, parseSubmitJson, or the catch below.
                Asyncdialog.show();
                try {
                    // Starts from a plain JSONObject, while hitService starts from
                    // RequestBuilder.newRequest.
                    JSONObject requestObject = new JSONObject();
                    requestObject.put("UserID", Common.getUserName());
                    requestObject.put("Version", Common.getVersion());
                    if (flag.equalsIgnoreCase("Egg")) {
                        requestObject.put("Module", "HM EGG INDENT SUBMISSION");
                    } else if (flag.equalsIgnoreCase("Chikki")) {
                        requestObject.put("Module", "HM CHIKKI INDENT SUBMISSION");
                    }

                    requestObject.put("SessionId", Common.getSessionId());
                    requestObject.put("LoginType", sharedPreference.getKeyIsJrCollegeLogin());

                    JSONArray jsonArray = new JSONArray();
                    // One entry per phase, in list order, carrying the values exactly as typed.
                    // validate() has already run, so non-empty numeric entries parse as whole numbers.
                    for (int i = 0; i < indentPhasesDetails.size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("PhaseId", indentPhasesDetails.get(i).getPhaseId());
                        object.put("Class1to10IndentValue", indentPhasesDetails.get(i).getClass1to10IndentValue());
                        object.put("Class11to12IndentValue", indentPhasesDetails.get(i).getClass11to12IndentValue());
                        object.put("Month", indentPhasesDetails.get(i).getMonth());
                        object.put("Year", indentPhasesDetails.get(i).getYear());
                        jsonArray.put(object);
                    }
                    requestObject.put("PhaseDetails", jsonArray);
                    String request = requestObject.toString();
                    viewModel.ServiceHit("", request, new CommonRepository.ResponseListener() {
                        @Override
                        public void onError(String error) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            AlertUser(getResources().getString(R.string.server_connection_error));
                            ErrorLogger.log(error, getApplicationContext(), 1);
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !isFinishing()) {
                                Asyncdialog.dismiss();
                            }
                            parseSubmitJson(response);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while building or sending only dismisses the progress and
                    // prints the trace. No message is shown, and the confirmation dialog stays
                    // open.
                    Asyncdialog.dismiss();
                    e.printStackTrace();
                }
            } else {
                AlertUser("Please Turn On Internet and try again");
            }

        }
    }

    /**
     * "200" shows the returned Status with only the yes button, which closes both the message and
     * the confirmation dialog. Any other code shows Status with only no, and for "205" no also
     * opens LoginActivity. A reply without Response_Code reads as "" through optString and takes
     * the second path.
     */
    private void parseSubmitJson(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String Response_Code = jsonObject.optString("Response_Code");
            String status = jsonObject.optString("Status");

            if (Response_Code.equalsIgnoreCase("200")) {
                Asyncdialog.dismiss();
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialog = new CustomAlert().showAlertDialog(HMDashboardNewActivity.this, tf, status);
                final ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Closing alertDialog here ends the confirmation after a successful
                        // submit. Tapping that button again later requires a new fetch through a
                        // module tile.
                        alertDialog.dismiss();

                    }
                });
            } else {

                Asyncdialog.dismiss();
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                final Dialog dialogMessage = new CustomAlert().showAlertDialog(HMDashboardNewActivity.this, tf, status);
                ImageView no = (ImageView) dialogMessage.findViewById(R.id.no);
                ImageView yes = (ImageView) dialogMessage.findViewById(R.id.yes);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    dialogMessage.dismiss();
                    if (Response_Code.equalsIgnoreCase("205")) {
                        Intent intent = new Intent(HMDashboardNewActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            // A reply that cannot be parsed only dismisses the progress and prints the trace,
            // leaving the confirmation dialog open.
            Asyncdialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Builds a new confirmation dialog on every call from the values parseJson just stored. It
     * cannot be closed by back or an outside tap, only by its dismiss text or by a successful
     * submit.
     */
    private void showAlertDialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = this.getLayoutInflater();
//        this is what I did to added the layout to the alert dialog
        View layout = inflater.inflate(R.layout.egg_indent_conformation, null);
        builder.setView(layout);
        // These fields are reassigned on each call. IndentDataAdapter and the submit listener
        // always work with the views of the latest dialog.
        heading = (TextView) layout.findViewById(R.id.heading);
        indentLabel = (TextView) layout.findViewById(R.id.indentLabel);
        text_header = (TextView) layout.findViewById(R.id.heading_txt);
        eggIndent = (EditText) layout.findViewById(R.id.hm_eggindent_conf);
        dialog_dismiss = layout.findViewById(R.id.dialog_dismiss);
        indentMonthTv = (TextView) layout.findViewById(R.id.indentMonth);
        indentMonthTv.setText(indentMonthValue);
        indentsDataRV = layout.findViewById(R.id.indentsDataRV);
        submit = (Button) layout.findViewById(R.id.submit_eggind);
        classCategoryOneTv = (TextView) layout.findViewById(R.id.classCategoryOneTv);
        classCategoryOneTv.setText(classCategoryOneValue);
        classCategoryTwoTv = (TextView) layout.findViewById(R.id.classCategoryTwoTv);
        classCategoryTwoTv.setText(classCategoryTwoValue);

        // phaseName and Indent are copied in as they stand when the dialog opens.
        text_header.setText("Please conform the Indent value of " + phaseName);
        eggIndent.setText(Indent);

        // Only "Egg" gets the egg headings; every other flag value gets the chikki headings.
        if (flag.equalsIgnoreCase("Egg")) {
            heading.setText("Egg Indent");
            indentLabel.setText("Egg Indent");
        } else {
            heading.setText("Chikki Indent");
            indentLabel.setText("Chikki Indent");
        }

        // With no phases, no adapter is attached, so the list area stays empty.
        if (indentPhasesDetails != null && indentPhasesDetails.size() > 0) {
            IndentDataAdapter indentDataAdapter = new IndentDataAdapter();
            ExceptionHelper.applyLinearLayout(1, indentsDataRV);
            indentsDataRV.setAdapter(indentDataAdapter);
        }

        // validate shows its own message on the first failing phase, so a failed check simply
        // sends nothing.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    hitSubmitService();
                }

            }
        });

        // Closing the dialog here leaves the typed values in indentPhasesDetails until the next
        // 200 fetch reply replaces the list.
        dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        // The listeners above read alertDialog when they are clicked, not when they are created,
        // so assigning it here, after they are set up, is enough.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Has no list of its own and reads and writes the activity's indentPhasesDetails directly. It
     * also changes the dialog's submit button and column headers while binding rows.
     */
    public class IndentDataAdapter extends RecyclerView.Adapter<IndentDataAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View listItem = ErrorMessageBuilder.inflate(parent, R.layout.indent_confirmation_item, parent, false);
            return new ViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Only rows whose Input_Type is "EditText" (ignoring case) show their edit boxes.
            // Other rows are hidden, but their values are still checked by validate and sent on
            // submit.
            if (indentPhasesDetails.get(position).getInputType() != null
                    && indentPhasesDetails.get(position).getInputType().equalsIgnoreCase("EditText")) {
                holder.editLayout.setVisibility(View.VISIBLE);
                holder.labelName.setText(indentPhasesDetails.get(position).getPhaseName());
                // setText also fires any watchers added to this holder on earlier binds. They
                // write the value just set back into the same list entry, through the holder's
                // current position.
                holder.class1to10IndentValue.setText(indentPhasesDetails.get(position).getClass1to10IndentValue());
                holder.class11to12IndentValue.setText(indentPhasesDetails.get(position).getClass11to12IndentValue());
                // Maximum_Length must be a whole-number string, because Integer.parseInt throws on
                // anything else, including "". setFilters replaces the box's existing filters with
                // this single length limit.
                holder.class1to10IndentValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(indentPhasesDetails.get(position).getMaximumLength()))});
                holder.class11to12IndentValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(indentPhasesDetails.get(position).getMaximumLength()))});

                // submit is one button shared by all rows, so each bind changes it. A row with
                // HMFlag "Y" locks its boxes and hides and disables submit. Other rows enable it
                // and set its background but leave its visibility as it is.
                if (indentPhasesDetails.get(position).getHmFlag() != null
                        && indentPhasesDetails.get(position).getHmFlag().equalsIgnoreCase("Y")) {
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

            // Login type "N" or "Y" shows only the first column and its header. "B" shows both.
            // Any other value leaves the visibility as inflated or as the last bind set it.
            if (sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("N") || sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("Y")) {
                classCategoryOneTv.setVisibility(View.VISIBLE);
                classCategoryTwoTv.setVisibility(View.GONE);
                holder.class1to10IndentValue.setVisibility(View.VISIBLE);
                holder.class11to12IndentValue.setVisibility(View.GONE);
            } else if (sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B")) {
                classCategoryOneTv.setVisibility(View.VISIBLE);
                classCategoryTwoTv.setVisibility(View.VISIBLE);
                holder.class1to10IndentValue.setVisibility(View.VISIBLE);
                holder.class11to12IndentValue.setVisibility(View.VISIBLE);

            }

            // Every edit is written straight into indentPhasesDetails at the row's current adapter
            // position. validate() and hitSubmitService() read that list, and nothing is read
            // back from the EditText when submitting.
            holder.class1to10IndentValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read when the edit happens, not captured at bind time, so a
                    // holder bound again writes to its current row. NO_POSITION means the row has
                    // no adapter position, and the edit is not stored.
                    int pos = holder.getAdapterPosition();
                    if (s != null && pos != RecyclerView.NO_POSITION) {
                        String class1to10Value = s.toString();

                        indentPhasesDetails.get(pos).setClass1to10IndentValue(class1to10Value);
                    }
                }
            });

            holder.class11to12IndentValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same as the first watcher, but for the Class 11-12 box. Its value is always
                    // sent, though validate only checks it when the login type is "B".
                    int pos = holder.getAdapterPosition();
                    if (s != null && pos != RecyclerView.NO_POSITION) {
                        String class11to12Value = s.toString();

                        indentPhasesDetails.get(pos).setClass11to12IndentValue(class11to12Value);
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            // A null list and an empty list both count as zero rows.
            if (indentPhasesDetails != null && indentPhasesDetails.size() > 0)
                return indentPhasesDetails.size();
            else
                return 0;
        }


        /**
         * labelName is found as R.id.indentLabel inside the row layout. It is a different view
         * from the dialog's own indentLabel field.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            LinearLayout editLayout;
            EditText class1to10IndentValue, class11to12IndentValue;
            TextView labelName;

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
     * Checks the phases in list order and stops at the first problem, showing its message and
     * returning false. Each phase is checked in this order: a mandatory first column left empty, a
     * mandatory second column left empty ("B" login only), then each entered value against its
     * maximum.
     */
    private boolean validate() {
        boolean isValid = false;
        for (int i = 0; i < indentPhasesDetails.size(); i++) {
            if (indentPhasesDetails.get(i).getIsMandatory().equalsIgnoreCase("Y") && indentPhasesDetails.get(i).getClass1to10IndentValue().equalsIgnoreCase("")) {
                AlertUser("Please enter " + classCategoryOneValue + " indent value for " + indentPhasesDetails.get(i).getPhaseName());
                return isValid;
            }
            // The second column is only checked for login type "B", the one case where
            // IndentDataAdapter shows it.
            if (sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B") && (indentPhasesDetails.get(i).getIsMandatory().equalsIgnoreCase("Y") && indentPhasesDetails.get(i).getClass11to12IndentValue().equalsIgnoreCase(""))) {
                AlertUser("Please enter " + classCategoryTwoValue + " indent value for " + indentPhasesDetails.get(i).getPhaseName());
                return isValid;
            }
            // An empty entry is not compared. Otherwise both sides go through Integer.parseInt, so
            // the entered value and the maximum must be whole numbers at this point.
            if (!indentPhasesDetails.get(i).getClass1to10IndentValue().isEmpty() && Integer.parseInt(indentPhasesDetails.get(i).getClass1to10IndentValue()) > Integer.parseInt(indentPhasesDetails.get(i).getClass1to10MaxValue())) {
                // For example, a maximum of "500" with an entry of "650" fails and shows "should
                // not be greater than 500". An entry of exactly 500 passes, because the test is a
                // strict greater-than.
                AlertUser("Indent value for " + classCategoryOneValue + " should not be greater than " + indentPhasesDetails.get(i).getClass1to10MaxValue());
                return isValid;
            }
            if (sharedPreference.getKeyIsJrCollegeLogin().equalsIgnoreCase("B") && !indentPhasesDetails.get(i).getClass11to12IndentValue().isEmpty() && Integer.parseInt(indentPhasesDetails.get(i).getClass11to12IndentValue()) > Integer.parseInt(indentPhasesDetails.get(i).getClass11to12MaxValue())) {
                AlertUser("Indent value for Class 11-12 should not be greater than " + indentPhasesDetails.get(i).getClass11to12MaxValue());
                return isValid;
            }
        }
        // Reached only when no phase failed. An empty phase list also returns true.
        isValid = true;
        return isValid;
    }

    /**
     * Reads the fetch reply. "200" fills the header values and indentPhasesDetails, then opens the
     * confirmation dialog. "205" shows Status, and its yes button leads to LoginActivity. Other
     * codes show Status with a close button only. Bad JSON, or a missing or non-array
     * PhaseDetails, ends in the server-error message.
     */
    private void parseJson(String response) {
        if (Asyncdialog != null && Asyncdialog.isShowing()) {
            Asyncdialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("Status");
            String Response_Code = jsonObject.optString("Response_Code");


            if (Response_Code.equalsIgnoreCase("200")) {
                // optString returns "" for a missing key, so absent headers show as blank text
                // rather than failing.
                indentMonthValue = jsonObject.optString("IndentMonth");
                classCategoryOneValue = jsonObject.optString("ClassCategoryOneHeaderValue");
                classCategoryTwoValue = jsonObject.optString("ClassCategoryTwoHeaderValue");

                // getJSONArray throws when PhaseDetails is missing or is not an array. The catch
                // at the end then shows an error message instead of the indent dialog.
                JSONArray jsonArray = jsonObject.getJSONArray("PhaseDetails");

                // A new list is created for each 200 reply, so edits from an earlier dialog do not
                // carry over.
                indentPhasesDetails = new ArrayList<>();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        IndentPhasesData indentPhasesData = new IndentPhasesData();
                        // Each missing key becomes "" through optString. Is_Mandatory missing
                        // reads as not mandatory, and an empty HMFlag leaves the row editable.
                        // Maximum_Length and both maximum values still need to be whole numbers
                        // once their rows are bound or their entries validated.
                        indentPhasesData.setPhaseId(jsonArray.getJSONObject(i).optString("PhaseId"));
                        indentPhasesData.setPhaseName(jsonArray.getJSONObject(i).optString("PhaseName"));
                        indentPhasesData.setClass1to10IndentValue(jsonArray.getJSONObject(i).optString("Class1to10IndentValue"));
                        indentPhasesData.setClass11to12IndentValue(jsonArray.getJSONObject(i).optString("Class11to12IndentValue"));
                        indentPhasesData.setMonth(jsonArray.getJSONObject(i).optString("Month"));
                        indentPhasesData.setInputType(jsonArray.getJSONObject(i).optString("Input_Type"));
                        indentPhasesData.setYear(jsonArray.getJSONObject(i).optString("Year"));
                        indentPhasesData.setClass1to10MaxValue(jsonArray.getJSONObject(i).optString("Class1to10MaxValue"));
                        indentPhasesData.setClass11to12MaxValue(jsonArray.getJSONObject(i).optString("Class11to12MaxValue"));
                        indentPhasesData.setIsMandatory(jsonArray.getJSONObject(i).optString("Is_Mandatory"));
                        indentPhasesData.setMaximumLength(jsonArray.getJSONObject(i).optString("Maximum_Length"));
                        indentPhasesData.setInputAllowedValues(jsonArray.getJSONObject(i).optString("Input_Allowed_Values"));
                        indentPhasesData.setHmFlag(jsonArray.getJSONObject(i).optString("HMFlag"));
                        indentPhasesDetails.add(indentPhasesData);
                    }
                }

                // The list is fully built before the dialog opens, because the dialog's adapter
                // reads it during its first layout.
                showAlertDialogue();

            } else if (Response_Code.equalsIgnoreCase("205")) {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(HMDashboardNewActivity.this, tf, status);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(HMDashboardNewActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(HMDashboardNewActivity.this, tf, status);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> dialog.dismiss());
            }


        } catch (Exception e) {
            e.printStackTrace();
            AlertUser(getResources().getString(R.string.server_connection_error));
        }
    }

    /**
     * Handles a reply for a single phase. With "200" it writes IndentValue into eggIndent, which
     * must already exist from showAlertDialogue, and keeps PhaseName and PhaseId. Unlike the
     * String version, closing the message for other codes also finishes the activity.
     */
    private void parseJson(JSONObject jsonObject) {
        if (Asyncdialog != null && Asyncdialog.isShowing()) {
            Asyncdialog.dismiss();
        }
        try {
            String status = jsonObject.optString("Status");
            String Response_Code = jsonObject.optString("Response_Code");


            if (Response_Code.equalsIgnoreCase("200")) {
                eggIndent.setText(jsonObject.optString("IndentValue"));
                phaseName = jsonObject.optString("PhaseName");
                phaseID = jsonObject.optString("PhaseId");
            } else if (Response_Code.equalsIgnoreCase("205")) {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(HMDashboardNewActivity.this, tf, status);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(v -> {
                    dialog.dismiss();
                    Intent intent = new Intent(HMDashboardNewActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
            } else {
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                Dialog dialog = new CustomAlert().showAlertDialog(HMDashboardNewActivity.this, tf, status);
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> {
                    dialog.dismiss();
                    finish();
                });
            }


        } catch (Exception e) {
            // Any exception here only prints the trace; no message is shown.
            e.printStackTrace();
        }
    }

    /**
     * Shows a message in the shared CustomAlert dialog with the times.ttf font from assets. Only
     * the no button stays visible, and it just closes the dialog.
     */
    private void AlertUser(String message) {
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
        Dialog dialog = new CustomAlert().showAlertDialog(HMDashboardNewActivity.this, tf, message);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(v -> dialog.dismiss());
    }


}
