/*
 * Gives typed access to the tmf_training_image_list_item layout: a RelativeLayout root with two
 * ImageViews found by R.id.deleteBtn and R.id.imageBtn, obtained through inflate or bind.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class TmfTrainingImageListItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id as the deleteBtn field of TmfRepairImageListItemBinding; each binding looks
   * it up from its own root view.
   */
  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView imageBtn;

  private TmfTrainingImageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull ImageView imageBtn) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imageBtn = imageBtn;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmfTrainingImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmfTrainingImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout root. parent, if given, supplies layout
    // params and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.tmf_training_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmfTrainingImageListItemBinding bind(@NonNull View rootView) {
    int id;
    // If deleteBtn is missing, the break leaves id as R.id.deleteBtn and imageBtn is not searched.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewFinder.find(id, rootView);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.imageBtn;
      ImageView imageBtn = ViewFinder.find(id, rootView);
      if (imageBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TmfTrainingImageListItemBinding((RelativeLayout) rootView, deleteBtn, imageBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
