/*
 * Wraps the activity_contact_details layout: eight child views (three spinners with their
 * enclosing layouts, a header text and a list) are kept as typed final fields next to the root.
 * The inflate overloads build the tree and pass its root to bind. bind looks each view up in a
 * fixed order, throws an exception naming the first one that is missing, and only then builds the
 * instance.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityContactDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout designationLayout;

  @NonNull
  public final Spinner designationSpinner;

  @NonNull
  public final LinearLayout districtLayout;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout mandalLayout;

  @NonNull
  public final Spinner mandalSpinner;

  /**
   * Private and check-free; bind calls it only once all eight lookups have returned non-null
   * views.
   */
  private ActivityContactDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout designationLayout, @NonNull Spinner designationSpinner,
      @NonNull LinearLayout districtLayout, @NonNull Spinner districtSpinner,
      @NonNull TextView hmHeader, @NonNull ListView listView, @NonNull LinearLayout mandalLayout,
      @NonNull Spinner mandalSpinner) {
    this.rootView = rootView;
    this.designationLayout = designationLayout;
    this.designationSpinner = designationSpinner;
    this.districtLayout = districtLayout;
    this.districtSpinner = districtSpinner;
    this.hmHeader = hmHeader;
    this.listView = listView;
    this.mandalLayout = mandalLayout;
    this.mandalSpinner = mandalSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and no attaching: the caller must place the returned root somewhere itself.
   */
  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attaching is done by hand with
   * addView, so the inflater returns this layout's root, not the parent, and bind gets the right
   * view. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a LinearLayout; a wrong type only surfaces at the cast
   * after every lookup has passed.
   */
  @NonNull
  public static ActivityContactDetailsBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it holds the id of the view that was
    // not found.
    int id;
    // Any break skips the return at the end of the block and falls through to the throw; the only
    // normal way out is that return.
    missingId: {
      id = R.id.designationLayout;
      LinearLayout designationLayout = ViewFinder.find(R.id.designationLayout, rootView);
      if (designationLayout == null) {
        break missingId;
      }

      id = R.id.designationSpinner;
      Spinner designationSpinner = ViewFinder.find(R.id.designationSpinner, rootView);
      if (designationSpinner == null) {
        break missingId;
      }

      id = R.id.districtLayout;
      LinearLayout districtLayout = ViewFinder.find(R.id.districtLayout, rootView);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      Spinner districtSpinner = ViewFinder.find(R.id.districtSpinner, rootView);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = ViewFinder.find(R.id.hmHeader, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewFinder.find(R.id.listView, rootView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mandalLayout;
      LinearLayout mandalLayout = ViewFinder.find(R.id.mandalLayout, rootView);
      if (mandalLayout == null) {
        break missingId;
      }

      id = R.id.mandalSpinner;
      Spinner mandalSpinner = ViewFinder.find(R.id.mandalSpinner, rootView);
      if (mandalSpinner == null) {
        break missingId;
      }

      // Every argument has passed its null check here; the LinearLayout cast of rootView is the
      // one step left that can still fail.
      return new ActivityContactDetailsBinding((LinearLayout) rootView, designationLayout,
          designationSpinner, districtLayout, districtSpinner, hmHeader, listView, mandalLayout,
          mandalSpinner);
    }
    // getResourceName gives the id's full package:type/entry name for the message instead of the
    // raw number; throwing keeps bind's @NonNull result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
