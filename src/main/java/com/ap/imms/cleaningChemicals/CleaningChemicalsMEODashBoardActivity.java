/*
 * Dashboard that lists up to five item categories and opens a screen for the one chosen. onCreate
 * inflates the layout and calls initialisingViews, which finds the buttons and shows only the
 * chemicals button when the stored module is ClusterHM; listeners are attached afterwards. Three
 * buttons use shared dispatcher classes built with this activity and a number, and the remaining
 * two use inline listeners. The static on...Click methods take the activity as an argument and
 * forward to its private handlers, giving outside classes a way in. Each launch sets
 * FLAG_ACTIVITY_CLEAR_TOP, and most launches pass an itemType extra naming the category. onResume
 * repeats a device integrity check each time the screen comes back.
 */
package com.ap.imms.cleaningChemicals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.clicks.ViewClickRouter;

import com.ap.imms.Anganwadi.AnganwadiMenuClickDispatcher;
import com.ap.imms.Anganwadi.AnganwadiOnClickDispatcher;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.adapters.ViewClickDispatcher;
import com.ap.imms.ai.ActivityClickListener;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;

public class CleaningChemicalsMEODashBoardActivity extends AppCompatActivity {

    /**
     * Assigned only in initialisingViews, so they are null until that method has run.
     */
    private Button cleaningChemicals, cleaningTools, plasticAccessories, miscellaneousTools, gloves;

    /**
     * Created in initialisingViews and read again by openCleaningChemicals, so that handler
     * depends on initialisingViews having run first.
     */
    private CommonSharedPreference sharedPreference;

    // Entry points used by the shared click dispatchers.
    public static void onPlasticAccessoriesClick(CleaningChemicalsMEODashBoardActivity activity, View view) {
        activity.openPlasticAccessories(view);
    }

    public static void onCleaningChemicalsClick(CleaningChemicalsMEODashBoardActivity activity, View view) {
        activity.openCleaningChemicals(view);
    }

    public static void onCleaningToolsClick(CleaningChemicalsMEODashBoardActivity activity, View view) {
        activity.openCleaningTools(view);
    }

    private void initialisingViews() {
        cleaningChemicals = findViewById(R.id.cleaningChemicals);
        cleaningTools = findViewById(R.id.cleaningTools);
        plasticAccessories = findViewById(R.id.plasticAccessories);
        miscellaneousTools = findViewById(R.id.miscellaneousTools);
        gloves = findViewById(R.id.gloves);
        sharedPreference = new CommonSharedPreference(CleaningChemicalsMEODashBoardActivity.this);

        // The module value is compared ignoring case. ClusterHM users see only the chemicals
        // button, and every other value shows all five buttons.
        if (sharedPreference.getKeyCleaningChemicalsModule().equalsIgnoreCase("ClusterHM")) {
            cleaningChemicals.setVisibility(View.VISIBLE);
            cleaningTools.setVisibility(View.GONE);
            plasticAccessories.setVisibility(View.GONE);
            miscellaneousTools.setVisibility(View.GONE);
            gloves.setVisibility(View.GONE);
        } else {
            cleaningChemicals.setVisibility(View.VISIBLE);
            cleaningTools.setVisibility(View.VISIBLE);
            plasticAccessories.setVisibility(View.VISIBLE);
            miscellaneousTools.setVisibility(View.VISIBLE);
            gloves.setVisibility(View.VISIBLE);
        }


        ImageView detailsButton = findViewById(R.id.detailsButton);
        ImageView logout = findViewById(R.id.logoutButton);
        // The logout and details images pass their clicks to shared listener classes built with
        // this activity and a number.
        logout.setOnClickListener(new AnganwadiMenuClickDispatcher(12, CleaningChemicalsMEODashBoardActivity.this));

        detailsButton.setOnClickListener(new ActivityClickListener(8, CleaningChemicalsMEODashBoardActivity.this));
    }

