/*
 * Wraps the hm_custom_alert layout: a root LinearLayout with a linear LinearLayout, a RadioGroup,
 * yes and no RadioButtons, a remarks TextView and a proceed Button. inflate builds the view tree
 * and defers to bind. bind checks the six children in alphabetical order and returns a binding
 * only when all of them are present. Otherwise it throws a NullPointerException that names the
 * first missing id.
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

public final class HmCustomAlertBinding {
  private final LinearLayout rootView;

  public final LinearLayout linear;

  public final RadioButton noRadio;

  public final Button proceed;

  public final RadioGroup radioGroup;

  public final TextView remarks;

  public final RadioButton yesRadio;

  private HmCustomAlertBinding(LinearLayout rootView, LinearLayout linear,
      RadioButton noRadio, Button proceed, RadioGroup radioGroup,
      TextView remarks, RadioButton yesRadio) {
    this.rootView = rootView;
    this.linear = linear;
    this.noRadio = noRadio;
    this.proceed = proceed;
    this.radioGroup = radioGroup;
    this.remarks = remarks;
    this.yesRadio = yesRadio;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HmCustomAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HmCustomAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by addView. A true
    // attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.hm_custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HmCustomAlertBinding bind(View rootView) {
    int id;
    // A break skips the return at the end of this block and falls through to the error below. When
    // the block completes normally it always returns, so the code after it runs only when a view
    // is missing.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (linear == null) {
        break missingId;
      }

      // Checked after linear and before proceed, so when both noRadio and proceed are absent,
      // noRadio is the one reported.
      id = R.id.noRadio;
      RadioButton noRadio = (RadioButton) ViewFinder.findChild(id, rootView);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.proceed;
      Button proceed = (Button) ViewFinder.findChild(id, rootView);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewFinder.findChild(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = (TextView) ViewFinder.findChild(id, rootView);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.yesRadio;
      RadioButton yesRadio = (RadioButton) ViewFinder.findChild(id, rootView);
      if (yesRadio == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // when all six children were found.
      return new HmCustomAlertBinding((LinearLayout) rootView, linear, noRadio, proceed, radioGroup,
          remarks, yesRadio);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a full name
    // such as com.ap.imms:id/remarks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
