/*
 * Binds egg_indent_list_item: a LinearLayout root with five TextViews, one ImageView and one
 * EditText, each found by id and exposed as a public final field. inflate creates the hierarchy
 * and hands its root to bind, and bind can also be called directly on a row that is already
 * inflated. Field references are fixed at construction, so an instance keeps pointing at the same
 * view objects.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class EggIndentListItemBinding {
  private final LinearLayout rootView;

  public final TextView currentDaysText;

  public final TextView currentRequirement;

  public final TextView eggsRequired;

  public final TextView enrollment;

  public final ImageView imageBtn;

  public final EditText suppliedQty;

  public final TextView workingDays;

  /**
   * Shorthand for inflating without a parent; the returned root is not attached to anything.
   */
  public static EggIndentListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static EggIndentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.egg_indent_list_item, parent, false);
    // The root is added to parent only when attachToParent is true; parent must then be non-null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  private EggIndentListItemBinding(LinearLayout rootView, TextView currentDaysText,
      TextView currentRequirement, TextView eggsRequired, TextView enrollment, ImageView imageBtn,
      EditText suppliedQty, TextView workingDays) {
    this.rootView = rootView;
    this.currentDaysText = currentDaysText;
    this.currentRequirement = currentRequirement;
    this.eggsRequired = eggsRequired;
    this.enrollment = enrollment;
    this.imageBtn = imageBtn;
    this.suppliedQty = suppliedQty;
    this.workingDays = workingDays;
  }

  /**
   * Performs seven lookups in a fixed order and stops at the first null result.
   */
  public static EggIndentListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.currentDaysText;
      TextView currentDaysText = ViewFinder.findView(id, rootView);
      if (currentDaysText == null) {
        break missingId;
      }

      id = R.id.currentRequirement;
      TextView currentRequirement = ViewFinder.findView(id, rootView);
      if (currentRequirement == null) {
        break missingId;
      }

      id = R.id.eggsRequired;
      TextView eggsRequired = ViewFinder.findView(id, rootView);
      if (eggsRequired == null) {
        break missingId;
      }

      id = R.id.enrollment;
      TextView enrollment = ViewFinder.findView(id, rootView);
      if (enrollment == null) {
        break missingId;
      }

      id = R.id.imageBtn;
      ImageView imageBtn = ViewFinder.findView(id, rootView);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.suppliedQty;
      EditText suppliedQty = ViewFinder.findView(id, rootView);
      if (suppliedQty == null) {
        break missingId;
      }

      id = R.id.workingDays;
      TextView workingDays = ViewFinder.findView(id, rootView);
      if (workingDays == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the root cast throws ClassCastException if
      // the row's root is not a LinearLayout.
      return new EggIndentListItemBinding((LinearLayout) rootView, currentDaysText,
          currentRequirement, eggsRequired, enrollment, imageBtn, suppliedQty, workingDays);
    }
    // Because id is reassigned before each lookup, this resolves the id that failed, e.g.
    // R.id.suppliedQty when that was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
