/*
 * Holds typed references to the views of the cleaning_chemical_list_item layout, so callers can
 * read and fill a row without looking views up themselves. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing root to bind. Both paths end in bind,
 * which checks each looked-up view and hands them all to the private constructor. The object only
 * stores references, so the views stay in the tree they came from.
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

public final class CleaningChemicalListItemBinding {
  /**
   * The row's root, returned as a plain View by getRoot and as a LinearLayout by getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child view.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText ltr1cans;

  @NonNull
  public final EditText ltr5Cans;

  @NonNull
  public final TextView noOf1LtrCanIndentValueTv;

  @NonNull
  public final TextView noOf5LtrsCansIndentValueTv;

  @NonNull
  public final TextView quantity1ltr;

  @NonNull
  public final TextView quantity5ltr;

  @NonNull
  public final EditText quantityInLtrEt;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final TextView sno;

  @NonNull
  public static CleaningChemicalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleaningChemicalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching stays
    // false here and is done by addView below, so bind always gets the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.cleaning_chemical_list_item, parent, false);
    // When attachToParent is true, a non-null parent is required.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public View getRoot() {
    // Delegates so that both accessors return the same rootView instance.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private CleaningChemicalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout linear, @NonNull EditText ltr1cans,
      @NonNull EditText ltr5Cans, @NonNull TextView noOf1LtrCanIndentValueTv,
      @NonNull TextView noOf5LtrsCansIndentValueTv, @NonNull TextView quantity1ltr,
      @NonNull TextView quantity5ltr, @NonNull EditText quantityInLtrEt, @NonNull EditText remarks,
      @NonNull TextView sno) {
    this.rootView = rootView;
    this.description = description;
    this.linear = linear;
    this.ltr1cans = ltr1cans;
    this.ltr5Cans = ltr5Cans;
    this.noOf1LtrCanIndentValueTv = noOf1LtrCanIndentValueTv;
    this.noOf5LtrsCansIndentValueTv = noOf5LtrsCansIndentValueTv;
    this.quantity1ltr = quantity1ltr;
    this.quantity5ltr = quantity5ltr;
    this.quantityInLtrEt = quantityInLtrEt;
    this.remarks = remarks;
    this.sno = sno;
  }

  @NonNull
  public static CleaningChemicalListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first, then breaks out of this block on a null result. Control then
    // continues after the block, where id names the absent view. Lookups run in a fixed order, so
    // if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewFinder.find(id, rootView);
      if (description == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a LinearLayout throws
      // ClassCastException before the remaining lookups run.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.ltr1cans;
      EditText ltr1cans = (EditText) ViewFinder.find(id, rootView);
      if (ltr1cans == null) {
        break missingId;
      }

      id = R.id.ltr5Cans;
      EditText ltr5Cans = (EditText) ViewFinder.find(id, rootView);
      if (ltr5Cans == null) {
        break missingId;
      }

      id = R.id.noOf1LtrCanIndentValueTv;
      TextView noOf1LtrCanIndentValueTv = (TextView) ViewFinder.find(id, rootView);
      if (noOf1LtrCanIndentValueTv == null) {
        break missingId;
      }

      id = R.id.noOf5LtrsCansIndentValueTv;
      TextView noOf5LtrsCansIndentValueTv = (TextView) ViewFinder.find(id, rootView);
      if (noOf5LtrsCansIndentValueTv == null) {
        break missingId;
      }

      id = R.id.quantity1ltr;
      TextView quantity1ltr = (TextView) ViewFinder.find(id, rootView);
      if (quantity1ltr == null) {
        break missingId;
      }

      id = R.id.quantity5ltr;
      TextView quantity5ltr = (TextView) ViewFinder.find(id, rootView);
      if (quantity5ltr == null) {
        break missingId;
      }

      id = R.id.quantityInLtrEt;
      EditText quantityInLtrEt = (EditText) ViewFinder.find(id, rootView);
      if (quantityInLtrEt == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = (EditText) ViewFinder.find(id, rootView);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.sno;
      TextView sno = (TextView) ViewFinder.find(id, rootView);
      if (sno == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast repeats the one made
      // for linear.
      return new CleaningChemicalListItemBinding((LinearLayout) rootView, description, linear,
          ltr1cans, ltr5Cans, noOf1LtrCanIndentValueTv, noOf5LtrsCansIndentValueTv, quantity1ltr,
          quantity5ltr, quantityInLtrEt, remarks, sno);
    }
    // Turns the numeric id into its resource name. For example, when only remarks is absent, the
    // name ends in id/remarks and appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
