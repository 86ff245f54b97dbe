/*
 * Binds the activity_subhadin_bojan_details layout: a LinearLayout root with one required
 * RecyclerView. inflate creates the layout and passes it to bind. bind returns an instance holding
 * both views, or throws a NullPointerException naming the RecyclerView id when that view cannot be
 * found.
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

public final class ActivitySubhadinBojanDetailsBinding {

  /**
   * The root view of the inflated layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView donarRecyclerView;

  /**
   * Private so that instances come only from bind, after the RecyclerView has been found.
   */
  private ActivitySubhadinBojanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView donarRecyclerView) {
    this.rootView = rootView;
    this.donarRecyclerView = donarRecyclerView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * @return The root {@link LinearLayout}, matching {@link ActivitySubhadinBojanDetailsBinding#getRoot()}.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivitySubhadinBojanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubhadinBojanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subhadin_bojan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubhadinBojanDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break always leaves id as R.id.donar_recyclerView, the only name
      // the error can report.
      id = R.id.donar_recyclerView;
      RecyclerView donarRecyclerView = (RecyclerView) ViewFinder.findView(R.id.donar_recyclerView, rootView);
      if (donarRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws a ClassCastException
      // here.
      return new ActivitySubhadinBojanDetailsBinding((LinearLayout) rootView, donarRecyclerView);
    }
    // Reached only when the RecyclerView lookup returned null; the message carries the resource
    // name of donar_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
