/*
 * Wraps the inflated activity_mega_ptmactivity layout, a LinearLayout root, and exposes nineteen
 * child views as final fields. Most of them pair a ...Layout container with the text view, input
 * field or spinner inside it. Both inflate overloads delegate to bind. bind resolves every id in a
 * fixed order and builds the binding only when none is null. Otherwise it throws a
 * NullPointerException naming the first absent id. The binding keeps no state beyond these view
 * references.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityMegaPtmactivityBinding {
  /**
   * Returned by getRoot. It is the rootView given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ...Layout field is a separate view from its paired Tv, Et or Spinner and is found by its
   * own id.
   */
  @NonNull
  public final LinearLayout dateOfPTMConductedLayout;

  @NonNull
  public final TextView dateOfPTMConductedTv;

  @NonNull
  public final LinearLayout mealTypeProvidedLayout;

  @NonNull
  public final Spinner mealTypesSpinner;

  /**
   * The two EditText fields, noOfMealsProvidedEt and noOfMembersAttendedEt, are the only free-text
   * inputs here. The plates and water-glasses values are bound as TextView.
   */
  @NonNull
  public final EditText noOfMealsProvidedEt;

  @NonNull
  public final LinearLayout noOfMealsProvidedLayout;

  @NonNull
  public final EditText noOfMembersAttendedEt;

  @NonNull
  public final LinearLayout noOfMembersAttendedLayout;

  @NonNull
  public final LinearLayout noOfPlatesUtilizedLayout;

  @NonNull
  public final TextView noOfPlatesUtilizedTv;

  @NonNull
  public final LinearLayout noOfWaterGlassesUtilizedLayout;

  @NonNull
  public final TextView noOfWaterGlassesUtilizedTv;

  @NonNull
  public final LinearLayout schoolIdLayout;

  @NonNull
  public final TextView schoolIdTv;

  @NonNull
  public final LinearLayout schoolNameLayout;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final Button submit;

  /**
   * Spelled exactly like its R.id constant, uplaodImage. The neighbouring container is the
   * different id uploadImageLayout.
   */
  @NonNull
  public final ImageView uplaodImage;

  @NonNull
  public final LinearLayout uploadImageLayout;

  /**
   * Private and reached only through bind, which calls it after all nineteen lookups are non-null.
   */
  private ActivityMegaPtmactivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateOfPTMConductedLayout, @NonNull TextView dateOfPTMConductedTv,
      @NonNull LinearLayout mealTypeProvidedLayout, @NonNull Spinner mealTypesSpinner,
      @NonNull EditText noOfMealsProvidedEt, @NonNull LinearLayout noOfMealsProvidedLayout,
      @NonNull EditText noOfMembersAttendedEt, @NonNull LinearLayout noOfMembersAttendedLayout,
      @NonNull LinearLayout noOfPlatesUtilizedLayout, @NonNull TextView noOfPlatesUtilizedTv,
      @NonNull LinearLayout noOfWaterGlassesUtilizedLayout,
      @NonNull TextView noOfWaterGlassesUtilizedTv, @NonNull LinearLayout schoolIdLayout,
      @NonNull TextView schoolIdTv, @NonNull LinearLayout schoolNameLayout,
      @NonNull TextView schoolNameTv, @NonNull Button submit, @NonNull ImageView uplaodImage,
      @NonNull LinearLayout uploadImageLayout) {
    this.rootView = rootView;
    this.dateOfPTMConductedLayout = dateOfPTMConductedLayout;
    this.dateOfPTMConductedTv = dateOfPTMConductedTv;
    this.mealTypeProvidedLayout = mealTypeProvidedLayout;
    this.mealTypesSpinner = mealTypesSpinner;
    this.noOfMealsProvidedEt = noOfMealsProvidedEt;
    this.noOfMealsProvidedLayout = noOfMealsProvidedLayout;
    this.noOfMembersAttendedEt = noOfMembersAttendedEt;
    this.noOfMembersAttendedLayout = noOfMembersAttendedLayout;
    this.noOfPlatesUtilizedLayout = noOfPlatesUtilizedLayout;
    this.noOfPlatesUtilizedTv = noOfPlatesUtilizedTv;
    this.noOfWaterGlassesUtilizedLayout = noOfWaterGlassesUtilizedLayout;
    this.noOfWaterGlassesUtilizedTv = noOfWaterGlassesUtilizedTv;
    this.schoolIdLayout = schoolIdLayout;
    this.schoolIdTv = schoolIdTv;
    this.schoolNameLayout = schoolNameLayout;
    this.schoolNameTv = schoolNameTv;
    this.submit = submit;
    this.uplaodImage = uplaodImage;
    this.uploadImageLayout = uploadImageLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityMegaPtmactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below
   * dereferences it.
   */
  @NonNull
  public static ActivityMegaPtmactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind receives the inflated root, not parent.
    // Attaching is done manually afterwards.
    View root = inflater.inflate(R.layout.activity_mega_ptmactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root and must contain each id below with the
   * expected widget type. A mismatched type throws ClassCastException at its cast rather than
   * reporting a missing id.
   */
  @NonNull
  public static ActivityMegaPtmactivityBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Labeled block with one exit: a null lookup breaks to the error path below, and only a full
    // run reaches the return.
    missingId: {
      // Checks run in this order, so the earliest absent view is the one reported. If
      // dateOfPTMConductedTv and schoolNameTv were both missing, the message would name
      // dateOfPTMConductedTv.
      id = R.id.dateOfPTMConductedLayout;
      LinearLayout dateOfPTMConductedLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (dateOfPTMConductedLayout == null) {
        break missingId;
      }

      id = R.id.dateOfPTMConductedTv;
      TextView dateOfPTMConductedTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (dateOfPTMConductedTv == null) {
        break missingId;
      }

      id = R.id.mealTypeProvidedLayout;
      LinearLayout mealTypeProvidedLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (mealTypeProvidedLayout == null) {
        break missingId;
      }

      id = R.id.mealTypesSpinner;
      Spinner mealTypesSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (mealTypesSpinner == null) {
        break missingId;
      }

      id = R.id.noOfMealsProvidedEt;
      EditText noOfMealsProvidedEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (noOfMealsProvidedEt == null) {
        break missingId;
      }

      id = R.id.noOfMealsProvidedLayout;
      LinearLayout noOfMealsProvidedLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (noOfMealsProvidedLayout == null) {
        break missingId;
      }

      id = R.id.noOfMembersAttendedEt;
      EditText noOfMembersAttendedEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (noOfMembersAttendedEt == null) {
        break missingId;
      }

      id = R.id.noOfMembersAttendedLayout;
      LinearLayout noOfMembersAttendedLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (noOfMembersAttendedLayout == null) {
        break missingId;
      }

      id = R.id.noOfPlatesUtilizedLayout;
      LinearLayout noOfPlatesUtilizedLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (noOfPlatesUtilizedLayout == null) {
        break missingId;
      }

      id = R.id.noOfPlatesUtilizedTv;
      TextView noOfPlatesUtilizedTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (noOfPlatesUtilizedTv == null) {
        break missingId;
      }

      id = R.id.noOfWaterGlassesUtilizedLayout;
      LinearLayout noOfWaterGlassesUtilizedLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (noOfWaterGlassesUtilizedLayout == null) {
        break missingId;
      }

      id = R.id.noOfWaterGlassesUtilizedTv;
      TextView noOfWaterGlassesUtilizedTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (noOfWaterGlassesUtilizedTv == null) {
        break missingId;
      }

      id = R.id.schoolIdLayout;
      LinearLayout schoolIdLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (schoolIdLayout == null) {
        break missingId;
      }

      id = R.id.schoolIdTv;
      TextView schoolIdTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (schoolIdTv == null) {
        break missingId;
      }

      id = R.id.schoolNameLayout;
      LinearLayout schoolNameLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (schoolNameLayout == null) {
        break missingId;
      }

      id = R.id.schoolNameTv;
      TextView schoolNameTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (schoolNameTv == null) {
        break missingId;
      }

      // R.id.submit is the same constant that ActivityMdmriceIndentBinding uses. The lookup is
      // given this rootView, so the button returned depends on the tree passed to bind.
      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.uplaodImage;
      ImageView uplaodImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (uplaodImage == null) {
        break missingId;
      }

      id = R.id.uploadImageLayout;
      LinearLayout uploadImageLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (uploadImageLayout == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes, so a root of the wrong type appears as
      // ClassCastException here.
      return new ActivityMegaPtmactivityBinding((LinearLayout) rootView, dateOfPTMConductedLayout,
          dateOfPTMConductedTv, mealTypeProvidedLayout, mealTypesSpinner, noOfMealsProvidedEt,
          noOfMealsProvidedLayout, noOfMembersAttendedEt, noOfMembersAttendedLayout,
          noOfPlatesUtilizedLayout, noOfPlatesUtilizedTv, noOfWaterGlassesUtilizedLayout,
          noOfWaterGlassesUtilizedTv, schoolIdLayout, schoolIdTv, schoolNameLayout, schoolNameTv,
          submit, uplaodImage, uploadImageLayout);
    }
    // Maps the failing id to its package:id/entry resource name; for an absent uploadImageLayout,
    // for example, the name ends in id/uploadImageLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, so the first missing view can be identified
    // from the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
