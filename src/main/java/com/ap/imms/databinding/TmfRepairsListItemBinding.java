/*
 * Gives typed access to the tmf_repairs_list_item layout: a LinearLayout root with a CheckBox, a
 * LinearLayout, an ImageView and an EditText, all looked up by id. Both inflate overloads finish
 * in bind. bind returns a binding only when all four views are found, and otherwise throws naming
 * the first missing id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class TmfRepairsListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imageRepair;

  @NonNull
  public final EditText itemsCount;

  private TmfRepairsListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout imageLayout, @NonNull ImageView imageRepair,
      @NonNull EditText itemsCount) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageLayout = imageLayout;
    this.imageRepair = imageRepair;
    this.itemsCount = itemsCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmfRepairsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmfRepairsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout root. Attaching, when
    // requested, is left to addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.tmf_repairs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmfRepairsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order checkBox, imageLayout, image_repair, items_count. If image_repair
    // is missing, id is R.id.image_repair at the break and items_count is never looked up.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewFinder.find(id, rootView);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewFinder.find(id, rootView);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_repair;
      ImageView imageRepair = ViewFinder.find(id, rootView);
      if (imageRepair == null) {
        break missingId;
      }

      id = R.id.items_count;
      EditText itemsCount = ViewFinder.find(id, rootView);
      if (itemsCount == null) {
        break missingId;
      }

      // Requires a LinearLayout root for this cast.
      return new TmfRepairsListItemBinding((LinearLayout) rootView, checkBox, imageLayout,
          imageRepair, itemsCount);
    }
    // Reached only through break, so id names the view that failed; the message ends in
    // id/items_count when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
