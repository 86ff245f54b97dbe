/*
 * Binds the toilet-monitoring dashboard layout, which holds five required buttons under a
 * LinearLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * checks each button id in field order and returns an instance only when all five are found,
 * otherwise throwing with the first missing id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * The fields are final and set once by the private constructor, so an instance keeps the same five
 * buttons for its whole life.
 */
public final class ActivityToiletMonitoringDashboardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ayahAttendance;

  @NonNull
  public final Button boysBlocks;

  @NonNull
  public final Button girlsBlocks;

  @NonNull
  public final Button inspection;

  @NonNull
  public final Button watchMenAtten;

  /**
   * Private, so every instance comes from bind, which has already checked each button for null.
   */
  private ActivityToiletMonitoringDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull Button ayahAttendance, @NonNull Button boysBlocks, @NonNull Button girlsBlocks,
      @NonNull Button inspection, @NonNull Button watchMenAtten) {
    this.rootView = rootView;
    this.ayahAttendance = ayahAttendance;
    this.boysBlocks = boysBlocks;
    this.girlsBlocks = girlsBlocks;
    this.inspection = inspection;
    this.watchMenAtten = watchMenAtten;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityToiletMonitoringDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToiletMonitoringDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters while attachment is handled separately below.
    View root = inflater.inflate(R.layout.activity_toilet_monitoring_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToiletMonitoringDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ayahAttendance;
      Button ayahAttendance = (Button) ViewFinder.findView(R.id.ayahAttendance, rootView);
      if (ayahAttendance == null) {
        break missingId;
      }

      id = R.id.boysBlocks;
      Button boysBlocks = (Button) ViewFinder.findView(R.id.boysBlocks, rootView);
      if (boysBlocks == null) {
        break missingId;
      }

      id = R.id.girlsBlocks;
      Button girlsBlocks = (Button) ViewFinder.findView(R.id.girlsBlocks, rootView);
      if (girlsBlocks == null) {
        break missingId;
      }

      id = R.id.inspection;
      Button inspection = (Button) ViewFinder.findView(R.id.inspection, rootView);
      if (inspection == null) {
        break missingId;
      }

      id = R.id.watchMenAtten;
      Button watchMenAtten = (Button) ViewFinder.findView(R.id.watchMenAtten, rootView);
      if (watchMenAtten == null) {
        break missingId;
      }

      // The five buttons share one type, so the argument order must match the constructor exactly
      // or the fields would point to the wrong buttons.
      return new ActivityToiletMonitoringDashboardBinding((LinearLayout) rootView, ayahAttendance,
          boysBlocks, girlsBlocks, inspection, watchMenAtten);
    }
    // For example, if girlsBlocks and inspection are both absent, the message names girlsBlocks,
    // because the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
