/*
 * Wraps one dal_receipt_list_item row: a LinearLayout root with TextViews for category, unit
 * quantity and packets to be received, plus EditTexts for enrollment and packets received. bind
 * looks up these five children by id in a fixed order and constructs the holder when all are
 * present. linear is not looked up but taken from the root, so getRoot and the linear field refer
 * to the same object. Any absent child ends bind with a NullPointerException naming its id.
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

public final class DalReceiptListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final EditText enrollment;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText packetsReceived;

  @NonNull
  public final TextView packetsToBeReceived;

  @NonNull
  public final TextView unitQuantity;

  private DalReceiptListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull EditText enrollment, @NonNull LinearLayout linear,
      @NonNull EditText packetsReceived, @NonNull TextView packetsToBeReceived,
      @NonNull TextView unitQuantity) {
    this.rootView = rootView;
    this.category = category;
    this.enrollment = enrollment;
    this.linear = linear;
    this.packetsReceived = packetsReceived;
    this.packetsToBeReceived = packetsToBeReceived;
    this.unitQuantity = unitQuantity;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DalReceiptListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DalReceiptListItemBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DalReceiptListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the explicit addView below is the only attachment and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dal_receipt_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DalReceiptListItemBinding.bind(root);
  }

  @NonNull
  public static DalReceiptListItemBinding bind(@NonNull View rootView) {
    // id always names the lookup currently being tried, so the failure message after the block
    // identifies it; if enrollment is missing, category was already found and id equals
    // R.id.enrollment at the break.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = (TextView) ViewFinder.findById(R.id.category, rootView);
      if (category == null) {
        break missingId;
      }

      id = R.id.enrollment;
      EditText enrollment = (EditText) ViewFinder.findById(R.id.enrollment, rootView);
      if (enrollment == null) {
        break missingId;
      }

      // The root layout doubles as the "linear" view.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.packetsReceived;
      EditText packetsReceived = (EditText) ViewFinder.findById(R.id.packetsReceived, rootView);
      if (packetsReceived == null) {
        break missingId;
      }

      id = R.id.packetsToBeReceived;
      TextView packetsToBeReceived = (TextView) ViewFinder.findById(R.id.packetsToBeReceived, rootView);
      if (packetsToBeReceived == null) {
        break missingId;
      }

      id = R.id.unitQuantity;
      TextView unitQuantity = (TextView) ViewFinder.findById(R.id.unitQuantity, rootView);
      if (unitQuantity == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as linear. Only the five looked-up
      // views can trigger the missing-id path, while a root that is not a LinearLayout raises a
      // ClassCastException earlier.
      return new DalReceiptListItemBinding((LinearLayout) rootView, category, enrollment, linear,
          packetsReceived, packetsToBeReceived, unitQuantity);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
