/*
 * Binds a dialog layout rooted in a RelativeLayout. It holds add and clear buttons, a cancel
 * image, block number and toilet type labels, count fields for toilets, urinals and wash basins,
 * and quantity, rate and amount input layouts. Both inflate overloads route through bind, which
 * resolves all twenty-one children in order before calling the private constructor, so a binding
 * exists only when each is present. A missing child ends binding with a NullPointerException
 * naming its resource; a wrong-typed child fails the cast instead.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.imms.R;
import com.google.android.material.textfield.TextInputLayout;

import util.ViewFinder;

public final class AlertDialogBinding {
  private final RelativeLayout rootView;

  public final Button add;

  /**
   * amountLayout, quantity, rate, urinalType1 and urinalType2 are Material TextInputLayout
   * wrappers, not the text fields themselves; their inner EditTexts are not exposed as fields of
   * this binding.
   */
  public final TextInputLayout amountLayout;

  public final TextView blockNum;

  public final ImageView cancel;

  public final Button clearData;

  /**
   * Three pairs of fields differ only by a trailing 1: existingToilets/existingToilets1,
   * existingUrinals/existingUrinals1 and existingWashBasins/existingWashBasins1. Each is a
   * separate required id, so both views of a pair must be present for binding to succeed.
   */
  public final EditText existingToilets;

  public final EditText existingToilets1;

  public final EditText existingUrinals;

  public final EditText existingUrinals1;

  public final EditText existingWashBasins;

  public final EditText existingWashBasins1;

  public final TextInputLayout quantity;

  /**
   * quantityLayout and rateLayout are LinearLayouts distinct from the quantity and rate
   * TextInputLayouts, and both ids of each pair are required.
   */
  public final LinearLayout quantityLayout;

  public final TextInputLayout rate;

  public final LinearLayout rateLayout;

  public final TextView toiletType;

  public final EditText toiletsEt;

  public final TextInputLayout urinalType1;

  public final TextInputLayout urinalType2;

  public final EditText urinalsEt;

  public final EditText washBasinsEt;

  private AlertDialogBinding(RelativeLayout rootView, Button add, TextInputLayout amountLayout,
      TextView blockNum, ImageView cancel, Button clearData, EditText existingToilets,
      EditText existingToilets1, EditText existingUrinals, EditText existingUrinals1,
      EditText existingWashBasins, EditText existingWashBasins1, TextInputLayout quantity,
      LinearLayout quantityLayout, TextInputLayout rate, LinearLayout rateLayout,
      TextView toiletType, EditText toiletsEt, TextInputLayout urinalType1,
      TextInputLayout urinalType2, EditText urinalsEt, EditText washBasinsEt) {
    this.rootView = rootView;
    this.add = add;
    this.amountLayout = amountLayout;
    this.blockNum = blockNum;
    this.cancel = cancel;
    this.clearData = clearData;
    this.existingToilets = existingToilets;
    this.existingToilets1 = existingToilets1;
    this.existingUrinals = existingUrinals;
    this.existingUrinals1 = existingUrinals1;
    this.existingWashBasins = existingWashBasins;
    this.existingWashBasins1 = existingWashBasins1;
    this.quantity = quantity;
    this.quantityLayout = quantityLayout;
    this.rate = rate;
    this.rateLayout = rateLayout;
    this.toiletType = toiletType;
    this.toiletsEt = toiletsEt;
    this.urinalType1 = urinalType1;
    this.urinalType2 = urinalType2;
    this.urinalsEt = urinalsEt;
    this.washBasinsEt = washBasinsEt;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. The root is then
    // attached by addView when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertDialogBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With twenty-one sequential checks, the reported id is the earliest absent one in this order.
    // If toiletsEt and washBasinsEt are both absent, the break occurs at toiletsEt and only its
    // name appears in the message.
    missingId: {
      id = R.id.add;
      Button add = (Button) ViewFinder.findChildViewById(id, rootView);
      if (add == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      TextInputLayout amountLayout = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.blockNum;
      TextView blockNum = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (blockNum == null) {
        break missingId;
      }

      // cancel is cast to ImageView here, while add and clearData are cast to Button. The view
      // declared in the layout under each id must match these casts.
      id = R.id.cancel;
      ImageView cancel = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clearData;
      Button clearData = (Button) ViewFinder.findChildViewById(id, rootView);
      if (clearData == null) {
        break missingId;
      }

      id = R.id.existingToilets;
      EditText existingToilets = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (existingToilets == null) {
        break missingId;
      }

      id = R.id.existingToilets1;
      EditText existingToilets1 = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (existingToilets1 == null) {
        break missingId;
      }

      id = R.id.existingUrinals;
      EditText existingUrinals = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (existingUrinals == null) {
        break missingId;
      }

      id = R.id.existingUrinals1;
      EditText existingUrinals1 = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (existingUrinals1 == null) {
        break missingId;
      }

      id = R.id.existingWashBasins;
      EditText existingWashBasins = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (existingWashBasins == null) {
        break missingId;
      }

      id = R.id.existingWashBasins1;
      EditText existingWashBasins1 = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (existingWashBasins1 == null) {
        break missingId;
      }

      // The view under R.id.quantity must itself be a TextInputLayout; an EditText placed directly
      // under that id would fail the cast.
      id = R.id.quantity;
      TextInputLayout quantity = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      LinearLayout quantityLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.rate;
      TextInputLayout rate = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.toiletType;
      TextView toiletType = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (toiletType == null) {
        break missingId;
      }

      id = R.id.toiletsEt;
      EditText toiletsEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (toiletsEt == null) {
        break missingId;
      }

      id = R.id.urinalType1;
      TextInputLayout urinalType1 = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (urinalType1 == null) {
        break missingId;
      }

      id = R.id.urinalType2;
      TextInputLayout urinalType2 = (TextInputLayout) ViewFinder.findChildViewById(id, rootView);
      if (urinalType2 == null) {
        break missingId;
      }

      id = R.id.urinalsEt;
      EditText urinalsEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (urinalsEt == null) {
        break missingId;
      }

      id = R.id.washBasinsEt;
      EditText washBasinsEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (washBasinsEt == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. Arguments must follow the constructor's
      // parameter order exactly; many share the EditText or TextInputLayout type, so a
      // transposition would compile and silently bind the wrong view.
      return new AlertDialogBinding((RelativeLayout) rootView, add, amountLayout, blockNum, cancel,
          clearData, existingToilets, existingToilets1, existingUrinals, existingUrinals1,
          existingWashBasins, existingWashBasins1, quantity, quantityLayout, rate, rateLayout,
          toiletType, toiletsEt, urinalType1, urinalType2, urinalsEt, washBasinsEt);
    }
    // The message is the fixed prefix plus the resource name of the failing id. For example, a
    // missing clearData yields the name resolved for R.id.clearData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
