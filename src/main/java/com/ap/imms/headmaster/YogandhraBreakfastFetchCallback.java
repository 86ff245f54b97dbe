/*
 * Handles the reply to the fetch started in getDynamicData. Both outcomes first dismiss the host's
 * progress dialog. By response code, it then renders the form, shows a dialog tied to this
 * callback, or alerts. It writes the host's package-private submitBtn and question and option
 * lists directly.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ap.imms.R;
import com.ap.imms.beans.YogandhraBreakfastFetchingResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.helper.LibraryContentView;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

class YogandhraBreakfastFetchCallback implements Callback<YogandhraBreakfastFetchingResponse> {
    /**
     * The activity whose dialog, fields and alert this callback uses. It must stay the same
     * instance that started the request.
     */
    final YogandhraBreakfastActivity host;

    public YogandhraBreakfastFetchCallback(YogandhraBreakfastActivity host) {
        this.host = host;
    }

    /**
     * Static so a listener holding this callback can reach the private redirect.
     */
    public static void goToLogin(YogandhraBreakfastFetchCallback callback, Dialog dialog, View view) {
        callback.redirectToLogin(dialog, view);
    }

    private void redirectToLogin(Dialog dialog, View view) {
        dialog.dismiss();
        Intent i1 = new Intent(host, LoginActivity.class);
        // CLEAR_TOP returns to an existing LoginActivity in the task and finishes the activities
        // above it.
        i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        host.startActivity(i1);
    }

    @Override
    public void onFailure(@NonNull Call<YogandhraBreakfastFetchingResponse> call,
                          @NonNull Throwable t) {
        if (!host.isFinishing()) {
            if (host.progressDialog != null && host.progressDialog.isShowing()) {
                host.progressDialog.dismiss();
            }
        }
        // The alert runs even when the host is finishing; only the dismissal is guarded.
        host.AlertUser(host.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(@NonNull Call<YogandhraBreakfastFetchingResponse> call, @NonNull Response<YogandhraBreakfastFetchingResponse> response) {
        if (!host.isFinishing()) {
            if (host.progressDialog != null && host.progressDialog.isShowing()) {
                host.progressDialog.dismiss();
            }
        }

        // Both an HTTP success and a non-null body are needed. Anything else, such as a 500 or an
        // empty body, ends in the generic failure message.
        if (response.isSuccessful() && response.body() != null) {

            YogandhraBreakfastFetchingResponse mResponse = response.body();
            // The response code is a string compared ignoring case. "200" renders the form.
            if (response.body().getResponseCode() != null && response.body().
                    getResponseCode().equalsIgnoreCase("200")) {


                // "Y" in any case hides submit, and any other value shows it. A null flag would
                // throw NullPointerException.
                if (mResponse.getIsSubmitted().equalsIgnoreCase("Y")) {
                    host.submitBtn.setVisibility(View.GONE);
                } else {
                    host.submitBtn.setVisibility(View.VISIBLE);
                }
                // The old lists are emptied before the references are replaced. If the response's
                // lists are null, the fields become null.
                host.dynamicQuestionsList.clear();
                host.dynamicOptionsList.clear();
                host.dynamicQuestionsList = mResponse.getQuestionsList();
                host.dynamicOptionsList = mResponse.getOptionsList();

                // The whole response object goes to toJson, not just the two lists. The
                // resulting string and this activity as listener are then handed to the form
                // library.
                String jsonString = new Gson().toJson(mResponse);
                LibraryContentView.Companion.setContent(host.myComposable, jsonString, host);

            } else if (response.body().getResponseCode() != null
                    && response.body().getResponseCode().equalsIgnoreCase("205")) {
                // Code "205" shows the server's status text in a dialog with the yes button
                // hidden. Its no button gets an ActivityDialogClickListener bound to this callback
                // and the dialog.
                Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");

                CustomAlert customAlert = new CustomAlert();
                Dialog builder = customAlert.showAlertDialog(host, typeface,
                        response.body().getStatus());
                ImageView imageViewYes, imageViewNo;
                imageViewYes = builder.findViewById(R.id.yes);
                imageViewNo = builder.findViewById(R.id.no);
                imageViewYes.setVisibility(View.GONE);
                imageViewNo.setOnClickListener(new ActivityDialogClickListener(this, 10, builder));

            } else {
                // Other codes show the server's status when it is non-empty. For example, code
                // "500" with status "" falls back to failure_msg.
                if (response.body().getStatus() != null && !response.body().
                        getStatus().equalsIgnoreCase("")) {
                    host.AlertUser(response.body().getStatus());
                } else {
                    host.AlertUser(host.getResources().getString(R.string.failure_msg));
                }
            }

        } else {
            host.AlertUser(host.getResources().getString(R.string.failure_msg));
        }
    }
}
