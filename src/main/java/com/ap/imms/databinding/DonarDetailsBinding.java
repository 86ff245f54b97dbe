/*
 * Wraps the donar_details layout, whose root is a CardView, in an immutable holder. bind first
 * takes the root itself as cardItem and then resolves seven children by id: the TextViews d_date,
 * d_name, d_persons, ocassionDateTv and statusTv, and the LinearLayouts donationDateLayout and
 * statusLayout. The holder is returned only when every lookup is non-null; otherwise a
 * NullPointerException names the first one missing. getRootView exposes the CardView type.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

public final class DonarDetailsBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final TextView dDate;

  @NonNull
  public final TextView dName;

  @NonNull
  public final TextView dPersons;

  @NonNull
  public final LinearLayout donationDateLayout;

  @NonNull
  public final TextView ocassionDateTv;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  private DonarDetailsBinding(@NonNull CardView rootView, @NonNull CardView cardItem,
      @NonNull TextView dDate, @NonNull TextView dName, @NonNull TextView dPersons,
      @NonNull LinearLayout donationDateLayout, @NonNull TextView ocassionDateTv,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.dDate = dDate;
    this.dName = dName;
    this.dPersons = dPersons;
    this.donationDateLayout = donationDateLayout;
    this.ocassionDateTv = ocassionDateTv;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  /**
   * Returns the concrete CardView so callers can use card APIs without casting; getRoot widens it
   * to View.
   */
  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static DonarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return DonarDetailsBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DonarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below is the only attachment and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.donar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DonarDetailsBinding.bind(root);
  }

  @NonNull
  public static DonarDetailsBinding bind(@NonNull View rootView) {
    // The CardView cast runs before id is first assigned. A wrong root type throws
    // ClassCastException instead of breaking, so the reporting code only ever sees an id set by a
    // lookup.
    int id;
    missingId: {
      // The root card doubles as the "cardItem" view.
      CardView cardView = (CardView) rootView;

      id = R.id.d_date;
      TextView dDate = (TextView) ViewFinder.findById(R.id.d_date, rootView);
      if (dDate == null) {
        break missingId;
      }

      id = R.id.d_name;
      TextView dName = (TextView) ViewFinder.findById(R.id.d_name, rootView);
      if (dName == null) {
        break missingId;
      }

      id = R.id.d_persons;
      TextView dPersons = (TextView) ViewFinder.findById(R.id.d_persons, rootView);
      if (dPersons == null) {
        break missingId;
      }

      id = R.id.donationDateLayout;
      LinearLayout donationDateLayout = (LinearLayout) ViewFinder.findById(R.id.donationDateLayout, rootView);
      if (donationDateLayout == null) {
        break missingId;
      }

      // If ocassionDateTv is absent, the four earlier lookups succeeded and the message reports
      // R.id.ocassionDateTv.
      id = R.id.ocassionDateTv;
      TextView ocassionDateTv = (TextView) ViewFinder.findById(R.id.ocassionDateTv, rootView);
      if (ocassionDateTv == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = (LinearLayout) ViewFinder.findById(R.id.statusLayout, rootView);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = (TextView) ViewFinder.findById(R.id.statusTv, rootView);
      if (statusTv == null) {
        break missingId;
      }

      // rootView and cardView are the same object, so binding.cardItem and getRoot point to one
      // CardView.
      return new DonarDetailsBinding((CardView) rootView, cardView, dDate, dName, dPersons, donationDateLayout, ocassionDateTv, statusLayout, statusTv);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
