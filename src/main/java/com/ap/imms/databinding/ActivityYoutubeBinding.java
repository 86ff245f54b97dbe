/*
 * Binds a LinearLayout-rooted layout holding a header TextView and a ListView to typed fields.
 * Both inflate overloads build the layout and call bind, which looks up the two IDs in order and
 * throws an exception naming the first one that is absent.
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

public final class ActivityYoutubeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hmHeader;

  /**
   * A ListView shows rows through an adapter that callers attach; this binding only locates it.
   */
  @NonNull
  public final ListView listView;

  private ActivityYoutubeBinding(@NonNull LinearLayout rootView, @NonNull TextView hmHeader,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.hmHeader = hmHeader;
    this.listView = listView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeBinding bind(@NonNull View rootView) {
    int id;
    // hmHeader is looked up before listView, so if both are missing, the error names hmHeader.
    missingId: {
      id = R.id.hmHeader;
      TextView hmHeader = ViewFinder.find(R.id.hmHeader, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewFinder.find(R.id.listView, rootView);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityYoutubeBinding((LinearLayout) rootView, hmHeader, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
