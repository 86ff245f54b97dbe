/*
 * Binds a LinearLayout-rooted form of eleven named views to typed fields: display texts, a
 * designation Spinner, an editable ID field, and cancel, submit and update buttons. Either inflate
 * overload builds the layout and passes its root to bind. bind fetches each view by ID and records
 * the current ID before each lookup, so that a missing view ends the block and triggers an
 * exception naming that ID. The private constructor runs only after all eleven lookups succeed.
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

public final class ActivityVoEwaBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView designationName;

  /**
   * A Spinner, unlike the TextView and EditText fields, is filled through an adapter rather than
   * setText.
   */
  @NonNull
  public final Spinner designationSpinner;

  @NonNull
  public final TextView ewaDetails;

  /**
   * A nested container, separate from rootView even though both are LinearLayouts; it has its own
   * ID and lookup.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView parentCommittee;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final Button submit;

  /**
   * The only editable text field in this binding; the other text views are typed TextView.
   */
  @NonNull
  public final EditText taggedId;

  @NonNull
  public final Button update;

  @NonNull
  public final TextView voDetails;

  /**
   * Only bind calls this, with arguments in the same order as its final return, so every field is
   * non-null.
   */
  private ActivityVoEwaBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView designationName, @NonNull Spinner designationSpinner,
      @NonNull TextView ewaDetails, @NonNull LinearLayout linear,
      @NonNull TextView parentCommittee, @NonNull TextView schoolName, @NonNull Button submit,
      @NonNull EditText taggedId, @NonNull Button update, @NonNull TextView voDetails) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.designationName = designationName;
    this.designationSpinner = designationSpinner;
    this.ewaDetails = ewaDetails;
    this.linear = linear;
    this.parentCommittee = parentCommittee;
    this.schoolName = schoolName;
    this.submit = submit;
    this.taggedId = taggedId;
    this.update = update;
    this.voDetails = voDetails;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoEwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView; with
   * attachToParent false, a null parent is allowed.
   */
  @NonNull
  public static ActivityVoEwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vo_ewa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoEwaBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out to the error code below; finishing every check leads to the
    // return inside the block.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewFinder.find(R.id.cancel, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.designationName;
      TextView designationName = ViewFinder.find(R.id.designationName, rootView);
      if (designationName == null) {
        break missingId;
      }

      id = R.id.designationSpinner;
      Spinner designationSpinner = ViewFinder.find(R.id.designationSpinner, rootView);
      if (designationSpinner == null) {
        break missingId;
      }

      id = R.id.ewaDetails;
      TextView ewaDetails = ViewFinder.find(R.id.ewaDetails, rootView);
      if (ewaDetails == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewFinder.find(R.id.linear, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.parentCommittee;
      TextView parentCommittee = ViewFinder.find(R.id.parentCommittee, rootView);
      if (parentCommittee == null) {
        break missingId;
      }

      id = R.id.schoolName;
      TextView schoolName = ViewFinder.find(R.id.schoolName, rootView);
      if (schoolName == null) {
        break missingId;
      }

      // R.id.submit and R.id.update are the same constants the vendor registration binding uses,
      // because R ids are shared across layouts; each binding searches only under its own root.
      id = R.id.submit;
      Button submit = ViewFinder.find(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.taggedId;
      EditText taggedId = ViewFinder.find(R.id.taggedId, rootView);
      if (taggedId == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewFinder.find(R.id.update, rootView);
      if (update == null) {
        break missingId;
      }

      id = R.id.voDetails;
      TextView voDetails = ViewFinder.find(R.id.voDetails, rootView);
      if (voDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVoEwaBinding((LinearLayout) rootView, cancel, designationName,
          designationSpinner, ewaDetails, linear, parentCommittee, schoolName, submit, taggedId,
          update, voDetails);
    }
    // Turns the numeric ID of the first absent view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
