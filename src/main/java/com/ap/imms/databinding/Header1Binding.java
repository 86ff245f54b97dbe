/*
 * Holds the three image views of the header1 layout under a linear layout root. inflate builds the
 * tree and hands it to bind, which finds each image view by id. It returns a holder only when all
 * three are present; otherwise it throws with the first missing id's resource name.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class Header1Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailsButton;

  @NonNull
  public final ImageView logoutButton;

  @NonNull
  public final ImageView notificationButtonHeader;

  @NonNull
  public static Header1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Header1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true adds the view afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private Header1Binding(@NonNull LinearLayout rootView, @NonNull ImageView detailsButton,
      @NonNull ImageView logoutButton, @NonNull ImageView notificationButtonHeader) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.logoutButton = logoutButton;
    this.notificationButtonHeader = notificationButtonHeader;
  }

  @NonNull
  public static Header1Binding bind(@NonNull View rootView) {
    int id;
    // detailsButton is checked first, then logoutButton, then notificationButtonHeader; each null
    // breaks here and skips the later lookups.
    missingId: {
      id = R.id.detailsButton;
      ImageView detailsButton = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      ImageView logoutButton = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.notificationButtonHeader;
      ImageView notificationButtonHeader = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (notificationButtonHeader == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded; the cast needs a LinearLayout
      // root.
      return new Header1Binding((LinearLayout) rootView, detailsButton, logoutButton,
          notificationButtonHeader);
    }
    // getResourceName turns the failed id into a name for the message; an id the resources do not
    // know would make it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
