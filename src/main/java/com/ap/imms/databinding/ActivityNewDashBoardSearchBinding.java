/*
 * Binds the views of the activity_new_dash_board_search layout to typed fields: a LinearLayout
 * root, a RecyclerView and a SearchView. Both inflate overloads end in bind. bind looks up each
 * required child by id and either builds the binding or throws an exception naming the first view
 * it could not find.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityNewDashBoardSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityNewDashBoardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDashBoardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while still returning
    // the inflated root itself, which is what bind needs. When attachToParent is true the root is
    // added by hand, so a non-null parent is then required.
    View root = inflater.inflate(R.layout.activity_new_dash_board_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ActivityNewDashBoardSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @NonNull
  @SuppressWarnings({"unused", "RedundantSuppression"})
  public static ActivityNewDashBoardSearchBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If recyclerView is found but searchView is null, the
    // break leaves id at R.id.searchView and the exception names that resource.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) ViewFinder.findView(R.id.searchView, rootView);
      if (searchView == null) {
        break missingId;
      }

      return new ActivityNewDashBoardSearchBinding((LinearLayout) rootView, recyclerView,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
