/*
 * Handles the reply to one donor-record submission sent by SubhadinBojanDetails.hitSubmitService,
 * and remembers the list position of the submitted row. On a body with response code "200", it
 * marks that row as submitted and shows the server's status in an alert. That alert's 'yes' button
 * closes it and the entry dialog, then refetches the whole list. Any other reply shows a
 * dismiss-only alert through AlertUserNegative, which leaves the entry dialog open so the user can
 * change the input and send again.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ap.imms.R;
import com.ap.imms.beans.SubmitDonarDetailsResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.ErrorLogger;

class DonorDetailsSubmitCallback
implements Callback<SubmitDonarDetailsResponse> {
    /**
     * Row index into the activity's donatation_detailsList, as passed to onItemClick when the
     * entry dialog was opened.
     */
    final int position;
    final SubhadinBojanDetails outer;

    public DonorDetailsSubmitCallback(SubhadinBojanDetails subhadinBojanDetails, int position) {
        this.outer = subhadinBojanDetails;
        this.position = position;
    }

    /**
     * Closes the success alert and the entry dialog, then calls hitDonarDetails. That call shows
     * the progress dialog again and rebinds the recycler view with a fresh list.
     */
    private void dismissAndRefresh(Dialog dialog, View view) {
        dialog.dismiss();
        this.outer.donorDetailsDialog.dismiss();
        this.outer.hitDonarDetails();
    }

    @Override
    public void onFailure(Call<SubmitDonarDetailsResponse> call, Throwable throwable) {
        this.outer.Asyncdialog.dismiss();
        ErrorLogger.showError(throwable, this.outer.getApplicationContext(), Toast.LENGTH_LONG);
    }

    @Override
    public void onResponse(Call<SubmitDonarDetailsResponse> call, Response<SubmitDonarDetailsResponse> response) {
        this.outer.Asyncdialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null && response.body().getResponse_Code() != null
                    && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                // Marking the row 'Y' makes a later tap on it in onItemClick show 'Data Already
                // Submitted' instead of reopening the form, even before the refetch returns.
                this.outer.donatation_detailsList.get(this.position).setIs_Submitted("Y");
                Typeface typeface = Typeface.createFromAsset(this.outer.getAssets(), "fonts/times.ttf");
                Dialog alertDialog = new CustomAlert().showAlertDialog(this.outer, typeface, response.body().getStatus());
                ImageView yes = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView no = (ImageView) alertDialog.findViewById(R.id.no);
                no.setVisibility(View.GONE);
                yes.setOnClickListener(view -> dismissAndRefresh(alertDialog, view));
            } else {
                Typeface.createFromAsset(this.outer.getAssets(), "fonts/times.ttf");
                this.outer.AlertUserNegative(response.body() != null ? response.body().getStatus()
                        : "Something went wrong, Please try again later.");
            }
        } else {
            this.outer.AlertUserNegative("Something went wrong, Please try again later.");
        }
    }
}
