/*
 * Exposes the six child views of a contact_list_item row: four text fields, a mandal text view and
 * a nested mandal layout. inflate builds the row and passes the root to bind, which looks up each
 * child in a fixed order and throws on the first absent one. The root is cast only after every
 * lookup has succeeded.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ContactListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView mandal;

  /**
   * A child LinearLayout found through R.id.mandalLayout, not the root.
   */
  @NonNull
  public final LinearLayout mandalLayout;

  @NonNull
  public final TextView mandalName;

  @NonNull
  public final TextView name;

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; the row is added separately when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ContactListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contactNumber,
      @NonNull TextView designation, @NonNull TextView mandal, @NonNull LinearLayout mandalLayout,
      @NonNull TextView mandalName, @NonNull TextView name) {
    this.rootView = rootView;
    this.contactNumber = contactNumber;
    this.designation = designation;
    this.mandal = mandal;
    this.mandalLayout = mandalLayout;
    this.mandalName = mandalName;
    this.name = name;
  }

  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order contactNumber, designation, mandal, mandalLayout, mandalName, name decides which
    // id is reported when several are absent.
    missingId: {
      id = R.id.contactNumber;
      TextView contactNumber = (TextView) ViewFinder.find(id, rootView);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = (TextView) ViewFinder.find(id, rootView);
      if (designation == null) {
        break missingId;
      }

      id = R.id.mandal;
      TextView mandal = (TextView) ViewFinder.find(id, rootView);
      if (mandal == null) {
        break missingId;
      }

      id = R.id.mandalLayout;
      LinearLayout mandalLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (mandalLayout == null) {
        break missingId;
      }

      id = R.id.mandalName;
      TextView mandalName = (TextView) ViewFinder.find(id, rootView);
      if (mandalName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewFinder.find(id, rootView);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, once all six views have
      // been found.
      return new ContactListItemBinding((LinearLayout) rootView, contactNumber, designation, mandal,
          mandalLayout, mandalName, name);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
