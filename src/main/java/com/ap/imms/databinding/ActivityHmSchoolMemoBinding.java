/*
 * Holds typed references to the memo screen's root LinearLayout, its two TextViews and its
 * ListView. Either inflate overload inflates the activity_hm_school_memo layout and passes the
 * root to bind. bind looks up each child by id and throws a NullPointerException naming the first
 * id it cannot find. Callers then reach the views through the public fields and the root through
 * getRoot.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityHmSchoolMemoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView schoolId;

  @NonNull
  public static ActivityHmSchoolMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityHmSchoolMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is left to
    // the next step. Because of that, attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_hm_school_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ActivityHmSchoolMemoBinding(@NonNull LinearLayout rootView, @NonNull TextView hmHeader,
      @NonNull ListView listView, @NonNull TextView schoolId) {
    this.rootView = rootView;
    this.hmHeader = hmHeader;
    this.listView = listView;
    this.schoolId = schoolId;
  }

  @NonNull
  public static ActivityHmSchoolMemoBinding bind(@NonNull View view) {
    int id;
    // id keeps the last id tried, so on break it names the first missing view in lookup order:
    // hmHeader, then listView, then schoolId.
    missingId: {
      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findChildViewById(id, view);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) ViewFinder.findChildViewById(id, view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.schoolId;
      TextView schoolId = (TextView) ViewFinder.findChildViewById(id, view);
      if (schoolId == null) {
        break missingId;
      }

      return new ActivityHmSchoolMemoBinding((LinearLayout) view, hmHeader, listView, schoolId);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
