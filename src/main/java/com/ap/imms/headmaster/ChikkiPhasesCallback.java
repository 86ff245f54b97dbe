/*
 * Handles the asynchronous reply to the phase-list request made by ChikkiIndentPhasesNewActivity.
 * It first dismisses the activity's progress dialog. On an HTTP-successful reply with a status and
 * response code "200", it writes the lists and flags into the activity and attaches a new
 * DataAdapter1. A non-200 code shows the server's status text, and a missing body or status, or an
 * HTTP error, shows a generic message. A network failure only dismisses the progress dialog and
 * reports the throwable.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.beans.ChikkiPhaseResponse;
import com.ap.imms.helper.CustomAlert;

import support.ExceptionHelper;
import app.util.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChikkiPhasesCallback implements Callback<ChikkiPhaseResponse> {
    /**
     * The three close methods are identical: each dismisses the dialog and then finishes the
     * activity.
     */
    public static void forwardFirstResponseClose(ChikkiPhasesCallback listener, final Dialog dialog, View v) {
        dialog.dismiss();
        listener.activity.finish();
    }

    public static void forwardSecondResponseClose(ChikkiPhasesCallback listener, final Dialog dialog, View v) {
        dialog.dismiss();
        listener.activity.finish();
    }

    public static void forwardThirdResponseClose(ChikkiPhasesCallback listener, final Dialog dialog, View v) {
        dialog.dismiss();
        listener.activity.finish();
    }

    final ChikkiIndentPhasesNewActivity activity;

    public ChikkiPhasesCallback(final ChikkiIndentPhasesNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ChikkiPhaseResponse> call, Response<ChikkiPhaseResponse> response) {
        // The finishing check keeps a dialog from being dismissed on a window that is closing.
        if (activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            if (!activity.isFinishing()) {
                activity.Asyncdialog.dismiss();
            }
        }

        if (response.isSuccessful()) {
            if (response.body() != null && response.body().getStatus() != null) {
                if (response.body() != null && response.body().getResponse_Code() != null && response.body().getResponse_Code().equalsIgnoreCase("200")) {
                    // An empty or null phase list leaves the screen unchanged, with no dialog
                    // shown.
                    if (response.body().getPhaseList() != null && response.body().getPhaseList().size() > 0) {
                        activity.phaseList = response.body().getPhaseList();

                        // The adapter is attached only when the month-year list is also non-empty,
                        // even though it reads only phaseList. phaseList is assigned above first,
                        // so the adapter's first layout sees the new data.
                        if (response.body().getMonthYearList() != null && response.body().getMonthYearList().size() > 0) {
                            activity.monthYearList = response.body().getMonthYearList();

                            ChikkiIndentPhasesNewActivity.DataAdapter1 phasesAdapter1 = activity.new DataAdapter1();
                            ExceptionHelper.configureRecyclerView(1,activity.recyclerView);
                            activity.recyclerView.setAdapter(phasesAdapter1);
                        }

                        // Each flag is copied only when present, so a missing value keeps the
                        // activity's earlier one.
                        if (response.body().getVocher_Flag() != null) {
                            activity.voucherFlag = response.body().getVocher_Flag();
                        }
                        if (response.body().getPhaseSubmittedFlag() != null) {
                            activity.submittedPahseFlag = response.body().getPhaseSubmittedFlag();
                        }

                    }

                } else {
                    // A non-200 code shows the server's status text, which is known to be non-null
                    // at this point.
                    Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    CustomAlert alert = new CustomAlert();
                    final Dialog dialog = alert.showAlertDialog(activity, tf, response.body().getStatus());
                    ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView no = (ImageView) dialog.findViewById(R.id.no);
                    yes.setVisibility(View.GONE);
                    no.setOnClickListener(new CallbackClickRouter(this, dialog, 13));
                }

            } else {
                Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                final Dialog dialog = alert.showAlertDialog(this.activity, tf, "Unable to fetch data, try after some time.");
                ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
                ImageView no = (ImageView) dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new MultiTargetDialogClickListener(this, dialog, 13));
            }

        } else {
            Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            final Dialog dialog = alert.showAlertDialog(this.activity, tf, "Unable to fetch data, try after some time.");
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new DialogTargetClickListener(this, dialog, 10));
        }
    }

    @Override
    public void onFailure(Call<ChikkiPhaseResponse> call, Throwable t) {
        // The throwable is reported but no message dialog is shown, so the user is left on an
        // empty list.
        if (!activity.isFinishing()) {
            if (activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
                activity.Asyncdialog.dismiss();
            }
        }
        ErrorLogger.report(t, activity.getApplicationContext(), 1);
    }
}
