/*
 * Gives typed access to the views of the fragment_fragment4 layout: a scroll view root, a
 * horizontal bar chart and two text views. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child by id and constructs the holder only when all three exist. A
 * lookup that comes back null aborts with that id's resource name, so callers get either every
 * field non-null or an exception.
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
import com.github.mikephil.charting.charts.HorizontalBarChart;

import util.ViewFinder;

public final class FragmentFragment4Binding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HorizontalBarChart BarChart1;

  @NonNull
  public final TextView xaxisTv2;

  @NonNull
  public final TextView yaxisTv2;

  @NonNull
  public static FragmentFragment4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragment4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. The addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fragment4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentFragment4Binding(@NonNull ScrollView rootView,
      @NonNull HorizontalBarChart BarChart1, @NonNull TextView xaxisTv2,
      @NonNull TextView yaxisTv2) {
    this.rootView = rootView;
    this.BarChart1 = BarChart1;
    this.xaxisTv2 = xaxisTv2;
    this.yaxisTv2 = yaxisTv2;
  }

  @NonNull
  public static FragmentFragment4Binding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, so the message names the first absent
    // view.
    missingId: {
      id = R.id.BarChart1;
      HorizontalBarChart BarChart1 = (HorizontalBarChart) ViewFinder.findChildViewById(id, rootView);
      if (BarChart1 == null) {
        break missingId;
      }

      id = R.id.xaxisTv2;
      TextView xaxisTv2 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (xaxisTv2 == null) {
        break missingId;
      }

      id = R.id.yaxisTv2;
      TextView yaxisTv2 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (yaxisTv2 == null) {
        break missingId;
      }

      return new FragmentFragment4Binding((ScrollView) rootView, BarChart1, xaxisTv2, yaxisTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
