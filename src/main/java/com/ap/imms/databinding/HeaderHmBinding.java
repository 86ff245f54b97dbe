/*
 * Wraps the header_hm layout and keeps typed references to its root LinearLayout and eight named
 * child views. Callers either use inflate, which builds the view tree and passes its root to bind,
 * or pass an already inflated root straight to bind. bind looks up each child in a fixed order and
 * builds the instance only when every lookup returns a view. If a lookup returns null, bind throws
 * a NullPointerException that names that view's id. Every field is final and set once in the
 * private constructor, so a binding never changes after bind returns.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class HeaderHmBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView districtHMHeader;

  public final TextView headerSchoolNameLabelTv;

  public final TextView hmHeader;

  public final TextView monthYear1;

  public final LinearLayout monthYearLayout1;

  public final TextView sNameHMHeader;

  public final TextView schoolIDHMHeader;

  public final LinearLayout schoolNameLayout;

  private HeaderHmBinding(LinearLayout rootView, TextView districtHMHeader,
      TextView headerSchoolNameLabelTv, TextView hmHeader,
      TextView monthYear1, LinearLayout monthYearLayout1,
      TextView sNameHMHeader, TextView schoolIDHMHeader,
      LinearLayout schoolNameLayout) {
    this.rootView = rootView;
    this.districtHMHeader = districtHMHeader;
    this.headerSchoolNameLabelTv = headerSchoolNameLabelTv;
    this.hmHeader = hmHeader;
    this.monthYear1 = monthYear1;
    this.monthYearLayout1 = monthYearLayout1;
    this.sNameHMHeader = sNameHMHeader;
    this.schoolIDHMHeader = schoolIDHMHeader;
    this.schoolNameLayout = schoolNameLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  public static HeaderHmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderHmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. The parent is passed only so that the root's
    // layout params are made for it, and addView below attaches the root when asked. Passing
    // attachToParent as true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.header_hm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderHmBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that came
    // back null.
    int id;
    missingId: {
      id = R.id.districtHMHeader;
      TextView districtHMHeader = (TextView) ViewFinder.findChild(id, rootView);
      if (districtHMHeader == null) {
        break missingId;
      }

      id = R.id.headerSchoolNameLabelTv;
      TextView headerSchoolNameLabelTv = (TextView) ViewFinder.findChild(id, rootView);
      if (headerSchoolNameLabelTv == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findChild(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.monthYear1;
      TextView monthYear1 = (TextView) ViewFinder.findChild(id, rootView);
      if (monthYear1 == null) {
        break missingId;
      }

      id = R.id.monthYearLayout1;
      LinearLayout monthYearLayout1 = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (monthYearLayout1 == null) {
        break missingId;
      }

      id = R.id.sNameHMHeader;
      TextView sNameHMHeader = (TextView) ViewFinder.findChild(id, rootView);
      if (sNameHMHeader == null) {
        break missingId;
      }

      id = R.id.schoolIDHMHeader;
      TextView schoolIDHMHeader = (TextView) ViewFinder.findChild(id, rootView);
      if (schoolIDHMHeader == null) {
        break missingId;
      }

      id = R.id.schoolNameLayout;
      LinearLayout schoolNameLayout = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (schoolNameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // every child was found.
      return new HeaderHmBinding((LinearLayout) rootView, districtHMHeader,
          headerSchoolNameLabelTv, hmHeader, monthYear1, monthYearLayout1, sNameHMHeader,
          schoolIDHMHeader, schoolNameLayout);
    }
    // getResourceName gives the full package:type/entry name, for example com.ap.imms:id/hmHeader
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
