/*
 * Wraps one inflated rotten_egg_details view tree, whose root is a CardView. It exposes two
 * EditText fields, REReplaced and REReturn, and one button, submitREDetails. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves the three children by ID and
 * throws a NullPointerException with the name of the first ID not found. Every constructed
 * instance has all three fields set.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * ViewBinding for {@code rotten_egg_details.xml}
 */
public final class RottenEggDetailsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText REReplaced;

  @NonNull
  public final EditText REReturn;

  @NonNull
  public final Button submitREDetails;

  private RottenEggDetailsBinding(@NonNull CardView rootView, @NonNull EditText REReplaced,
      @NonNull EditText REReturn, @NonNull Button submitREDetails) {
    this.rootView = rootView;
    this.REReplaced = REReplaced;
    this.REReturn = REReturn;
    this.submitREDetails = submitREDetails;
  }

  @NonNull
  public static RottenEggDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static RottenEggDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; the parent then only lends layout
    // parameters, and the addView below requires it to be non-null.
    View root = inflater.inflate(R.layout.rotten_egg_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RottenEggDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early by break on the first failed lookup, skipping the return and falling
    // through to the throw below.
    missingId: {
      // The lookups run in the order RE_replaced, RE_return, submit_RE_details, and id is
      // overwritten before each one. The exception therefore reports whichever lookup failed
      // first.
      id = R.id.RE_replaced;
      EditText REReplaced = (EditText) ViewFinder.findView(id, rootView);
      if (REReplaced == null) {
        break missingId;
      }

      id = R.id.RE_return;
      EditText REReturn = (EditText) ViewFinder.findView(id, rootView);
      if (REReturn == null) {
        break missingId;
      }

      id = R.id.submit_RE_details;
      Button submitREDetails = (Button) ViewFinder.findView(id, rootView);
      if (submitREDetails == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new RottenEggDetailsBinding((CardView) rootView, REReplaced, REReturn, submitREDetails);
    }
    // Converts the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
