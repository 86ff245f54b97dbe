/*
 * Binds the toilet-monitoring lists layout, a ScrollView holding a NonScrollListView and a submit
 * button. The inflate overloads build the view tree and hand its root to bind. bind returns an
 * instance only when both views are found, and otherwise throws naming the first missing id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.ap.imms.helper.NonScrollListView;

import util.ViewFinder;

public final class ActivityToiletMonitoringListsBinding {
  /**
   * Unlike the other bindings here, the root is a ScrollView, so getRootLayout returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NonScrollListView listView;

  @NonNull
  public final Button submit;

  private ActivityToiletMonitoringListsBinding(@NonNull ScrollView rootView,
      @NonNull NonScrollListView listView, @NonNull Button submit) {
    this.rootView = rootView;
    this.listView = listView;
    this.submit = submit;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ScrollView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityToiletMonitoringListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToiletMonitoringListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_toilet_monitoring_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToiletMonitoringListsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.listView;
      // The view must be the project's NonScrollListView type; a plain ListView under this id
      // would fail the cast.
      NonScrollListView listView = (NonScrollListView) ViewFinder.findView(R.id.listView, rootView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findView(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView.
      return new ActivityToiletMonitoringListsBinding((ScrollView) rootView, listView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