    /**
     * Returns true only on the first call for this activity's private preferences, then stores the
     * RanBeforeCleaningChemicalsHMPhase2 flag so that later calls return false. The local named
     * isFirstTime holds whether the flag was already set.
     */
    private boolean isFirstTime() {
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        boolean isFirstTime = sharedPreferences.getBoolean("RanBeforeCleaningChemicalsHMPhase2", false);

        if (!isFirstTime) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("RanBeforeCleaningChemicalsHMPhase2", true);
            // apply writes to disk in the background, but the in-memory preferences change at
            // once, so an immediate second call already sees true.
            editor.apply();
        }
        return !isFirstTime;
    }

    /**
     * Same first-run pattern under the RanBeforeCleaningChemicalsMEO key, so the two flags are
     * tracked separately.
     */
    private boolean isMEOFirstTime() {
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        boolean isFirstTime = sharedPreferences.getBoolean("RanBeforeCleaningChemicalsMEO", false);

        if (!isFirstTime) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("RanBeforeCleaningChemicalsMEO", true);
            editor.apply();
        }
        return !isFirstTime;
    }

    public static void onLogoutClick(CleaningChemicalsMEODashBoardActivity activity, View view) {
        activity.logoutUser(view);
    }

    public static void onHomeClick(CleaningChemicalsMEODashBoardActivity activity, View view) {
        activity.openHome(view);
    }

    private void logoutUser(View v) {
        Common.logoutService(CleaningChemicalsMEODashBoardActivity.this);
    }

    /**
     * Goes back to DashBoard; FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
     * DashBoard in the task instead of stacking a new copy.
     */
    private void openHome(View v) {
        Intent i = new Intent(getApplicationContext(), DashBoard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void openCleaningChemicals(View v) {

        // Routing depends on designation, ignoring case. MEO always opens
        // CleaningChemicalsMEOActivity. HM opens it only under ClusterHM, and otherwise opens
        // CleaningToolsMEOActivity with itemType Cleaning Chemicals. Any other designation starts
        // nothing.
        if(Common.getDesignation().equalsIgnoreCase("MEO")){
            Intent i = new Intent(getApplicationContext(), CleaningChemicalsMEOActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }else if(Common.getDesignation().equalsIgnoreCase("HM")){

            if(sharedPreference.getKeyCleaningChemicalsModule().equalsIgnoreCase("ClusterHM")){
                Intent i = new Intent(getApplicationContext(), CleaningChemicalsMEOActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }else {
                Intent i = new Intent(getApplicationContext(), CleaningToolsMEOActivity.class);
                i.putExtra("itemType","Cleaning Chemicals");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    }

    /**
     * Cleaning tools and plastic accessories both open CleaningToolsMEOActivity and differ only in
     * the itemType extra.
     */
    private void openCleaningTools(View v) {
        Intent i = new Intent(getApplicationContext(), CleaningToolsMEOActivity.class);
        i.putExtra("itemType", "Cleaning Tools");
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void openPlasticAccessories(View v) {
        Intent i = new Intent(getApplicationContext(), CleaningToolsMEOActivity.class);
        i.putExtra("itemType", "Bathroom Plastic Accessories");
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaning_chemicals_meo_dashboard);
        initialisingViews();
        // Must come after initialisingViews, which assigns the button fields used here. Each
        // dispatcher gets this activity and a number, and the number is resolved inside that
        // dispatcher's class.
        cleaningChemicals.setOnClickListener(new ViewClickDispatcher(8, CleaningChemicalsMEODashBoardActivity.this));
        cleaningTools.setOnClickListener(new ViewClickRouter(10, CleaningChemicalsMEODashBoardActivity.this));
        plasticAccessories.setOnClickListener(new AnganwadiOnClickDispatcher(CleaningChemicalsMEODashBoardActivity.this, 13));
        // Miscellaneous tools uses an inline listener with the same target and flags as the other
        // tool categories, passing its own itemType string.
        miscellaneousTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), CleaningToolsMEOActivity.class);
                i.putExtra("itemType", "Miscellaneous Tools");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        gloves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gloves opens a separate screen, CleaningToolsGlovesMEOActivity, with itemType
                // Gloves Receipt.
                Intent i = new Intent(getApplicationContext(), CleaningToolsGlovesMEOActivity.class);
                i.putExtra("itemType", "Gloves Receipt");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the check repeats whenever the user
        // returns. Each of the three matched results shows an exit dialog, and any other string
        // lets the screen carry on.
        String msg = MyApplication.checkDeviceIntegrity(CleaningChemicalsMEODashBoardActivity.this);
        if (msg.equalsIgnoreCase("Rooted")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(CleaningChemicalsMEODashBoardActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (msg.equalsIgnoreCase("Tampered")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(CleaningChemicalsMEODashBoardActivity.this, "This app has been tampered. The application will not run");
        } else if (msg.equalsIgnoreCase("DeveloperOptions")) {
            CustomAlert alert = new CustomAlert();
            alert.showAlertDialogToExit(CleaningChemicalsMEODashBoardActivity.this, "Please disable Developer Options to use the app.");
        }
    }
}
