/*
 * Binds a list item layout rooted in a LinearLayout to two text views and an editable comments
 * field. inflate creates the row and bind checks the three children in order, throwing on the
 * first one missing and otherwise returning a binding whose fields never change.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class AtrDataListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catName;

  @NonNull
  public final EditText reviewerComments;

  @NonNull
  public final TextView supervisorComments;

  private AtrDataListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catName,
      @NonNull EditText reviewerComments, @NonNull TextView supervisorComments) {
    this.rootView = rootView;
    this.catName = catName;
    this.reviewerComments = reviewerComments;
    this.supervisorComments = supervisorComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtrDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtrDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.atr_data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtrDataListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the last id looked up and is reported.
    int id;
    missingId: {
      id = R.id.catName;
      TextView catName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (catName == null) {
        break missingId;
      }

      id = R.id.reviewerComments;
      // reviewerComments is cast to EditText, so a view under this id that is not an EditText
      // throws ClassCastException rather than taking the missing-view path.
      EditText reviewerComments = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (reviewerComments == null) {
        break missingId;
      }

      id = R.id.supervisorComments;
      TextView supervisorComments = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (supervisorComments == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a non-LinearLayout root fails the
      // cast here.
      return new AtrDataListItemBinding((LinearLayout) rootView, catName, reviewerComments,
          supervisorComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing child, such as supervisorComments when the first two were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
