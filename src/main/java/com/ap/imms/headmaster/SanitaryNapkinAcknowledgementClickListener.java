/*
 * Handles a tap that asks to generate the acknowledgement by showing a yes/no confirmation through
 * CustomAlert. On yes it starts the activity's download, or warns that no acknowledgement URL is
 * set. The activity's acknowledgementFlag picks between the regenerate prompt and the first-time
 * prompt, and acknowledgementUrl is read only when yes is pressed.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.helper.CustomAlert;

class SanitaryNapkinAcknowledgementClickListener implements View.OnClickListener {
    final SanitaryNapkinReceiptActivity activity;

    public SanitaryNapkinAcknowledgementClickListener(SanitaryNapkinReceiptActivity activity) {
        this.activity = activity;
    }

    // Prompt for Acknowledgement generation
    @Override
    public void onClick(View v) {

        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");

        final Dialog dialog;

        // A null flag, or any value other than Y in either case, is treated as not generated yet
        // and gets the first-time prompt.
        if (activity.acknowledgementFlag != null && activity.acknowledgementFlag.equalsIgnoreCase("Y")) {
            CustomAlert alert = new CustomAlert();
            dialog = alert.showAlertDialog(activity, typeface, activity.getResources().getString(R.string.regenerate_acknowledgment_alert));
        } else {
            CustomAlert alert = new CustomAlert();
            dialog = alert.showAlertDialog(activity, typeface, activity.getResources().getString(R.string.acknowledgment_alert));
        }


        final ImageView mYes = (ImageView) dialog.findViewById(R.id.yes);
        final ImageView mNo = (ImageView) dialog.findViewById(R.id.no);

        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The URL is checked at tap time, so a null or empty value shows an alert instead
                // of starting the download.
                if (activity.acknowledgementUrl != null && !activity.acknowledgementUrl.equalsIgnoreCase("")) {
                    activity.downloadAcknowledgement();
                } else {
                    activity.AlertUser("Acknowledgement URL is not valid");
                }

            }
        });

        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }
}
