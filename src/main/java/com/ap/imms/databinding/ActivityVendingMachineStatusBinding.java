/*
 * Binds the activity_vending_machine_status layout to seventeen final fields. The layout is a
 * LinearLayout root holding a reason spinner and text entry, a submit button, container layouts,
 * radio groups and radio buttons. Either inflate overload inflates the layout and passes the root
 * to bind. bind fetches each view by id through ViewFinder in alphabetical field order, casting
 * each to its widget class, and stops at the first id it cannot find, throwing a
 * NullPointerException that names it. It calls the private constructor only when every lookup
 * succeeds, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityVendingMachineStatusBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind; returned by getRoot and not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final RadioButton vendingAvailableNoRadio;

  @NonNull
  public final RadioButton vendingAvailableYesRadio;

  @NonNull
  public final LinearLayout vendingInstalledLayout;

  @NonNull
  public final RadioButton vendingInstalledNoRadio;

  /**
   * Typed as RadioGroup, apart from the RadioButton fields, so callers can read the checked state
   * from the group or from each button.
   */
  @NonNull
  public final RadioGroup vendingInstalledRadioGroup;

  @NonNull
  public final RadioButton vendingInstalledYesRadio;

  @NonNull
  public final RadioGroup vendingMcReceivedRadioGroup;

  @NonNull
  public final LinearLayout vendingWorkingLayout;

  @NonNull
  public final RadioButton vendingWorkingNoRadio;

  @NonNull
  public final RadioGroup vendingWorkingRadioGroup;

  @NonNull
  public final RadioButton vendingWorkingYesRadio;

  /**
   * Private; bind is its only caller, and it passes views already checked against null, in the
   * same order as the fields.
   */
  private ActivityVendingMachineStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otherReasonsLayout, @NonNull EditText reasonEdit,
      @NonNull Spinner reasonSpinner, @NonNull LinearLayout reasonSpinnerLayout,
      @NonNull TextView reasonText, @NonNull Button submit,
      @NonNull RadioButton vendingAvailableNoRadio,
      @NonNull RadioButton vendingAvailableYesRadio,
      @NonNull LinearLayout vendingInstalledLayout,
      @NonNull RadioButton vendingInstalledNoRadio,
      @NonNull RadioGroup vendingInstalledRadioGroup,
      @NonNull RadioButton vendingInstalledYesRadio,
      @NonNull RadioGroup vendingMcReceivedRadioGroup,
      @NonNull LinearLayout vendingWorkingLayout, @NonNull RadioButton vendingWorkingNoRadio,
      @NonNull RadioGroup vendingWorkingRadioGroup,
      @NonNull RadioButton vendingWorkingYesRadio) {
    this.rootView = rootView;
    this.otherReasonsLayout = otherReasonsLayout;
    this.reasonEdit = reasonEdit;
    this.reasonSpinner = reasonSpinner;
    this.reasonSpinnerLayout = reasonSpinnerLayout;
    this.reasonText = reasonText;
    this.submit = submit;
    this.vendingAvailableNoRadio = vendingAvailableNoRadio;
    this.vendingAvailableYesRadio = vendingAvailableYesRadio;
    this.vendingInstalledLayout = vendingInstalledLayout;
    this.vendingInstalledNoRadio = vendingInstalledNoRadio;
    this.vendingInstalledRadioGroup = vendingInstalledRadioGroup;
    this.vendingInstalledYesRadio = vendingInstalledYesRadio;
    this.vendingMcReceivedRadioGroup = vendingMcReceivedRadioGroup;
    this.vendingWorkingLayout = vendingWorkingLayout;
    this.vendingWorkingNoRadio = vendingWorkingNoRadio;
    this.vendingWorkingRadioGroup = vendingWorkingRadioGroup;
    this.vendingWorkingYesRadio = vendingWorkingYesRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVendingMachineStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root gets no parent-derived layout params and must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVendingMachineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is a separate step, so the returned view is
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_vending_machine_status, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVendingMachineStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so a break carries the exact missing id out of
    // the block. For example, if reasonSpinner is missing, the two earlier lookups have succeeded,
    // id holds R.id.reasonSpinner at the break, and the remaining fourteen lookups are skipped.
    missingId: {
      id = R.id.otherReasonsLayout;
      LinearLayout otherReasonsLayout = (LinearLayout) ViewFinder.findView(R.id.otherReasonsLayout,rootView);
      if (otherReasonsLayout == null) {
        break missingId;
      }

      id = R.id.reasonEdit;
      EditText reasonEdit = (EditText) ViewFinder.findView(R.id.reasonEdit,rootView);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.reasonSpinner;
      // If a view with this id exists but is not a Spinner, the cast throws ClassCastException
      // rather than reaching the missing-view path.
      Spinner reasonSpinner = (Spinner) ViewFinder.findView(R.id.reasonSpinner,rootView);
      if (reasonSpinner == null) {
        break missingId;
      }

      id = R.id.reasonSpinnerLayout;
      LinearLayout reasonSpinnerLayout = (LinearLayout) ViewFinder.findView(R.id.reasonSpinnerLayout,rootView);
      if (reasonSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.reasonText;
      TextView reasonText = (TextView) ViewFinder.findView(R.id.reasonText,rootView);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findView(R.id.submit,rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.vendingAvailableNoRadio;
      RadioButton vendingAvailableNoRadio = (RadioButton) ViewFinder.findView(R.id.vendingAvailableNoRadio,rootView);
      if (vendingAvailableNoRadio == null) {
        break missingId;
      }

      id = R.id.vendingAvailableYesRadio;
      RadioButton vendingAvailableYesRadio = (RadioButton) ViewFinder.findView(R.id.vendingAvailableYesRadio,rootView);
      if (vendingAvailableYesRadio == null) {
        break missingId;
      }

      id = R.id.vendingInstalledLayout;
      LinearLayout vendingInstalledLayout = (LinearLayout) ViewFinder.findView(R.id.vendingInstalledLayout,rootView);
      if (vendingInstalledLayout == null) {
        break missingId;
      }

      id = R.id.vendingInstalledNoRadio;
      RadioButton vendingInstalledNoRadio = (RadioButton) ViewFinder.findView(R.id.vendingInstalledNoRadio,rootView);
      if (vendingInstalledNoRadio == null) {
        break missingId;
      }

      id = R.id.vendingInstalledRadioGroup;
      // Groups and buttons are looked up independently by id; nothing here checks that a given
      // button sits inside a given group.
      RadioGroup vendingInstalledRadioGroup = (RadioGroup) ViewFinder.findView(R.id.vendingInstalledRadioGroup,rootView);
      if (vendingInstalledRadioGroup == null) {
        break missingId;
      }

      id = R.id.vendingInstalledYesRadio;
      RadioButton vendingInstalledYesRadio = (RadioButton) ViewFinder.findView(R.id.vendingInstalledYesRadio,rootView);
      if (vendingInstalledYesRadio == null) {
        break missingId;
      }

      id = R.id.vendingMcReceivedRadioGroup;
      RadioGroup vendingMcReceivedRadioGroup = (RadioGroup) ViewFinder.findView(R.id.vendingMcReceivedRadioGroup,rootView);
      if (vendingMcReceivedRadioGroup == null) {
        break missingId;
      }

      id = R.id.vendingWorkingLayout;
      LinearLayout vendingWorkingLayout = (LinearLayout) ViewFinder.findView(R.id.vendingWorkingLayout,rootView);
      if (vendingWorkingLayout == null) {
        break missingId;
      }

      id = R.id.vendingWorkingNoRadio;
      RadioButton vendingWorkingNoRadio = (RadioButton) ViewFinder.findView(R.id.vendingWorkingNoRadio,rootView);
      if (vendingWorkingNoRadio == null) {
        break missingId;
      }

      id = R.id.vendingWorkingRadioGroup;
      RadioGroup vendingWorkingRadioGroup = (RadioGroup) ViewFinder.findView(R.id.vendingWorkingRadioGroup,rootView);
      if (vendingWorkingRadioGroup == null) {
        break missingId;
      }

      id = R.id.vendingWorkingYesRadio;
      // Last lookup; only when it passes is the constructor below reached.
      RadioButton vendingWorkingYesRadio = (RadioButton) ViewFinder.findView(R.id.vendingWorkingYesRadio,rootView);
      if (vendingWorkingYesRadio == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order. The
      // root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityVendingMachineStatusBinding((LinearLayout) rootView, otherReasonsLayout,
          reasonEdit, reasonSpinner, reasonSpinnerLayout, reasonText, submit,
          vendingAvailableNoRadio, vendingAvailableYesRadio, vendingInstalledLayout,
          vendingInstalledNoRadio, vendingInstalledRadioGroup, vendingInstalledYesRadio,
          vendingMcReceivedRadioGroup, vendingWorkingLayout, vendingWorkingNoRadio,
          vendingWorkingRadioGroup, vendingWorkingYesRadio);
    }
    // Reached only by a break, with id naming the first view not found. getResourceName turns it
    // into a readable resource name for the message, and it throws Resources.NotFoundException
    // itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
