/*
 * Binds the inspection home screen's layout to typed fields so callers can reach its views without
 * looking each one up again. Callers either inflate the layout, which then calls bind, or pass an
 * already inflated root straight to bind. bind looks up every required view by id and wraps the
 * included header in a Header1Binding. It builds an instance only when every view is present;
 * otherwise it throws, naming the first missing id. The resulting object cannot be changed: every
 * field is final and set once in the private constructor.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.ViewFinder;

public final class ActivityInspectionHomeBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view that was given to bind,
   * cast to RelativeLayout, so it is the one to place on screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agencyName;

  @NonNull
  public final TextView boysBlocks;

  @NonNull
  public final TextView girlsBlocks;

  /**
   * Holds a binding for the included header layout rather than a plain view; bind builds it from
   * the view found under the header id.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final EditText inspectionOfficer;

  @NonNull
  public final LinearLayout inspectionOfficerPhotoLayout;

  @NonNull
  public final SwitchCompat languageSwitch;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearSaveSubmit;

  @NonNull
  public final TextView mealsOpted;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView schoolId;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView stuAttended;

  @NonNull
  public final TextView stuEnrolled;

  @NonNull
  public final Button submit;

  @NonNull
  public final FloatingActionButton syncBtn;

  @NonNull
  public final Spinner visitingOfficerSpinner;

  private ActivityInspectionHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agencyName, @NonNull TextView boysBlocks, @NonNull TextView girlsBlocks,
      @NonNull Header1Binding header, @NonNull TextView hmHeader, @NonNull ImageView imageBtn,
      @NonNull EditText inspectionOfficer, @NonNull LinearLayout inspectionOfficerPhotoLayout,
      @NonNull SwitchCompat languageSwitch, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linearSaveSubmit,
      @NonNull TextView mealsOpted, @NonNull RecyclerView recyclerView, @NonNull EditText remarks,
      @NonNull Button save, @NonNull TextView schoolId, @NonNull TextView schoolName,
      @NonNull TextView stuAttended, @NonNull TextView stuEnrolled, @NonNull Button submit,
      @NonNull FloatingActionButton syncBtn, @NonNull Spinner visitingOfficerSpinner) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.boysBlocks = boysBlocks;
    this.girlsBlocks = girlsBlocks;
    this.header = header;
    this.hmHeader = hmHeader;
    this.imageBtn = imageBtn;
    this.inspectionOfficer = inspectionOfficer;
    this.inspectionOfficerPhotoLayout = inspectionOfficerPhotoLayout;
    this.languageSwitch = languageSwitch;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linearSaveSubmit = linearSaveSubmit;
    this.mealsOpted = mealsOpted;
    this.recyclerView = recyclerView;
    this.remarks = remarks;
    this.save = save;
    this.schoolId = schoolId;
    this.schoolName = schoolName;
    this.stuAttended = stuAttended;
    this.stuEnrolled = stuEnrolled;
    this.submit = submit;
    this.syncBtn = syncBtn;
    this.visitingOfficerSpinner = visitingOfficerSpinner;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from any
   * container.
   */
  @NonNull
  public static ActivityInspectionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the call returns the layout's own root, which bind then casts.
    // When a parent is given it still supplies layout parameters, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_inspection_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw, so inflate can throw the same
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each null result breaks out of this labeled block to the throw below; reaching the return
    // means every lookup succeeded. The checks run in a fixed order, so if both remarks and submit
    // were missing, only remarks would be reported.
    missingId: {
      id = R.id.agencyName;
      // The cast assumes the view under this id is a TextView. A view of another type fails here
      // with ClassCastException rather than with the missing-view error.
      TextView agencyName = (TextView) ViewFinder.find(id, rootView);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.boysBlocks;
      TextView boysBlocks = (TextView) ViewFinder.find(id, rootView);
      if (boysBlocks == null) {
        break missingId;
      }

      id = R.id.girlsBlocks;
      TextView girlsBlocks = (TextView) ViewFinder.find(id, rootView);
      if (girlsBlocks == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View because it is handed to Header1Binding.bind instead of being cast.
      View header = ViewFinder.find(id, rootView);
      if (header == null) {
        break missingId;
      }
      // Runs only once the header view is known to be non-null. Any failure raised inside comes
      // from Header1Binding, not from the checks here.
      Header1Binding headerBinding = Header1Binding.bind(header);

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.find(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.imageBtn;
      ImageView imageBtn = (ImageView) ViewFinder.find(id, rootView);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.inspectionOfficer;
      EditText inspectionOfficer = (EditText) ViewFinder.find(id, rootView);
      if (inspectionOfficer == null) {
        break missingId;
      }

      id = R.id.inspectionOfficerPhotoLayout;
      LinearLayout inspectionOfficerPhotoLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (inspectionOfficerPhotoLayout == null) {
        break missingId;
      }

      id = R.id.languageSwitch;
      SwitchCompat languageSwitch = (SwitchCompat) ViewFinder.find(id, rootView);
      if (languageSwitch == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) ViewFinder.find(id, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = (LinearLayout) ViewFinder.find(id, rootView);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linearSaveSubmit;
      LinearLayout linearSaveSubmit = (LinearLayout) ViewFinder.find(id, rootView);
      if (linearSaveSubmit == null) {
        break missingId;
      }

      id = R.id.mealsOpted;
      TextView mealsOpted = (TextView) ViewFinder.find(id, rootView);
      if (mealsOpted == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = (EditText) ViewFinder.find(id, rootView);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = (Button) ViewFinder.find(id, rootView);
      if (save == null) {
        break missingId;
      }

      id = R.id.schoolId;
      TextView schoolId = (TextView) ViewFinder.find(id, rootView);
      if (schoolId == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = (TextView) ViewFinder.find(id, rootView);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.stuAttended;
      TextView stuAttended = (TextView) ViewFinder.find(id, rootView);
      if (stuAttended == null) {
        break missingId;
      }

      id = R.id.stuEnrolled;
      TextView stuEnrolled = (TextView) ViewFinder.find(id, rootView);
      if (stuEnrolled == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.find(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.syncBtn;
      FloatingActionButton syncBtn = (FloatingActionButton) ViewFinder.find(id, rootView);
      if (syncBtn == null) {
        break missingId;
      }

      id = R.id.visitingOfficerSpinner;
      Spinner visitingOfficerSpinner = (Spinner) ViewFinder.find(id, rootView);
      if (visitingOfficerSpinner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has succeeded, so a root of
      // another type fails here with ClassCastException.
      return new ActivityInspectionHomeBinding((RelativeLayout) rootView, agencyName, boysBlocks,
          girlsBlocks, headerBinding, hmHeader, imageBtn, inspectionOfficer,
          inspectionOfficerPhotoLayout, languageSwitch, linear1, linear2, linearSaveSubmit,
          mealsOpted, recyclerView, remarks, save, schoolId, schoolName, stuAttended, stuEnrolled,
          submit, syncBtn, visitingOfficerSpinner);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry. For example,
    // the name ends in id/remarks when the remarks view was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a missing view;
    // the message carries the name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
