/*
 * Binds the no_internet_layout layout, a LinearLayout root holding a TextView (internetText) and a
 * Button (tryAgainButton). inflate creates the views and passes the root to bind. bind finds both
 * ids in order and either wraps them or throws, naming the first one missing.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class NoInternetLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView internetText;

  /**
   * A Button from the id try_again_button; callers attach click handling through this field.
   */
  @NonNull
  public final Button tryAgainButton;

  private NoInternetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView internetText,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.internetText = internetText;
    this.tryAgainButton = tryAgainButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; it is not attached during inflation.
    View root = inflater.inflate(R.layout.no_internet_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if internet_text is present but try_again_button is not, id ends as
    // R.id.try_again_button and that name goes into the error.
    missingId: {
      id = R.id.internet_text;
      TextView internetText = ViewFinder.find(id, rootView);
      if (internetText == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = ViewFinder.find(id, rootView);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NoInternetLayoutBinding((LinearLayout) rootView, internetText, tryAgainButton);
    }
    // Looks up the id's full resource name so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
