/*
 * Binds the nav_header_main layout under a LinearLayout root. It holds an ImageView and two
 * TextViews, navDesignation and navUsername. inflate builds the views and calls bind. bind looks
 * up imageView, nav_designation and nav_username in that order and returns a binding only when all
 * three exist; otherwise it throws with the first missing id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class NavHeaderMainBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView from the id imageView; the field name matches the id exactly.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The underscore ids nav_designation and nav_username become the fields navDesignation and
   * navUsername.
   */
  @NonNull
  public final TextView navDesignation;

  @NonNull
  public final TextView navUsername;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView navDesignation, @NonNull TextView navUsername) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navDesignation = navDesignation;
    this.navUsername = navUsername;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind gets the layout's own root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if nav_designation is missing, the break leaves id at R.id.nav_designation, so
    // nav_username is not looked up and imageView, already found, is discarded.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewFinder.find(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nav_designation;
      TextView navDesignation = ViewFinder.find(id, rootView);
      if (navDesignation == null) {
        break missingId;
      }

      id = R.id.nav_username;
      TextView navUsername = ViewFinder.find(id, rootView);
      if (navUsername == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new NavHeaderMainBinding((LinearLayout) rootView, imageView, navDesignation,
          navUsername);
    }
    // Gives the message the full resource name, not the raw int; an unknown id throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
