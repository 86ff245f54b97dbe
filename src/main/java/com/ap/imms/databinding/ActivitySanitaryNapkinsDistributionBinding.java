/*
 * Binds the activity_sanitary_napkins_distribution layout: a class spinner, a search field, a
 * no-data label and a students RecyclerView. Inflation hands the root to bind, which looks up
 * these four children in a fixed order and either returns an instance holding all of them or
 * throws naming the first one missing.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivitySanitaryNapkinsDistributionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner classSpinner;

  @NonNull
  public final TextView noDataFoundTv;

  @NonNull
  public final EditText searchViewEt;

  @NonNull
  public final RecyclerView studentsRecyclerView;

  private ActivitySanitaryNapkinsDistributionBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner classSpinner, @NonNull TextView noDataFoundTv,
      @NonNull EditText searchViewEt, @NonNull RecyclerView studentsRecyclerView) {
    this.rootView = rootView;
    this.classSpinner = classSpinner;
    this.noDataFoundTv = noDataFoundTv;
    this.searchViewEt = searchViewEt;
    this.studentsRecyclerView = studentsRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySanitaryNapkinsDistributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySanitaryNapkinsDistributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so inflate returns its own root; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_sanitary_napkins_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySanitaryNapkinsDistributionBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one that is missing is reported by its ID.
    int id;
    // A break here skips the constructor call and reaches the error lines; id then holds the
    // failed ID. If searchViewEt and studentsRecyclerView were both absent, searchViewEt would be
    // reported, as it is checked earlier.
    missingId: {
      id = R.id.classSpinner;
      Spinner classSpinner = ViewFinder.find(id, rootView);
      if (classSpinner == null) {
        break missingId;
      }

      id = R.id.noDataFoundTv;
      TextView noDataFoundTv = ViewFinder.find(id, rootView);
      if (noDataFoundTv == null) {
        break missingId;
      }

      id = R.id.searchViewEt;
      EditText searchViewEt = ViewFinder.find(id, rootView);
      if (searchViewEt == null) {
        break missingId;
      }

      id = R.id.studentsRecyclerView;
      RecyclerView studentsRecyclerView = ViewFinder.find(id, rootView);
      if (studentsRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySanitaryNapkinsDistributionBinding((LinearLayout) rootView, classSpinner,
          noDataFoundTv, searchViewEt, studentsRecyclerView);
    }
    // Only reached through a break, so id is always the first child in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
