/*
 * Binds the views of the activity_kitchen_garden_new layout to typed final fields, so callers read
 * them without looking each one up. Either inflate overload inflates the layout and then hands the
 * root to bind. bind looks up 32 views by id, one at a time and in a fixed order. It builds the
 * object only when all of them are found; otherwise it throws and names the first id that was not
 * found. Nothing changes after construction, so one instance holds the same views for its whole
 * life.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Instances come only from bind, because the constructor is private, so every instance holds a
 * full set of non-null views.
 */
public final class ActivityKitchenGardenNewBinding {
  /**
   * The inflated layout root, which bind casts to LinearLayout; getRoot and getRootLayout both
   * return this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout availableLandAreaLayout;

  @NonNull
  public final EditText availableLandEt;

  @NonNull
  public final LinearLayout kgAvailabilityLayout;

  @NonNull
  public final RadioButton kgAvailableNo;

  /**
   * The five RadioGroup fields each come with a Yes and a No RadioButton from the same name stem,
   * but each is looked up by its own id; the class does not check that the buttons belong to the
   * group.
   */
  @NonNull
  public final RadioGroup kgAvailableRG;

  @NonNull
  public final RadioButton kgAvailableYes;

  @NonNull
  public final LinearLayout landAvailableLayout;

  @NonNull
  public final RadioButton landAvailableNo;

  @NonNull
  public final RadioGroup landAvailableRG;

  @NonNull
  public final RadioButton landAvailableYes;

  @NonNull
  public final LinearLayout plantCropsAvailableLayout;

  /**
   * Only the Spinner view is bound here; its adapter and items are not set anywhere in this class.
   */
  @NonNull
  public final Spinner plantsCropsSpinner;

  @NonNull
  public final EditText reasonEt;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView retakePhotoTv;

  @NonNull
  public final LinearLayout schoolTiedUpWithKVKSLayout;

  @NonNull
  public final RadioButton schoolTiedWithKVKSNo;

  @NonNull
  public final RadioGroup schoolTiedWithKVKSRG;

  @NonNull
  public final RadioButton schoolTiedWithKVKSYes;

  /**
   * Bound like the other views; this class attaches no click listener to it.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout terraceAvailableLayout;

  @NonNull
  public final RadioButton terraceAvailableNo;

  @NonNull
  public final RadioGroup terraceAvailableRG;

  @NonNull
  public final RadioButton terraceAvailableYes;

  @NonNull
  public final EditText totalGardenAreaEt;

  @NonNull
  public final LinearLayout totalGardenAreaLayout;

  /**
   * The name is used as it stands because it must match the id R.id.uplaodImage in the lookup.
   */
  @NonNull
  public final ImageView uplaodImage;

  @NonNull
  public final LinearLayout uploadImageLayout;

  @NonNull
  public final LinearLayout waterSourceAvailableLayout;

  @NonNull
  public final RadioButton waterSourceAvailableNo;

  @NonNull
  public final RadioGroup waterSourceAvailableRG;

  @NonNull
  public final RadioButton waterSourceAvailableYes;

