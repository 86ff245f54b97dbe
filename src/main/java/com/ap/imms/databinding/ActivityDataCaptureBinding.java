/*
 * Binds the activity_data_capture layout to its LinearLayout root, a ListView and a submit Button.
 * inflate creates the views, and bind resolves both ids, throwing if either is absent.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityDataCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button submit;

  private ActivityDataCaptureBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.listView = listView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_data_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listView is checked first, so if both ids are missing the message names listView and
      // submit is never searched.
      id = R.id.listView;
      ListView listView = ViewFinder.findChildViewById(id, rootView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityDataCaptureBinding((LinearLayout) rootView, listView, submit);
    }
    // The id is rendered as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
