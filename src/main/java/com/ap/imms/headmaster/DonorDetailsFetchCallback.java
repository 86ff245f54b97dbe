/*
 * Handles the reply to the donor-list request sent by SubhadinBojanDetails.hitDonarDetails, and
 * writes straight into that activity's fields. Every outcome first dismisses the activity's shared
 * progress dialog. A successful HTTP reply whose body has response code "200" replaces
 * donatation_detailsList and binds it to the recycler view. Any other reply shows a one-button
 * alert, and closing that alert also closes the activity. A transport failure only reports the
 * error.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ap.imms.R;
import com.ap.imms.adapters.DonarDetailsAdapter;
import com.ap.imms.beans.GetDonarDetailsResponse;
import com.ap.imms.helper.CustomAlert;

import java.util.ArrayList;

import support.ExceptionHelper;
import app.util.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DonorDetailsFetchCallback
implements Callback<GetDonarDetailsResponse> {
    final SubhadinBojanDetails outer;

    public DonorDetailsFetchCallback(SubhadinBojanDetails subhadinBojanDetails) {
        this.outer = subhadinBojanDetails;
    }

    @Override
    public void onFailure(Call<GetDonarDetailsResponse> call, Throwable throwable) {
        // A transport failure means there is no reply at all, so the error is only passed to
        // ErrorLogger. The activity stays open and keeps whatever list it had.
        this.outer.Asyncdialog.dismiss();
        ErrorLogger.showError(throwable, this.outer.getApplicationContext(), Toast.LENGTH_LONG);
    }

    @Override
    public void onResponse(Call<GetDonarDetailsResponse> call, Response<GetDonarDetailsResponse> response) {
        this.outer.Asyncdialog.dismiss();
        if (response.isSuccessful()) {
            // The comparison ignores case, and a null code counts as failure. An HTTP 200 whose
            // Response_Code is missing or different still goes to the server-message branch below.
            if (response.body() != null && response.body().getResponse_Code() != null
                    && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                // The list is reset before the body is checked, so an empty reply never leaves an
                // older list in place. With data, the reply's list becomes the one the submit
                // callback later indexes by row position.
                this.outer.donatation_detailsList = new ArrayList<>();
                if (response.body().getDonatation_detailsList() != null && response.body().getDonatation_detailsList().size() > 0) {
                    this.outer.donatation_detailsList = response.body().getDonatation_detailsList();
                    // The activity implements DonarDetailsAdapter.OnItemClickListener and is
                    // handed to the adapter here; that is how row taps reach onItemClick.
                    DonarDetailsAdapter adapter = new DonarDetailsAdapter(this.outer.donatation_detailsList, this.outer, this.outer);
                    ExceptionHelper.setLinearLayout(1, this.outer.recyclerView);
                    this.outer.recyclerView.setAdapter(adapter);
                } else {
                    Typeface typeface = Typeface.createFromAsset(this.outer.getAssets(), "fonts/times.ttf");
                    Dialog alertDialog = new CustomAlert().showAlertDialog(this.outer, typeface, "No Data Found");
                    ImageView yes = (ImageView) alertDialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) alertDialog.findViewById(R.id.no);
                    // Only the 'no' image stays visible as the control. Tapping it dismisses the
                    // alert and then finishes the activity.
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(view -> {
                        alertDialog.dismiss();
                        this.outer.finish();
                    });
                }
            } else {
                Typeface typeface = Typeface.createFromAsset(this.outer.getAssets(), "fonts/times.ttf");
                // The server's status text is shown when a body exists; with no body, a fixed
                // message is used.
                Dialog alertDialog = new CustomAlert().showAlertDialog(this.outer, typeface, response.body() != null ? response.body().getStatus() : "Something went wrong, Please try again later.");
                ImageView yes = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView no = (ImageView) alertDialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(view -> {
                    alertDialog.dismiss();
                    this.outer.finish();
                });
            }
        } else {
            Typeface typeface = Typeface.createFromAsset(this.outer.getAssets(), "fonts/times.ttf");
            Dialog alertDialog = new CustomAlert().showAlertDialog(this.outer, typeface, "Something went wrong, Please try again later.");
            ImageView yes = (ImageView) alertDialog.findViewById(R.id.yes);
            ImageView no = (ImageView) alertDialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(view -> {
                alertDialog.dismiss();
                this.outer.finish();
            });
        }
    }
}
