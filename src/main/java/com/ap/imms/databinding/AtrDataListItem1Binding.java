/*
 * Binds a list item layout rooted in a LinearLayout to four text views. inflate builds the row,
 * either standalone or inside a parent, and passes it to bind. bind resolves the children in field
 * order and throws naming the first id it cannot find. The returned object keeps final references,
 * so it can be held with a row and reused without more lookups.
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

public final class AtrDataListItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catName;

  @NonNull
  public final TextView reviewerComments;

  @NonNull
  public final TextView supervisorComments;

  @NonNull
  public final TextView tktNo;

  private AtrDataListItem1Binding(@NonNull LinearLayout rootView, @NonNull TextView catName,
      @NonNull TextView reviewerComments, @NonNull TextView supervisorComments,
      @NonNull TextView tktNo) {
    this.rootView = rootView;
    this.catName = catName;
    this.reviewerComments = reviewerComments;
    this.supervisorComments = supervisorComments;
    this.tktNo = tktNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtrDataListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtrDataListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params to the inflater; attaching is done
    // separately, and requires a non-null parent.
    View root = inflater.inflate(R.layout.atr_data_list_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtrDataListItem1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the last id looked up and is reported.
    int id;
    missingId: {
      id = R.id.catName;
      // Order is catName, reviewerComments, supervisorComments, tktNo; a row missing only tktNo
      // passes three checks and then reports tktNo.
      TextView catName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (catName == null) {
        break missingId;
      }

      id = R.id.reviewerComments;
      TextView reviewerComments = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (reviewerComments == null) {
        break missingId;
      }

      id = R.id.supervisorComments;
      TextView supervisorComments = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (supervisorComments == null) {
        break missingId;
      }

      id = R.id.tktNo;
      TextView tktNo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tktNo == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new AtrDataListItem1Binding((LinearLayout) rootView, catName, reviewerComments,
          supervisorComments, tktNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id held when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
