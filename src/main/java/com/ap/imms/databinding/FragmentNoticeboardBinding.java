/*
 * Binds the fragment_noticeboard layout, giving a header text view and a list view under a linear
 * layout root. Inflation delegates to bind, which resolves both children by id. If either lookup
 * returns null, bind throws with that id's resource name.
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

public final class FragmentNoticeboardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final ListView listView;

  @NonNull
  public static FragmentNoticeboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_noticeboard, parent, false);
    // When attachToParent is true, this adds the view itself; a null parent at that point throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup happen in one step, so a layout lacking either id fails here, not at
    // first field use.
    return bind(root);
  }

  private FragmentNoticeboardBinding(@NonNull LinearLayout rootView, @NonNull TextView hmHeader,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.hmHeader = hmHeader;
    this.listView = listView;
  }

  @NonNull
  public static FragmentNoticeboardBinding bind(@NonNull View rootView) {
    int id;
    // If hmHeader is present but listView is not, id ends as R.id.listView, and that name goes
    // into the exception.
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

      return new FragmentNoticeboardBinding((LinearLayout) rootView, hmHeader, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
