/*
 * Receives the fetch response, dismisses the progress dialog and, on a "200" response code,
 * rebuilds the activity's state. It recomputes AmountSum, replaces the data lists, attaches new
 * adapters and shows the panel chosen by flag. A non-"200" code or an unsuccessful HTTP response
 * shows an alert whose button closes the activity, while a network failure is only logged. All of
 * this writes directly into the activity's package-private fields, so it depends on Retrofit
 * delivering callbacks on the Android main thread.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.util.ErrorLogger;
import support.ExceptionHelper;
import com.ap.imms.R;
import com.ap.imms.beans.AhyaPaymentDetailsResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AhyaPaymentDetailsFetchCallback implements Callback<AhyaPaymentDetailsResponse> {
	final AhyaPaymentDetails activity;


	public AhyaPaymentDetailsFetchCallback(AhyaPaymentDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Call<AhyaPaymentDetailsResponse> call, Throwable t) {
		// A network failure only dismisses the dialog and passes the throwable to ErrorLogger. The
		// screen stays open, so the user can choose again.
		activity.Asyncdialog.dismiss();
		ErrorLogger.showError(t, activity.getApplicationContext(), 1);
	}

	@Override
	public void onResponse(Call<AhyaPaymentDetailsResponse> call, Response<AhyaPaymentDetailsResponse> response) {
		activity.Asyncdialog.dismiss();
		if (response.isSuccessful()) {
			// An HTTP success is not enough on its own: the body's response code must also equal
			// "200", compared without regard to case.
			if (response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
				// Reset before summing, so that fetching another month replaces the total instead
				// of adding to the old one.
				activity.AmountSum = 0;
				activity.mAhyaPaymentResponse = response.body();
				if (activity.mAhyaPaymentResponse != null) {
					// An absent or empty id keeps the activity's previous ayahDetailsId.
					if (activity.mAhyaPaymentResponse.getAyahDetailsId() != null && !activity.mAhyaPaymentResponse.getAyahDetailsId().equalsIgnoreCase("")) {
						activity.ayahDetailsId = activity.mAhyaPaymentResponse.getAyahDetailsId();
					}
					if (activity.mAhyaPaymentResponse.getAyahData() != null) {
						activity.mAyahData = activity.mAhyaPaymentResponse.getAyahData();
						// An empty list skips the count, total and adapter setup altogether.
						if (activity.mAyahData != null && activity.mAyahData.size() > 0) {
							activity.ahyaCount.setText("" + activity.mAyahData.size());
								for (int i = 0; i < activity.mAyahData.size(); i++) {
									// Empty amounts are skipped, so "300", "" and "450" give a
									// total of 750. Non-numeric text makes parseInt throw.
									if (activity.mAyahData.get(i).getAyahAmount().length() > 0)
										activity.AmountSum = activity.AmountSum + Integer.parseInt(activity.mAyahData.get(i).getAyahAmount());
								}
								activity.total_amount.setText(String.valueOf(activity.AmountSum));
								ExceptionHelper.setLayout(1, activity.recyclerView);
								// The inner adapter is bound to this activity instance and reads
								// activity.mAyahData at each bind, which is the list just assigned
								// above.
								activity.adapter = activity.new DataAdapter();
								activity.recyclerView.setAdapter(activity.adapter);

						}
					}
					// The new-panel list is replaced whenever present, regardless of which period
					// type was chosen.
					if(activity.mAhyaPaymentResponse.getAyahDataNew() != null){
						activity.ayahDataNewList = activity.mAhyaPaymentResponse.getAyahDataNew();
						ExceptionHelper.setLayout(1, activity.recyclerView1);
						activity.adapter1 = activity.new DataAdapter1();
						activity.recyclerView1.setAdapter(activity.adapter1);
					}

					// Only "old" shows the old panel; every other flag shows the new one. Submit
					// is made visible in both cases.
					if(activity.flag.equalsIgnoreCase("old")) {
						activity.linearOld.setVisibility(View.VISIBLE);
						activity.linearNew.setVisibility(View.GONE);
						activity.submit.setVisibility(View.VISIBLE);
					}else{
						activity.linearOld.setVisibility(View.GONE);
						activity.linearNew.setVisibility(View.VISIBLE);
						activity.submit.setVisibility(View.VISIBLE);
					}
				} else {
					Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
					Dialog custom = new CustomAlert().showAlertDialog(activity, tf, "No Data Found");
					ImageView yes = custom.findViewById(R.id.yes);
					ImageView no = custom.findViewById(R.id.no);
					yes.setVisibility(View.GONE);
					no.setOnClickListener(view -> dismissDialogAndFinishOnNotFound(custom, view));
				}
			} else {
				Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
				// Shows the server's status text when a body exists, otherwise a generic message.
				// Dismissing the dialog closes the activity.
				Dialog custom = new CustomAlert().showAlertDialog(activity, tf, response.body() != null ? response.body().getStatus() : "Something went wrong");
				ImageView yes = custom.findViewById(R.id.yes);
				ImageView no = custom.findViewById(R.id.no);
				yes.setVisibility(View.GONE);
				no.setOnClickListener(view -> dismissDialogAndFinishOnFailure(custom, view));
			}
		} else {
			Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
			Dialog custom = new CustomAlert().showAlertDialog(activity, tf, "Something went wrong");
			ImageView yes = custom.findViewById(R.id.yes);
			ImageView no = custom.findViewById(R.id.no);
			yes.setVisibility(View.GONE);
			// An unsuccessful HTTP response also closes the activity once the alert is dismissed.
			no.setOnClickListener(view -> dismissDialogAndFinishOnSuccess(custom, view));
		}
	}

	/**
	 * All three helpers do the same thing: dismiss the dialog, then finish the activity.
	 */
	private void dismissDialogAndFinishOnNotFound(Dialog custom, View view) {
		custom.dismiss();
		activity.finish();
	}

	private void dismissDialogAndFinishOnFailure(Dialog custom, View view) {
		custom.dismiss();
		activity.finish();
	}

	private void dismissDialogAndFinishOnSuccess(Dialog custom, View view) {
		custom.dismiss();
		activity.finish();
	}
}
