/*
 * Binds the activity_change_password layout: the root LinearLayout, five EditTexts, a TextView and
 * one Button, exposed as final public fields. Both inflate overloads end in bind. bind looks up
 * the seven IDs in a fixed order, stops at the first lookup that returns null and throws a
 * NullPointerException with that ID's resource name; otherwise it passes the found views to the
 * private constructor.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityChangePasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Username starts with a capital letter because it mirrors the resource ID R.id.Username
   * exactly; renaming the ID in the layout means renaming it here and in bind.
   */
  @NonNull
  public final EditText Username;

  @NonNull
  public final Button buttonId;

  @NonNull
  public final EditText confirmPasswordId;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final EditText mobileId;

  @NonNull
  public final EditText newPasswordId;

  @NonNull
  public final EditText oldPasswordId;

  /**
   * Parameter order matches the field order, which sorts the IDs with the capitalised Username
   * first; bind passes the views in this same order.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText Username,
      @NonNull Button buttonId, @NonNull EditText confirmPasswordId, @NonNull TextView hmHeader,
      @NonNull EditText mobileId, @NonNull EditText newPasswordId, @NonNull EditText oldPasswordId) {
    this.rootView = rootView;
    this.Username = Username;
    this.buttonId = buttonId;
    this.confirmPasswordId = confirmPasswordId;
    this.hmHeader = hmHeader;
    this.mobileId = mobileId;
    this.newPasswordId = newPasswordId;
    this.oldPasswordId = oldPasswordId;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout's own root; the
    // manual addView below then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this first lookup returns null, id already holds R.id.Username, so the exception
      // reports com.ap.imms:id/Username without checking the other six views.
      id = R.id.Username;
      EditText Username = (EditText) ViewFinder.findView(id, rootView);
      if (Username == null) {
        break missingId;
      }

      id = R.id.buttonId;
      Button buttonId = (Button) ViewFinder.findView(id, rootView);
      if (buttonId == null) {
        break missingId;
      }

      id = R.id.confirmPasswordId;
      EditText confirmPasswordId = (EditText) ViewFinder.findView(id, rootView);
      if (confirmPasswordId == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findView(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.mobileId;
      EditText mobileId = (EditText) ViewFinder.findView(id, rootView);
      if (mobileId == null) {
        break missingId;
      }

      id = R.id.newPasswordId;
      EditText newPasswordId = (EditText) ViewFinder.findView(id, rootView);
      if (newPasswordId == null) {
        break missingId;
      }

      id = R.id.oldPasswordId;
      EditText oldPasswordId = (EditText) ViewFinder.findView(id, rootView);
      if (oldPasswordId == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, Username, buttonId,
          confirmPasswordId, hmHeader, mobileId, newPasswordId, oldPasswordId);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
