/*
 * Turns the server's reply to an ayah attendance fetch into screen state on
 * AyahAttendanceActivity. onResponse first closes the progress dialog. On an HTTP success with
 * code "200", it either installs the returned rows, flags and a fresh DataAdapter, or, when no
 * rows come back, acts on the confirmation flag the activity already holds. The confirmation flag
 * leads to one of three outcomes: "F" and "L" call confirmationAlert with a message, and "S" shows
 * the confirmed message. Other failures in onResponse show an alert whose dismissal finishes the
 * activity, while onFailure logs the error and shows a connection-error alert without calling
 * finish().
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import support.ExceptionHelper;
import app.util.ErrorLogger;

import com.ap.imms.R;
import com.ap.imms.beans.AyahAttendanceDataFetchingResponse;
import com.ap.imms.helper.CustomAlert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to an ayah fetch. It replaces the row list and sets the submit and
 * confirmation flags.
 */
class AyahAttendanceFetchCallback implements Callback<AyahAttendanceDataFetchingResponse> {

    /**
     * The screen whose fields this callback reads and overwrites; its recyclerView, submit and
     * confirmation views are used directly, with no null checks.
     */
    final AyahAttendanceActivity activity;

    public AyahAttendanceFetchCallback(AyahAttendanceActivity ayahAttendanceActivity) {
        activity = ayahAttendanceActivity;
    }

