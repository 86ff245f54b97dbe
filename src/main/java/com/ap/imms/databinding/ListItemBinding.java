/*
 * Binds the list_item layout: seven TextViews plus two LinearLayout containers, districtNameLayout
 * and mandalNameLayout, under a LinearLayout root. inflate creates the views and hands the root to
 * bind. bind checks the nine ids in declaration order and returns a binding only when all are
 * present. Otherwise it throws, naming the first missing id, so callers can rely on every public
 * field being non-null.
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

public final class ListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id SchoolName, keeping its capital letter; it is a separate view from
   * schoolNameTv, which comes from the id schoolNameTv.
   */
  @NonNull
  public final TextView SchoolName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView districtName;

  /**
   * Exposed as a LinearLayout rather than a TextView, so callers can act on the whole district row
   * as one view.
   */
  @NonNull
  public final LinearLayout districtNameLayout;

  @NonNull
  public final TextView mandalName;

  @NonNull
  public final LinearLayout mandalNameLayout;

  @NonNull
  public final TextView schoolNameTv;

  @NonNull
  public final TextView schoolTv;

  @NonNull
  public final TextView udiseCode;

  /**
   * Reached only from bind after all nine lookups succeed; the order of parameters matches the
   * order of lookups.
   */
  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView SchoolName,
      @NonNull TextView date, @NonNull TextView districtName,
      @NonNull LinearLayout districtNameLayout, @NonNull TextView mandalName,
      @NonNull LinearLayout mandalNameLayout, @NonNull TextView schoolNameTv,
      @NonNull TextView schoolTv, @NonNull TextView udiseCode) {
    this.rootView = rootView;
    this.SchoolName = SchoolName;
    this.date = date;
    this.districtName = districtName;
    this.districtNameLayout = districtNameLayout;
    this.mandalName = mandalName;
    this.mandalNameLayout = mandalNameLayout;
    this.schoolNameTv = schoolNameTv;
    this.schoolTv = schoolTv;
    this.udiseCode = udiseCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; attaching is done separately below
    // so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: with date and districtName present but districtNameLayout absent, the break leaves
    // id equal to R.id.districtNameLayout, and the remaining five ids are never checked.
    missingId: {
      id = R.id.SchoolName;
      TextView SchoolName = ViewFinder.find(id, rootView);
      if (SchoolName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewFinder.find(id, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.districtName;
      TextView districtName = ViewFinder.find(id, rootView);
      if (districtName == null) {
        break missingId;
      }

      id = R.id.districtNameLayout;
      LinearLayout districtNameLayout = ViewFinder.find(id, rootView);
      if (districtNameLayout == null) {
        break missingId;
      }

      id = R.id.mandalName;
      TextView mandalName = ViewFinder.find(id, rootView);
      if (mandalName == null) {
        break missingId;
      }

      id = R.id.mandalNameLayout;
      LinearLayout mandalNameLayout = ViewFinder.find(id, rootView);
      if (mandalNameLayout == null) {
        break missingId;
      }

      id = R.id.schoolNameTv;
      TextView schoolNameTv = ViewFinder.find(id, rootView);
      if (schoolNameTv == null) {
        break missingId;
      }

      id = R.id.schoolTv;
      TextView schoolTv = ViewFinder.find(id, rootView);
      if (schoolTv == null) {
        break missingId;
      }

      id = R.id.udiseCode;
      TextView udiseCode = ViewFinder.find(id, rootView);
      if (udiseCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ListItemBinding((LinearLayout) rootView, SchoolName, date, districtName,
          districtNameLayout, mandalName, mandalNameLayout, schoolNameTv, schoolTv, udiseCode);
    }
    // Resolves the id to its resource name for the message; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
