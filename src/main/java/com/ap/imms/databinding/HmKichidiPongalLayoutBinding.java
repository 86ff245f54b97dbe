/*
 * Wraps the hm_kichidi_pongal_layout layout and holds its root LinearLayout plus ten named
 * children. These are a kichidi and a pongal TextView, each with its own RadioGroup and yes and no
 * RadioButtons by name, a linear1 LinearLayout and a proceed Button. inflate builds the view tree
 * and passes the root to bind. bind looks up each child in alphabetical order and builds the
 * binding only when all ten are present. Otherwise it throws a NullPointerException naming the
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

public final class HmKichidiPongalLayoutBinding {
  private final LinearLayout rootView;

  /**
   * The kichidi and pongal sets are kept as separate fields; nothing here ties a radio group to
   * its buttons beyond the names.
   */
  public final TextView kichidi;

  public final RadioButton kichidiNoRadio;

  public final RadioGroup kichidiRadioGroup;

  public final RadioButton kichidiYesRadio;

  public final LinearLayout linear1;

  public final TextView pongal;

  public final RadioButton pongalNoRadio;

  public final RadioGroup pongalRadioGroup;

  public final RadioButton pongalYesRadio;

  public final Button proceed;

  /**
   * Parameters follow field order with the root first; only bind calls this, and it passes the
   * views in the same order.
   */
  private HmKichidiPongalLayoutBinding(LinearLayout rootView, TextView kichidi,
      RadioButton kichidiNoRadio, RadioGroup kichidiRadioGroup,
      RadioButton kichidiYesRadio, LinearLayout linear1, TextView pongal,
      RadioButton pongalNoRadio, RadioGroup pongalRadioGroup,
      RadioButton pongalYesRadio, Button proceed) {
    this.rootView = rootView;
    this.kichidi = kichidi;
    this.kichidiNoRadio = kichidiNoRadio;
    this.kichidiRadioGroup = kichidiRadioGroup;
    this.kichidiYesRadio = kichidiYesRadio;
    this.linear1 = linear1;
    this.pongal = pongal;
    this.pongalNoRadio = pongalNoRadio;
    this.pongalRadioGroup = pongalRadioGroup;
    this.pongalYesRadio = pongalYesRadio;
    this.proceed = proceed;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HmKichidiPongalLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HmKichidiPongalLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and addView attaches the root when asked.
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.hm_kichidi_pongal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HmKichidiPongalLayoutBinding bind(View rootView) {
    int id;
    // Each break leaves id at the id that just returned null. For example, if only
    // pongalRadioGroup is missing, the seven earlier lookups succeed and the message names
    // pongalRadioGroup.
    missingId: {
      id = R.id.kichidi;
      TextView kichidi = (TextView) ViewFinder.findChild(id, rootView);
      if (kichidi == null) {
        break missingId;
      }

      id = R.id.kichidiNoRadio;
      RadioButton kichidiNoRadio = (RadioButton) ViewFinder.findChild(id, rootView);
      if (kichidiNoRadio == null) {
        break missingId;
      }

      id = R.id.kichidiRadioGroup;
      RadioGroup kichidiRadioGroup = (RadioGroup) ViewFinder.findChild(id, rootView);
      if (kichidiRadioGroup == null) {
        break missingId;
      }

      id = R.id.kichidiYesRadio;
      RadioButton kichidiYesRadio = (RadioButton) ViewFinder.findChild(id, rootView);
      if (kichidiYesRadio == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.pongal;
      TextView pongal = (TextView) ViewFinder.findChild(id, rootView);
      if (pongal == null) {
        break missingId;
      }

      id = R.id.pongalNoRadio;
      RadioButton pongalNoRadio = (RadioButton) ViewFinder.findChild(id, rootView);
      if (pongalNoRadio == null) {
        break missingId;
      }

      id = R.id.pongalRadioGroup;
      RadioGroup pongalRadioGroup = (RadioGroup) ViewFinder.findChild(id, rootView);
      if (pongalRadioGroup == null) {
        break missingId;
      }

      id = R.id.pongalYesRadio;
      RadioButton pongalYesRadio = (RadioButton) ViewFinder.findChild(id, rootView);
      if (pongalYesRadio == null) {
        break missingId;
      }

      // The proceed view is cast to Button; a view of another type with this id throws
      // ClassCastException rather than the missing-view error.
      id = R.id.proceed;
      Button proceed = (Button) ViewFinder.findChild(id, rootView);
      if (proceed == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new HmKichidiPongalLayoutBinding((LinearLayout) rootView, kichidi, kichidiNoRadio,
          kichidiRadioGroup, kichidiYesRadio, linear1, pongal, pongalNoRadio, pongalRadioGroup,
          pongalYesRadio, proceed);
    }
    // Runs only after a break; getResourceName gives a full name such as com.ap.imms:id/kichidi
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
