/*
 * Binds the customnotification_layout views into one immutable holder: a LinearLayout root
 * containing a Chronometer, a ProgressBar, three TextViews for title, message and timer value, and
 * a nested timerLayout. inflate produces the view tree and hands it to bind, which resolves six
 * children by id one after another. It returns the holder only if none is null. A missing child
 * stops the sequence early and surfaces as a NullPointerException whose text carries that child's
 * resource name.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class CustomnotificationLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView messageValueTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView timerValueTv;

  @NonNull
  public final TextView titleValueTv;

  private CustomnotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer chronometer, @NonNull TextView messageValueTv,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout timerLayout,
      @NonNull TextView timerValueTv, @NonNull TextView titleValueTv) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.messageValueTv = messageValueTv;
    this.progressBar = progressBar;
    this.timerLayout = timerLayout;
    this.timerValueTv = timerValueTv;
    this.titleValueTv = titleValueTv;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CustomnotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return CustomnotificationLayoutBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static CustomnotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, yet parent still supplies layout
    // params; the following addView is the only attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.customnotification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CustomnotificationLayoutBinding.bind(root);
  }

  @NonNull
  public static CustomnotificationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here and a break skips the remaining lookups, so id holds
    // the failing one. For example, if progressBar is missing after chronometer and messageValueTv
    // were found, the message names R.id.progressBar.
    int id;
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = (Chronometer) ViewFinder.findById(R.id.chronometer, rootView);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.messageValueTv;
      TextView messageValueTv = (TextView) ViewFinder.findById(R.id.messageValueTv, rootView);
      if (messageValueTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findById(R.id.progressBar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      // timerLayout is a child found by id, distinct from the root LinearLayout even though both
      // share the type.
      id = R.id.timerLayout;
      LinearLayout timerLayout = (LinearLayout) ViewFinder.findById(R.id.timerLayout, rootView);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timerValueTv;
      TextView timerValueTv = (TextView) ViewFinder.findById(R.id.timerValueTv, rootView);
      if (timerValueTv == null) {
        break missingId;
      }

      id = R.id.titleValueTv;
      TextView titleValueTv = (TextView) ViewFinder.findById(R.id.titleValueTv, rootView);
      if (titleValueTv == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so swapping them would still compile; the order
      // here must mirror the constructor's parameter list.
      return new CustomnotificationLayoutBinding((LinearLayout) rootView, chronometer, messageValueTv, progressBar, timerLayout, timerValueTv, titleValueTv);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
