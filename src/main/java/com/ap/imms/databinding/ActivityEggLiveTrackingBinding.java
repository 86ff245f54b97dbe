/*
 * Wraps the inflated activity_egg_live_tracking layout, whose root must be a LinearLayout,
 * together with its firstComposable ComposeView and its header child, which is handed to
 * Header1Binding.bind. Both inflate overloads lead into bind. bind looks each ID up through
 * ViewFinder.findChildViewById. It either returns a binding or throws a NullPointerException
 * naming the first ID whose lookup returned null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityEggLiveTrackingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView firstComposable;

  @NonNull
  public final Header1Binding header;

  @NonNull
  public final LinearLayout main;

  private ActivityEggLiveTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView firstComposable, @NonNull Header1Binding header,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.firstComposable = firstComposable;
    this.header = header;
    this.main = main;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEggLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEggLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_egg_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEggLiveTrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstComposable;
      ComposeView firstComposable = (ComposeView) ViewFinder.findChildViewById(id, rootView);
      if (firstComposable == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewFinder.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }
      Header1Binding bindingHeader = Header1Binding.bind(header);

      // main is the root itself, cast again, so main and getRoot() return the same LinearLayout. A
      // root of any other type fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityEggLiveTrackingBinding((LinearLayout) rootView, firstComposable,
          bindingHeader, main);
    }
    // id still holds the last ID tried, so the message names the view that failed: header when
    // firstComposable was found but header was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
