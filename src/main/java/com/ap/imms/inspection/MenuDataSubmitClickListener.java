/*
 * Starts the menu screen's data submission only when the device's date and time are set
 * automatically. Otherwise it blocks with a prompt whose OK button returns the user to the
 * dashboard and opens the date settings.
 */
package com.ap.imms.inspection;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.NewDashboard;

class MenuDataSubmitClickListener implements View.OnClickListener{
    final MDMMenuCapturingActivity activity;

    public MenuDataSubmitClickListener(MDMMenuCapturingActivity activity) {
        this.activity = activity;
    }

    public void onClick (View v){

        // hitDataService runs only when this check returns true; no request is made while the
        // clock is set by hand.
        boolean isAutomatic = Common.isTimeAutomatic(activity);

        if(isAutomatic){

            activity.hitDataService();

        }
        else{

            // The prompt cannot be cancelled, so OK is the only way out. Its handler starts the
            // dashboard with FLAG_ACTIVITY_CLEAR_TOP, then launches the system date settings from
            // this activity with request code 0.
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setMessage("Please check and enable Auto Time and Date Settings!!")
                    .setTitle(activity.getResources().getString(R.string.app_name))
                    .setPositiveButton(activity.getResources().getString(R.string.ok), (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, NewDashboard.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                    })
                    .show();
        }


    }
}
