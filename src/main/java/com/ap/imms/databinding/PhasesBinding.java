/*
 * Wraps one inflated phases view tree, whose root is a LinearLayout, and exposes its monthYear
 * text view and phase button. The root is also exposed a second time as childLayout. The inflate
 * overloads create the view tree and hand its root to bind. bind resolves the two children by ID
 * and throws a NullPointerException naming the first missing ID, so a constructed instance never
 * holds a null field.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * ViewBinding for {@code phases.xml}
 */
public final class PhasesBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills it from the root instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView monthYear;

  @NonNull
  public final Button phase;

  private PhasesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout childLayout,
      @NonNull TextView monthYear, @NonNull Button phase) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.monthYear = monthYear;
    this.phase = phase;
  }

  @NonNull
  public static PhasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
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
  public static PhasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.phases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhasesBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails at once with
    // ClassCastException instead of reaching the missing-ID path.
    LinearLayout childLayout = (LinearLayout) rootView;

    // Keeps the ID being looked up so the message after a break names the view that was absent.
    int id;
    missingId: {
      id = R.id.monthYear;
      TextView monthYear = (TextView) ViewFinder.findView(id, rootView);
      if (monthYear == null) {
        break missingId;
      }

      id = R.id.phase;
      Button phase = (Button) ViewFinder.findView(id, rootView);
      if (phase == null) {
        break missingId;
      }

      // Both the rootView and childLayout arguments are the same LinearLayout.
      return new PhasesBinding((LinearLayout) rootView, childLayout, monthYear, phase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
