/*
 * Binds the ayah_confirmation_list_item_new layout, giving typed access to two text views, a check
 * box and an inner LinearLayout. Inflation always goes through bind, which looks the children up
 * one by one and throws, naming the first ID it cannot resolve.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class AyahConfirmationListItemNewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ayahId;

  @NonNull
  public final TextView ayahName;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout linear;

  private AyahConfirmationListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ayahId, @NonNull TextView ayahName, @NonNull CheckBox checkBox,
      @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.ayahId = ayahId;
    this.ayahName = ayahName;
    this.checkBox = checkBox;
    this.linear = linear;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AyahConfirmationListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyahConfirmationListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind receives the new root
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.ayah_confirmation_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AyahConfirmationListItemNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order. A null result breaks out with id pointing at that view,
    // and the views after it are not looked up.
    missingId: {
      id = R.id.ayahId;
      TextView ayahId = (TextView) ViewFinder.find(R.id.ayahId, rootView);
      if (ayahId == null) {
        break missingId;
      }

      id = R.id.ayahName;
      TextView ayahName = (TextView) ViewFinder.find(R.id.ayahName, rootView);
      if (ayahName == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewFinder.find(R.id.checkBox, rootView);
      if (checkBox == null) {
        break missingId;
      }

      // Here linear is a separate child found by its own ID. It is not the root, so it can be
      // missing and fail the bind.
      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.find(R.id.linear, rootView);
      if (linear == null) {
        break missingId;
      }

      return new AyahConfirmationListItemNewBinding((LinearLayout) rootView, ayahId, ayahName,
          checkBox, linear);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
