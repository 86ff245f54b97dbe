/*
 * Wraps the activity_splash_new layout, whose root is a ConstraintLayout, without exposing any
 * child views; bind performs no id lookups and only checks and casts the root.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ap.imms.R;

public final class ActivitySplashNewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySplashNewBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the inflated root, not the parent, reaches bind; attaching is
      // done explicitly below when requested.
      View root = inflater.inflate(R.layout.activity_splash_new, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivitySplashNewBinding bind(@NonNull View rootView) {
      // With no children to look up, this explicit check is what turns a null root into a
      // NullPointerException with the message rootView, instead of an instance holding null.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Throws ClassCastException if the root is any layout type other than ConstraintLayout.
      return new ActivitySplashNewBinding((ConstraintLayout) rootView);
    }
  }
