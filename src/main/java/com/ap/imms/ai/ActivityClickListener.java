/*
 * Sends a click to a handler chosen by kind and casts target to the class that case expects. Kinds
 * 0, 3, 5 and 8 forward to static methods of other screens, kind 14 runs a home-screen data fetch
 * inline, and any other kind does nothing. A target of the wrong class shows up only as a
 * ClassCastException when the view is clicked.
 */
package com.ap.imms.ai;

import app.util.RequestBuilder;

import support.ExceptionHelper;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ap.imms.R;
import com.ap.imms.atrFinal.ATRFinalDataCaptureActivity;
import com.ap.imms.atrFinal.ATRFinalSchoolList;
import com.ap.imms.cleaningChemicals.CleaningChemicalsMEODashBoardActivity;
import com.ap.imms.helper.Common;
import com.ap.imms.imms.NewDashboard;
import com.ap.imms.imms.ui.home.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.clicks.ListDialogClickRouter;
import app.clicks.MultiDialogClickRouter;

import listeners.HomeDataResponseListener;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick; it is fixed at construction.
     */
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3:
                ATRFinalDataCaptureActivity.onSubmitClick((ATRFinalDataCaptureActivity) target, v);
                return;
            case 5:
                ATRFinalSchoolList.handleDetailsClick((ATRFinalSchoolList) target, v);
                return;
            case 8:
                CleaningChemicalsMEODashBoardActivity.onHomeClick((CleaningChemicalsMEODashBoardActivity) target, v);
                return;
            // Three ordered checks on a HomeFragment target. If the login flag is set, the module
            // becomes SSMS and NewDashboard opens. Otherwise, a null session shows a
            // non-cancellable timeout dialog. Otherwise, the data request is sent when a network
            // is available.
            case 14:
                HomeFragment homeFragment = (HomeFragment) target;
                if (Common.isLoginFlag()) {
                    Common.setModule("SSMS");
                    Intent intent = new Intent(homeFragment.rootView.getContext(), NewDashboard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    homeFragment.startActivity(intent);
                } else if (Common.getSessionId() == null) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(homeFragment.rootView.getContext());
                    androidx.appcompat.app.AlertDialog optionsDialog = builder.create();
                    optionsDialog.setTitle(homeFragment.getResources().getString(R.string.app_name));
                    optionsDialog.setMessage(homeFragment.getResources().getString(R.string.session_timeout));
                    optionsDialog.setCancelable(false);
                    // The OK button is handled by MultiDialogClickRouter with code 19 and this
                    // fragment.
                    optionsDialog.setButton(AlertDialog.BUTTON_NEGATIVE, homeFragment.getResources().getString(R.string.ok), new MultiDialogClickRouter(19, homeFragment));
                    optionsDialog.show();
                } else {
                    if (Common.isConnectedToInternet(homeFragment.rootView.getContext())) {
                        Common.getUrl();
                        // RequestBuilder receives the fragment's progress dialog and returns the
                        // base object that the fields below are added to.
                        JSONObject finalData = RequestBuilder.build(homeFragment.progressDialog);

                        try {
                            finalData.put("UserID", Common.getUserName());
                            finalData.put("SessionId", Common.getSessionId());
                            finalData.put("Module", "Data Fetching");
                            finalData.put("Version", Common.getVersion());

                            String requestBody = finalData.toString();
                            // The fragment's viewModel sends the request, and
                            // HomeDataResponseListener on the same fragment handles the response.
                            homeFragment.viewModel.ServiceHit("", requestBody, new HomeDataResponseListener(homeFragment));
                        } catch (JSONException e) {
                            // A JSON error is shown through the fragment's own alert, with the
                            // exception text followed by a retry hint.
                            homeFragment.showAlert(ExceptionHelper.describe(e).append(e.toString()).append(" Please try again later").toString());
                        }
                    } else {
                        // No request is sent without a network, so the fragment's progress dialog
                        // is closed here before the non-cancellable warning, whose OK is handled
                        // by ListDialogClickRouter code 3.
                        homeFragment.progressDialog.dismiss();
                        new AlertDialog.Builder(homeFragment.rootView.getContext())
                                .setCancelable(false)
                                .setTitle(homeFragment.getResources().getString(R.string.app_name))
                                .setMessage("Please Turn On Internet and try again")
                                .setNegativeButton("OK", new ListDialogClickRouter(3))
                                .show();
                    }
                }
                return;
            case 0:
                AIBlockListActivity.openBoysBlocksReport((AIBlockListActivity) target, v);
                return;
        }
    }
}
