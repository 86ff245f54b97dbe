/*
 * Binds the multi_checkboc_item layout: a LinearLayout root containing a single CheckBox exposed
 * as multiCheckBoxTvId. inflate creates the views and passes the root to bind. bind either finds
 * that one CheckBox and wraps it or throws.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class MultiCheckbocItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the Tv in its name, this field is a CheckBox, bound from the id multiCheckBoxTvId.
   */
  @NonNull
  public final CheckBox multiCheckBoxTvId;

  private MultiCheckbocItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox multiCheckBoxTvId) {
    this.rootView = rootView;
    this.multiCheckBoxTvId = multiCheckBoxTvId;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiCheckbocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiCheckbocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives layout params here; attaching is explicit below.
    View root = inflater.inflate(R.layout.multi_checkboc_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiCheckbocItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With one lookup, multiCheckBoxTvId is the only id the error can name.
    missingId: {
      id = R.id.multiCheckBoxTvId;
      CheckBox multiCheckBoxTvId = ViewFinder.find(id, rootView);
      if (multiCheckBoxTvId == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MultiCheckbocItemBinding((LinearLayout) rootView, multiCheckBoxTvId);
    }
    // The int id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
