/*
 * Wraps the healthcare_list_item layout, whose root LinearLayout holds an item TextView, a
 * RadioGroup and good and bad RadioButtons. inflate creates the layout and hands its root to bind.
 * bind casts the root, looks up the four named children in order, and throws a
 * NullPointerException that names the first child it cannot find.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class HealthcareListItemBinding {
  private final LinearLayout rootView;

  public final RadioButton badRadio;

  public final LinearLayout childLayout;

  public final RadioButton goodRadio;

  public final TextView item;

  public final RadioGroup radioGroup;

  private HealthcareListItemBinding(LinearLayout rootView, RadioButton badRadio,
      LinearLayout childLayout, RadioButton goodRadio, TextView item,
      RadioGroup radioGroup) {
    this.rootView = rootView;
    this.badRadio = badRadio;
    this.childLayout = childLayout;
    this.goodRadio = goodRadio;
    this.item = item;
    this.radioGroup = radioGroup;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HealthcareListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HealthcareListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. addView does any attaching, so both inflate
    // paths reach bind with the same root.
    View root = inflater.inflate(R.layout.healthcare_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HealthcareListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.badRadio;
      // A null here jumps straight to the error below with id still set to badRadio.
      RadioButton badRadio = (RadioButton) ViewFinder.findChild(id, rootView);
      if (badRadio == null) {
        break missingId;
      }

      // The root layout doubles as the child layout.
      LinearLayout childLayout = (LinearLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a LinearLayout
      // throws ClassCastException even though badRadio was found. childLayout itself is never
      // looked up, so it can never be the id reported as missing.
      id = R.id.goodRadio;
      RadioButton goodRadio = (RadioButton) ViewFinder.findChild(id, rootView);
      if (goodRadio == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = (TextView) ViewFinder.findChild(id, rootView);
      if (item == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewFinder.findChild(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      // childLayout and rootView refer to the same object, so getRoot and childLayout return the
      // same view.
      return new HealthcareListItemBinding((LinearLayout) rootView, badRadio, childLayout, goodRadio,
          item, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
