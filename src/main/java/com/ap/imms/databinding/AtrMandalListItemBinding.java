/*
 * Binds a list item layout rooted in a LinearLayout to four text views. inflate builds the row and
 * passes it to bind, which resolves mandalId, mandalName, noOfBadSchools and noOfSchools in that
 * order. The first null result stops the lookups and raises an exception naming that id; otherwise
 * all four views are stored in final fields.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class AtrMandalListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mandalId;

  @NonNull
  public final TextView mandalName;

  @NonNull
  public final TextView noOfBadSchools;

  @NonNull
  public final TextView noOfSchools;

  private AtrMandalListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mandalId,
      @NonNull TextView mandalName, @NonNull TextView noOfBadSchools,
      @NonNull TextView noOfSchools) {
    this.rootView = rootView;
    this.mandalId = mandalId;
    this.mandalName = mandalName;
    this.noOfBadSchools = noOfBadSchools;
    this.noOfSchools = noOfSchools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtrMandalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtrMandalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView is the only attach step, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.atr_mandal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtrMandalListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the last id looked up and is reported.
    int id;
    missingId: {
      id = R.id.mandalId;
      // The first null ends the block; with mandalId and mandalName present but noOfBadSchools
      // absent, the error names noOfBadSchools and noOfSchools is never looked up.
      TextView mandalId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mandalId == null) {
        break missingId;
      }

      id = R.id.mandalName;
      TextView mandalName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mandalName == null) {
        break missingId;
      }

      id = R.id.noOfBadSchools;
      TextView noOfBadSchools = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (noOfBadSchools == null) {
        break missingId;
      }

      id = R.id.noOfSchools;
      TextView noOfSchools = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (noOfSchools == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AtrMandalListItemBinding((LinearLayout) rootView, mandalId, mandalName,
          noOfBadSchools, noOfSchools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
