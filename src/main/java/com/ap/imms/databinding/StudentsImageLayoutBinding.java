/*
 * Wraps the students_image_layout tree: a RelativeLayout root and a single TouchImageView found by
 * R.id.imageAlert, obtained through inflate or through bind on an existing tree.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.ap.imms.helper.TouchImageView;

import util.ViewFinder;

public final class StudentsImageLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView imageAlert;

  private StudentsImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView imageAlert) {
    this.rootView = rootView;
    this.imageAlert = imageAlert;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentsImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentsImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, is returned and passed to bind.
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.students_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentsImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single break; if imageAlert is absent, the message
    // names that id and no binding is returned.
    missingId: {
      id = R.id.imageAlert;
      TouchImageView imageAlert = ViewFinder.find(id, rootView);
      if (imageAlert == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new StudentsImageLayoutBinding((RelativeLayout) rootView, imageAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
