/*
 * Holds typed references to the ten TextViews of the list_item_2 layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each view by id under the root
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The constructor is private and every field is final, so instances come only from bind and their
 * references never change afterwards.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ListItem2Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView studentTypeTv;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvMandal;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStudentType;

  @NonNull
  public final TextView tvToiletType;

  @NonNull
  public final TextView tvUdice;

  @NonNull
  public final TextView tvVillage;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field
   * here can end up null even though nothing is checked.
   */
  private ListItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView studentTypeTv,
      @NonNull TextView tvBlock, @NonNull TextView tvDesignation, @NonNull TextView tvDistrict,
      @NonNull TextView tvMandal, @NonNull TextView tvSchoolName, @NonNull TextView tvStudentType,
      @NonNull TextView tvToiletType, @NonNull TextView tvUdice, @NonNull TextView tvVillage) {
    this.rootView = rootView;
    this.studentTypeTv = studentTypeTv;
    this.tvBlock = tvBlock;
    this.tvDesignation = tvDesignation;
    this.tvDistrict = tvDistrict;
    this.tvMandal = tvMandal;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentType = tvStudentType;
    this.tvToiletType = tvToiletType;
    this.tvUdice = tvUdice;
    this.tvVillage = tvVillage;
  }

  /**
   * Returns the same view object that was passed to bind, typed as LinearLayout; this is the view
   * a list or parent actually displays.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container until something later
   * adds it.
   */
  @NonNull
  public static ListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. A given parent still supplies
    // layout params, and adding happens below, so bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.list_item_2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if tv_mandal is absent, id still holds R.id.tv_mandal at the break, so the error
    // names tv_mandal and the lookups for tv_school_name through tv_village never run.
    missingId: {
      id = R.id.studentTypeTv;
      TextView studentTypeTv = ViewFinder.find(id, rootView);
      if (studentTypeTv == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewFinder.find(id, rootView);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      TextView tvDesignation = ViewFinder.find(id, rootView);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewFinder.find(id, rootView);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_mandal;
      TextView tvMandal = ViewFinder.find(id, rootView);
      if (tvMandal == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewFinder.find(id, rootView);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_studentType;
      TextView tvStudentType = ViewFinder.find(id, rootView);
      if (tvStudentType == null) {
        break missingId;
      }

      id = R.id.tv_toiletType;
      TextView tvToiletType = ViewFinder.find(id, rootView);
      if (tvToiletType == null) {
        break missingId;
      }

      id = R.id.tv_udice;
      TextView tvUdice = ViewFinder.find(id, rootView);
      if (tvUdice == null) {
        break missingId;
      }

      id = R.id.tv_village;
      TextView tvVillage = ViewFinder.find(id, rootView);
      if (tvVillage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all ten
      // views were found.
      return new ListItem2Binding((LinearLayout) rootView, studentTypeTv, tvBlock, tvDesignation,
          tvDistrict, tvMandal, tvSchoolName, tvStudentType, tvToiletType, tvUdice, tvVillage);
    }
    // getResourceName turns the int id into its full name, package:type/entry, so the message is
    // readable; an id unknown to these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
