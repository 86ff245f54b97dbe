/*
 * Wraps the diet-schools layout in typed view references. The inflate overloads build the view
 * tree from R.layout.activity_diet_schools and pass its root to bind. bind looks up eleven child
 * views by id and hands them, with the root, to the private constructor. Every field is final and
 * set once, so a binding describes exactly one inflated tree and stays tied to it.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityDietSchoolsBinding {
  /**
   * The same object bind received, cast to LinearLayout; it is kept private and reached only
   * through getRoot.
   */
  private final LinearLayout rootView;

  public final EditText chikki;

  public final LinearLayout chikkiLayout;

  public final TextView date;

  public final LinearLayout dateLayout;

  public final EditText eggs;

  public final LinearLayout eggsLayout;

  public final EditText enrolment;

  public final LinearLayout enrolmentLayout;

  public final EditText meals;

  public final LinearLayout mealsLayout;

  public final Button submit;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * this runs.
   */
  private ActivityDietSchoolsBinding(LinearLayout rootView, EditText chikki,
      LinearLayout chikkiLayout, TextView date,
      LinearLayout dateLayout, EditText eggs, LinearLayout eggsLayout,
      EditText enrolment, LinearLayout enrolmentLayout,
      EditText meals, LinearLayout mealsLayout, Button submit) {
    this.rootView = rootView;
    this.chikki = chikki;
    this.chikkiLayout = chikkiLayout;
    this.date = date;
    this.dateLayout = dateLayout;
    this.eggs = eggs;
    this.eggsLayout = eggsLayout;
    this.enrolment = enrolment;
    this.enrolmentLayout = enrolmentLayout;
    this.meals = meals;
    this.mealsLayout = mealsLayout;
    this.submit = submit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params written on the XML root are not applied to it.
   */
  public static ActivityDietSchoolsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDietSchoolsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // which is the view bind must cast; attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_diet_schools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDietSchoolsBinding bind(View rootView) {
    // Each required child is looked up in turn; id holds the one being checked for the error message.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return and falling through to
    // the error lines. Checks run in alphabetical order of the fields, so when several views are
    // absent the first in that order is reported. For example, with eggs and meals both missing,
    // id is R.id.eggs when the break happens.
    missingId: {
      id = R.id.chikki;
      EditText chikki = ViewFinder.findView(R.id.chikki, rootView);
      if (chikki == null) {
        break missingId;
      }

      id = R.id.chikkiLayout;
      LinearLayout chikkiLayout = ViewFinder.findView(R.id.chikkiLayout, rootView);
      if (chikkiLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewFinder.findView(R.id.date, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewFinder.findView(R.id.dateLayout, rootView);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.eggs;
      EditText eggs = ViewFinder.findView(R.id.eggs, rootView);
      if (eggs == null) {
        break missingId;
      }

      id = R.id.eggsLayout;
      LinearLayout eggsLayout = ViewFinder.findView(R.id.eggsLayout, rootView);
      if (eggsLayout == null) {
        break missingId;
      }

      id = R.id.enrolment;
      EditText enrolment = ViewFinder.findView(R.id.enrolment, rootView);
      if (enrolment == null) {
        break missingId;
      }

      id = R.id.enrolmentLayout;
      LinearLayout enrolmentLayout = ViewFinder.findView(R.id.enrolmentLayout, rootView);
      if (enrolmentLayout == null) {
        break missingId;
      }

      id = R.id.meals;
      EditText meals = ViewFinder.findView(R.id.meals, rootView);
      if (meals == null) {
        break missingId;
      }

      id = R.id.mealsLayout;
      LinearLayout mealsLayout = ViewFinder.findView(R.id.mealsLayout, rootView);
      if (mealsLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.findView(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast assumes the layout's root
      // is a LinearLayout and throws ClassCastException if it is not.
      return new ActivityDietSchoolsBinding((LinearLayout) rootView, chikki, chikkiLayout, date,
          dateLayout, eggs, eggsLayout, enrolment, enrolmentLayout, meals, mealsLayout, submit);
    }
    // Converts the numeric id of the missing view into its resource name, so the message names the
    // view; no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
