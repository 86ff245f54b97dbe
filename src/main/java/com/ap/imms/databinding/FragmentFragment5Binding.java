/*
 * Wraps the fragment_fragment5 layout, exposing its scroll view root, a line chart and two text
 * views as final fields. inflate creates the tree and delegates to bind. bind resolves the three
 * children in declaration order and either returns a fully populated holder or throws, naming the
 * first id it could not find.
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
import com.github.mikephil.charting.charts.LineChart;

import util.ViewFinder;

public final class FragmentFragment5Binding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LineChart lineChart1;

  @NonNull
  public final TextView xaxisTv3;

  @NonNull
  public final TextView yaxisTv3;

  @NonNull
  public static FragmentFragment5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragment5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fragment5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentFragment5Binding(@NonNull ScrollView rootView, @NonNull LineChart lineChart1,
      @NonNull TextView xaxisTv3, @NonNull TextView yaxisTv3) {
    this.rootView = rootView;
    this.lineChart1 = lineChart1;
    this.xaxisTv3 = xaxisTv3;
    this.yaxisTv3 = yaxisTv3;
  }

  @NonNull
  public static FragmentFragment5Binding bind(@NonNull View rootView) {
    int id;
    // If lineChart1 is found but xaxisTv3 is not, the break exits with id equal to R.id.xaxisTv3,
    // and the yaxisTv3 lookup never runs.
    missingId: {
      id = R.id.lineChart1;
      LineChart lineChart1 = (LineChart) ViewFinder.findChildViewById(id, rootView);
      if (lineChart1 == null) {
        break missingId;
      }

      id = R.id.xaxisTv3;
      TextView xaxisTv3 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (xaxisTv3 == null) {
        break missingId;
      }

      id = R.id.yaxisTv3;
      TextView yaxisTv3 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (yaxisTv3 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView.
      return new FragmentFragment5Binding((ScrollView) rootView, lineChart1, xaxisTv3, yaxisTv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
