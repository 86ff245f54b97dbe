/*
 * Holds the views of the awcdispatchform_items_list layout, whose root is a RelativeLayout. The
 * children come in four groups, each with a LinearLayout container and text views: a spinner
 * group, a date-picker group, an edit-text group whose value view is an EditText, and a plain text
 * group. inflate produces the root and passes it to bind, which resolves twelve ids in a fixed
 * order and builds the holder only when all are present. A missing view stops the chain and raises
 * a NullPointerException naming that id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class AwcdispatchformItemsListBinding {
  /**
   * The root type is RelativeLayout, so getRootLayout returns that type rather than a
   * LinearLayout.
   */
  private final RelativeLayout rootView;

  /**
   * The only field whose name starts with a capital letter. It is bound from the id SpinnerAWC_ll.
   */
  public final LinearLayout SpinnerAWCLl;

  public final LinearLayout datePickertextAWCLl;

  public final TextView datePickertextAWCTxt;

  public final TextView datePickertextValueAWCTxt;

  public final LinearLayout editTextAWCLl;

  public final TextView edttxtAWCEt;

  public final EditText edttxtAWCValueEt;

  /**
   * Typed as TextView, so callers get only TextView methods unless they cast further.
   */
  public final TextView spinnerAWC;

  public final TextView spinnerAWCTxt;

  public final LinearLayout textAWCLl;

  public final TextView textAWCTxt;

  public final TextView textValueAWCTxt;

  public static AwcdispatchformItemsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AwcdispatchformItemsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the result is a detached root. With true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.awcdispatchform_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  private AwcdispatchformItemsListBinding(RelativeLayout rootView, LinearLayout SpinnerAWCLl,
      LinearLayout datePickertextAWCLl, TextView datePickertextAWCTxt,
      TextView datePickertextValueAWCTxt, LinearLayout editTextAWCLl, TextView edttxtAWCEt,
      EditText edttxtAWCValueEt, TextView spinnerAWC, TextView spinnerAWCTxt,
      LinearLayout textAWCLl, TextView textAWCTxt, TextView textValueAWCTxt) {
    this.rootView = rootView;
    this.SpinnerAWCLl = SpinnerAWCLl;
    this.datePickertextAWCLl = datePickertextAWCLl;
    this.datePickertextAWCTxt = datePickertextAWCTxt;
    this.datePickertextValueAWCTxt = datePickertextValueAWCTxt;
    this.editTextAWCLl = editTextAWCLl;
    this.edttxtAWCEt = edttxtAWCEt;
    this.edttxtAWCValueEt = edttxtAWCValueEt;
    this.spinnerAWC = spinnerAWC;
    this.spinnerAWCTxt = spinnerAWCTxt;
    this.textAWCLl = textAWCLl;
    this.textAWCTxt = textAWCTxt;
    this.textValueAWCTxt = textValueAWCTxt;
  }

  public static AwcdispatchformItemsListBinding bind(View viewRoot) {
    // i is reassigned before each of the twelve lookups so the exception names the first one that
    // fails. For example, if all views up to edttxtAWCValue_et are found but spinnerAWC is not, i
    // is R.id.spinnerAWC.
    int i = R.id.SpinnerAWC_ll;
    LinearLayout SpinnerAWCLl = (LinearLayout) ViewFinder.find(R.id.SpinnerAWC_ll, viewRoot);
    if (SpinnerAWCLl != null) {
      i = R.id.datePickertextAWC_ll;
      LinearLayout datePickertextAWCLl = (LinearLayout) ViewFinder.find(R.id.datePickertextAWC_ll, viewRoot);
      if (datePickertextAWCLl != null) {
        i = R.id.datePickertextAWC_txt;
        TextView datePickertextAWCTxt = (TextView) ViewFinder.find(R.id.datePickertextAWC_txt, viewRoot);
        if (datePickertextAWCTxt != null) {
          i = R.id.datePickertextValueAWC_txt;
          TextView datePickertextValueAWCTxt = (TextView) ViewFinder.find(R.id.datePickertextValueAWC_txt, viewRoot);
          if (datePickertextValueAWCTxt != null) {
            i = R.id.editTextAWC_ll;
            LinearLayout editTextAWCLl = (LinearLayout) ViewFinder.find(R.id.editTextAWC_ll, viewRoot);
            if (editTextAWCLl != null) {
              i = R.id.edttxtAWC_et;
              TextView edttxtAWCEt = (TextView) ViewFinder.find(R.id.edttxtAWC_et, viewRoot);
              if (edttxtAWCEt != null) {
                i = R.id.edttxtAWCValue_et;
                // The value view of the edit-text group is the only child cast to EditText. The
                // other text views are bound as TextView.
                EditText edttxtAWCValueEt = (EditText) ViewFinder.find(R.id.edttxtAWCValue_et, viewRoot);
                if (edttxtAWCValueEt != null) {
                  i = R.id.spinnerAWC;
                  TextView spinnerAWC = (TextView) ViewFinder.find(R.id.spinnerAWC, viewRoot);
                  if (spinnerAWC != null) {
                    i = R.id.spinnerAWC_txt;
                    TextView spinnerAWCTxt = (TextView) ViewFinder.find(R.id.spinnerAWC_txt, viewRoot);
                    if (spinnerAWCTxt != null) {
                      i = R.id.textAWC_ll;
                      LinearLayout textAWCLl = (LinearLayout) ViewFinder.find(R.id.textAWC_ll, viewRoot);
                      if (textAWCLl != null) {
                        i = R.id.textAWC_txt;
                        TextView textAWCTxt = (TextView) ViewFinder.find(R.id.textAWC_txt, viewRoot);
                        if (textAWCTxt != null) {
                          i = R.id.textValueAWC_txt;
                          TextView textValueAWCTxt = (TextView) ViewFinder.find(R.id.textValueAWC_txt, viewRoot);
                          if (textValueAWCTxt != null) {
                            // The cast to RelativeLayout is checked only here, after every lookup
                            // succeeds. A root of another type throws ClassCastException.
                            return new AwcdispatchformItemsListBinding((RelativeLayout) viewRoot, SpinnerAWCLl, datePickertextAWCLl, datePickertextAWCTxt, datePickertextValueAWCTxt, editTextAWCLl, edttxtAWCEt, edttxtAWCValueEt, spinnerAWC, spinnerAWCTxt, textAWCLl, textAWCTxt, textValueAWCTxt);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any of the nested checks fails. i still holds the id of that failed lookup, and
    // getResourceName turns it into the name shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(i)));
  }
}
