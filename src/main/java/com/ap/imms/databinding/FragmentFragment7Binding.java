/*
 * Holds the four pie charts of the fragment_fragment7 layout together with its frame layout root.
 * inflate builds the tree, and bind fetches pieChart1 through pieChart4 by id, one after another.
 * The holder is constructed only when all four are present. The first chart whose lookup returns
 * null stops the sequence and is reported by resource name in a NullPointerException, so a
 * half-filled holder is never produced.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.github.mikephil.charting.charts.PieChart;

import util.ViewFinder;

public final class FragmentFragment7Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PieChart pieChart1;

  @NonNull
  public final PieChart pieChart2;

  @NonNull
  public final PieChart pieChart3;

  @NonNull
  public final PieChart pieChart4;

  @NonNull
  public static FragmentFragment7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragment7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added with addView only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fragment7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentFragment7Binding(@NonNull FrameLayout rootView, @NonNull PieChart pieChart1,
      @NonNull PieChart pieChart2, @NonNull PieChart pieChart3, @NonNull PieChart pieChart4) {
    this.rootView = rootView;
    this.pieChart1 = pieChart1;
    this.pieChart2 = pieChart2;
    this.pieChart3 = pieChart3;
    this.pieChart4 = pieChart4;
  }

  @NonNull
  public static FragmentFragment7Binding bind(@NonNull View rootView) {
    int id;
    // Example: with pieChart3 absent from the layout, the first two lookups succeed and the third
    // breaks out with id = R.id.pieChart3. pieChart4 is never searched.
    missingId: {
      id = R.id.pieChart1;
      PieChart pieChart1 = (PieChart) ViewFinder.findChildViewById(id, rootView);
      if (pieChart1 == null) {
        break missingId;
      }

      id = R.id.pieChart2;
      PieChart pieChart2 = (PieChart) ViewFinder.findChildViewById(id, rootView);
      if (pieChart2 == null) {
        break missingId;
      }

      id = R.id.pieChart3;
      PieChart pieChart3 = (PieChart) ViewFinder.findChildViewById(id, rootView);
      if (pieChart3 == null) {
        break missingId;
      }

      id = R.id.pieChart4;
      PieChart pieChart4 = (PieChart) ViewFinder.findChildViewById(id, rootView);
      if (pieChart4 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentFragment7Binding((FrameLayout) rootView, pieChart1, pieChart2, pieChart3,
          pieChart4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
