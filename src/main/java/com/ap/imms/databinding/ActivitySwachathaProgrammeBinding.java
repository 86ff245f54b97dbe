/*
 * Binds the Swachatha programme form layout to typed fields. inflate builds the tree from
 * activity_swachatha_programme and hands its root to bind, which looks up three text views, two
 * edit texts, a spinner and a submit button by id. The holder is built only after all seven
 * lookups succeed. The first view that is not found stops binding with an exception that names its
 * resource.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivitySwachathaProgrammeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final EditText mobileNumberId;

  @NonNull
  public final EditText nodaNameEdit;

  @NonNull
  public final TextView nodalNameId;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button submit;

  /**
   * Only reachable from bind, so every field is set to a non-null view that has already passed its
   * cast.
   */
  private ActivitySwachathaProgrammeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView designation, @NonNull TextView mobileNumber,
      @NonNull EditText mobileNumberId, @NonNull EditText nodaNameEdit,
      @NonNull TextView nodalNameId, @NonNull Spinner spinner, @NonNull Button submit) {
    this.rootView = rootView;
    this.designation = designation;
    this.mobileNumber = mobileNumber;
    this.mobileNumberId = mobileNumberId;
    this.nodaNameEdit = nodaNameEdit;
    this.nodalNameId = nodalNameId;
    this.spinner = spinner;
    this.submit = submit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwachathaProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached layout: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwachathaProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so the call returns the layout's own root, which bind then
    // searches; attaching, when asked for, happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_swachatha_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwachathaProgrammeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view. For example,
    // if designation, mobileNumber and mobileNumberId are found but nodaNameEdit is not, id is
    // R.id.nodaNameEdit and the lookups for nodalNameId, spinner and submit never run.
    missingId: {
      id = R.id.designation;
      TextView designation = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (designation == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextView mobileNumber = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobileNumberId;
      // A null result falls through the cast, but a non-null view of a different class under this
      // id throws ClassCastException before the null check.
      EditText mobileNumberId = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (mobileNumberId == null) {
        break missingId;
      }

      id = R.id.nodaNameEdit;
      EditText nodaNameEdit = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (nodaNameEdit == null) {
        break missingId;
      }

      id = R.id.nodalNameId;
      TextView nodalNameId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (nodalNameId == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      return new ActivitySwachathaProgrammeBinding((LinearLayout) rootView, designation,
          mobileNumber, mobileNumberId, nodaNameEdit, nodalNameId, spinner, submit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
