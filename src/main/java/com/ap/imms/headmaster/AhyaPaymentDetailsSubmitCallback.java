/*
 * Receives the submission response and dismisses the progress dialog. On a "200" code it shows the
 * server's status with only the yes button, whose tap closes the activity, and empties both the
 * activity's mAyahData and the filtered list it was given. Any other outcome uses AlertUser, which
 * leaves the screen and its entered data in place so the user can try again. A network failure is
 * passed to ErrorLogger.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;
import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsSubmissionResponse;
import com.ap.imms.helper.CustomAlert;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AhyaPaymentDetailsSubmitCallback implements Callback<AhyaPaymentDetailsSubmissionResponse> {
	final AhyaPaymentDetails activity;
	/**
	 * The list of ticked rows built by hitSubmitCall. It is held as a raw List because clear() is
	 * the only operation performed on it.
	 */
	final List ayahDatumList;

	public AhyaPaymentDetailsSubmitCallback(AhyaPaymentDetails activity, List ayahDatumList) {
		this.activity = activity;
		this.ayahDatumList = ayahDatumList;
	}


	@Override
	public void onFailure(Call<AhyaPaymentDetailsSubmissionResponse> call, Throwable t) {
		// On a network failure the entered data stays untouched, so Submit can be pressed again.
		activity.Asyncdialog.dismiss();
		ErrorLogger.showError(t, activity.getApplicationContext(), 1);
	}

	@Override
	public void onResponse(Call<AhyaPaymentDetailsSubmissionResponse> call, Response<AhyaPaymentDetailsSubmissionResponse> response) {
		activity.Asyncdialog.dismiss();
		if (response.isSuccessful()) {
			if (response.body() != null) {
				// Success requires the body's Response_Code to equal "200"; an HTTP success with
				// any other code counts as a failure.
				if (response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
					Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
					Dialog custom = new CustomAlert().showAlertDialog(activity, tf, response.body().getStatus());
					ImageView yes = custom.findViewById(R.id.yes);
					ImageView no = custom.findViewById(R.id.no);
					// Here the no button is hidden rather than yes, so yes is the only way out and
					// it finishes the activity.
					no.setVisibility(View.GONE);
					yes.setOnClickListener(view -> dismissDialogAndFinish(custom, view));
					// Both lists are emptied as soon as the success dialog appears, before the
					// user taps yes.
					activity.mAyahData.clear();
					ayahDatumList.clear();
				} else {
					// Falls back to a fixed message when the server sends no status.
					if (response.body().getStatus() != null) {
						activity.AlertUser(response.body().getStatus());
					} else {
						activity.AlertUser("Failed to submit Data");
					}
				}
			} else {
				// An HTTP success with an empty body is reported as a connection problem.
				activity.AlertUser("Unable to connect to Server. Please try again");
			}
		} else {
			activity.AlertUser("Failed to submit Data");
		}
	}

	private void dismissDialogAndFinish(Dialog custom, View view) {
		custom.dismiss();
		activity.finish();
	}
}
