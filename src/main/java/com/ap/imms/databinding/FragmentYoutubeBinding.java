/*
 * Binds the fragment_youtube layout, a header text view and a list view under a linear layout
 * root. It uses the same field names as the noticeboard holder but resolves them inside this
 * layout. bind requires both ids to be present and otherwise throws, naming the first missing one.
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

public final class FragmentYoutubeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final ListView listView;

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment happens just below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentYoutubeBinding(@NonNull LinearLayout rootView, @NonNull TextView hmHeader,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.hmHeader = hmHeader;
    this.listView = listView;
  }

  @NonNull
  public static FragmentYoutubeBinding bind(@NonNull View rootView) {
    int id;
    // hmHeader is looked up first, so when both views are absent only its name appears in the
    // message.
    missingId: {
      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) ViewFinder.findChildViewById(id, rootView);
      if (listView == null) {
        break missingId;
      }

      return new FragmentYoutubeBinding((LinearLayout) rootView, hmHeader, listView);
    }
    // getResourceName converts the leftover id into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
