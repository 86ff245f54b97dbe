/*
 * Binds the activity_daily_attendance_fragment layout. inflate builds the view tree and hands its
 * root to bind, which looks up a LineChart and two TextViews by id and throws if any is absent, so
 * every returned binding has all three references set. getRoot returns the ScrollView root for the
 * caller to put on screen.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;
import com.github.mikephil.charting.charts.LineChart;

import util.ViewFinder;

public final class ActivityDailyAttendanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView xaxisTv;

  @NonNull
  public final TextView yaxisTv;

  private ActivityDailyAttendanceFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LineChart lineChart, @NonNull TextView xaxisTv, @NonNull TextView yaxisTv) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.xaxisTv = xaxisTv;
    this.yaxisTv = yaxisTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false and attaching happens in the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_daily_attendance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyAttendanceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it still holds the id that failed.
    // For example, if lineChart is found but xaxisTv is absent, the block exits with id equal to
    // R.id.xaxisTv and yaxisTv is never searched.
    missingId: {
      id = R.id.lineChart;
      LineChart lineChart = ViewFinder.findChildViewById(id, rootView);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.xaxisTv;
      TextView xaxisTv = ViewFinder.findChildViewById(id, rootView);
      if (xaxisTv == null) {
        break missingId;
      }

      id = R.id.yaxisTv;
      TextView yaxisTv = ViewFinder.findChildViewById(id, rootView);
      if (yaxisTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView, or it throws ClassCastException.
      return new ActivityDailyAttendanceFragmentBinding((ScrollView) rootView, lineChart, xaxisTv,
          yaxisTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
