/*
 * Handles the server's reply to an approve/reject submission made from
 * MDMMenteeRequestAcceptanceActivity. Both onResponse and onFailure first dismiss the host's
 * progress dialog and then pick one outcome. A "200" code shows the status, and pressing its
 * button reloads the mentee requests for the current phase. A "205" code shows the status and
 * sends the user to the login screen. Any other reply shows the server's status text or a generic
 * failure message.
 */
package com.ap.imms.MentorShipModules;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.GetApproveRejectResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback to Approve/Reject Mentee requests raised by mentees.
 */
class ApproveRejectCallback implements Callback<GetApproveRejectResponse> {
	final MDMMenteeRequestAcceptanceActivity host;

	public ApproveRejectCallback(final MDMMenteeRequestAcceptanceActivity host) {
		this.host = host;
	}

	/**
	 * Uses host.phaseId, so the reload covers the same phase the submission came from; host.dialog
	 * is the success dialog that AlertSuccess stored just before.
	 */
	private void refreshRequests(View v) {
		host.getRequestRaisedByMentee(host.phaseId);
		host.dialog.dismiss();
	}

	private void openLoginScreen(Dialog dialog, View v) {
		dialog.dismiss();
		Intent intent = new Intent(host, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		host.startActivity(intent);
	}

	@Override
	public void onResponse(final Call<GetApproveRejectResponse> call, final Response<GetApproveRejectResponse> response) {
		// The isFinishing check keeps this from touching the dialog of an activity that is already
		// closing.
		if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing())
			host.progressDialog.dismiss();
		if (!response.isSuccessful() || response.body() == null) {
			host.AlertUser(host.getResources().getString(R.string.failure_msg));
			return;
		}

		if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
			host.AlertSuccess(response.body().getStatus(), "1");
			// This must run after AlertSuccess, because that call creates host.yes and gives it a
			// plain dismiss listener; replacing the listener here makes the button also refresh
			// the list.
			host.yes.setOnClickListener(this::refreshRequests);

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
	public void onFailure(final Call<GetApproveRejectResponse> call, final Throwable t) {
		if (!host.isFinishing() && host.progressDialog != null && host.progressDialog.isShowing())
			host.progressDialog.dismiss();
		// Any transport failure gets the same generic alert, and AlertUser's button also leaves
		// the screen.
		host.AlertUser(host.getResources().getString(R.string.failure_msg));
	}
}
