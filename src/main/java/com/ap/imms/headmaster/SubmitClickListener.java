/*
 * Handles the submit tap on the feedback screen. After validate passes, it saves the recorded file
 * and packs the user, session, date, counts and school into WorkManager input. It then queues one
 * FeedbackVideoSubmissionWorker job that waits for a network connection, and tells the user the
 * data goes in the background. Closing that alert finishes the activity.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.ap.imms.R;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CommonSharedPreference;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.workmanager.FeedbackVideoSubmissionWorker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class SubmitClickListener implements View.OnClickListener {

    final InspectionFeedbackActivity activity;

    public SubmitClickListener(InspectionFeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity first, then dismisses the alert shown over it.
     */
    private void finishAndDismiss(Dialog success, View v) {
        activity.finish();
        success.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (activity.validate()) {
            CommonSharedPreference commonSharedPreference = new CommonSharedPreference(activity);
            // The video file is saved through CommonSharedPreference rather than placed in the
            // work input.
            commonSharedPreference.saveFeedbackVideoFile(activity.file2);
            Map<String, Object> map = new HashMap<>();
            map.put("UserId", Common.getUserName());
            map.put("SessionId", Common.getSessionId());
            map.put("Designation", Common.getDesignation());
            map.put("Module", "Inspection Feedback Submission");
            // Date is the dd-MM-yyyy text shown on screen since the activity was created.
            map.put("Date", activity.dateTv.getText().toString());
            map.put("NoOfChildren", activity.noOfChildren.getText().toString());
            map.put("NoOfPCMembers", activity.noOfPcs.getText().toString());
            map.put("SchoolId", activity.school);
            WorkRequest request;

            Data feedbackDataInput = new Data.Builder().putAll(map).build();
            // get the work manager
            WorkManager workManagerHelper = WorkManager.getInstance(activity.getApplicationContext());
            // immediately cancel all worker requests with tag name , so that we know that , only single request is performing
            workManagerHelper.cancelAllWorkByTag("InspectionFeedback" + activity.school);
            OneTimeWorkRequest.Builder builder2 = new OneTimeWorkRequest.Builder(FeedbackVideoSubmissionWorker.class).addTag("InspectionFeedback" + activity.school).setInputData(feedbackDataInput);
            Constraints.Builder builder1 = new Constraints.Builder();
            // CONNECTED holds the job until a network is available, so submitting while offline
            // still succeeds here.
            builder1.setRequiredNetworkType(NetworkType.CONNECTED);
            builder2.setConstraints(builder1.build());
            request = builder2.build();
            WorkManager mWorkManager = WorkManager.getInstance(activity);
            mWorkManager.enqueue(request);

            Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/times.ttf");
            Dialog success = new CustomAlert().showAlertDialog(activity, face, "Data will be submitted in background");
            ImageView yes = success.findViewById(R.id.yes);
            ImageView no = success.findViewById(R.id.no);
            // Only R.id.yes stays visible, and tapping it closes the screen.
            no.setVisibility(View.GONE);
            yes.setOnClickListener(view -> finishAndDismiss(success, view));
        }

    }
}
