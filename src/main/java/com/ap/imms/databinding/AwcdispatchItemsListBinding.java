/*
 * Binds the awcdispatch_items_list layout, a LinearLayout whose children include four
 * LinearLayout/TextView pairs for month-year, phase, project name and stock point. inflate creates
 * the tree, and bind resolves the eight children in that pair order, returning a holder only if
 * each is found. Unlike the other holders, the root is cast before any lookup. It is then stored
 * twice, as rootView and as the public field linear.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class AwcdispatchItemsListBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRootLayout() and linear return the same view.
   */
  public final LinearLayout linear;

  public final LinearLayout monthYearAwcLL;

  public final TextView monthYearAwcTxt;

  public final LinearLayout phaseawcLL;

  public final TextView phaseawcTxt;

  public final LinearLayout projectNameawcLL;

  public final TextView projectNameawcTxt;

  public final LinearLayout stockPointawcLL;

  public final TextView stockPointawcTxt;

  public static AwcdispatchItemsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AwcdispatchItemsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Attachment is done by the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.awcdispatch_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  private AwcdispatchItemsListBinding(LinearLayout rootView, LinearLayout linear,
      LinearLayout monthYearAwcLL, TextView monthYearAwcTxt, LinearLayout phaseawcLL,
      TextView phaseawcTxt, LinearLayout projectNameawcLL, TextView projectNameawcTxt,
      LinearLayout stockPointawcLL, TextView stockPointawcTxt) {
    this.rootView = rootView;
    this.linear = linear;
    this.monthYearAwcLL = monthYearAwcLL;
    this.monthYearAwcTxt = monthYearAwcTxt;
    this.phaseawcLL = phaseawcLL;
    this.phaseawcTxt = phaseawcTxt;
    this.projectNameawcLL = projectNameawcLL;
    this.projectNameawcTxt = projectNameawcTxt;
    this.stockPointawcLL = stockPointawcLL;
    this.stockPointawcTxt = stockPointawcTxt;
  }

  public static AwcdispatchItemsListBinding bind(View viewRoot) {
    // The cast happens first, so a root that is not a LinearLayout throws ClassCastException
    // before any missing-view check can run.
    LinearLayout linear = (LinearLayout) viewRoot;
    // Holds the id currently being resolved. For example, if the month-year and phase views are
    // found but projectNameawc_LL is not, i is R.id.projectNameawc_LL when the exception is built.
    int i = R.id.month_year_awc_LL;
    LinearLayout monthYearAwcLL = (LinearLayout) ViewFinder.find(R.id.month_year_awc_LL, viewRoot);
    if (monthYearAwcLL != null) {
      i = R.id.month_year_awc_txt;
      TextView monthYearAwcTxt = (TextView) ViewFinder.find(R.id.month_year_awc_txt, viewRoot);
      if (monthYearAwcTxt != null) {
        i = R.id.phaseawc_LL;
        LinearLayout phaseawcLL = (LinearLayout) ViewFinder.find(R.id.phaseawc_LL, viewRoot);
        if (phaseawcLL != null) {
          i = R.id.phaseawc_txt;
          TextView phaseawcTxt = (TextView) ViewFinder.find(R.id.phaseawc_txt, viewRoot);
          if (phaseawcTxt != null) {
            i = R.id.projectNameawc_LL;
            LinearLayout projectNameawcLL = (LinearLayout) ViewFinder.find(R.id.projectNameawc_LL, viewRoot);
            if (projectNameawcLL != null) {
              i = R.id.projectNameawc_txt;
              TextView projectNameawcTxt = (TextView) ViewFinder.find(R.id.projectNameawc_txt, viewRoot);
              if (projectNameawcTxt != null) {
                i = R.id.stockPointawc_LL;
                LinearLayout stockPointawcLL = (LinearLayout) ViewFinder.find(R.id.stockPointawc_LL, viewRoot);
                if (stockPointawcLL != null) {
                  i = R.id.stockPointawc_txt;
                  TextView stockPointawcTxt = (TextView) ViewFinder.find(R.id.stockPointawc_txt, viewRoot);
                  if (stockPointawcTxt != null) {
                    // linear is passed twice: once as the private root and once as the public
                    // linear field.
                    return new AwcdispatchItemsListBinding(linear, linear, monthYearAwcLL, monthYearAwcTxt, phaseawcLL, phaseawcTxt, projectNameawcLL, projectNameawcTxt, stockPointawcLL, stockPointawcTxt);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached after a null lookup. The message is built from the resource name of the id left
    // in i.
    throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(i)));
  }
}
