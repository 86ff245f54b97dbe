/*
 * Wraps the donar_items_details layout. Its LinearLayout root holds fourteen required children:
 * one TextView, five LinearLayouts, one ImageView, two Buttons, two RadioButtons, two EditTexts
 * and one RadioGroup. Each child is kept in a public final field, so callers use the views
 * directly instead of calling findViewById. Both inflate overloads end in bind, and bind is the
 * only path to the private constructor, so every child field of an instance is non-null. A missing
 * child aborts bind with a NullPointerException naming that id, and a root that is not a
 * LinearLayout fails at the cast.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class DonarItemsDetailsBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout; getRootView and getRoot both return this
   * same object.
   */
  private final LinearLayout rootView;

  public final TextView billDateEt;

  public final LinearLayout buttonnsLayout;

  public final ImageView captureImageIv;

  public final Button dCancel;

  public final RadioButton dNo;

  public final EditText dPersons;

  public final RadioGroup dRadioGroup;

  public final EditText dRemarks;

  public final Button dSubmit;

  public final RadioButton dYes;

  public final LinearLayout dateLayout;

  public final LinearLayout imageLayout;

  public final LinearLayout personsLayout;

  public final LinearLayout remarksLayout;

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent to build layout
   * params from the root's layout attributes; the caller supplies them when adding the view.
   */
  public static DonarItemsDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  /**
   * Returns the root typed as View, delegating to getRootView.
   */
  public View getRoot() {
    return getRootView();
  }

  public static DonarItemsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root rather than the
    // parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.donar_items_details, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  private DonarItemsDetailsBinding(LinearLayout rootView, TextView billDateEt,
      LinearLayout buttonnsLayout, ImageView captureImageIv, Button dCancel, RadioButton dNo,
      EditText dPersons, RadioGroup dRadioGroup, EditText dRemarks, Button dSubmit, RadioButton dYes,
      LinearLayout dateLayout, LinearLayout imageLayout, LinearLayout personsLayout,
      LinearLayout remarksLayout) {
    this.rootView = rootView;
    this.billDateEt = billDateEt;
    this.buttonnsLayout = buttonnsLayout;
    this.captureImageIv = captureImageIv;
    this.dCancel = dCancel;
    this.dNo = dNo;
    this.dPersons = dPersons;
    this.dRadioGroup = dRadioGroup;
    this.dRemarks = dRemarks;
    this.dSubmit = dSubmit;
    this.dYes = dYes;
    this.dateLayout = dateLayout;
    this.imageLayout = imageLayout;
    this.personsLayout = personsLayout;
    this.remarksLayout = remarksLayout;
  }

  /**
   * Looks up each child in a fixed order and returns a binding only when all fourteen are found.
   * It also works on a view inflated elsewhere, as long as that view has these ids and its root is
   * a LinearLayout.
   */
  public static DonarItemsDetailsBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error path.
    missingId: {
      id = R.id.billDateEt;
      TextView billDateEt = ViewFinder.findView(id, rootView);
      if (billDateEt == null) {
        break missingId;
      }

      id = R.id.buttonns_layout;
      LinearLayout buttonnsLayout = ViewFinder.findView(id, rootView);
      if (buttonnsLayout == null) {
        break missingId;
      }

      id = R.id.captureImageIv;
      ImageView captureImageIv = ViewFinder.findView(id, rootView);
      if (captureImageIv == null) {
        break missingId;
      }

      id = R.id.d_cancel;
      Button dCancel = ViewFinder.findView(id, rootView);
      if (dCancel == null) {
        break missingId;
      }

      id = R.id.d_no;
      RadioButton dNo = ViewFinder.findView(id, rootView);
      if (dNo == null) {
        break missingId;
      }

      id = R.id.d_persons;
      EditText dPersons = ViewFinder.findView(id, rootView);
      if (dPersons == null) {
        break missingId;
      }

      id = R.id.d_RadioGroup;
      RadioGroup dRadioGroup = ViewFinder.findView(id, rootView);
      if (dRadioGroup == null) {
        break missingId;
      }

      id = R.id.d_remarks;
      EditText dRemarks = ViewFinder.findView(id, rootView);
      if (dRemarks == null) {
        break missingId;
      }

      id = R.id.d_submit;
      Button dSubmit = ViewFinder.findView(id, rootView);
      if (dSubmit == null) {
        break missingId;
      }

      id = R.id.d_yes;
      RadioButton dYes = ViewFinder.findView(id, rootView);
      if (dYes == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewFinder.findView(id, rootView);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewFinder.findView(id, rootView);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.persons_layout;
      LinearLayout personsLayout = ViewFinder.findView(id, rootView);
      if (personsLayout == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      LinearLayout remarksLayout = ViewFinder.findView(id, rootView);
      if (remarksLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DonarItemsDetailsBinding((LinearLayout) rootView, billDateEt, buttonnsLayout,
          captureImageIv, dCancel, dNo, dPersons, dRadioGroup, dRemarks, dSubmit, dYes, dateLayout,
          imageLayout, personsLayout, remarksLayout);
    }
    // Turns the int id into its resource name in package:type/entry form, so a missing d_submit
    // view is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
