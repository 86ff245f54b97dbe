/*
 * Inflates or wraps the activity_cleaning_chemicals_anganwadi layout and exposes its LinearLayout
 * root plus nineteen child views as final, typed fields. Both inflate overloads end in bind. bind
 * fetches each child by resource id through ViewFinder.find and checks it for null. Only then does
 * it call the private constructor, so a returned instance holds a non-null reference for every
 * field. One missing child stops binding with a NullPointerException that names that id. There is
 * no static state, so each call yields a new, independent instance.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * it was built from. A re-inflated layout needs a fresh bind.
 */
public final class ActivityCleaningChemicalsAnganwadiBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is what the ViewBinding interface requires.
   * The cast at the end of bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acknowledgement;

  @NonNull
  public final TextView acknowledgementStatus;

  @NonNull
  public final LinearLayout anganwadiLayout;

  @NonNull
  public final Spinner anganwadiSpinner;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView ltr5cansTotal;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final LinearLayout phaseLayout;

  @NonNull
  public final Spinner phaseSpinner;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout yearsLayout;

  @NonNull
  public final Spinner yearsSpinner;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Here
   * the references are just stored in parameter order.
   */
  private ActivityCleaningChemicalsAnganwadiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acknowledgement, @NonNull TextView acknowledgementStatus,
      @NonNull LinearLayout anganwadiLayout, @NonNull Spinner anganwadiSpinner,
      @NonNull LinearLayout bottomLinear, @NonNull LinearLayout linear,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull TextView ltr5cansTotal,
      @NonNull TextView moduleName, @NonNull LinearLayout phaseLayout,
      @NonNull Spinner phaseSpinner, @NonNull TextView quantityText,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull Button submit, @NonNull View view1, @NonNull LinearLayout yearsLayout,
      @NonNull Spinner yearsSpinner) {
    this.rootView = rootView;
    this.acknowledgement = acknowledgement;
    this.acknowledgementStatus = acknowledgementStatus;
    this.anganwadiLayout = anganwadiLayout;
    this.anganwadiSpinner = anganwadiSpinner;
    this.bottomLinear = bottomLinear;
    this.linear = linear;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.ltr5cansTotal = ltr5cansTotal;
    this.moduleName = moduleName;
    this.phaseLayout = phaseLayout;
    this.phaseSpinner = phaseSpinner;
    this.quantityText = quantityText;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.submit = submit;
    this.view1 = view1;
    this.yearsLayout = yearsLayout;
    this.yearsSpinner = yearsSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received. Placing it in a window or parent is the caller's
    // job unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static ActivityCleaningChemicalsAnganwadiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The layout root then gets no layout params from
    // a parent, and the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleaningChemicalsAnganwadiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when a parent is given, so the inflater returns the layout root
    // rather than the parent. The parent only supplies the root's layout params, and attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_cleaning_chemicals_anganwadi, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes through the same lookup path as a view passed to bind by a caller.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree resolves these ids. The view itself must also be a
   * LinearLayout, or the cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityCleaningChemicalsAnganwadiBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    // A failed check breaks out of the labeled block with id still holding the id just tried. Only
    // the path where all nineteen checks pass returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest. For example, if submit and view1 are both missing, submit is reported and view1
      // is never searched.
      id = R.id.acknowledgement;
      TextView acknowledgement = ViewFinder.find(id, rootView);
      if (acknowledgement == null) {
        break missingId;
      }

      id = R.id.acknowledgementStatus;
      TextView acknowledgementStatus = ViewFinder.find(id, rootView);
      if (acknowledgementStatus == null) {
        break missingId;
      }

      id = R.id.anganwadiLayout;
      LinearLayout anganwadiLayout = ViewFinder.find(id, rootView);
      if (anganwadiLayout == null) {
        break missingId;
      }

      id = R.id.anganwadiSpinner;
      Spinner anganwadiSpinner = ViewFinder.find(id, rootView);
      if (anganwadiSpinner == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewFinder.find(id, rootView);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewFinder.find(id, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewFinder.find(id, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewFinder.find(id, rootView);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.ltr5cansTotal;
      TextView ltr5cansTotal = ViewFinder.find(id, rootView);
      if (ltr5cansTotal == null) {
        break missingId;
      }

      id = R.id.moduleName;
      TextView moduleName = ViewFinder.find(id, rootView);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.phaseLayout;
      LinearLayout phaseLayout = ViewFinder.find(id, rootView);
      if (phaseLayout == null) {
        break missingId;
      }

      id = R.id.phaseSpinner;
      Spinner phaseSpinner = ViewFinder.find(id, rootView);
      if (phaseSpinner == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewFinder.find(id, rootView);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.find(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewFinder.find(id, rootView);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.find(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewFinder.find(id, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.yearsLayout;
      LinearLayout yearsLayout = ViewFinder.find(id, rootView);
      if (yearsLayout == null) {
        break missingId;
      }

      id = R.id.yearsSpinner;
      Spinner yearsSpinner = ViewFinder.find(id, rootView);
      if (yearsSpinner == null) {
        break missingId;
      }

      // The cast applies only to the root. A view that contains all nineteen ids but is not itself
      // a LinearLayout fails here.
      return new ActivityCleaningChemicalsAnganwadiBinding((LinearLayout) rootView, acknowledgement,
          acknowledgementStatus, anganwadiLayout, anganwadiSpinner, bottomLinear, linear, linear1,
          linear2, ltr5cansTotal, moduleName, phaseLayout, phaseSpinner, quantityText, recyclerView,
          relativeLayout, submit, view1, yearsLayout, yearsSpinner);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
