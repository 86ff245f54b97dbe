/*
 * Handles the reply to the mentee-list request for a selected phase and pushes the result into
 * MDMMenteeRequestAcceptanceActivity's fields and views. On a "200" code with a non-null list, it
 * shows reward points, replaces the host's request list, builds a new GetMenteeRequestAdapter over
 * it and decides whether the submit button appears. validateAndSubmit later relies on that adapter
 * being set. A "205" code shows the status and routes to the login screen on dismiss. Other
 * outcomes show the status text or a generic failure alert, which also leaves the screen through
 * AlertUser.
 */
package com.ap.imms.MentorShipModules;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.adapters.GetMenteeRequestAdapter;
import com.ap.imms.beans.GetMenteeListingResponse;
import com.ap.imms.beans.MenteeRequestList;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback to get the requests raised by mentees for the selected phase.
 */
class MenteeListCallback implements Callback<GetMenteeListingResponse> {
	final MDMMenteeRequestAcceptanceActivity host;

	public MenteeListCallback(final MDMMenteeRequestAcceptanceActivity host) {
		this.host = host;
	}

	private void openLoginScreen(Dialog dialog, View v) {
		dialog.dismiss();
		Intent intent = new Intent(host, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		host.startActivity(intent);
	}

	@Override
	public void onResponse(final Call<GetMenteeListingResponse> call, final Response<GetMenteeListingResponse> response) {
		// The progress dialog is dismissed before any branch, so it never stays up after a reply.
		if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing())
			host.progressDialog.dismiss();
		if (!response.isSuccessful() || response.body() == null) {
			host.AlertUser(host.getResources().getString(R.string.failure_msg));
			return;
		}

		if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200") && response.body().getMenteeRequestLists() != null) {
			host.rewardPointsLayout.setVisibility(View.VISIBLE);
			host.rewardPointsTv.setText(response.body().getRewardPoints());
			host.mRequestRaisedByMenteeList.clear();
			// The host list is replaced by the response's list object, and the new adapter works
			// on that same reference.
			host.mRequestRaisedByMenteeList = response.body().getMenteeRequestLists();
			host.getMentorRaisedRequestAdapter = new GetMenteeRequestAdapter(host, host.mRequestRaisedByMenteeList, host);
			host.mentorsRecyclerView.setAdapter(host.getMentorRaisedRequestAdapter);
			// Submit appears only when at least one request's status contains "P"; for example,
			// statuses "P", "A", "R" give a count of 1 and show the button, while "A", "R" hide
			// it.
			int pendingRequestCount = 0;
			for (MenteeRequestList menteeRequestList : host.mRequestRaisedByMenteeList) {
				if (menteeRequestList.getStatus().contains("P")) {
					pendingRequestCount += 1;
				}
			}
			if (pendingRequestCount > 0) {
				host.submit.setVisibility(View.VISIBLE);
			} else {
				host.submit.setVisibility(View.GONE);
			}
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
	public void onFailure(final Call<GetMenteeListingResponse> call, final Throwable t) {
		if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing())
			host.progressDialog.dismiss();
		// A transport failure leaves any previous adapter and list in place and shows the generic
		// alert.
		host.AlertUser(host.getResources().getString(R.string.failure_msg));
	}
}
