/*
 * Asks the user to confirm before CleaningChemicalsAnganwadiActivity sends an acknowledgment,
 * using a yes/no dialog. The listener keeps the activity so the static confirmAcknowledgment can
 * close the dialog and then call hitAcknowledgmentService on it.
 */
package com.ap.imms.Anganwadi;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.helper.CustomAlert;

class CleaningChemicalsAnganwadiActivity$AcknowledgeClickListener implements View.OnClickListener {
    final CleaningChemicalsAnganwadiActivity activity;

    public CleaningChemicalsAnganwadiActivity$AcknowledgeClickListener(CleaningChemicalsAnganwadiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        final Typeface font = Typeface.createFromAsset(this.activity.getAssets() , "fonts/times.ttf");
        final Dialog acknowledgeDialog;
        // An acknowledgeFlag of "Y", in any case, picks the regenerate wording; any other value
        // picks the first-time wording. The flag must be non-null here because equalsIgnoreCase is
        // called on it.
        if (this.activity.acknowledgeFlag.equalsIgnoreCase("Y"))
             acknowledgeDialog = new CustomAlert().showAlertDialog(this.activity, font ,
                this.activity.getResources().getString(R.string.regenerate_acknowledgment_alert));
        else
             acknowledgeDialog = new CustomAlert().showAlertDialog(this.activity, font ,
                    this.activity.getResources().getString(R.string.acknowledgment_alert));
        final ImageView yes = acknowledgeDialog.findViewById(R.id.yes);
        ImageView no = acknowledgeDialog.findViewById(R.id.no);
        // Yes is handed to ObjectDialogClickListener with this listener and id 3. No only closes
        // the dialog and makes no service call.
        yes.setOnClickListener(new ObjectDialogClickListener(
                this, acknowledgeDialog , 3));
        no.setOnClickListener(view -> acknowledgeDialog.dismiss());
    }

    /**
     * The view is unused. The dialog is dismissed before the activity's acknowledgment service is
     * invoked.
     */
    public static void confirmAcknowledgment(CleaningChemicalsAnganwadiActivity$AcknowledgeClickListener listener, Dialog dltDialog6, View view1) {
        dltDialog6.dismiss();
        listener.activity.hitAcknowledgmentService();
    }
}
