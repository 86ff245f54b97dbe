/*
 * Gives typed access to the tmf_action_taken_list_item layout: a LinearLayout root and seven views
 * looked up by id. These are two LinearLayouts, two ImageViews, a TextView, an EditText and a
 * Spinner. Instances come from inflate, which builds the tree and calls bind, or from bind on an
 * existing tree. bind stops at the first id that yields null and throws with that id's resource
 * name, so a returned binding holds every view.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class TmfActionTakenListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final ImageView resolvedImage;

  @NonNull
  public final LinearLayout resolvedLayout;

  @NonNull
  public final Spinner statusSpinner;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after all
   * seven lookups succeed.
   */
  private TmfActionTakenListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull ImageView imageView, @NonNull TextView itemId,
      @NonNull EditText remarks, @NonNull ImageView resolvedImage,
      @NonNull LinearLayout resolvedLayout, @NonNull Spinner statusSpinner) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.imageView = imageView;
    this.itemId = itemId;
    this.remarks = remarks;
    this.resolvedImage = resolvedImage;
    this.resolvedLayout = resolvedLayout;
    this.statusSpinner = statusSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmfActionTakenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmfActionTakenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned for bind, with parent used
    // only for its layout params. When attachToParent is true the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.tmf_action_taken_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmfActionTakenListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so the code after the block can report it. If
    // categoryLayout, imageView and itemId are found but remarks is not, id is R.id.remarks at the
    // break and the remaining three lookups are skipped.
    missingId: {
      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewFinder.find(id, rootView);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewFinder.find(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemId;
      TextView itemId = ViewFinder.find(id, rootView);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = ViewFinder.find(id, rootView);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.resolvedImage;
      ImageView resolvedImage = ViewFinder.find(id, rootView);
      if (resolvedImage == null) {
        break missingId;
      }

      id = R.id.resolvedLayout;
      LinearLayout resolvedLayout = ViewFinder.find(id, rootView);
      if (resolvedLayout == null) {
        break missingId;
      }

      id = R.id.statusSpinner;
      Spinner statusSpinner = ViewFinder.find(id, rootView);
      if (statusSpinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new TmfActionTakenListItemBinding((LinearLayout) rootView, categoryLayout, imageView,
          itemId, remarks, resolvedImage, resolvedLayout, statusSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
