/*
 * Wraps the activity_attendance_report layout and holds typed references to its LinearLayout root,
 * a date TextView, the listAR ListView and a submit Button. Both inflate overloads end in bind,
 * which looks up the three ids in order and throws if any is missing.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAttendanceReportBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ListView listAR;

  @NonNull
  public final Button submitBtn;

  /**
   * Private; only bind builds instances, once all three views have been found.
   */
  private ActivityAttendanceReportBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ListView listAR, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.date = date;
    this.listAR = listAR;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here even with a parent; the parent only shapes the layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_attendance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run in the order date, listAR, submitBtn; the first null breaks out with id still set
    // to that view, so later ones are not looked up.
    missingId: {
      id = R.id.date;
      TextView date = (TextView) ViewFinder.find(R.id.date, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.listAR;
      ListView listAR = (ListView) ViewFinder.find(R.id.listAR, rootView);
      if (listAR == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) ViewFinder.find(R.id.submitBtn, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children were found.
      return new ActivityAttendanceReportBinding((LinearLayout) rootView, date, listAR, submitBtn);
    }
    // Only reached by a break; the failing id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