  /**
   * Inflates the layout without a parent, through the three-argument overload with a null parent
   * and attachToParent false.
   */
  @NonNull
  public static ActivityKitchenGardenNewBinding inflate(@NonNull
      LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the root typed as a plain View, by delegating to getRootLayout.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityKitchenGardenNewBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable
      ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the inflated layout root rather than the
    // parent. The parent is still used for the root's layout params, and bind then receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_kitchen_garden_new, parent, false);
    // The root is added to the parent by hand, only after inflation, so attaching does not change
    // which view is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Gives the root as its concrete LinearLayout type, for callers that need LinearLayout methods
   * without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Takes the root plus one argument per field, in the field order, and only stores them; all the
   * null checks happen earlier, in bind.
   */
  private ActivityKitchenGardenNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availableLandAreaLayout, @NonNull EditText availableLandEt,
      @NonNull LinearLayout kgAvailabilityLayout, @NonNull RadioButton kgAvailableNo,
      @NonNull RadioGroup kgAvailableRG, @NonNull RadioButton kgAvailableYes,
      @NonNull LinearLayout landAvailableLayout, @NonNull RadioButton landAvailableNo,
      @NonNull RadioGroup landAvailableRG, @NonNull RadioButton landAvailableYes,
      @NonNull LinearLayout plantCropsAvailableLayout, @NonNull Spinner plantsCropsSpinner,
      @NonNull EditText reasonEt, @NonNull LinearLayout reasonLayout,
      @NonNull TextView retakePhotoTv, @NonNull LinearLayout schoolTiedUpWithKVKSLayout,
      @NonNull RadioButton schoolTiedWithKVKSNo, @NonNull RadioGroup schoolTiedWithKVKSRG,
      @NonNull RadioButton schoolTiedWithKVKSYes, @NonNull Button submit,
      @NonNull LinearLayout terraceAvailableLayout, @NonNull RadioButton terraceAvailableNo,
      @NonNull RadioGroup terraceAvailableRG, @NonNull RadioButton terraceAvailableYes,
      @NonNull EditText totalGardenAreaEt, @NonNull LinearLayout totalGardenAreaLayout,
      @NonNull ImageView uplaodImage, @NonNull LinearLayout uploadImageLayout,
      @NonNull LinearLayout waterSourceAvailableLayout,
      @NonNull RadioButton waterSourceAvailableNo, @NonNull RadioGroup waterSourceAvailableRG,
      @NonNull RadioButton waterSourceAvailableYes) {
    // Each assignment only copies a reference, so the fields and the live view hierarchy are the
    // same objects.
    this.rootView = rootView;
    this.availableLandAreaLayout = availableLandAreaLayout;
    this.availableLandEt = availableLandEt;
    this.kgAvailabilityLayout = kgAvailabilityLayout;
    this.kgAvailableNo = kgAvailableNo;
    this.kgAvailableRG = kgAvailableRG;
    this.kgAvailableYes = kgAvailableYes;
    this.landAvailableLayout = landAvailableLayout;
    this.landAvailableNo = landAvailableNo;
    this.landAvailableRG = landAvailableRG;
    this.landAvailableYes = landAvailableYes;
    this.plantCropsAvailableLayout = plantCropsAvailableLayout;
    this.plantsCropsSpinner = plantsCropsSpinner;
    this.reasonEt = reasonEt;
    this.reasonLayout = reasonLayout;
    this.retakePhotoTv = retakePhotoTv;
    this.schoolTiedUpWithKVKSLayout = schoolTiedUpWithKVKSLayout;
    this.schoolTiedWithKVKSNo = schoolTiedWithKVKSNo;
    this.schoolTiedWithKVKSRG = schoolTiedWithKVKSRG;
    this.schoolTiedWithKVKSYes = schoolTiedWithKVKSYes;
    this.submit = submit;
    this.terraceAvailableLayout = terraceAvailableLayout;
    this.terraceAvailableNo = terraceAvailableNo;
    this.terraceAvailableRG = terraceAvailableRG;
    this.terraceAvailableYes = terraceAvailableYes;
    this.totalGardenAreaEt = totalGardenAreaEt;
    this.totalGardenAreaLayout = totalGardenAreaLayout;
    this.uplaodImage = uplaodImage;
    this.uploadImageLayout = uploadImageLayout;
    this.waterSourceAvailableLayout = waterSourceAvailableLayout;
    this.waterSourceAvailableNo = waterSourceAvailableNo;
    this.waterSourceAvailableRG = waterSourceAvailableRG;
    this.waterSourceAvailableYes = waterSourceAvailableYes;
  }

