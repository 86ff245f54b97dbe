/*
 * Gives typed access to the tmf_repair_image_list_item layout: a RelativeLayout root with two
 * ImageViews, two RadioButtons and a RadioGroup, all looked up by id. inflate creates the tree and
 * delegates to bind, which builds the binding only after all five lookups return non-null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class TmfRepairImageListItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final RadioButton niineRadio;

  @NonNull
  public final RadioButton proctorRadio;

  /**
   * The group and its radio buttons are held as separate fields. bind looks each one up by its own
   * id and does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private TmfRepairImageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull ImageView imageBtn, @NonNull RadioButton niineRadio,
      @NonNull RadioButton proctorRadio, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imageBtn = imageBtn;
    this.niineRadio = niineRadio;
    this.proctorRadio = proctorRadio;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmfRepairImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmfRepairImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, comes back because attachToRoot is false, and parent only
    // supplies layout params. The addView below attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.tmf_repair_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmfRepairImageListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks with id still holding its own id. If niineRadio is missing, id is
    // R.id.niineRadio, and proctorRadio and radioGroup are never searched.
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

      id = R.id.niineRadio;
      RadioButton niineRadio = ViewFinder.find(id, rootView);
      if (niineRadio == null) {
        break missingId;
      }

      id = R.id.proctorRadio;
      RadioButton proctorRadio = ViewFinder.find(id, rootView);
      if (proctorRadio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewFinder.find(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type fails this cast with
      // ClassCastException.
      return new TmfRepairImageListItemBinding((RelativeLayout) rootView, deleteBtn, imageBtn,
          niineRadio, proctorRadio, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
