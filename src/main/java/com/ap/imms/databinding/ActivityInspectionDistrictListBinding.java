/*
 * Gives typed access to the district-list screen, whose LinearLayout root must contain a ListView
 * with id listView. Inflating goes through bind, which either returns the binding or throws a
 * NullPointerException carrying the resource name of the missing id.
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

public final class ActivityInspectionDistrictListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public static ActivityInspectionDistrictListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityInspectionDistrictListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the root. The root is added manually below only
    // when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inspection_district_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ActivityInspectionDistrictListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @NonNull
  public static ActivityInspectionDistrictListBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = (ListView) ViewFinder.findChildViewById(id, view);
      if (listView == null) {
        break missingId;
      }

      // Reached only when listView was found. The cast requires the bound view itself to be a
      // LinearLayout.
      return new ActivityInspectionDistrictListBinding((LinearLayout) view, listView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
