/*
 * Binds the incinerator form under a LinearLayout root: three yes/no RadioGroups, each with its
 * own two RadioButtons, plus four LinearLayout sections, a reason Spinner and EditText, a reason
 * label and a submit Button. Either inflate overload inflates activity_incinerator and passes the
 * root to bind. bind resolves all seventeen children in a fixed order and stops at the first one
 * missing. The resulting object sets no listeners or visibility; it only holds final references,
 * so all reading of selections and toggling of sections happens through the public fields.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityIncineratorBinding {
  /**
   * The inflated root itself, returned by both getRoot and getRootLayout. bind stores the view it
   * was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each question has a RadioGroup plus separate Yes and No RadioButton fields. Fields are
   * declared, and looked up in bind, in alphabetical order of their names.
   */
  @NonNull
  public final RadioButton incineratorAvailableNoRadio;

  @NonNull
  public final RadioGroup incineratorAvailableRadioGroup;

  @NonNull
  public final RadioButton incineratorAvailableYesRadio;

  @NonNull
  public final LinearLayout incineratorInstalledLayout;

  @NonNull
  public final RadioButton incineratorInstalledNoRadio;

  @NonNull
  public final RadioGroup incineratorInstalledRadioGroup;

  @NonNull
  public final RadioButton incineratorInstalledYesRadio;

  @NonNull
  public final LinearLayout incineratorWorkingLayout;

  @NonNull
  public final RadioButton incineratorWorkingNoRadio;

  @NonNull
  public final RadioGroup incineratorWorkingRadioGroup;

  @NonNull
  public final RadioButton incineratorWorkingYesRadio;

  @NonNull
  public final LinearLayout otherReasonsLayout;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final LinearLayout reasonSpinnerLayout;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final Button submit;

  /**
   * Convenience overload with no parent. The root therefore gets no parent-derived layout params
   * and is never attached.
   */
  @NonNull
  public static ActivityIncineratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View for callers that only need a
   * View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityIncineratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching.
    // Attaching happens below, and only when asked for, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_incinerator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If attachToParent is true and a child is missing, the root has
    // already been added to parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is why no
   * field is ever null.
   */
  private ActivityIncineratorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton incineratorAvailableNoRadio,
      @NonNull RadioGroup incineratorAvailableRadioGroup,
      @NonNull RadioButton incineratorAvailableYesRadio,
      @NonNull LinearLayout incineratorInstalledLayout,
      @NonNull RadioButton incineratorInstalledNoRadio,
      @NonNull RadioGroup incineratorInstalledRadioGroup,
      @NonNull RadioButton incineratorInstalledYesRadio,
      @NonNull LinearLayout incineratorWorkingLayout,
      @NonNull RadioButton incineratorWorkingNoRadio,
      @NonNull RadioGroup incineratorWorkingRadioGroup,
      @NonNull RadioButton incineratorWorkingYesRadio,
      @NonNull LinearLayout otherReasonsLayout, @NonNull EditText reasonEdit,
      @NonNull Spinner reasonSpinner, @NonNull LinearLayout reasonSpinnerLayout,
      @NonNull TextView reasonText, @NonNull Button submit) {
    this.rootView = rootView;
    this.incineratorAvailableNoRadio = incineratorAvailableNoRadio;
    this.incineratorAvailableRadioGroup = incineratorAvailableRadioGroup;
    this.incineratorAvailableYesRadio = incineratorAvailableYesRadio;
    this.incineratorInstalledLayout = incineratorInstalledLayout;
    this.incineratorInstalledNoRadio = incineratorInstalledNoRadio;
    this.incineratorInstalledRadioGroup = incineratorInstalledRadioGroup;
    this.incineratorInstalledYesRadio = incineratorInstalledYesRadio;
    this.incineratorWorkingLayout = incineratorWorkingLayout;
    this.incineratorWorkingNoRadio = incineratorWorkingNoRadio;
    this.incineratorWorkingRadioGroup = incineratorWorkingRadioGroup;
    this.incineratorWorkingYesRadio = incineratorWorkingYesRadio;
    this.otherReasonsLayout = otherReasonsLayout;
    this.reasonEdit = reasonEdit;
    this.reasonSpinner = reasonSpinner;
    this.reasonSpinnerLayout = reasonSpinnerLayout;
    this.reasonText = reasonText;
    this.submit = submit;
  }

  @NonNull
  public static ActivityIncineratorBinding bind(@NonNull View view) {
    // Declared outside the labeled block so the failure path after it can still read the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, the exception reports
      // whichever comes first here. For example, incineratorAvailableNoRadio is reported before
      // submit.
      id = R.id.incineratorAvailableNoRadio;
      // The cast relies on the id being on a RadioButton. A view of another type under this id
      // gives ClassCastException instead of the missing-id message.
      RadioButton incineratorAvailableNoRadio = (RadioButton) ViewFinder.findChildViewById(id, view);
      if (incineratorAvailableNoRadio == null) {
        break missingId;
      }

      id = R.id.incineratorAvailableRadioGroup;
      RadioGroup incineratorAvailableRadioGroup = (RadioGroup) ViewFinder.findChildViewById(id, view);
      if (incineratorAvailableRadioGroup == null) {
        break missingId;
      }

      id = R.id.incineratorAvailableYesRadio;
      RadioButton incineratorAvailableYesRadio = (RadioButton) ViewFinder.findChildViewById(id, view);
      if (incineratorAvailableYesRadio == null) {
        break missingId;
      }

      id = R.id.incineratorInstalledLayout;
      LinearLayout incineratorInstalledLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (incineratorInstalledLayout == null) {
        break missingId;
      }

      id = R.id.incineratorInstalledNoRadio;
      RadioButton incineratorInstalledNoRadio = (RadioButton) ViewFinder.findChildViewById(id, view);
      if (incineratorInstalledNoRadio == null) {
        break missingId;
      }

      id = R.id.incineratorInstalledRadioGroup;
      RadioGroup incineratorInstalledRadioGroup = (RadioGroup) ViewFinder.findChildViewById(id, view);
      if (incineratorInstalledRadioGroup == null) {
        break missingId;
      }

      id = R.id.incineratorInstalledYesRadio;
      RadioButton incineratorInstalledYesRadio = (RadioButton) ViewFinder.findChildViewById(id, view);
      if (incineratorInstalledYesRadio == null) {
        break missingId;
      }

      id = R.id.incineratorWorkingLayout;
      LinearLayout incineratorWorkingLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (incineratorWorkingLayout == null) {
        break missingId;
      }

      id = R.id.incineratorWorkingNoRadio;
      RadioButton incineratorWorkingNoRadio = (RadioButton) ViewFinder.findChildViewById(id, view);
      if (incineratorWorkingNoRadio == null) {
        break missingId;
      }

      id = R.id.incineratorWorkingRadioGroup;
      RadioGroup incineratorWorkingRadioGroup = (RadioGroup) ViewFinder.findChildViewById(id, view);
      if (incineratorWorkingRadioGroup == null) {
        break missingId;
      }

      id = R.id.incineratorWorkingYesRadio;
      RadioButton incineratorWorkingYesRadio = (RadioButton) ViewFinder.findChildViewById(id, view);
      if (incineratorWorkingYesRadio == null) {
        break missingId;
      }

      id = R.id.otherReasonsLayout;
      LinearLayout otherReasonsLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (otherReasonsLayout == null) {
        break missingId;
      }

      id = R.id.reasonEdit;
      EditText reasonEdit = (EditText) ViewFinder.findChildViewById(id, view);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.reasonSpinner;
      Spinner reasonSpinner = (Spinner) ViewFinder.findChildViewById(id, view);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.reasonSpinnerLayout;
      LinearLayout reasonSpinnerLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
      if (reasonSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.reasonText;
      TextView reasonText = (TextView) ViewFinder.findChildViewById(id, view);
      if (reasonText == null) {
        break missingId;
      }

      // submit is the last check, so a missing Button is reported only if every earlier view was
      // found.
      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, view);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast to LinearLayout
      // is the last thing that can fail.
      return new ActivityIncineratorBinding((LinearLayout) view, incineratorAvailableNoRadio,
          incineratorAvailableRadioGroup, incineratorAvailableYesRadio, incineratorInstalledLayout,
          incineratorInstalledNoRadio, incineratorInstalledRadioGroup, incineratorInstalledYesRadio,
          incineratorWorkingLayout, incineratorWorkingNoRadio, incineratorWorkingRadioGroup,
          incineratorWorkingYesRadio, otherReasonsLayout, reasonEdit, reasonSpinner,
          reasonSpinnerLayout, reasonText, submit);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    // Otherwise it yields the package:type/name form used in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
