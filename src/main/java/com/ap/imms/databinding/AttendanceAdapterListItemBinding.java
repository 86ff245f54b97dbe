/*
 * Binds an attendance list item layout rooted in a LinearLayout to five text views. The root is
 * also exposed as the adapterListItem field. inflate builds the row and passes it to bind. bind
 * casts the root once, checks the five text views in order and throws on the first one missing.
 * Because the root fills two fields, it is never looked up by id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class AttendanceAdapterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, set from the one cast in bind.
   */
  @NonNull
  public final LinearLayout adapterListItem;

  @NonNull
  public final TextView chikkiAvailed;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView eggsAvailed;

  @NonNull
  public final TextView mealsAvailed;

  @NonNull
  public final TextView totalAttendance;

  private AttendanceAdapterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adapterListItem, @NonNull TextView chikkiAvailed, @NonNull TextView date,
      @NonNull TextView eggsAvailed, @NonNull TextView mealsAvailed,
      @NonNull TextView totalAttendance) {
    this.rootView = rootView;
    this.adapterListItem = adapterListItem;
    this.chikkiAvailed = chikkiAvailed;
    this.date = date;
    this.eggsAvailed = eggsAvailed;
    this.mealsAvailed = mealsAvailed;
    this.totalAttendance = totalAttendance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceAdapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceAdapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView runs only when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.attendance_adapter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceAdapterListItemBinding bind(@NonNull View rootView) {
    // The root view itself is the adapterListItem layout.
    LinearLayout rootView1 = (LinearLayout) rootView;
    // On a missing view, id holds the last id looked up and is reported.
    int id;
    missingId: {
      id = R.id.chikkiAvailed;
      // Order is chikkiAvailed, date, eggsAvailed, mealsAvailed, totalAttendance; with the first
      // two present and eggsAvailed absent, the error names eggsAvailed.
      TextView chikkiAvailed = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (chikkiAvailed == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.eggsAvailed;
      TextView eggsAvailed = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (eggsAvailed == null) {
        break missingId;
      }

      id = R.id.mealsAvailed;
      TextView mealsAvailed = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mealsAvailed == null) {
        break missingId;
      }

      id = R.id.totalAttendance;
      TextView totalAttendance = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalAttendance == null) {
        break missingId;
      }

      // rootView1 fills both the root and adapterListItem, so getRoot() and adapterListItem always
      // refer to the same view.
      return new AttendanceAdapterListItemBinding(rootView1, rootView1, chikkiAvailed, date,
          eggsAvailed, mealsAvailed, totalAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the five text view ids can appear in this message, since the root is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
