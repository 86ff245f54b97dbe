/*
 * Binds a school list item layout rooted in a LinearLayout to five text views, among them
 * SchoolName and schoolNameTv as distinct fields under separate ids. inflate produces the row and
 * bind looks up the five ids in order. bind throws at the first missing id and otherwise returns a
 * binding with final references.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class AtrSchoolListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SchoolName;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final TextView schoolTv;

  @NonNull
  public final TextView ticketNo;

  @NonNull
  public final TextView udiseCode;

  private AtrSchoolListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView SchoolName,
      @NonNull TextView schoolNameTv, @NonNull TextView schoolTv, @NonNull TextView ticketNo,
      @NonNull TextView udiseCode) {
    this.rootView = rootView;
    this.SchoolName = SchoolName;
    this.schoolNameTv = schoolNameTv;
    this.schoolTv = schoolTv;
    this.ticketNo = ticketNo;
    this.udiseCode = udiseCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtrSchoolListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtrSchoolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed whenever attachToParent is true, because attaching is done by
    // the explicit addView.
    View root = inflater.inflate(R.layout.atr_school_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtrSchoolListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the last id looked up and is reported.
    int id;
    missingId: {
      id = R.id.SchoolName;
      // SchoolName and schoolNameTv are separate ids, so each needs its own view in the layout; if
      // SchoolName is absent, the error names it before schoolNameTv is checked.
      TextView SchoolName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (SchoolName == null) {
        break missingId;
      }

      id = R.id.schoolNameTv;
      TextView schoolNameTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (schoolNameTv == null) {
        break missingId;
      }

      id = R.id.schoolTv;
      TextView schoolTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (schoolTv == null) {
        break missingId;
      }

      id = R.id.ticketNo;
      TextView ticketNo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ticketNo == null) {
        break missingId;
      }

      id = R.id.udiseCode;
      TextView udiseCode = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (udiseCode == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AtrSchoolListItemBinding((LinearLayout) rootView, SchoolName, schoolNameTv,
          schoolTv, ticketNo, udiseCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text ends with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
