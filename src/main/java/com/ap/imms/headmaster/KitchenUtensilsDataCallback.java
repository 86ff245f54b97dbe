/*
 * Handles the reply to the utensil data request. On code 200 it copies supplier, rows, phase name,
 * record id and both flags into the activity and attaches a new row adapter. It then sets the
 * Submit/Update button, the acknowledgement link and the status note from acknowledgementFlag and
 * kitchenUtensilsId. Code 205 shows the server status and leads to login, while other codes and
 * failures hide the details or alert. Every path dismisses progressDialog first, so it must be set
 * before the request is made.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.imms.R;
import com.ap.imms.beans.KUDataResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the utensil rows. Copies supplier, ids and flags into the activity and decides
 * which of Submit, Update, generate and download are offered.
 */
class KitchenUtensilsDataCallback implements Callback<KUDataResponse> {
    final KitchenUtensilsReceiptActivity owner;

    public KitchenUtensilsDataCallback(KitchenUtensilsReceiptActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onFailure(Call<KUDataResponse> call, Throwable th) {
        // There is no null or showing check here, so progressDialog must exist when the request
        // fails.
        this.owner.progressDialog.dismiss();
        this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
    }

    @Override
    public void onResponse(Call<KUDataResponse> call, Response<KUDataResponse> response) {
        this.owner.progressDialog.dismiss();
        // An HTTP error or a missing body both end in the generic failure alert, and the details
        // layout is left as it was.
        if (!response.isSuccessful() || response.body() == null) {
            this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("200")) {
            this.owner.detailsLayout.setVisibility(View.VISIBLE);
            // The fresh list is replaced on the next line by the response's list, which may be
            // null.
            this.owner.supplierList = new ArrayList<>();
            this.owner.supplierList = response.body().getSupplierData();
            // submittedSupplierId comes straight from the response and is kept apart from
            // supplierId, which is picked below from the supplier list.
            this.owner.submittedSupplierId = response.body().getSupplierId();
            // With a null or empty supplier list, supplierId and supplierTv keep whatever values
            // they had before this response.
            if (this.owner.supplierList != null && this.owner.supplierList.size() > 0) {
                this.owner.supplierSpinnerData = new ArrayList<>();
                for (int i = 0; i < this.owner.supplierList.size(); i++) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Each row is [supplierId, supplierName], so index 0 is the id and index 1 the
                    // label.
                    arrayList.add(this.owner.supplierList.get(i).getSupplierId());
                    arrayList.add(this.owner.supplierList.get(i).getSupplierName());
                    this.owner.supplierSpinnerData.add(arrayList);
                }
                // The first supplier returned is used, and there is no supplier choice on this
                // screen. The supplierId set here is what validate checks.
                this.owner.supplierTv.setText(this.owner.supplierSpinnerData.get(0).get(1));
                this.owner.supplierId = this.owner.supplierSpinnerData.get(0).get(0);
            }
            this.owner.kitchenUtensilsData = response.body().getKitchenUtensilsData();
            // With no rows, no adapter is set, so the list keeps any adapter from an earlier
            // response.
            if (this.owner.kitchenUtensilsData != null && this.owner.kitchenUtensilsData.size() != 0) {
                // Rows read acknowledgementFlag and deoRejectedFlag when they bind, on a later
                // layout pass, so the assignments below still apply to them.
                KitchenUtensilsReceiptActivity.DataAdapter dataAdapter = this.owner.new DataAdapter();
                this.owner.kitchenUtensilsRV.setLayoutManager(new LinearLayoutManager(this.owner, LinearLayoutManager.VERTICAL, false));
                this.owner.kitchenUtensilsRV.setAdapter(dataAdapter);
            }
            // These fields are set even when the row or supplier list was empty.
            this.owner.phaseName = response.body().getPhaseName();
            this.owner.kitchenUtensilsId = response.body().getKichenUtensilsId();
            this.owner.acknowledgementFlag = response.body().getAcknowledgementFlag();
            this.owner.deoRejectedFlag = response.body().getDeoRejectedFlag();
            // A null or empty kit type name leaves the previous text in kitTypeTv.
            if (response.body().getKitTypeName() != null && !response.body().getKitTypeName().equalsIgnoreCase("")) {
                this.owner.kitTypeTv.setText(response.body().getKitTypeName());
            }
            //enable acknowledgment
            if (this.owner.acknowledgementFlag != null && this.owner.acknowledgementFlag.equalsIgnoreCase("Y")) {
                // An existing acknowledgement: the link is relabelled to download it, and the
                // status note applies.
                SpannableString content = new SpannableString(this.owner.getResources().getString(R.string.download_acknowledgement));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                this.owner.ackDownload.setText(content);
                this.owner.ackDownload.setVisibility(View.VISIBLE);
                this.owner.submit.setVisibility(View.GONE);
                // The note is made visible, but its text is not set here, so it shows whatever
                // text it last held.
                this.owner.ackDownloadStatus.setVisibility(View.VISIBLE);
            } else {
                // Any flag other than "Y", including null and "N", lands here. For example, flag
                // "N" with id "" shows Submit and hides both the link and the note. Flag "N" with
                // id "K1" and deoRejectedFlag "R" shows Update, the underlined generate link and
                // the cancelled note.
                this.owner.submit.setVisibility(View.VISIBLE);
                this.owner.ackDownloadStatus.setVisibility(View.GONE);
                // An empty id means nothing is saved for this phase yet, so the button reads
                // Submit. A saved record reads Update and offers generation, and an "R" flag adds
                // the cancelled note.
                if (this.owner.kitchenUtensilsId == null || this.owner.kitchenUtensilsId.equalsIgnoreCase("")) {
                    //before save
                    this.owner.ackDownload.setVisibility(View.GONE);
                    this.owner.submit.setText(this.owner.getResources().getString(R.string.submit));
                } else {
                    // after save
                    this.owner.submit.setText(this.owner.getResources().getString(R.string.update));
                    this.owner.submit.setVisibility(View.VISIBLE);
                    SpannableString ack = new SpannableString(this.owner.getResources().getString(R.string.generate_acknowledgement));
                    ack.setSpan(new UnderlineSpan(), 0, ack.length(), 0);
                    this.owner.ackDownload.setText(ack);
                    this.owner.ackDownload.setVisibility(View.VISIBLE);
                    // Calling equalsIgnoreCase on the literal means a null deoRejectedFlag simply
                    // counts as not "R".
                    if ("R".equalsIgnoreCase(this.owner.deoRejectedFlag)) {
                        this.owner.ackDownloadStatus.setVisibility(View.VISIBLE);
                        this.owner.ackDownloadStatus.setText(R.string.note_deo_cancelled);
                    } else {
                        this.owner.ackDownloadStatus.setVisibility(View.GONE);
                    }
                }
            }
        } else if (response.body().getResponseCode() != null && response.body().getResponseCode().equalsIgnoreCase("205")) {
            // 205 clears the details and routes to login when the alert is dismissed.
            this.owner.detailsLayout.setVisibility(View.GONE);
            Typeface typeface = Typeface.createFromAsset(this.owner.getAssets(), "fonts/times.ttf");
            CustomAlert alert = new CustomAlert();
            KitchenUtensilsReceiptActivity kitchenUtensilsReceiptActivity = this.owner;
            Dialog dialog = alert.showAlertDialog(kitchenUtensilsReceiptActivity, typeface, response.body().getStatus());
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            // Hiding yes leaves close as the only way out of the alert.
            yes.setVisibility(View.GONE);
            no.setOnClickListener(v -> {
                dialog.dismiss();
                Intent in = new Intent(this.owner, LoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing login activity in the task forward
                // and closes the activities above it.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.owner.startActivity(in);
            });
        } else {
            // Other codes clear the details and show the server Status, or the generic failure if
            // there is none.
            this.owner.detailsLayout.setVisibility(View.GONE);
            // Only a null Status falls back to the generic alert. An empty Status is still shown
            // as it is.
            if (response.body().getStatus() != null) {
                Typeface typeface = Typeface.createFromAsset(this.owner.getAssets(), "fonts/times.ttf");
                CustomAlert alert = new CustomAlert();
                KitchenUtensilsReceiptActivity kitchenUtensilsReceiptActivity = this.owner;
                Dialog dialog = alert.showAlertDialog(kitchenUtensilsReceiptActivity, typeface, response.body().getStatus());
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(v -> dialog.dismiss());
            } else {
                this.owner.AlertUser(this.owner.getResources().getString(R.string.failure_msg));
            }
        }
    }
}
