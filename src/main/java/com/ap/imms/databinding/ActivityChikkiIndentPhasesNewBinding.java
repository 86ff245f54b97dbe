/*
 * Binds the activity_chikki_indent_phases_new layout, which needs only a RecyclerView under a
 * LinearLayout root; inflate creates the tree and bind checks for that single child before
 * building the object.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityChikkiIndentPhasesNewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityChikkiIndentPhasesNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChikkiIndentPhasesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChikkiIndentPhasesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root, with attachment to a non-null parent
    // done separately.
    View root = inflater.inflate(R.layout.activity_chikki_indent_phases_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChikkiIndentPhasesNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, id can only be R.id.recyclerView when the exception below is
      // thrown.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element itself to be a LinearLayout.
      return new ActivityChikkiIndentPhasesNewBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
