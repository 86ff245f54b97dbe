/*
 * Receives the Retrofit result of the pre-dispatch status request and writes it into the shared
 * fields and views of a PreDispatchGodownInspectionActivity. A response is used only when the body
 * is present, the HTTP call succeeded and the body's code is "200". In that case it stores the
 * period fields, reports an already-submitted Chikki inspection with a dialog that closes the
 * screen, and rebuilds the godown spinner. Any other response shows an alert, and a network
 * failure only dismisses the progress dialog and logs the error.
 */
package app.clicks;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.PreDispatchGodownInspectionActivity;
import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.PreDispatchStatusResponse;
import com.ap.imms.helper.CustomAlert;

import app.util.ErrorLogger;
import app.util.ErrorMessageBuilder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the pre-dispatch status response for
 * {@link PreDispatchGodownInspectionActivity}.
 */
public final class PreDispatchStatusCallback implements Callback<PreDispatchStatusResponse> {

    /**
     * The screen whose fields this callback reads and overwrites. Code 0 of ActivityClickListener
     * and ListClickListener also reaches it to finish the screen.
     */
    public final PreDispatchGodownInspectionActivity activity;

    public PreDispatchStatusCallback(PreDispatchGodownInspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<PreDispatchStatusResponse> call, Throwable t) {
        // This dismisses without a null check, so the activity's progress dialog must exist before
        // the request is sent.
        activity.progressDialog.dismiss();
        ErrorLogger.logError(t, activity.getApplicationContext(), 1);
    }

    @Override
    public final void onResponse(Call<PreDispatchStatusResponse> call,
                           Response<PreDispatchStatusResponse> response) {

        int i;
        if(activity.progressDialog!=null && activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        PreDispatchStatusResponse preDispatchStatusResponse=response.body();
        if (response.body()!=null && response.isSuccessful()) {
            // The comparison ignores case. A null response code falls through to the status alert
            // below.
            if(response.body().getResponseCode()!=null && response.body().getResponseCode().equalsIgnoreCase("200")){
                activity.month=response.body().getMonth();
                activity.year=response.body().getYear();
                activity.phaseId=response.body().getPhaseId();
                // Only Chikki indents check the submitted flag. Other indent types go straight to
                // building the godown list.
                if(activity.indentType.equalsIgnoreCase("Chikki")){
                    if(response.body().getSubmitted().equalsIgnoreCase("Y")){
                        activity.godownName.setText(response.body().getGodownName());
                        activity.godownLocation.setText(response.body().getGodownLocation());
                        activity.verifiedNumber.setText(response.body().getVerifiedNumber());
                        Typeface type = Typeface.createFromAsset(activity.getAssets(),"fonts/times.ttf");
                        CustomAlert customAlert = new CustomAlert();
                        Dialog alertDialog = customAlert.showAlertDialog(activity, type, activity.getResources().getString(R.string.already_submitted_for_today));
                        ImageView close = (ImageView) alertDialog.findViewById(R.id.yes);
                        ImageView cancel = (ImageView) alertDialog.findViewById(R.id.no);
                        cancel.setVisibility(View.GONE);
                        // Passing this callback lets ActivityClickListener code 0 dismiss the
                        // alert and then finish the activity.
                        close.setOnClickListener(new ActivityClickListener(this, 0, alertDialog));
                    } else if(response.body().getSubmitted().equalsIgnoreCase("N")){
                    }
                }
                activity.godownList=preDispatchStatusResponse.getGodownDataLists();
                activity.godownOptions = new ArrayList<>();
                // Row 0 is a placeholder, so the spinner starts on "Select". Real godowns follow
                // from index 1, each stored as id, name, location, verified number and submitted
                // flag. For example, two godowns give three rows, and godown i sits at spinner
                // position i+1.
                ArrayList<String> placeholderRow = new ArrayList<>();
                placeholderRow.add("00");
                placeholderRow.add("Select");
                placeholderRow.add("Select");
                activity.godownOptions.add(placeholderRow);
                if(activity.godownList!=null && activity.godownList.size()!=0){
                    for (i = 0; i < activity.godownList.size(); i++) {
                        ArrayList<String> options = new ArrayList<>();
                        options.add(activity.godownList.get(i).getGodownId());
                        options.add(activity.godownList.get(i).getGodownName());
                        options.add(activity.godownList.get(i).getGodownLocation());
                        options.add(activity.godownList.get(i).getVerifiedNumber());
                        options.add(activity.godownList.get(i).getSubmitted());
                        activity.godownOptions.add(options);
                    }
                }
                // The adapter is replaced on every "200" response. An empty or null godown list
                // leaves only the placeholder row.
                CustomAdapter customAdapter = new CustomAdapter(activity.getApplicationContext(), activity.godownOptions);
                activity.godownNameSpinner.setAdapter(customAdapter);
            } else{
                Typeface type = Typeface.createFromAsset(activity.getAssets(),"fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                Dialog alertDialog = customAlert.showAlertDialog(activity, type, response.body().getStatus() + "");
                ImageView close = (ImageView) alertDialog.findViewById(R.id.yes);
                ImageView cancel = (ImageView) alertDialog.findViewById(R.id.no);
                // The helper sets up the status alert's buttons, using code 2.
                ErrorMessageBuilder.setupAlertButtons(close, View.GONE,
                        alertDialog, 2, cancel);
            }
        } else {
            Typeface type = Typeface.createFromAsset(activity.getAssets(),"fonts/times.ttf");
            CustomAlert customAlert = new CustomAlert();
            Dialog alertDialog = customAlert.showAlertDialog(activity, type, "Something Went Wrong");
            ImageView close = (ImageView) alertDialog.findViewById(R.id.yes);
            ImageView cancel = (ImageView) alertDialog.findViewById(R.id.no);
            close.setVisibility(View.GONE);
            // Only the cancel button stays visible. It dismisses the alert and finishes the
            // activity through ListClickListener code 0.
            cancel.setOnClickListener(new ListClickListener(this, 0, alertDialog));
        }
    }

}
