/*
 * Binds the inspection list layout, made up of a list view, a no-data label and a search field, to
 * typed fields. inflate inflates the layout and calls bind. bind checks each of the three ids in
 * turn and builds an instance only if all are present; otherwise it throws with the name of the
 * first missing id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityInspectionListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final EditText search;

  /**
   * Private so that bind is the only way in; by the time it is called, each argument has passed
   * its null check.
   */
  private ActivityInspectionListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView noData, @NonNull EditText search) {
    this.rootView = rootView;
    this.listView = listView;
    this.noData = noData;
    this.search = search;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's own LinearLayout root. Attaching is done
    // with addView only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inspection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A null result breaks to the throw with id still set to the lookup that failed. If listView
    // and search were both missing, listView would be reported.
    missingId: {
      id = R.id.listView;
      ListView listView = (ListView) ViewFinder.find(id, rootView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = (TextView) ViewFinder.find(id, rootView);
      if (noData == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = (EditText) ViewFinder.find(id, rootView);
      if (search == null) {
        break missingId;
      }

      return new ActivityInspectionListBinding((LinearLayout) rootView, listView, noData, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
