/*
 * Wraps one list-row layout: a LinearLayout root holding a designation TextView and an editable
 * count field. inflate creates the row from its layout and can attach it to a parent, and bind
 * looks up both children in an existing view. If either child is absent, bind throws with the
 * missing child's resource name.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class TmfTrainingListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView designation;

  @NonNull
  public final EditText enrolCount;

  private TmfTrainingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView designation, @NonNull EditText enrolCount) {
    this.rootView = rootView;
    this.designation = designation;
    this.enrolCount = enrolCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmfTrainingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmfTrainingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. When attachToParent is
    // true, parent must not be null, because parent.addView would then throw.
    View root = inflater.inflate(R.layout.tmf_training_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmfTrainingListItemBinding bind(@NonNull View rootView) {
    // id always holds the view currently being looked up, so the missing-ID message after the
    // labelled block names the right one. Example: designation is found, enrolCount is not, so id
    // is R.id.enrolCount when the break happens.
    int id;
    missingId: {
      id = R.id.designation;
      TextView designation = (TextView) ViewFinder.findChildViewById(R.id.designation, rootView);
      if (designation == null) {
        break missingId;
      }

      id = R.id.enrolCount;
      EditText enrolCount = (EditText) ViewFinder.findChildViewById(R.id.enrolCount, rootView);
      if (enrolCount == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new TmfTrainingListItemBinding((LinearLayout) rootView, designation, enrolCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
