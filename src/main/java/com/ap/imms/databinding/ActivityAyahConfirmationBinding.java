/*
 * Wraps a layout whose root is a LinearLayout and exposes thirteen required children as typed
 * fields: text views, nested layouts, a spinner, an edit field, a list and a button. Callers get
 * an instance from one of the inflate methods or by passing an inflated root to bind. bind is the
 * only place the private constructor is called, and it calls it only after every child has been
 * found. The result is an all-or-nothing object, either fully populated or never created because
 * bind threw.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAyahConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ayahAttendanceConfirmationText;

  @NonNull
  public final TextView daysAttendedTv;

  @NonNull
  public final TextView daysCountTv;

  @NonNull
  public final LinearLayout dayslayout;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final LinearLayout reasonSpinnerLayout;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText salaryEt;

  @NonNull
  public final LinearLayout salaryLinear;

  @NonNull
  public final TextView salaryTv;

  @NonNull
  public final LinearLayout statusHeaders;

  @NonNull
  public final Button submit;

  /**
   * Reached only from bind after every lookup has passed, so each argument is non-null when it is
   * stored.
   */
  private ActivityAyahConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ayahAttendanceConfirmationText, @NonNull TextView daysAttendedTv,
      @NonNull TextView daysCountTv, @NonNull LinearLayout dayslayout,
      @NonNull Spinner reasonSpinner, @NonNull LinearLayout reasonSpinnerLayout,
      @NonNull TextView reasonText, @NonNull RecyclerView recyclerView, @NonNull EditText salaryEt,
      @NonNull LinearLayout salaryLinear, @NonNull TextView salaryTv,
      @NonNull LinearLayout statusHeaders, @NonNull Button submit) {
    this.rootView = rootView;
    this.ayahAttendanceConfirmationText = ayahAttendanceConfirmationText;
    this.daysAttendedTv = daysAttendedTv;
    this.daysCountTv = daysCountTv;
    this.dayslayout = dayslayout;
    this.reasonSpinner = reasonSpinner;
    this.reasonSpinnerLayout = reasonSpinnerLayout;
    this.reasonText = reasonText;
    this.recyclerView = recyclerView;
    this.salaryEt = salaryEt;
    this.salaryLinear = salaryLinear;
    this.salaryTv = salaryTv;
    this.statusHeaders = statusHeaders;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyahConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so the layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyahConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to LayoutInflater stays false, and attaching is done separately below. This
    // keeps the returned view the layout root in both cases. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_ayah_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAyahConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id into the shared variable before the lookup. A null result breaks out
    // with that id still set, and the code after the block turns it into the error message. Later
    // lookups are skipped, so only the first missing view in this order is named.
    missingId: {
      id = R.id.ayahAttendanceConfirmationText;
      // The cast is not checked beforehand. If a view with this id exists but has a different
      // type, a ClassCastException is thrown instead of the missing-view error.
      TextView ayahAttendanceConfirmationText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ayahAttendanceConfirmationText == null) {
        break missingId;
      }

      id = R.id.daysAttendedTv;
      TextView daysAttendedTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (daysAttendedTv == null) {
        break missingId;
      }

      id = R.id.daysCountTv;
      TextView daysCountTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (daysCountTv == null) {
        break missingId;
      }

      id = R.id.dayslayout;
      LinearLayout dayslayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (dayslayout == null) {
        break missingId;
      }

      id = R.id.reasonSpinner;
      Spinner reasonSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.reasonSpinnerLayout;
      LinearLayout reasonSpinnerLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (reasonSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.reasonText;
      TextView reasonText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.salaryEt;
      EditText salaryEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (salaryEt == null) {
        break missingId;
      }

      id = R.id.salaryLinear;
      LinearLayout salaryLinear = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (salaryLinear == null) {
        break missingId;
      }

      id = R.id.salaryTv;
      TextView salaryTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (salaryTv == null) {
        break missingId;
      }

      id = R.id.statusHeaders;
      LinearLayout statusHeaders = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (statusHeaders == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a LinearLayout
      // passes all the lookups and then fails here with a ClassCastException.
      return new ActivityAyahConfirmationBinding((LinearLayout) rootView,
          ayahAttendanceConfirmationText, daysAttendedTv, daysCountTv, dayslayout, reasonSpinner,
          reasonSpinnerLayout, reasonText, recyclerView, salaryEt, salaryLinear, salaryTv,
          statusHeaders, submit);
    }
    // getResourceName gives the package:type/entry form. For example, when salaryEt is absent, the
    // message ends in id/salaryEt, which is more useful than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
