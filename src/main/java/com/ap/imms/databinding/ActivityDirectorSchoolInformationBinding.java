/*
 * Gives typed access to the views of the director school-information layout, which include
 * district, mandal and school spinners plus text views for category, enrollment and head-master
 * details. Calls to inflate produce the view tree from
 * R.layout.activity_director_school_information and pass it to bind. bind requires all thirteen
 * child ids to resolve before the private constructor stores them in final fields. Like the other
 * bindings, an instance belongs to one inflated tree, and its root is returned by getRoot.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityDirectorSchoolInformationBinding {
  /**
   * Holds the inflated root after bind casts it; it is the only view not looked up by id.
   */
  private final LinearLayout rootView;

  public final TextView category;

  public final LinearLayout districtLayout;

  public final Spinner districtSpinner;

  public final TextView enrollment;

  public final TextView hmHeader;

  public final TextView hmName;

  public final TextView hmNumber;

  public final LinearLayout mandalLayout;

  public final Spinner mandalSpinner;

  public final LinearLayout schoolInfoLayout;

  public final LinearLayout schoolLayout;

  public final TextView schoolName;

  public final Spinner schoolSpinner;

  /**
   * Thirteen child views plus the root; bind is the only caller, and it passes arguments in the
   * same order as the field declarations.
   */
  private ActivityDirectorSchoolInformationBinding(LinearLayout rootView,
      TextView category, LinearLayout districtLayout,
      Spinner districtSpinner, TextView enrollment, TextView hmHeader,
      TextView hmName, TextView hmNumber, LinearLayout mandalLayout,
      Spinner mandalSpinner, LinearLayout schoolInfoLayout,
      LinearLayout schoolLayout, TextView schoolName,
      Spinner schoolSpinner) {
    this.rootView = rootView;
    this.category = category;
    this.districtLayout = districtLayout;
    this.districtSpinner = districtSpinner;
    this.enrollment = enrollment;
    this.hmHeader = hmHeader;
    this.hmName = hmName;
    this.hmNumber = hmNumber;
    this.mandalLayout = mandalLayout;
    this.mandalSpinner = mandalSpinner;
    this.schoolInfoLayout = schoolInfoLayout;
    this.schoolLayout = schoolLayout;
    this.schoolName = schoolName;
    this.schoolSpinner = schoolSpinner;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, leaving the caller to place the
   * returned root.
   */
  public static ActivityDirectorSchoolInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDirectorSchoolInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the returned view is the layout
    // root and not the parent. When attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_director_school_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDirectorSchoolInformationBinding bind(View rootView) {
    // Each required child is looked up in turn; id holds the one being checked for the error message.
    int id;
    // Each lookup sets id first, so a break carries out the id of the view that failed. The
    // thirteen checks go in alphabetical field order, from category to schoolSpinner. If only
    // schoolSpinner is missing, twelve lookups succeed before the break and the message names
    // schoolSpinner.
    missingId: {
      id = R.id.category;
      TextView category = ViewFinder.findView(R.id.category, rootView);
      if (category == null) {
        break missingId;
      }

      id = R.id.districtLayout;
      LinearLayout districtLayout = ViewFinder.findView(R.id.districtLayout, rootView);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      Spinner districtSpinner = ViewFinder.findView(R.id.districtSpinner, rootView);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.enrollment;
      TextView enrollment = ViewFinder.findView(R.id.enrollment, rootView);
      if (enrollment == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = ViewFinder.findView(R.id.hmHeader, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.hmName;
      TextView hmName = ViewFinder.findView(R.id.hmName, rootView);
      if (hmName == null) {
        break missingId;
      }

      id = R.id.hmNumber;
      TextView hmNumber = ViewFinder.findView(R.id.hmNumber, rootView);
      if (hmNumber == null) {
        break missingId;
      }

      id = R.id.mandalLayout;
      LinearLayout mandalLayout = ViewFinder.findView(R.id.mandalLayout, rootView);
      if (mandalLayout == null) {
        break missingId;
      }

      id = R.id.mandalSpinner;
      Spinner mandalSpinner = ViewFinder.findView(R.id.mandalSpinner, rootView);
      if (mandalSpinner == null) {
        break missingId;
      }

      id = R.id.schoolInfoLayout;
      LinearLayout schoolInfoLayout = ViewFinder.findView(R.id.schoolInfoLayout, rootView);
      if (schoolInfoLayout == null) {
        break missingId;
      }

      id = R.id.schoolLayout;
      LinearLayout schoolLayout = ViewFinder.findView(R.id.schoolLayout, rootView);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = ViewFinder.findView(R.id.schoolName, rootView);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.schoolSpinner;
      Spinner schoolSpinner = ViewFinder.findView(R.id.schoolSpinner, rootView);
      if (schoolSpinner == null) {
        break missingId;
      }

      // Only reachable when none of the thirteen lookups was null; it throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityDirectorSchoolInformationBinding((LinearLayout) rootView, category,
          districtLayout, districtSpinner, enrollment, hmHeader, hmName, hmNumber, mandalLayout,
          mandalSpinner, schoolInfoLayout, schoolLayout, schoolName, schoolSpinner);
    }
    // Runs only after a break; turns the failing id into its resource name for a
    // NullPointerException that stops construction of an incomplete binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
