/*
 * Shows a menu screen with five item categories. Each button opens
 * CleaningChemicalsAnganwadiActivity with an "ItemType" extra naming the category, and that string
 * is the only difference between them. initViews must run after setContentView and before the
 * listeners are attached in onCreate. Every resume checks device integrity and shows an exit
 * dialog for a rooted or tampered device, or one with developer options on. The static
 * openDashboard and logout methods take the activity as a parameter, so code outside the instance
 * can call them.
 */
package com.ap.imms.Anganwadi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import androidx.appcompat.app.AppCompatActivity;

public class CleaningChemicalsAnganwadiDashboard extends AppCompatActivity {

    /**
     * These buttons are assigned in initViews and stay null until it runs.
     */
    private Button cleaningChemicals , cleaningTools , plasticAccessories
            , miscellaneousTools , glovesReceipt;

    private void initViews(){


        cleaningChemicals = findViewById(R.id.cleaningChemicals);
        cleaningTools = findViewById(R.id.cleaningTools);
        plasticAccessories = findViewById(R.id.plasticAccessories);
        miscellaneousTools = findViewById(R.id.miscellaneousTools);
        glovesReceipt = findViewById(R.id.gloves);

        ImageView menuButton = this.findViewById(R.id.detailsButton);
        ImageView logoutImage = findViewById(R.id.logoutButton);
        // The logout and menu icons get dispatcher objects with id 1 instead of inline listeners.
        logoutImage.setOnClickListener(new AnganwadiOnClickDispatcher(this, 1));
        menuButton.setOnClickListener(new AnganwadiMenuClickDispatcher( 1,this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaning_chemicals_anganwadi_dashboard);

        // initViews needs the layout set on the line above. Without it, findViewById returns null
        // and the setOnClickListener calls below would fail.
        initViews();

        cleaningChemicals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CleaningChemicalsAnganwadiDashboard.this , CleaningChemicalsAnganwadiActivity.class);
                // If an instance is already in the task, the activities above it are closed, so
                // repeated taps do not stack screens.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The receiving activity gets this exact string. The five listeners differ only in
                // this value.
                i.putExtra("ItemType" , "Cleaning Chemicals");
                startActivity(i);
            }
        });


        cleaningTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CleaningChemicalsAnganwadiDashboard.this , CleaningChemicalsAnganwadiActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("ItemType" , "Cleaning Tools");
                startActivity(i);
            }
        });


        plasticAccessories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CleaningChemicalsAnganwadiDashboard.this , CleaningChemicalsAnganwadiActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("ItemType" , "Bathroom Plastic Accessories");
                startActivity(i);
            }
        });

        miscellaneousTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CleaningChemicalsAnganwadiDashboard.this , CleaningChemicalsAnganwadiActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("ItemType" , "Miscellaneous Tools");
                startActivity(i);
            }
        });


        glovesReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CleaningChemicalsAnganwadiDashboard.this , CleaningChemicalsAnganwadiActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("ItemType" , "Gloves Receipt");
                startActivity(i);
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // The check sits in onResume, so it repeats each time the screen returns to the
        // foreground. Any result other than the three matched strings leaves the screen usable.
        String jailBreakResult = MyApplication.checkDeviceIntegrity(this);
        if(jailBreakResult.equalsIgnoreCase("Rooted")){
            new CustomAlert().showAlertDialogToExit(this,"The device has been rooted. The application won't run on rooted devices.");
        }
        else if(jailBreakResult.equalsIgnoreCase("Tampered")){
            new CustomAlert().showAlertDialogToExit(this,"This app has been tampered. The application will not run");
        }
        else if(jailBreakResult.equalsIgnoreCase("DeveloperOptions")){
            new CustomAlert().showAlertDialogToExit(this,"Please disable Developer Options to use the app.");
        }
    }

    /**
     * CLEAR_TOP means that if DashBoard is already below this screen, the screens above it are
     * closed. The view argument is unused.
     */
    public static void openDashboard(CleaningChemicalsAnganwadiDashboard cleaningChemicalsAnganwadiDashboard, View view) {
        Intent dashboardIntent = new Intent(cleaningChemicalsAnganwadiDashboard.getApplicationContext(),
                DashBoard.class);
        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        cleaningChemicalsAnganwadiDashboard.startActivity(dashboardIntent);
    }

    /**
     * Delegates entirely to Common.logoutService. The view argument is unused.
     */
    public static void logout(CleaningChemicalsAnganwadiDashboard cleaningChemicalsAnganwadiDashboard, View view) {
        Common.logoutService(cleaningChemicalsAnganwadiDashboard);
    }
}