  /**
   * Works on a view that is already inflated, so it can be used when something other than these
   * inflate methods inflated the layout. The root must be a LinearLayout, or the cast at the
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivityKitchenGardenNewBinding bind(@NonNull
      View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // The labeled block lets any failed lookup jump with break straight past the return to the
    // throw below; the return inside the block is reached only if every lookup succeeds.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that came
      // back null.
      id = R.id.availableLandAreaLayout;
      // ViewFinder.findChildViewById is called with the id and the root. A null result is the only
      // failure it reports here; the cast assumes the view with that id has the expected widget
      // type, or a ClassCastException is thrown instead.
      LinearLayout availableLandAreaLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.availableLandAreaLayout, rootView);
      // Stops at the first missing view. For example, if availableLandEt were absent, id would
      // stay R.id.availableLandEt, the later lookups would never run, and only that name would
      // appear in the message.
      if (availableLandAreaLayout == null) {
        break missingId;
      }

      id = R.id.availableLandEt;
      EditText availableLandEt = (EditText) ViewFinder.findChildViewById(R.id.availableLandEt, rootView);
      if (availableLandEt == null) {
        break missingId;
      }

      id = R.id.kgAvailabilityLayout;
      LinearLayout kgAvailabilityLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.kgAvailabilityLayout, rootView);
      if (kgAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.kgAvailableNo;
      RadioButton kgAvailableNo = (RadioButton) ViewFinder.findChildViewById(R.id.kgAvailableNo, rootView);
      if (kgAvailableNo == null) {
        break missingId;
      }

      id = R.id.kgAvailableRG;
      RadioGroup kgAvailableRG = (RadioGroup) ViewFinder.findChildViewById(R.id.kgAvailableRG, rootView);
      if (kgAvailableRG == null) {
        break missingId;
      }

      id = R.id.kgAvailableYes;
      RadioButton kgAvailableYes = (RadioButton) ViewFinder.findChildViewById(R.id.kgAvailableYes, rootView);
      if (kgAvailableYes == null) {
        break missingId;
      }

      id = R.id.landAvailableLayout;
      LinearLayout landAvailableLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.landAvailableLayout, rootView);
      if (landAvailableLayout == null) {
        break missingId;
      }

      id = R.id.landAvailableNo;
      RadioButton landAvailableNo = (RadioButton) ViewFinder.findChildViewById(R.id.landAvailableNo, rootView);
      if (landAvailableNo == null) {
        break missingId;
      }

      id = R.id.landAvailableRG;
      RadioGroup landAvailableRG = (RadioGroup) ViewFinder.findChildViewById(R.id.landAvailableRG, rootView);
      if (landAvailableRG == null) {
        break missingId;
      }

      id = R.id.landAvailableYes;
      RadioButton landAvailableYes = (RadioButton) ViewFinder.findChildViewById(R.id.landAvailableYes, rootView);
      if (landAvailableYes == null) {
        break missingId;
      }

      id = R.id.plantCropsAvailableLayout;
      LinearLayout plantCropsAvailableLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.plantCropsAvailableLayout, rootView);
      if (plantCropsAvailableLayout == null) {
        break missingId;
      }

      id = R.id.plantsCropsSpinner;
      Spinner plantsCropsSpinner = (Spinner) ViewFinder.findChildViewById(R.id.plantsCropsSpinner, rootView);
      if (plantsCropsSpinner == null) {
        break missingId;
      }

      id = R.id.reasonEt;
      EditText reasonEt = (EditText) ViewFinder.findChildViewById(R.id.reasonEt, rootView);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.reasonLayout, rootView);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.retakePhotoTv;
      TextView retakePhotoTv = (TextView) ViewFinder.findChildViewById(R.id.retakePhotoTv, rootView);
      if (retakePhotoTv == null) {
        break missingId;
      }

      id = R.id.schoolTiedUpWithKVKSLayout;
      LinearLayout schoolTiedUpWithKVKSLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.schoolTiedUpWithKVKSLayout, rootView);
      if (schoolTiedUpWithKVKSLayout == null) {
        break missingId;
      }

      id = R.id.schoolTiedWithKVKSNo;
      RadioButton schoolTiedWithKVKSNo = (RadioButton) ViewFinder.findChildViewById(R.id.schoolTiedWithKVKSNo, rootView);
      if (schoolTiedWithKVKSNo == null) {
        break missingId;
      }

      id = R.id.schoolTiedWithKVKSRG;
      RadioGroup schoolTiedWithKVKSRG = (RadioGroup) ViewFinder.findChildViewById(R.id.schoolTiedWithKVKSRG, rootView);
      if (schoolTiedWithKVKSRG == null) {
        break missingId;
      }

      id = R.id.schoolTiedWithKVKSYes;
      RadioButton schoolTiedWithKVKSYes = (RadioButton) ViewFinder.findChildViewById(R.id.schoolTiedWithKVKSYes, rootView);
      if (schoolTiedWithKVKSYes == null) {
        break missingId;
      }

      // The lookups follow the order of the constructor's parameters, so a layout missing several
      // views always reports whichever comes earliest in this sequence.
      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.terraceAvailableLayout;
      LinearLayout terraceAvailableLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.terraceAvailableLayout, rootView);
      if (terraceAvailableLayout == null) {
        break missingId;
      }

      id = R.id.terraceAvailableNo;
      RadioButton terraceAvailableNo = (RadioButton) ViewFinder.findChildViewById(R.id.terraceAvailableNo, rootView);
      if (terraceAvailableNo == null) {
        break missingId;
      }

      id = R.id.terraceAvailableRG;
      RadioGroup terraceAvailableRG = (RadioGroup) ViewFinder.findChildViewById(R.id.terraceAvailableRG, rootView);
      if (terraceAvailableRG == null) {
        break missingId;
      }

      id = R.id.terraceAvailableYes;
      RadioButton terraceAvailableYes = (RadioButton) ViewFinder.findChildViewById(R.id.terraceAvailableYes, rootView);
      if (terraceAvailableYes == null) {
        break missingId;
      }

      id = R.id.totalGardenAreaEt;
      EditText totalGardenAreaEt = (EditText) ViewFinder.findChildViewById(R.id.totalGardenAreaEt, rootView);
      if (totalGardenAreaEt == null) {
        break missingId;
      }

      id = R.id.totalGardenAreaLayout;
      LinearLayout totalGardenAreaLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.totalGardenAreaLayout, rootView);
      if (totalGardenAreaLayout == null) {
        break missingId;
      }

      id = R.id.uplaodImage;
      ImageView uplaodImage = (ImageView) ViewFinder.findChildViewById(R.id.uplaodImage, rootView);
      if (uplaodImage == null) {
        break missingId;
      }

      id = R.id.uploadImageLayout;
      LinearLayout uploadImageLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.uploadImageLayout, rootView);
      if (uploadImageLayout == null) {
        break missingId;
      }

      id = R.id.waterSourceAvailableLayout;
      LinearLayout waterSourceAvailableLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.waterSourceAvailableLayout, rootView);
      if (waterSourceAvailableLayout == null) {
        break missingId;
      }

      id = R.id.waterSourceAvailableNo;
      RadioButton waterSourceAvailableNo = (RadioButton) ViewFinder.findChildViewById(R.id.waterSourceAvailableNo, rootView);
      if (waterSourceAvailableNo == null) {
        break missingId;
      }

      id = R.id.waterSourceAvailableRG;
      RadioGroup waterSourceAvailableRG = (RadioGroup) ViewFinder.findChildViewById(R.id.waterSourceAvailableRG, rootView);
      if (waterSourceAvailableRG == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 32 views were found.
      id = R.id.waterSourceAvailableYes;
      RadioButton waterSourceAvailableYes = (RadioButton) ViewFinder.findChildViewById(R.id.waterSourceAvailableYes, rootView);
      if (waterSourceAvailableYes == null) {
        break missingId;
      }

      // The unchecked cast of rootView to LinearLayout happens only here, after every child lookup
      // has passed.
      return new ActivityKitchenGardenNewBinding((LinearLayout) rootView,
          availableLandAreaLayout, availableLandEt, kgAvailabilityLayout, kgAvailableNo,
          kgAvailableRG, kgAvailableYes, landAvailableLayout, landAvailableNo, landAvailableRG,
          landAvailableYes, plantCropsAvailableLayout, plantsCropsSpinner, reasonEt,
          reasonLayout, retakePhotoTv, schoolTiedUpWithKVKSLayout, schoolTiedWithKVKSNo,
          schoolTiedWithKVKSRG, schoolTiedWithKVKSYes, submit, terraceAvailableLayout,
          terraceAvailableNo, terraceAvailableRG, terraceAvailableYes, totalGardenAreaEt,
          totalGardenAreaLayout, uplaodImage, uploadImageLayout, waterSourceAvailableLayout,
          waterSourceAvailableNo, waterSourceAvailableRG, waterSourceAvailableYes);
    }
    // getResources().getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the view instead of an opaque integer. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown deliberately here, and it carries the name of the first view
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
