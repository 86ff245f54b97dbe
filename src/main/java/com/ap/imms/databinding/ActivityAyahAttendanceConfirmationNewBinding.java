/*
 * Wraps a layout whose root is a RelativeLayout and exposes its six required children as typed
 * fields, one of them a nested header binding. Both inflate methods end in bind, and bind can also
 * take a root that is already inflated. bind looks up every child in a fixed order and either
 * returns a complete instance or throws, so no public field is ever null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAyahAttendanceConfirmationNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ayahId;

  @NonNull
  public final TextView ayahName;

  /**
   * This is a binding around the included header view, not a View; the header's own children are
   * reached through it.
   */
  @NonNull
  public final HeaderHmBinding header;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submit;

  private ActivityAyahAttendanceConfirmationNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ayahId, @NonNull TextView ayahName, @NonNull HeaderHmBinding header,
      @NonNull TextView monthYear, @NonNull RecyclerView recyclerView, @NonNull Button submit) {
    this.rootView = rootView;
    this.ayahId = ayahId;
    this.ayahName = ayahName;
    this.header = header;
    this.monthYear = monthYear;
    this.recyclerView = recyclerView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyahAttendanceConfirmationNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyahAttendanceConfirmationNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // parameters. The attach is then done by hand, which means bind always receives the inflated
    // root and never the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ayah_attendance_confirmation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyahAttendanceConfirmationNewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when any check breaks out it still holds the id that
    // was not found. Because the lookups run in a fixed order, only the first missing view is
    // reported.
    missingId: {
      id = R.id.ayahId;
      TextView ayahId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ayahId == null) {
        break missingId;
      }

      id = R.id.ayahName;
      TextView ayahName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ayahName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewFinder.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so HeaderHmBinding.bind is never
      // given a null view.
      HeaderHmBinding binding_header = HeaderHmBinding.bind(header);

      id = R.id.monthYear;
      TextView monthYear = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      return new ActivityAyahAttendanceConfirmationNewBinding((RelativeLayout) rootView, ayahId,
          ayahName, binding_header, monthYear, recyclerView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
