/*
 * Binds the resolution alert layout, a RelativeLayout holding five buttons, a spinner and a text
 * view, to final typed fields. The inflate overloads create the tree, optionally add it to a
 * parent, and delegate to bind. bind resolves each child by id and throws on the first one that is
 * absent, so no partly filled binding is ever returned.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class AlertResolutionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button res1080;

  @NonNull
  public final Button res2160;

  @NonNull
  public final Button res480;

  @NonNull
  public final Button res720;

  @NonNull
  public final Button resLow;

  @NonNull
  public final Spinner resolutionSpinner;

  @NonNull
  public final TextView resolutionText;

  /**
   * Reachable only from bind, which passes each view only after checking it for null.
   */
  private AlertResolutionBinding(@NonNull RelativeLayout rootView, @NonNull Button res1080,
      @NonNull Button res2160, @NonNull Button res480, @NonNull Button res720,
      @NonNull Button resLow, @NonNull Spinner resolutionSpinner,
      @NonNull TextView resolutionText) {
    this.rootView = rootView;
    this.res1080 = res1080;
    this.res2160 = res2160;
    this.res480 = res480;
    this.res720 = res720;
    this.resLow = resLow;
    this.resolutionSpinner = resolutionSpinner;
    this.resolutionText = resolutionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; the parent, when given, only shapes layout
    // params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alert_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertResolutionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the last id looked up and is reported.
    int id;
    missingId: {
      id = R.id.res1080;
      // The five buttons are checked first, then the spinner and the text; with res480 absent, the
      // loop never looks up res720 and the message names res480.
      Button res1080 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (res1080 == null) {
        break missingId;
      }

      id = R.id.res2160;
      Button res2160 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (res2160 == null) {
        break missingId;
      }

      id = R.id.res480;
      Button res480 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (res480 == null) {
        break missingId;
      }

      id = R.id.res720;
      Button res720 = (Button) ViewFinder.findChildViewById(id, rootView);
      if (res720 == null) {
        break missingId;
      }

      id = R.id.resLow;
      Button resLow = (Button) ViewFinder.findChildViewById(id, rootView);
      if (resLow == null) {
        break missingId;
      }

      id = R.id.resolutionSpinner;
      Spinner resolutionSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (resolutionSpinner == null) {
        break missingId;
      }

      id = R.id.resolutionText;
      TextView resolutionText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (resolutionText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, since the cast happens
      // only after every lookup succeeds.
      return new AlertResolutionBinding((RelativeLayout) rootView, res1080, res2160, res480, res720,
          resLow, resolutionSpinner, resolutionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name of the first missing child
    // appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
