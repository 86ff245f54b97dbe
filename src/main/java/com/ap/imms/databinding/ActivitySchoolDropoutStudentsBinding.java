/*
 * Wraps the school dropout students layout: a RelativeLayout root holding a search field, a
 * spinner, a LinearLayout, a RecyclerView, and an included header that gets its own
 * HeaderHmBinding. inflate builds the layout and hands it to bind. bind binds the header first,
 * then looks up the remaining views in order. It builds the object only when nothing is missing,
 * and otherwise throws naming the first missing ID.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivitySchoolDropoutStudentsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderHmBinding header;

  /**
   * main refers to the same object as the root, because bind assigns the root itself rather than
   * looking it up.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText searchViewEt;

  @NonNull
  public final Spinner secretariatSpinner;

  @NonNull
  public final LinearLayout secretariatsLayout;

  @NonNull
  public final RecyclerView studentsRV;

  private ActivitySchoolDropoutStudentsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderHmBinding header, @NonNull RelativeLayout main,
      @NonNull EditText searchViewEt, @NonNull Spinner secretariatSpinner,
      @NonNull LinearLayout secretariatsLayout, @NonNull RecyclerView studentsRV) {
    this.rootView = rootView;
    this.header = header;
    this.main = main;
    this.searchViewEt = searchViewEt;
    this.secretariatSpinner = secretariatSpinner;
    this.secretariatsLayout = secretariatsLayout;
    this.studentsRV = studentsRV;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolDropoutStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolDropoutStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_school_dropout_students, parent, false);
    // parent must be non-null here, because the inflated root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolDropoutStudentsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header;
      // The header is found as a plain View and handed to HeaderHmBinding.bind. Anything that call
      // throws passes straight out of this method, since nothing here catches it.
      View header = ViewFinder.findView(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }
      HeaderHmBinding binding_header = HeaderHmBinding.bind(header);

      // No lookup is made for main, so it can never be the missing view reported below.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.searchViewEt;
      EditText searchViewEt = ViewFinder.findView(R.id.searchViewEt, rootView);
      if (searchViewEt == null) {
        break missingId;
      }

      id = R.id.secretariatSpinner;
      Spinner secretariatSpinner = ViewFinder.findView(R.id.secretariatSpinner, rootView);
      if (secretariatSpinner == null) {
        break missingId;
      }

      id = R.id.secretariatsLayout;
      LinearLayout secretariatsLayout = ViewFinder.findView(R.id.secretariatsLayout, rootView);
      if (secretariatsLayout == null) {
        break missingId;
      }

      id = R.id.studentsRV;
      RecyclerView studentsRV = ViewFinder.findView(R.id.studentsRV, rootView);
      if (studentsRV == null) {
        break missingId;
      }

      // Reached only when the header and all four lookups succeeded. rootView is cast again here,
      // giving the same RelativeLayout as main.
      return new ActivitySchoolDropoutStudentsBinding((RelativeLayout) rootView, binding_header,
          main, searchViewEt, secretariatSpinner, secretariatsLayout, studentsRV);
    }
    // id can only be R.id.header or one of the four later IDs at this point, since main needs no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
