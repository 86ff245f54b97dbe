/*
 * Binds cleaning_chemical_deo_list_item: three EditText fields (deoRemarks, ltr1cans, ltr5Cans),
 * five TextViews, and the root LinearLayout exposed again as linear. Inflation hands the root to
 * bind, which checks each child in a fixed order. The first missing child stops the bind with an
 * exception naming its ID. Only a complete set of views produces a binding.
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

import com.ap.imms.R;

import util.ViewFinder;

/**
 * linear and rootView refer to the same LinearLayout, so a change made through one shows through
 * the other.
 */
public final class CleaningChemicalDeoListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText deoRemarks;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout linear;

  /**
   * ltr1cans and ltr5Cans are EditText, while the quantity1ltr and quantity5ltr fields beside them
   * are plain TextViews.
   */
  @NonNull
  public final EditText ltr1cans;

  @NonNull
  public final EditText ltr5Cans;

  @NonNull
  public final TextView quantity1ltr;

  @NonNull
  public final TextView quantity5ltr;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView sno;

  private CleaningChemicalDeoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText deoRemarks, @NonNull TextView description, @NonNull LinearLayout linear,
      @NonNull EditText ltr1cans, @NonNull EditText ltr5Cans, @NonNull TextView quantity1ltr,
      @NonNull TextView quantity5ltr, @NonNull TextView remarks, @NonNull TextView sno) {
    this.rootView = rootView;
    this.deoRemarks = deoRemarks;
    this.description = description;
    this.linear = linear;
    this.ltr1cans = ltr1cans;
    this.ltr5Cans = ltr5Cans;
    this.quantity1ltr = quantity1ltr;
    this.quantity5ltr = quantity5ltr;
    this.remarks = remarks;
    this.sno = sno;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleaningChemicalDeoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleaningChemicalDeoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent only when attachToParent is true.
    // A null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.cleaning_chemical_deo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleaningChemicalDeoListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id always holds the ID of the lookup in progress, so an early break leaves it naming the
    // view that was missing.
    missingId: {
      id = R.id.deoRemarks;
      EditText deoRemarks = (EditText) ViewFinder.find(R.id.deoRemarks, rootView);
      if (deoRemarks == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewFinder.find(R.id.description, rootView);
      if (description == null) {
        break missingId;
      }

      // linear is taken from the root instead of looked up, so it cannot cause a missing-view
      // error. Its place in the sequence does not change which ID gets reported.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.ltr1cans;
      EditText ltr1cans = (EditText) ViewFinder.find(R.id.ltr1cans, rootView);
      if (ltr1cans == null) {
        break missingId;
      }

      id = R.id.ltr5Cans;
      EditText ltr5Cans = (EditText) ViewFinder.find(R.id.ltr5Cans, rootView);
      if (ltr5Cans == null) {
        break missingId;
      }

      id = R.id.quantity1ltr;
      TextView quantity1ltr = (TextView) ViewFinder.find(R.id.quantity1ltr, rootView);
      if (quantity1ltr == null) {
        break missingId;
      }

      id = R.id.quantity5ltr;
      TextView quantity5ltr = (TextView) ViewFinder.find(R.id.quantity5ltr, rootView);
      if (quantity5ltr == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = (TextView) ViewFinder.find(R.id.remarks, rootView);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.sno;
      TextView sno = (TextView) ViewFinder.find(R.id.sno, rootView);
      if (sno == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again here, the same object stored as linear, and this
      // call is reached only when all eight lookups succeeded.
      return new CleaningChemicalDeoListItemBinding((LinearLayout) rootView, deoRemarks,
          description, linear, ltr1cans, ltr5Cans, quantity1ltr, quantity5ltr, remarks, sno);
    }
    // The integer ID is resolved to its package:type/name form so the exception message names the
    // view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
