/*
 * Binds the activity_cleaning_chemicals_mandal_list layout, rooted at a ConstraintLayout, to typed
 * fields: a nested Header1Binding plus a TextView, a RecyclerView and a SearchView. The inflate
 * overloads feed bind, which checks four ids in order. It either builds the binding or throws for
 * the first id that is missing.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityCleaningChemicalsMandalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but the binding produced from the header view, so the header's own children are
   * reached through it.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  private ActivityCleaningChemicalsMandalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Header1Binding header, @NonNull TextView hmHeader,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.header = header;
    this.hmHeader = hmHeader;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleaningChemicalsMandalListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleaningChemicalsMandalListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the other bindings: attachToRoot is false so bind receives this
    // layout's root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cleaning_chemicals_mandal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleaningChemicalsMandalListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewFinder.findView(id, rootView);
      if (header == null) {
        break missingId;
      }
      // The found header view is handed to Header1Binding.bind; anything it throws is not caught
      // here and leaves bind before hmHeader is checked.
      Header1Binding binding_header = Header1Binding.bind(header);

      id = R.id.hmHeader;
      TextView hmHeader = ViewFinder.findView(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewFinder.findView(id, rootView);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root fails here even when
      // all four ids were found.
      return new ActivityCleaningChemicalsMandalListBinding((ConstraintLayout) rootView,
          binding_header, hmHeader, recyclerView, searchView);
    }
    // id names the failing lookup, for example the header id when no view with that id is found,
    // since header is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
