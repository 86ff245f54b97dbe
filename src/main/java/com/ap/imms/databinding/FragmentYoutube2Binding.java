/*
 * Wraps the fragment_youtube2 layout, whose only exposed view is its frame layout root; no child
 * lookups are done. inflate builds the tree, and bind casts the given view to FrameLayout.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

public final class FragmentYoutube2Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static FragmentYoutube2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutube2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_youtube2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentYoutube2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentYoutube2Binding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored, since casting null never
    // throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentYoutube2Binding((FrameLayout) rootView);
  }
}
