/*
 * Gives typed access to the mandal list screen: a list view, a no-data label and a search field.
 * It has the same shape as the inspection list binding but inflates its own layout,
 * activity_inspection_mandal_list. inflate loads that layout and hands the root to bind. bind
 * checks the three ids and throws, naming the first one absent.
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

public final class ActivityInspectionMandalListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final EditText search;

  /**
   * Reachable only from bind, after every view has been found, so no field can be null.
   */
  private ActivityInspectionMandalListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView, @NonNull TextView noData, @NonNull EditText search) {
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
  public static ActivityInspectionMandalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionMandalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root for bind to cast. A true
    // attachToParent then calls addView, so it needs a parent.
    View root = inflater.inflate(R.layout.activity_inspection_mandal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionMandalListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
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

      // The root must be a LinearLayout; any other root type throws ClassCastException here even
      // though all three children were found.
      return new ActivityInspectionMandalListBinding((LinearLayout) rootView, listView, noData,
          search);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
