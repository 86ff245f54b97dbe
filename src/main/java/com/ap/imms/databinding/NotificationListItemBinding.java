/*
 * Binds the notification_list_item layout, a LinearLayout root holding three TextViews: date,
 * message and title. Both inflate forms end in bind. bind looks up the ids in that order and
 * builds the binding only when all three are present; otherwise it throws, naming the first
 * missing id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class NotificationListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three TextViews, each bound from the id of the same name.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Only bind reaches this, and only with three non-null views.
   */
  private NotificationListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if date is found but message is not, id is R.id.message at the break, title is
    // never searched, and the error names message.
    missingId: {
      id = R.id.date;
      TextView date = ViewFinder.find(id, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewFinder.find(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.find(id, rootView);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new NotificationListItemBinding((LinearLayout) rootView, date, message, title);
    }
    // Gives the full resource name of the missing id; an id unknown to the resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
