/*
 * Fills the phase spinner of MDMMenteeRequestAcceptanceActivity from the phase-listing reply that
 * initialisingViews requests. On a "200" code with at least one phase, it replaces host.mPhaseList
 * and builds a spinner list. That list starts with a "Select Phase" entry followed by each phase
 * name in the same order, which is why the activity's spinner listener maps position n to
 * mPhaseList index n - 1. A "205" code shows the status and opens the login screen on dismiss.
 * Other replies show the status text or a generic failure message.
 */
package com.ap.imms.MentorShipModules;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.GetPhaseListingResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback that fills the phase spinner from the phase listing response.
 */
class PhaseListingCallback implements Callback<GetPhaseListingResponse> {
	final MDMMenteeRequestAcceptanceActivity host;

	public PhaseListingCallback(final MDMMenteeRequestAcceptanceActivity host) {
		this.host = host;
	}

	private void openLoginScreen(Dialog dialog, View v) {
		dialog.dismiss();
		final Intent intent = new Intent(host, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		host.startActivity(intent);
	}

	@Override
	public void onResponse(final Call<GetPhaseListingResponse> call, final Response<GetPhaseListingResponse> response) {
		if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing())
			host.progressDialog.dismiss();
		if (!response.isSuccessful() || response.body() == null) {
			host.AlertUser(host.getResources().getString(R.string.failure_msg));
			return;
		}

		// An empty phase list does not take this branch, so it ends in the status or failure alert
		// rather than a spinner with only the placeholder.
		if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200") && response.body().getPhasesList().size() > 0) {
			host.mPhaseList.clear();
			host.mPhaseList = response.body().getPhasesList();
			ArrayList<String> phases = new ArrayList<>();
			// Placeholder at index 0; selecting it sets host.phaseId to an empty string and
			// fetches nothing.
			phases.add("Select Phase");
			for (int i = 0; i < host.mPhaseList.size(); i++) {
				phases.add(host.mPhaseList.get(i).getPhaseName());
			}
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(host, android.R.layout.simple_spinner_dropdown_item, phases);
			spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// The spinner starts on the placeholder, which the activity's listener treats as no
			// phase chosen.
			host.phaseSpinner.setAdapter(spinnerAdapter);
			new Gson().toJson(host.mPhaseList);

		} else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
			Typeface face = Typeface.createFromAsset(host.getAssets(), "fonts/times.ttf");
			Dialog dialog = new CustomAlert().showAlertDialog(host, face, response.body().getStatus());
			ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
			ImageView no = (ImageView) dialog.findViewById(R.id.no);
			yes.setVisibility(View.GONE);
			// Only the no button stays visible, so closing this dialog from its buttons always
			// leads to the login screen.
			no.setOnClickListener(v -> openLoginScreen(dialog, v));

		} else if (response.body().getStatus() != null && !response.body().getStatus().equalsIgnoreCase("")) {
			host.AlertUser(response.body().getStatus());
		} else {
			host.AlertUser(host.getResources().getString(R.string.failure_msg));
		}
	}

	@Override
	public void onFailure(final Call<GetPhaseListingResponse> call, final Throwable t) {
		if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing())
			host.progressDialog.dismiss();
		// Any transport failure gets the same generic alert, whose button also leaves the screen.
		host.AlertUser(host.getResources().getString(R.string.failure_msg));
	}
}
