/*
 * Gives typed access to the success_fail_alert layout: a RelativeLayout root with a Button, two
 * TextViews, a FrameLayout and an ImageView, each looked up by id. inflate creates the tree and
 * passes it to bind. bind either returns a binding holding all five views or throws, naming the
 * first id it could not find.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class SuccessFailAlertBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSf;

  @NonNull
  public final TextView contentSf;

  @NonNull
  public final FrameLayout frameSf;

  @NonNull
  public final ImageView iconSf;

  @NonNull
  public final TextView titleSf;

  private SuccessFailAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSf,
      @NonNull TextView contentSf, @NonNull FrameLayout frameSf, @NonNull ImageView iconSf,
      @NonNull TextView titleSf) {
    this.rootView = rootView;
    this.buttonSf = buttonSf;
    this.contentSf = contentSf;
    this.frameSf = frameSf;
    this.iconSf = iconSf;
    this.titleSf = titleSf;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent and leaves it detached, for the caller to place via getRoot().
   */
  @NonNull
  public static SuccessFailAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessFailAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot false so the returned view is
    // this layout's root; the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.success_fail_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessFailAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button_sf, content_sf, frame_sf, icon_sf, title_sf. If both
    // content_sf and icon_sf are missing, the break at content_sf fires first and only that id is
    // reported.
    missingId: {
      id = R.id.button_sf;
      Button buttonSf = ViewFinder.find(id, rootView);
      if (buttonSf == null) {
        break missingId;
      }

      id = R.id.content_sf;
      TextView contentSf = ViewFinder.find(id, rootView);
      if (contentSf == null) {
        break missingId;
      }

      id = R.id.frame_sf;
      FrameLayout frameSf = ViewFinder.find(id, rootView);
      if (frameSf == null) {
        break missingId;
      }

      id = R.id.icon_sf;
      ImageView iconSf = ViewFinder.find(id, rootView);
      if (iconSf == null) {
        break missingId;
      }

      id = R.id.title_sf;
      TextView titleSf = ViewFinder.find(id, rootView);
      if (titleSf == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SuccessFailAlertBinding((RelativeLayout) rootView, buttonSf, contentSf, frameSf,
          iconSf, titleSf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
