/*
 * Binds the fragment_fragment6 layout to final fields: the scroll view root, a BarChart named
 * verbarChart and two text views. Inflation always goes through bind, so the three children are
 * checked together. An instance exists only when every lookup succeeds; otherwise a
 * NullPointerException carries the resource name of the first id not found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.github.mikephil.charting.charts.BarChart;

import util.ViewFinder;

public final class FragmentFragment6Binding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BarChart verbarChart;

  @NonNull
  public final TextView xaxisTv1;

  @NonNull
  public final TextView yaxisTv1;

  @NonNull
  public static FragmentFragment6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragment6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is true. With
    // that flag set, a null parent would throw at addView.
    View root = inflater.inflate(R.layout.fragment_fragment6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentFragment6Binding(@NonNull ScrollView rootView, @NonNull BarChart verbarChart,
      @NonNull TextView xaxisTv1, @NonNull TextView yaxisTv1) {
    this.rootView = rootView;
    this.verbarChart = verbarChart;
    this.xaxisTv1 = xaxisTv1;
    this.yaxisTv1 = yaxisTv1;
  }

  @NonNull
  public static FragmentFragment6Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, verbarChart first; a null at any step breaks here and skips the
    // rest.
    missingId: {
      id = R.id.verbarChart;
      BarChart verbarChart = (BarChart) ViewFinder.findChildViewById(id, rootView);
      if (verbarChart == null) {
        break missingId;
      }

      id = R.id.xaxisTv1;
      TextView xaxisTv1 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (xaxisTv1 == null) {
        break missingId;
      }

      id = R.id.yaxisTv1;
      TextView yaxisTv1 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (yaxisTv1 == null) {
        break missingId;
      }

      return new FragmentFragment6Binding((ScrollView) rootView, verbarChart, xaxisTv1, yaxisTv1);
    }
    // getResourceName turns the numeric id left by the failed step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
