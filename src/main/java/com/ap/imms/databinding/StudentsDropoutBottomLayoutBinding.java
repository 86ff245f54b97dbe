/*
 * Gives typed access to the students_dropout_bottom_layout resource: a RelativeLayout root plus
 * nine views looked up by id from that root, among them a Spinner, an EditText and a Button. Both
 * inflate overloads end in bind, the one place where lookups happen. bind resolves the ids in
 * order and throws at the first missing one, so a constructed binding holds all nine views.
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

import com.ap.imms.R;

import util.ViewFinder;

public final class StudentsDropoutBottomLayoutBinding {
  /**
   * Returned by getRoot; callers reach the tree only through the typed fields or this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btmSheetLine;

  @NonNull
  public final EditText otherReasonEt;

  @NonNull
  public final LinearLayout otherReasonLayout;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final LinearLayout reasonsLayout;

  @NonNull
  public final TextView referenceTextTv;

  @NonNull
  public final LinearLayout studentNameLayout;

  @NonNull
  public final TextView studentNameTv;

  @NonNull
  public final Button submitBtn;

  private StudentsDropoutBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btmSheetLine, @NonNull EditText otherReasonEt,
      @NonNull LinearLayout otherReasonLayout, @NonNull Spinner reasonSpinner,
      @NonNull LinearLayout reasonsLayout, @NonNull TextView referenceTextTv,
      @NonNull LinearLayout studentNameLayout, @NonNull TextView studentNameTv,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.btmSheetLine = btmSheetLine;
    this.otherReasonEt = otherReasonEt;
    this.otherReasonLayout = otherReasonLayout;
    this.reasonSpinner = reasonSpinner;
    this.reasonsLayout = reasonsLayout;
    this.referenceTextTv = referenceTextTv;
    this.studentNameLayout = studentNameLayout;
    this.studentNameTv = studentNameTv;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the root without a parent and leaves it unattached for the caller to place.
   */
  @NonNull
  public static StudentsDropoutBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentsDropoutBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_* attributes become layout
    // params for that parent, while still returning the inflated root for bind; the separate
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.students_dropout_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that already holds this layout's tree; no field is stored until every lookup has
   * passed.
   */
  @NonNull
  public static StudentsDropoutBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id it is about to search for, so when break leaves the block, id
    // names the failing view. For example, if reasonSpinner is missing, the first three lookups
    // succeed, id is R.id.reasonSpinner at the break, and the remaining five lookups never run.
    missingId: {
      id = R.id.btmSheetLine;
      ImageView btmSheetLine = ViewFinder.find(id, rootView);
      if (btmSheetLine == null) {
        break missingId;
      }

      id = R.id.otherReasonEt;
      EditText otherReasonEt = ViewFinder.find(id, rootView);
      if (otherReasonEt == null) {
        break missingId;
      }

      id = R.id.otherReasonLayout;
      LinearLayout otherReasonLayout = ViewFinder.find(id, rootView);
      if (otherReasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonSpinner;
      Spinner reasonSpinner = ViewFinder.find(id, rootView);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.reasonsLayout;
      LinearLayout reasonsLayout = ViewFinder.find(id, rootView);
      if (reasonsLayout == null) {
        break missingId;
      }

      id = R.id.referenceTextTv;
      TextView referenceTextTv = ViewFinder.find(id, rootView);
      if (referenceTextTv == null) {
        break missingId;
      }

      id = R.id.studentNameLayout;
      LinearLayout studentNameLayout = ViewFinder.find(id, rootView);
      if (studentNameLayout == null) {
        break missingId;
      }

      id = R.id.studentNameTv;
      TextView studentNameTv = ViewFinder.find(id, rootView);
      if (studentNameTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewFinder.find(id, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties bind to a layout whose root is a RelativeLayout; any other
      // root throws ClassCastException.
      return new StudentsDropoutBottomLayoutBinding((RelativeLayout) rootView, btmSheetLine,
          otherReasonEt, otherReasonLayout, reasonSpinner, reasonsLayout, referenceTextTv,
          studentNameLayout, studentNameTv, submitBtn);
    }
    // Only reached through break, so id is always one of the nine looked-up ids and
    // getResourceName can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
