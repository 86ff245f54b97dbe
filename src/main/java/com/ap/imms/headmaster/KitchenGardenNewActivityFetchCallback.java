/*
 * Applies the kitchen-garden fetch reply to KitchenGardenNewActivity: it closes the progress
 * dialog, builds the crop spinner, copies the saved answers into the activity's fields and
 * rebuilds the form from them. submitFlag picks the mode: "Y" shows saved answers read-only with
 * no submit button, "E" shows them editable, and any other value leaves the widgets unset and
 * editable. Checking a radio button fires the activity's own listeners, so their value and
 * visibility changes run alongside the explicit ones here. Code "205" sends the user back to
 * login; other failures show the server status or a generic message.
 */
package com.ap.imms.headmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import com.ap.imms.R;
import com.ap.imms.adapters.CustomAdapter;
import com.ap.imms.beans.KGDetailsFetchingResponse;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.LoginActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class KitchenGardenNewActivityFetchCallback implements Callback<KGDetailsFetchingResponse> {
   /**
    * Activity whose widgets and answer fields this callback reads and overwrites.
    */
   final KitchenGardenNewActivity outer;

    public KitchenGardenNewActivityFetchCallback(KitchenGardenNewActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onResponse(Call<KGDetailsFetchingResponse> call, Response<KGDetailsFetchingResponse> response) {
        // Closed first so that any alert below is not covered; skipped once the activity is
        // finishing.
        if (!outer.isFinishing() && outer.progressDialog != null) {
            if (outer.progressDialog.isShowing()) {
                outer.progressDialog.dismiss();
            }
        }

        if (response.isSuccessful() && response.body() != null) {

            KGDetailsFetchingResponse res = response.body();

            if (res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("200")) {

                if (res.getPlantsCropsDataList() != null && !res.getPlantsCropsDataList().isEmpty()) {
                    // Replaces the activity's list, so the spinner listener's position − 1 lookup
                    // uses these entries.
                    outer.plantsCropsDataList = res.getPlantsCropsDataList();
                    outer.plantsCropsSpinnerList = new ArrayList<>();
                    ArrayList<String> spinnerTempList = new ArrayList<>();
                    // Row 0 is the placeholder ["-1", "Select"], and crop i goes to row i + 1,
                    // matching the offset the activity's spinner listener expects.
                    spinnerTempList.add(0, "-1");
                    spinnerTempList.add(1, "Select");
                    outer.plantsCropsSpinnerList.add(spinnerTempList);
                    for (int i = 0; i < outer.plantsCropsDataList.size(); i++) {
                        ArrayList<String> tempList = new ArrayList<>();
                        tempList.add(0, outer.plantsCropsDataList.get(i).getPlantCropId());
                        tempList.add(1, outer.plantsCropsDataList.get(i).getPlantCropName());
                        outer.plantsCropsSpinnerList.add(tempList);
                    }


                    CustomAdapter plantsCropsAdapter = new CustomAdapter(outer, outer.plantsCropsSpinnerList);

                    outer.plantsCropsSpinner.setAdapter(plantsCropsAdapter);
                } else {
                    // With an empty list only this alert is shown; restoring the saved answers
                    // below still runs.
                    outer.AlertUser("Plants/ Crops list not found");
                }

                // These raw copies are overwritten again by the activity's radio listeners as
                // buttons are checked below.
                outer.submitFlag = res.getSubmitFlag();
                outer.kgAvailableValue = res.getIsKgAvailable();
                outer.plantsCropsSelectedValue = res.getAvailablePlantsCrops();
                outer.schoolTiedWithKVKSValue = res.getIsSchoolTiedUpWithKVKS();
                outer.landAvailableValue = res.getIsLandAvailable();
                outer.waterSourceAvailableValue = res.getWaterSourceAvailable();
                outer.terraceAvailableValue = res.getIsTerraceAvailable();
                outer.imageStr = res.getImageStr();

                if (outer.submitFlag != null && (outer.submitFlag.equalsIgnoreCase("Y")
                        || outer.submitFlag.equalsIgnoreCase("E"))) {
                    // Only a saved "Y" restores the garden branch; any other value is treated as
                    // no garden.
                    if (outer.kgAvailableValue.equalsIgnoreCase("Y")) {
                        // Checking this also fires the activity's listener, which sets
                        // kgAvailableValue to "Y" and hides and clears the land branch.
                        outer.kgAvailableYes.setChecked(true);
                        outer.kgAvailableNo.setChecked(false);
                        outer.totalGardenAreaLayout.setVisibility(View.VISIBLE);
                        outer.totalGardenAreaEt.setText(res.getTotalLandInGarden());
                        outer.plantCropsAvailableLayout.setVisibility(View.VISIBLE);

                        int pos = 0;

                        // Finds the row whose id matches the saved crop. If none matches, pos
                        // stays 0, the placeholder is selected, and the spinner listener turns
                        // that into an empty value.
                        for(int i = 0; i < outer.plantsCropsSpinnerList.size(); i++){
                            if(outer.plantsCropsSpinnerList.get(i).get(0)
                                    .equalsIgnoreCase(outer.plantsCropsSelectedValue)){
                                pos = i;
                                break;
                            }
                        }

                        outer.plantsCropsSpinner.setSelection(pos);
                        outer.schoolTiedUpWithKVKSLayout.setVisibility(View.VISIBLE);

                        // Any saved value other than "Y", including an empty one, checks No.
                        if (outer.schoolTiedWithKVKSValue.equalsIgnoreCase("Y")) {

                            outer.schoolTiedWithKVKSYes.setChecked(true);
                            outer.schoolTiedWithKVKSNo.setChecked(false);
                        } else {

                            outer.schoolTiedWithKVKSYes.setChecked(false);
                            outer.schoolTiedWithKVKSNo.setChecked(true);
                        }


                        outer.uploadImageLayout.setVisibility(View.VISIBLE);

                        // Coordinates are restored only with a saved photo, so a resubmission
                        // without a new capture keeps the original fix; they arrive as text and
                        // are parsed as doubles.
                        if (!outer.imageStr.equalsIgnoreCase("")) {
                            outer.uploadImage.setImageBitmap(outer.StringToBitMap(outer.imageStr));
                            outer.latitude = Double.parseDouble(res.getLatitude());
                            outer.longitude = Double.parseDouble(res.getLongitude());
                            outer.accuracy = Double.parseDouble(res.getAccuracy());
                        }

                        // The land, water and terrace questions belong to the no-garden branch, so
                        // they are hidden and emptied here.
                        outer.landAvailableLayout.setVisibility(View.GONE);
                        outer.landAvailableRG.clearCheck();
                        outer.landAvailableValue = "";
                        outer.availableLandAreaLayout.setVisibility(View.GONE);
                        outer.availableLandEt.setText("");
                        outer.waterSourceAvailableLayout.setVisibility(View.GONE);
                        outer.waterSourceAvailableRG.clearCheck();
                        outer.waterSourceAvailableValue = "";
                        outer.reasonLayout.setVisibility(View.GONE);
                        outer.reasonEt.setText("");
                        outer.terraceAvailableLayout.setVisibility(View.GONE);
                        outer.terraceAvailableRG.clearCheck();
                        outer.terraceAvailableValue = "";
                    } else {
                        // No-garden branch: the garden fields and photo are cleared and the land
                        // answers are restored instead.
                        outer.kgAvailableYes.setChecked(false);
                        outer.kgAvailableNo.setChecked(true);
                        outer.totalGardenAreaLayout.setVisibility(View.GONE);
                        outer.totalGardenAreaEt.setText("");
                        outer.plantCropsAvailableLayout.setVisibility(View.GONE);
                        outer.plantsCropsSelectedValue = "";
                        outer.plantsCropsSpinner.setSelection(0);
                        outer.schoolTiedUpWithKVKSLayout.setVisibility(View.GONE);
                        outer.schoolTiedWithKVKSValue = "";
                        outer.uploadImageLayout.setVisibility(View.GONE);
                        outer.imageStr = "";
                        outer.uploadImage.setImageDrawable(outer.getResources().getDrawable(R.drawable.camera_icon1));

                        // A saved land value other than "Y" or "N" leaves both land buttons
                        // unchecked.
                        if (outer.landAvailableValue.equalsIgnoreCase("Y")) {
                            outer.landAvailableYes.setChecked(true);
                            outer.landAvailableNo.setChecked(false);
                            outer.availableLandAreaLayout.setVisibility(View.VISIBLE);
                            outer.availableLandEt.setText(res.getAreaOfLandAvailable());
                            outer.waterSourceAvailableLayout.setVisibility(View.VISIBLE);

                            if (outer.waterSourceAvailableValue.equalsIgnoreCase("Y")) {
                                outer.waterSourceAvailableYes.setChecked(true);
                                outer.waterSourceAvailableNo.setChecked(false);
                                outer.reasonLayout.setVisibility(View.GONE);
                                outer.reasonEt.setText("");
                            } else if (outer.waterSourceAvailableValue.equalsIgnoreCase("N")) {
                                outer.waterSourceAvailableYes.setChecked(false);
                                outer.waterSourceAvailableNo.setChecked(true);
                                outer.reasonLayout.setVisibility(View.VISIBLE);
                                outer.reasonEt.setText(res.getReasonForNoWaterSource());
                            }
                        } else if (outer.landAvailableValue.equalsIgnoreCase("N")) {
                            outer.landAvailableYes.setChecked(false);
                            outer.landAvailableNo.setChecked(true);
                            outer.availableLandAreaLayout.setVisibility(View.GONE);
                            outer.availableLandEt.setText("");
                            outer.waterSourceAvailableLayout.setVisibility(View.GONE);
                            outer.waterSourceAvailableRG.clearCheck();
                            outer.waterSourceAvailableValue = "";
                            outer.reasonLayout.setVisibility(View.GONE);
                            outer.reasonEt.setText("");
                            outer.terraceAvailableLayout.setVisibility(View.VISIBLE);

                            if (outer.terraceAvailableValue.equalsIgnoreCase("Y")) {
                                outer.terraceAvailableYes.setChecked(true);
                                outer.terraceAvailableNo.setChecked(false);
                            } else if (outer.terraceAvailableValue.equalsIgnoreCase("N")) {
                                outer.terraceAvailableYes.setChecked(false);
                                outer.terraceAvailableNo.setChecked(true);
                            }
                        }
                    }
                    // "Y" means already submitted, so every input is disabled and the submit
                    // button removed; "E" keeps everything editable.
                    if (outer.submitFlag.equalsIgnoreCase("Y")) {
                        outer.kgAvailableYes.setEnabled(false);
                        outer.kgAvailableNo.setEnabled(false);
                        outer.totalGardenAreaEt.setEnabled(false);
                        outer.schoolTiedWithKVKSYes.setEnabled(false);
                        outer.schoolTiedWithKVKSNo.setEnabled(false);
                        outer.plantsCropsSpinner.setEnabled(false);
                        outer.uploadImage.setEnabled(false);
                        outer.landAvailableYes.setEnabled(false);
                        outer.landAvailableNo.setEnabled(false);
                        outer.availableLandEt.setEnabled(false);
                        outer.waterSourceAvailableYes.setEnabled(false);
                        outer.waterSourceAvailableNo.setEnabled(false);
                        outer.reasonEt.setEnabled(false);
                        outer.terraceAvailableYes.setEnabled(false);
                        outer.terraceAvailableNo.setEnabled(false);

                        outer.submitBtn.setVisibility(View.GONE);
                    } else {
                        outer.kgAvailableYes.setEnabled(true);
                        outer.kgAvailableNo.setEnabled(true);
                        outer.totalGardenAreaEt.setEnabled(true);
                        outer.schoolTiedWithKVKSYes.setEnabled(true);
                        outer.schoolTiedWithKVKSNo.setEnabled(true);
                        outer.plantsCropsSpinner.setEnabled(true);
                        outer.uploadImage.setEnabled(true);
                        outer.landAvailableYes.setEnabled(true);
                        outer.landAvailableNo.setEnabled(true);
                        outer.availableLandEt.setEnabled(true);
                        outer.waterSourceAvailableYes.setEnabled(true);
                        outer.waterSourceAvailableNo.setEnabled(true);
                        outer.reasonEt.setEnabled(true);
                        outer.terraceAvailableYes.setEnabled(true);
                        outer.terraceAvailableNo.setEnabled(true);

                        outer.submitBtn.setVisibility(View.VISIBLE);

                        // The retake link appears only when the photo section is visible, which is
                        // when the garden answer is yes.
                        if (outer.uploadImageLayout.getVisibility() == View.VISIBLE) {
                            outer.retakePhotoTv.setVisibility(View.VISIBLE);
                        } else {
                            outer.retakePhotoTv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // No usable submit flag, so the form stays open for a first entry.
                    outer.kgAvailableYes.setEnabled(true);
                    outer.kgAvailableNo.setEnabled(true);
                    outer.totalGardenAreaEt.setEnabled(true);
                    outer.schoolTiedWithKVKSYes.setEnabled(true);
                    outer.schoolTiedWithKVKSNo.setEnabled(true);
                    outer.plantsCropsSpinner.setEnabled(true);
                    outer.uploadImage.setEnabled(true);
                    outer.landAvailableYes.setEnabled(true);
                    outer.landAvailableNo.setEnabled(true);
                    outer.availableLandEt.setEnabled(true);
                    outer.waterSourceAvailableYes.setEnabled(true);
                    outer.waterSourceAvailableNo.setEnabled(true);
                    outer.reasonEt.setEnabled(true);
                    outer.terraceAvailableYes.setEnabled(true);
                    outer.terraceAvailableNo.setEnabled(true);

                    outer.submitBtn.setVisibility(View.VISIBLE);
                }
            } else if (res.getResponseCode() != null && res.getResponseCode().equalsIgnoreCase("205")) {
                // "205" shows the server status, and closing it opens LoginActivity with
                // FLAG_ACTIVITY_CLEAR_TOP.
                Typeface font = Typeface.createFromAsset(outer.getAssets(), "fonts/times.ttf");

                Dialog d = new CustomAlert().showAlertDialog(outer, font, response.body().getStatus());
                ImageView yesImgView = (ImageView) d.findViewById(R.id.yes);
                ImageView noImgView = (ImageView) d.findViewById(R.id.no);
                yesImgView.setVisibility(View.GONE);

                noImgView.setOnClickListener(view -> {
                    d.dismiss();

                    Intent i = new Intent(outer, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    outer.startActivity(i);
                });
            } else if (res.getStatus() != null && !res.getStatus().equalsIgnoreCase("")) {
                // Any other code with a non-empty status shows that status as is.
                outer.AlertUser(response.body().getStatus());
            } else {
                outer.AlertUser(outer.getResources().getString(R.string.failure_msg));
            }
        } else {
            // An HTTP error or an empty body gives the generic failure message.
            outer.AlertUser(outer.getResources().getString(R.string.failure_msg));
        }
    }

    @Override
    public void onFailure(Call<KGDetailsFetchingResponse> call, Throwable t) {
        // On a network or parsing failure, the progress dialog is closed and the generic failure
        // message is shown.
        if (!outer.isFinishing() && outer.progressDialog != null) {
            if (outer.progressDialog.isShowing()) {
                outer.progressDialog.dismiss();
            }
        }

        outer.AlertUser(outer.getResources().getString(R.string.failure_msg));
    }
}
