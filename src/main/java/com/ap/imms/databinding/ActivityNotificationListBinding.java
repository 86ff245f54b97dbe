/*
 * Gives typed access to the activity_notification_list layout: a LinearLayout root and the
 * ListView inside it. bind checks the single required view and throws an exception naming it if it
 * is absent.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityNotificationListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the LinearLayout itself. When attachToParent is
    // true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ActivityNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @NonNull
  @SuppressWarnings({"unused", "RedundantSuppression"})
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block or id variable; R.id.listView is named
    // directly in the error path.
    ListView listView = (ListView) ViewFinder.findView(R.id.listView, rootView);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.listView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast runs only after listView is found, so a missing list is reported before any
    // ClassCastException from a root of another type.
    return new ActivityNotificationListBinding((LinearLayout) rootView, listView);
  }
}
