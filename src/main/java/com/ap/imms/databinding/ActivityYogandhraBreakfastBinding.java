/*
 * Binds the breakfast screen's ConstraintLayout root, a ComposeView and an AppCompatButton to
 * typed fields. main is the root view itself rather than a looked-up child, so only the two
 * children can cause bind to throw. As in the other bindings, both inflate overloads route through
 * bind, and bind reports the first missing ID.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityYogandhraBreakfastBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; it is public while rootView is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ComposeView myComposable;

  @NonNull
  public final AppCompatButton submitBtn;

  private ActivityYogandhraBreakfastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ComposeView myComposable,
      @NonNull AppCompatButton submitBtn) {
    this.rootView = rootView;
    this.main = main;
    this.myComposable = myComposable;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYogandhraBreakfastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYogandhraBreakfastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yogandhra_breakfast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYogandhraBreakfastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main needs no lookup or null check because it is the root cast, and id is not set for it.
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.myComposable;
      // ComposeView comes from the Compose UI library, which must be present for this class to
      // load.
      ComposeView myComposable = ViewFinder.find(R.id.myComposable, rootView);
      if (myComposable == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewFinder.find(R.id.submitBtn, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      // rootView and main receive the same object, so both fields refer to one view.
      return new ActivityYogandhraBreakfastBinding((ConstraintLayout) rootView, main, myComposable,
          submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
