/*
 * Handles a tap on the acknowledgement link of the kitchen utensils receipt screen. It reads the
 * owning activity's acknowledgementFlag and shows a yes/no confirmation with the matching message.
 * Only when yes is tapped does it call the activity's hitAcknowledgmentService.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.helper.CustomAlert;

/**
 * Acknowledgement link handler. "Y" asks to regenerate and "N" asks to generate; both confirm
 * first. Any other flag, including null, does nothing.
 */
class KitchenUtensilsAckLinkListener implements View.OnClickListener {
    /**
     * The activity whose flag is read on each tap and whose service call the confirmation
     * triggers. The flag is read at tap time, so it reflects the last value the data callback
     * stored.
     */
    final KitchenUtensilsReceiptActivity owner;

    public KitchenUtensilsAckLinkListener(KitchenUtensilsReceiptActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        // The typeface is built before the flag is checked and is passed to the custom alert for
        // its text.
        Typeface typeface = Typeface.createFromAsset(this.owner.getAssets(), "fonts/times.ttf");
        //regenerate acknowledgment
        if (this.owner.acknowledgementFlag != null && this.owner.acknowledgementFlag.equalsIgnoreCase("Y")) {
            // Dismissing before the call closes the confirmation before the progress dialog opens.
            CustomAlert alert = new CustomAlert();
            KitchenUtensilsReceiptActivity kitchenUtensilsReceiptActivity = this.owner;
            // The message resource is the only difference from the "N" branch. Matching ignores
            // case, so "y" takes this path too.
            Dialog dialog = alert.showAlertDialog(kitchenUtensilsReceiptActivity, typeface, kitchenUtensilsReceiptActivity.getResources().getString(R.string.regenerate_acknowledgment_alert));
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            yes.setOnClickListener(v1 -> {
                dialog.dismiss();
                this.owner.hitAcknowledgmentService();
            });
            // No only closes the dialog, and the flag and screen stay as they were, so the link
            // can be tapped again.
            no.setOnClickListener(v1 -> dialog.dismiss());
        }
        // generate acknowledgment
        else if (this.owner.acknowledgementFlag != null && this.owner.acknowledgementFlag.equalsIgnoreCase("N")) {
            CustomAlert alert = new CustomAlert();
            KitchenUtensilsReceiptActivity kitchenUtensilsReceiptActivity = this.owner;
            // Both yes buttons make the same service call. Only the confirmation text differs.
            Dialog dialog = alert.showAlertDialog(kitchenUtensilsReceiptActivity, typeface, kitchenUtensilsReceiptActivity.getResources().getString(R.string.generate_acknowledgment_alert));
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            yes.setOnClickListener(v1 -> {
                dialog.dismiss();
                this.owner.hitAcknowledgmentService();
            });
            no.setOnClickListener(v1 -> dialog.dismiss());
        }
    }
}
