/*
 * Binds the notification_fragment layout: unlike the list-item bindings, its root is a
 * FrameLayout, holding a single ListView. inflate creates the views and passes the root to bind.
 * bind either finds the ListView or throws, naming its id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class NotificationFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ListView from the id listView; callers attach an adapter through this field.
   */
  @NonNull
  public final ListView listView;

  /**
   * Takes a FrameLayout root, so getRoot returns a FrameLayout here.
   */
  private NotificationFragmentBinding(@NonNull FrameLayout rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is not attached while inflating.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With a single lookup, listView is the only id this binding can report as missing.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewFinder.find(id, rootView);
      if (listView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is any other type fails with
      // ClassCastException.
      return new NotificationFragmentBinding((FrameLayout) rootView, listView);
    }
    // Converts the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