    @Override
    public void onResponse(Call<AyahAttendanceDataFetchingResponse> call, Response<AyahAttendanceDataFetchingResponse> response) {
        // The reply can arrive after the screen has started finishing, so the dialog is dismissed
        // only if it is still showing.
        if (!activity.isFinishing() && activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
        }
        // body() is read before isSuccessful(). Either a non-2xx reply or a missing body drops to
        // the generic alert at the end, which closes the screen.
        if (response.body() != null && response.isSuccessful() ) {
            // The code is compared ignoring case, so only the text "200" passes. A null code is
            // handled like any other non-200 code and shows the status alert.
            if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
                if (response.body().getAyahAttendanceData() != null) {
                    // The list is replaced, so marks not yet submitted are lost on refetch.
                    activity.ayahAttendanceData = response.body().getAyahAttendanceData();
                    // submitFlag may be absent when rows are returned; a missing value leaves the
                    // submit button shown.
                    activity.submitFlag = response.body().getSubmittedFlag();
                    // The stored flag is overwritten here even with null. A null flag then matches
                    // none of the three cases below, so no link, message or alert changes on this
                    // fetch.
                    activity.confirmationFlag = response.body().getConfirmationFlag();

                    // A new adapter is bound on each successful fetch so it reads the new list.
                    activity.adapter = activity.new DataAdapter();
                    ExceptionHelper.setupLayoutManager(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(activity.adapter);
                    // This only hides the button. A value other than "Y" leaves it as it was, so a
                    // button hidden by an earlier fetch or submission stays hidden.
                    if ("Y".equalsIgnoreCase(activity.submitFlag)) {
                        activity.submit.setVisibility(View.GONE);
                    }
                    // Values other than "F", "L" and "S", compared ignoring case, change no view
                    // and raise no alert.
                    if (activity.confirmationFlag != null) {
                        // "F": confirming the previous month is required. The alert cannot be
                        // cancelled, and the confirm link is hidden.
                        if (activity.confirmationFlag.equalsIgnoreCase("F")) {
                            activity.confirmationAlert(activity.confirmationFlag, "Ayah attendance confirmation of previous month is mandatory before proceeding further. Please confirm");
                            activity.confirmAyahAttendance.setVisibility(View.GONE);
                            activity.attendanceConfirmedMsg.setVisibility(View.GONE);
                        } else if (activity.confirmationFlag.equalsIgnoreCase("L")) {
                            // Unlike "F", the confirm link is made visible, so confirmation can be
                            // started from the screen after the alert.
                            activity.confirmationAlert(activity.confirmationFlag, "Ayah Attendance confirmation is pending for this month, Please confirm");
                            activity.confirmAyahAttendance.setVisibility(View.VISIBLE);
                            activity.attendanceConfirmedMsg.setVisibility(View.GONE);
                        } else if (activity.confirmationFlag.equalsIgnoreCase("S")) {
                            // For "S" no alert is raised; the confirmed message replaces the link.
                            activity.attendanceConfirmedMsg.setVisibility(View.VISIBLE);
                            activity.confirmAyahAttendance.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no rows, the stored flag is used: the initial "L" or the value from an
                    // earlier fetch.
                    if (activity.confirmationFlag != null) {
                        // This mapping repeats the one in the rows branch, so a change to a
                        // message or a view must be made in both places.
                        if (activity.confirmationFlag.equalsIgnoreCase("F")) {
                            activity.confirmationAlert(activity.confirmationFlag, "Ayah attendance confirmation of previous month is mandatory before proceeding further. Please confirm");
                            activity.confirmAyahAttendance.setVisibility(View.GONE);
                            activity.attendanceConfirmedMsg.setVisibility(View.GONE);
                        } else if (activity.confirmationFlag.equalsIgnoreCase("L")) {
                            activity.confirmationAlert(activity.confirmationFlag, "Ayah Attendance confirmation is pending for this month, Please confirm");
                            activity.confirmAyahAttendance.setVisibility(View.VISIBLE);
                            activity.attendanceConfirmedMsg.setVisibility(View.GONE);
                        } else if (activity.confirmationFlag.equalsIgnoreCase("S")) {
                            activity.attendanceConfirmedMsg.setVisibility(View.VISIBLE);
                            activity.confirmAyahAttendance.setVisibility(View.GONE);
                        }
                    } else {
                        // Reached only when the stored flag is null. Dismissing the dialog closes
                        // the screen.
                        Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                        Dialog dialog = new CustomAlert().showAlertDialog(activity, type, "No Data Found");
                        ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
                        ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
                        yesImgBtn.setVisibility(View.GONE);

                        noImgBtn.setOnClickListener(v -> {
                            dialog.dismiss();
                            activity.finish();
                        });
                    }
                }
            } else {
                // For a non-"200" code, the server's status, or a generic message, is shown before
                // the screen closes.
                if (response.body().getStatus() != null) {
                    Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(activity, type, response.body().getStatus());
                    ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
                    yesImgBtn.setVisibility(View.GONE);

                    noImgBtn.setOnClickListener(v -> {
                        dialog.dismiss();
                        activity.finish();
                    });
                } else {
                    Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
                    Dialog dialog = new CustomAlert().showAlertDialog(activity, type, "Something Went Wrong");
                    ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
                    ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
                    yesImgBtn.setVisibility(View.GONE);

                    noImgBtn.setOnClickListener(v -> {
                        dialog.dismiss();
                        activity.finish();
                    });
                }
            }
        } else {
            // Unlike the submission callback, this alert finishes the activity when it is
            // dismissed.
            Typeface type = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            Dialog dialog = new CustomAlert().showAlertDialog(activity, type, "Something Went Wrong");
            ImageView yesImgBtn = (ImageView) dialog.findViewById(R.id.yes);
            ImageView noImgBtn = (ImageView) dialog.findViewById(R.id.no);
            yesImgBtn.setVisibility(View.GONE);

            noImgBtn.setOnClickListener(v -> {
                dialog.dismiss();
                activity.finish();
            });
        }
    }

    @Override
    public void onFailure(Call<AyahAttendanceDataFetchingResponse> call, Throwable t) {
        // The same guard as in onResponse keeps a late failure from touching the dialog of a
        // finishing screen.
        if (!activity.isFinishing() && activity.Asyncdialog != null && activity.Asyncdialog.isShowing()) {
            activity.Asyncdialog.dismiss();
        }
        // The error is logged before the finishing check, so it is recorded even when no alert
        // follows.
        ErrorLogger.logError(t, activity.getApplicationContext(), 1);
        if (!activity.isFinishing()) {
            // This path calls no finish(), so the screen keeps whatever rows it already had.
            activity.AlertUser(activity.getResources().getString(R.string.server_connection_error));
        }
    }
}
