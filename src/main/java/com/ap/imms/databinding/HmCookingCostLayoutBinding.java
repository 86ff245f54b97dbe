/*
 * Wraps the hm_cooking_cost_layout layout and holds its root LinearLayout plus 23 named child
 * views. These are four numbered sets of LinearLayout, RadioGroup and yes and no RadioButtons, six
 * remarks TextViews, and a proceed Button. inflate builds the view tree and passes the root to
 * bind. bind checks all 23 children one after another and constructs the binding only when none is
 * null; otherwise it throws a NullPointerException that names the first missing id. Nothing here
 * links a numbered radio group to its buttons or row; the shared number exists only in the names.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class HmCookingCostLayoutBinding {
  /**
   * The same view bind received, cast to LinearLayout; getRoot returns it.
   */
  private final LinearLayout rootView;

  /**
   * linear1 to linear4 are plain fields; their number matches radioGroupN, yesRadioN and noRadioN
   * only by name.
   */
  public final LinearLayout linear1;

  public final LinearLayout linear2;

  public final LinearLayout linear3;

  public final LinearLayout linear4;

  public final RadioButton noRadio1;

  public final RadioButton noRadio2;

  public final RadioButton noRadio3;

  public final RadioButton noRadio4;

  public final Button proceed;

  public final RadioGroup radioGroup1;

  public final RadioGroup radioGroup2;

  public final RadioGroup radioGroup3;

  public final RadioGroup radioGroup4;

  /**
   * remarks has no number and remarks1 to remarks5 follow it, so there are six remarks views in
   * all, each looked up by its own id.
   */
  public final TextView remarks;

  public final TextView remarks1;

  public final TextView remarks2;

  public final TextView remarks3;

  public final TextView remarks4;

  public final TextView remarks5;

  public final RadioButton yesRadio1;

  public final RadioButton yesRadio2;

  public final RadioButton yesRadio3;

  public final RadioButton yesRadio4;

  /**
   * Takes 24 views in field order with the root first. Most parameters share a type with others,
   * so swapping two of the same type would still compile but would assign views to the wrong
   * fields; the only caller, bind, keeps this order.
   */
  private HmCookingCostLayoutBinding(LinearLayout rootView, LinearLayout linear1,
      LinearLayout linear2, LinearLayout linear3, LinearLayout linear4,
      RadioButton noRadio1, RadioButton noRadio2, RadioButton noRadio3,
      RadioButton noRadio4, Button proceed, RadioGroup radioGroup1,
      RadioGroup radioGroup2, RadioGroup radioGroup3,
      RadioGroup radioGroup4, TextView remarks, TextView remarks1,
      TextView remarks2, TextView remarks3, TextView remarks4,
      TextView remarks5, RadioButton yesRadio1, RadioButton yesRadio2,
      RadioButton yesRadio3, RadioButton yesRadio4) {
    this.rootView = rootView;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.noRadio1 = noRadio1;
    this.noRadio2 = noRadio2;
    this.noRadio3 = noRadio3;
    this.noRadio4 = noRadio4;
    this.proceed = proceed;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.radioGroup4 = radioGroup4;
    this.remarks = remarks;
    this.remarks1 = remarks1;
    this.remarks2 = remarks2;
    this.remarks3 = remarks3;
    this.remarks4 = remarks4;
    this.remarks5 = remarks5;
    this.yesRadio1 = yesRadio1;
    this.yesRadio2 = yesRadio2;
    this.yesRadio3 = yesRadio3;
    this.yesRadio4 = yesRadio4;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no parent-made layout params.
   */
  public static HmCookingCostLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HmCookingCostLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does it only when asked. attachToParent
    // set to true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.hm_cooking_cost_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HmCookingCostLayoutBinding bind(View rootView) {
    // Updated before each lookup, so when a break happens it still holds the id that came back
    // null.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, not in layout order. If several views are
      // missing, the one reported is the alphabetically first, for example linear2 before
      // noRadio1.
      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.noRadio1;
      RadioButton noRadio1 = (RadioButton) ViewFinder.findChild(id, rootView);
      if (noRadio1 == null) {
        break missingId;
      }

      id = R.id.noRadio2;
      RadioButton noRadio2 = (RadioButton) ViewFinder.findChild(id, rootView);
      if (noRadio2 == null) {
        break missingId;
      }

      id = R.id.noRadio3;
      RadioButton noRadio3 = (RadioButton) ViewFinder.findChild(id, rootView);
      if (noRadio3 == null) {
        break missingId;
      }

      id = R.id.noRadio4;
      RadioButton noRadio4 = (RadioButton) ViewFinder.findChild(id, rootView);
      if (noRadio4 == null) {
        break missingId;
      }

      id = R.id.proceed;
      // The result is cast to Button, so a view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      Button proceed = (Button) ViewFinder.findChild(id, rootView);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = (RadioGroup) ViewFinder.findChild(id, rootView);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = (RadioGroup) ViewFinder.findChild(id, rootView);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radioGroup3;
      RadioGroup radioGroup3 = (RadioGroup) ViewFinder.findChild(id, rootView);
      if (radioGroup3 == null) {
        break missingId;
      }

      id = R.id.radioGroup4;
      RadioGroup radioGroup4 = (RadioGroup) ViewFinder.findChild(id, rootView);
      if (radioGroup4 == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = (TextView) ViewFinder.findChild(id, rootView);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.remarks1;
      TextView remarks1 = (TextView) ViewFinder.findChild(id, rootView);
      if (remarks1 == null) {
        break missingId;
      }

      id = R.id.remarks2;
      TextView remarks2 = (TextView) ViewFinder.findChild(id, rootView);
      if (remarks2 == null) {
        break missingId;
      }

      id = R.id.remarks3;
      TextView remarks3 = (TextView) ViewFinder.findChild(id, rootView);
      if (remarks3 == null) {
        break missingId;
      }

      id = R.id.remarks4;
      TextView remarks4 = (TextView) ViewFinder.findChild(id, rootView);
      if (remarks4 == null) {
        break missingId;
      }

      id = R.id.remarks5;
      TextView remarks5 = (TextView) ViewFinder.findChild(id, rootView);
      if (remarks5 == null) {
        break missingId;
      }

      // The yes buttons are checked last, so a layout missing only yesRadio1 gets through all 19
      // earlier checks before failing here.
      id = R.id.yesRadio1;
      RadioButton yesRadio1 = (RadioButton) ViewFinder.findChild(id, rootView);
      if (yesRadio1 == null) {
        break missingId;
      }

      id = R.id.yesRadio2;
      RadioButton yesRadio2 = (RadioButton) ViewFinder.findChild(id, rootView);
      if (yesRadio2 == null) {
        break missingId;
      }

      id = R.id.yesRadio3;
      RadioButton yesRadio3 = (RadioButton) ViewFinder.findChild(id, rootView);
      if (yesRadio3 == null) {
        break missingId;
      }

      id = R.id.yesRadio4;
      RadioButton yesRadio4 = (RadioButton) ViewFinder.findChild(id, rootView);
      if (yesRadio4 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new HmCookingCostLayoutBinding((LinearLayout) rootView, linear1, linear2, linear3,
          linear4, noRadio1, noRadio2, noRadio3, noRadio4, proceed, radioGroup1, radioGroup2,
          radioGroup3, radioGroup4, remarks, remarks1, remarks2, remarks3, remarks4, remarks5,
          yesRadio1, yesRadio2, yesRadio3, yesRadio4);
    }
    // Reached only through a break; getResourceName turns id into a name such as
    // com.ap.imms:id/remarks3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
