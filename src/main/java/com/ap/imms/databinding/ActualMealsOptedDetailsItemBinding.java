/*
 * Wraps an inflated row layout that holds a class name, enrolled, attended and meals-opted count
 * texts, and one editable count field, exposing each child as a final field. Both inflate
 * overloads build the view tree and end in bind. bind resolves every child before the private
 * constructor runs, so a constructed instance never holds a null child view.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActualMealsOptedDetailsItemBinding {
  /**
   * Root of the inflated row. bind casts the passed view to LinearLayout, so a root of any other
   * type fails with ClassCastException before construction.
   */
  private final LinearLayout rootView;

  public final EditText actualMealsOptedCountValue;

  public final TextView attendedCountValue;

  public final TextView classNameValue;

  public final TextView enrolledCountValue;

  public final TextView mealsOptedCountValue;

  private ActualMealsOptedDetailsItemBinding(LinearLayout rootView, EditText actualMealsOptedCountValue,
      TextView attendedCountValue, TextView classNameValue, TextView enrolledCountValue,
      TextView mealsOptedCountValue) {
    this.rootView = rootView;
    this.actualMealsOptedCountValue = actualMealsOptedCountValue;
    this.attendedCountValue = attendedCountValue;
    this.classNameValue = classNameValue;
    this.enrolledCountValue = enrolledCountValue;
    this.mealsOptedCountValue = mealsOptedCountValue;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActualMealsOptedDetailsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActualMealsOptedDetailsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params; attachToRoot stays false, and
    // attaching is done below by addView. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.actual_meals_opted_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActualMealsOptedDetailsItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks to the single error path after this block, and id still holds the
    // value that failed. For example, if mealsOptedCountValue is absent, id equals
    // R.id.mealsOptedCountValue and the message names that resource.
    missingId: {
      id = R.id.actualMealsOptedCountValue;
      EditText actualMealsOptedCountValue = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (actualMealsOptedCountValue == null) {
        break missingId;
      }

      id = R.id.attendedCountValue;
      TextView attendedCountValue = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (attendedCountValue == null) {
        break missingId;
      }

      id = R.id.classNameValue;
      TextView classNameValue = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (classNameValue == null) {
        break missingId;
      }

      id = R.id.enrolledCountValue;
      TextView enrolledCountValue = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (enrolledCountValue == null) {
        break missingId;
      }

      id = R.id.mealsOptedCountValue;
      TextView mealsOptedCountValue = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (mealsOptedCountValue == null) {
        break missingId;
      }

      return new ActualMealsOptedDetailsItemBinding((LinearLayout) rootView,
          actualMealsOptedCountValue, attendedCountValue, classNameValue, enrolledCountValue,
          mealsOptedCountValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
