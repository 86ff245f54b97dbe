/*
 * Wraps one inflated row_student_names view tree, whose root is a LinearLayout. It exposes a
 * CheckBox, two text views and an inner LinearLayout found by ID. The inflate overloads create the
 * view tree and hand its root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first ID it cannot find, so an instance never carries a null
 * field.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * ViewBinding for {@code row_student_names.xml}
 */
public final class RowStudentNamesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox awcCheckbox;

  @NonNull
  public final TextView awcIndentValueTxt;

  @NonNull
  public final TextView awcSchoolNameTxt;

  /**
   * A child looked up under awcScools_checkbox_LL, not the root; the root is available only
   * through getRootView.
   */
  @NonNull
  public final LinearLayout awcScoolsCheckboxLL;

  private RowStudentNamesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox awcCheckbox,
      @NonNull TextView awcIndentValueTxt, @NonNull TextView awcSchoolNameTxt,
      @NonNull LinearLayout awcScoolsCheckboxLL) {
    this.rootView = rootView;
    this.awcCheckbox = awcCheckbox;
    this.awcIndentValueTxt = awcIndentValueTxt;
    this.awcSchoolNameTxt = awcSchoolNameTxt;
    this.awcScoolsCheckboxLL = awcScoolsCheckboxLL;
  }

  @NonNull
  public static RowStudentNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached and takes no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RowStudentNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only lends layout parameters; a
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.row_student_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStudentNamesBinding bind(@NonNull View rootView) {
    // Left holding the ID of the failed lookup whenever the block is exited by break.
    int id;
    missingId: {
      // The lookups go awc_checkbox, awcIndentValue_txt, awcSchoolName_txt, awcScools_checkbox_LL.
      // If the checkbox is absent, the exception names awc_checkbox and the text views are never
      // looked up.
      id = R.id.awc_checkbox;
      CheckBox awcCheckbox = (CheckBox) ViewFinder.findView(id, rootView);
      if (awcCheckbox == null) {
        break missingId;
      }

      id = R.id.awcIndentValue_txt;
      TextView awcIndentValueTxt = (TextView) ViewFinder.findView(id, rootView);
      if (awcIndentValueTxt == null) {
        break missingId;
      }

      id = R.id.awcSchoolName_txt;
      TextView awcSchoolNameTxt = (TextView) ViewFinder.findView(id, rootView);
      if (awcSchoolNameTxt == null) {
        break missingId;
      }

      id = R.id.awcScools_checkbox_LL;
      LinearLayout awcScoolsCheckboxLL = (LinearLayout) ViewFinder.findView(id, rootView);
      if (awcScoolsCheckboxLL == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of
      // another type fails here with ClassCastException.
      return new RowStudentNamesBinding((LinearLayout) rootView, awcCheckbox, awcIndentValueTxt,
          awcSchoolNameTxt, awcScoolsCheckboxLL);
    }
    // getResourceName turns the numeric ID left after the break into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
