/*
 * Binds the toilet-monitoring capture list layout, whose only required child is a RecyclerView.
 * The inflate overloads build the view tree and hand it to bind, which returns an instance or
 * throws naming the missing id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityToiletMonitoringCaptureListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityToiletMonitoringCaptureListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityToiletMonitoringCaptureListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToiletMonitoringCaptureListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it is attached below when asked, and must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_toilet_monitoring_capture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToiletMonitoringCaptureListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The single lookup means the only possible missing-view error names recyclerView.
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new ActivityToiletMonitoringCaptureListBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
