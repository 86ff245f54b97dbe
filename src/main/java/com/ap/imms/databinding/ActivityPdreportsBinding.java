/*
 * Binds the views of the activity_pdreports layout to typed fields. Both inflate overloads build
 * the tree and pass its root to bind. bind fetches a Spinner and a RecyclerView by id and returns
 * a binding that holds them, or throws naming the first id that came back null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityPdreportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner indentSpinner;

  @NonNull
  public final RecyclerView reportsRecyclerView;

  private ActivityPdreportsBinding(@NonNull LinearLayout rootView, @NonNull Spinner indentSpinner,
      @NonNull RecyclerView reportsRecyclerView) {
    this.rootView = rootView;
    this.indentSpinner = indentSpinner;
    this.reportsRecyclerView = reportsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdreportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdreportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters, and inflate returns the
    // layout's own root, which is what bind needs. Attaching, when asked, is done afterwards by
    // addView.
    View root = inflater.inflate(R.layout.activity_pdreports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdreportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.indentSpinner;
      Spinner indentSpinner = (Spinner) ViewFinder.findChildView(id, rootView);
      if (indentSpinner == null) {
        break missingId;
      }

      id = R.id.reportsRecyclerView;
      RecyclerView reportsRecyclerView = (RecyclerView) ViewFinder.findChildView(id, rootView);
      if (reportsRecyclerView == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout. It runs only after both lookups
      // have succeeded.
      return new ActivityPdreportsBinding((LinearLayout) rootView, indentSpinner,
          reportsRecyclerView);
    }
    // This line is reached only through a break, so id still holds the failed lookup. For example,
    // if indentSpinner is absent, the message names indentSpinner and reportsRecyclerView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
