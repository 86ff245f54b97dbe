/*
 * Holds typed references to the views of the activity_stainless_steel_tumbler layout, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up each required id from the root in a fixed order. On the first lookup that returns
 * null it stops and throws a NullPointerException naming that id; otherwise it builds one instance
 * whose final fields never change. getRoot and getRootLayout return the same root LinearLayout.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityStainlessSteelTumblerBinding {

  /**
   * The root view of the inflated layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acknowledgement;

  @NonNull
  public final TextView acknowledgementStatus;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final LinearLayout phaseLayout;

  @NonNull
  public final Spinner phaseSpinner;

  @NonNull
  public final EditText remarksET;

  @NonNull
  public final LinearLayout remarksLL;

  @NonNull
  public final TextView remarksTv;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout supplierLayout;

  @NonNull
  public final RelativeLayout supplierRL;

  @NonNull
  public final Spinner supplierSpinner;

  @NonNull
  public final EditText totalCountET;

  @NonNull
  public final LinearLayout totalCountLL;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final LinearLayout yearsLayout;

  @NonNull
  public final Spinner yearsSpinner;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityStainlessSteelTumblerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acknowledgement, @NonNull TextView acknowledgementStatus,
      @NonNull LinearLayout bottomLinear, @NonNull TextView hmHeader,
      @NonNull LinearLayout phaseLayout, @NonNull Spinner phaseSpinner,
      @NonNull EditText remarksET, @NonNull LinearLayout remarksLL, @NonNull TextView remarksTv,
      @NonNull ScrollView scroll, @NonNull Button submit, @NonNull LinearLayout supplierLayout,
      @NonNull RelativeLayout supplierRL, @NonNull Spinner supplierSpinner,
      @NonNull EditText totalCountET, @NonNull LinearLayout totalCountLL,
      @NonNull TextView totalCountTv, @NonNull LinearLayout yearsLayout,
      @NonNull Spinner yearsSpinner) {
    this.rootView = rootView;
    this.acknowledgement = acknowledgement;
    this.acknowledgementStatus = acknowledgementStatus;
    this.bottomLinear = bottomLinear;
    this.hmHeader = hmHeader;
    this.phaseLayout = phaseLayout;
    this.phaseSpinner = phaseSpinner;
    this.remarksET = remarksET;
    this.remarksLL = remarksLL;
    this.remarksTv = remarksTv;
    this.scroll = scroll;
    this.submit = submit;
    this.supplierLayout = supplierLayout;
    this.supplierRL = supplierRL;
    this.supplierSpinner = supplierSpinner;
    this.totalCountET = totalCountET;
    this.totalCountLL = totalCountLL;
    this.totalCountTv = totalCountTv;
    this.yearsLayout = yearsLayout;
    this.yearsSpinner = yearsSpinner;
  }

  /**
   * Returns the same object as getRootLayout, typed as View for callers that need no LinearLayout
   * methods.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * @return The root {@link LinearLayout}, matching {@link ActivityStainlessSteelTumblerBinding#getRoot()}.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityStainlessSteelTumblerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStainlessSteelTumblerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater uses parent only to build LayoutParams and
    // returns the layout's own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_stainless_steel_tumbler, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStainlessSteelTumblerBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names exactly
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only the path where
    // every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.acknowledgement;
      // The cast is checked only at run time: if a view with this id exists but is not a TextView,
      // a ClassCastException is thrown instead of the missing-id error.
      TextView acknowledgement = (TextView) ViewFinder.findView(R.id.acknowledgement, rootView);
      if (acknowledgement == null) {
        break missingId;
      }

      id = R.id.acknowledgementStatus;
      TextView acknowledgementStatus = (TextView) ViewFinder.findView(R.id.acknowledgementStatus, rootView);
      if (acknowledgementStatus == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      // Lookups run in this fixed order and stop at the first null, so if both bottomLinear and
      // hmHeader were absent, only bottomLinear would be reported.
      LinearLayout bottomLinear = (LinearLayout) ViewFinder.findView(R.id.bottomLinear, rootView);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findView(R.id.hmHeader, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.phaseLayout;
      LinearLayout phaseLayout = (LinearLayout) ViewFinder.findView(R.id.phaseLayout, rootView);
      if (phaseLayout == null) {
        break missingId;
      }

      id = R.id.phaseSpinner;
      Spinner phaseSpinner = (Spinner) ViewFinder.findView(R.id.phaseSpinner, rootView);
      if (phaseSpinner == null) {
        break missingId;
      }

      id = R.id.remarksET;
      EditText remarksET = (EditText) ViewFinder.findView(R.id.remarksET, rootView);
      if (remarksET == null) {
        break missingId;
      }

      id = R.id.remarksLL;
      LinearLayout remarksLL = (LinearLayout) ViewFinder.findView(R.id.remarksLL, rootView);
      if (remarksLL == null) {
        break missingId;
      }

      id = R.id.remarksTv;
      TextView remarksTv = (TextView) ViewFinder.findView(R.id.remarksTv, rootView);
      if (remarksTv == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) ViewFinder.findView(R.id.scroll, rootView);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findView(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.supplierLayout;
      LinearLayout supplierLayout = (LinearLayout) ViewFinder.findView(R.id.supplierLayout, rootView);
      if (supplierLayout == null) {
        break missingId;
      }

      id = R.id.supplierRL;
      RelativeLayout supplierRL = (RelativeLayout) ViewFinder.findView(R.id.supplierRL, rootView);
      if (supplierRL == null) {
        break missingId;
      }

      id = R.id.supplierSpinner;
      Spinner supplierSpinner = (Spinner) ViewFinder.findView(R.id.supplierSpinner, rootView);
      if (supplierSpinner == null) {
        break missingId;
      }

      id = R.id.totalCountET;
      EditText totalCountET = (EditText) ViewFinder.findView(R.id.totalCountET, rootView);
      if (totalCountET == null) {
        break missingId;
      }

      id = R.id.totalCountLL;
      LinearLayout totalCountLL = (LinearLayout) ViewFinder.findView(R.id.totalCountLL, rootView);
      if (totalCountLL == null) {
        break missingId;
      }

      id = R.id.totalCountTv;
      TextView totalCountTv = (TextView) ViewFinder.findView(R.id.totalCountTv, rootView);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.yearsLayout;
      LinearLayout yearsLayout = (LinearLayout) ViewFinder.findView(R.id.yearsLayout, rootView);
      if (yearsLayout == null) {
        break missingId;
      }

      id = R.id.yearsSpinner;
      // Last of the nineteen lookups; reaching the return below means all nineteen were non-null.
      Spinner yearsSpinner = (Spinner) ViewFinder.findView(R.id.yearsSpinner, rootView);
      if (yearsSpinner == null) {
        break missingId;
      }

      // rootView itself is not looked up but cast to LinearLayout, so a root of another type fails
      // here with a ClassCastException, after all the lookups have succeeded.
      return new ActivityStainlessSteelTumblerBinding((LinearLayout) rootView, acknowledgement,
          acknowledgementStatus, bottomLinear, hmHeader, phaseLayout, phaseSpinner, remarksET,
          remarksLL, remarksTv, scroll, submit, supplierLayout, supplierRL, supplierSpinner,
          totalCountET, totalCountLL, totalCountTv, yearsLayout, yearsSpinner);
    }
    // getResourceName turns the recorded numeric id into its resource name, so a missing
    // phaseSpinner yields a message ending in the name of the phaseSpinner id rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
