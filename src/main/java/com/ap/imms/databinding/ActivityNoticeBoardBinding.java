/*
 * Holds typed references to the activity_notice_board layout's LinearLayout root, its hmHeader
 * TextView and its ListView. inflate creates the layout and passes the root to bind. bind checks
 * hmHeader and then listView, throwing with the resource name of the first one missing.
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

public final class ActivityNoticeBoardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final ListView listView;

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind. When
    // attachToParent is true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_notice_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ActivityNoticeBoardBinding(@NonNull LinearLayout rootView, @NonNull TextView hmHeader,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.hmHeader = hmHeader;
    this.listView = listView;
  }

  @NonNull
  @SuppressWarnings({"unused", "RedundantSuppression"})
  public static ActivityNoticeBoardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the error code, with id still
    // set to whichever lookup failed. For example, id is R.id.listView when only the list is
    // absent.
    missingId: {
      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findView(R.id.hmHeader, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) ViewFinder.findView(R.id.listView, rootView);
      if (listView == null) {
        break missingId;
      }

      return new ActivityNoticeBoardBinding((LinearLayout) rootView, hmHeader, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
