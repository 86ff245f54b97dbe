/*
 * Wraps the inflated activity_mdmrice_receipt layout, whose root is a ConstraintLayout. It exposes
 * thirteen looked-up children plus a second reference to the root itself as final fields. Both
 * inflate overloads delegate to bind, which resolves each id in a fixed order and aborts with a
 * NullPointerException naming the first one it cannot find. Classic widgets (spinners, text views,
 * buttons) sit beside a ComposeView host. The binding holds only view references and keeps no
 * other state.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityMdmriceReceiptBinding {
  /**
   * Same object as the public main field, because both come from the single rootView passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton deleteData;

  /**
   * A host view for Compose content. Nothing in this class sets its content.
   */
  @NonNull
  public final ComposeView firstComposable;

  @NonNull
  public final TextView hmHeaderTv;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Not looked up by id: bind assigns the root view itself here, so main and getRoot() return the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mandalsLayout;

  @NonNull
  public final Spinner mandalsSpinner;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final LinearLayout monthsLayout;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final Spinner yearSpinner;

  @NonNull
  public final TextView yearTv;

  @NonNull
  public final LinearLayout yearsLayout;

  /**
   * Private and called only from bind, after every looked-up argument has passed its null check.
   */
  private ActivityMdmriceReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton deleteData, @NonNull ComposeView firstComposable,
      @NonNull TextView hmHeaderTv, @NonNull LinearLayout linearLayout5,
      @NonNull ConstraintLayout main, @NonNull LinearLayout mandalsLayout,
      @NonNull Spinner mandalsSpinner, @NonNull Spinner monthSpinner, @NonNull TextView monthTv,
      @NonNull LinearLayout monthsLayout, @NonNull AppCompatButton submitBtn,
      @NonNull Spinner yearSpinner, @NonNull TextView yearTv, @NonNull LinearLayout yearsLayout) {
    this.rootView = rootView;
    this.deleteData = deleteData;
    this.firstComposable = firstComposable;
    this.hmHeaderTv = hmHeaderTv;
    this.linearLayout5 = linearLayout5;
    this.main = main;
    this.mandalsLayout = mandalsLayout;
    this.mandalsSpinner = mandalsSpinner;
    this.monthSpinner = monthSpinner;
    this.monthTv = monthTv;
    this.monthsLayout = monthsLayout;
    this.submitBtn = submitBtn;
    this.yearSpinner = yearSpinner;
    this.yearTv = yearTv;
    this.yearsLayout = yearsLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdmriceReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityMdmriceReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than parent.
    // Attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_mdmrice_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id below with a matching widget type. A
   * type mismatch fails its cast with ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static ActivityMdmriceReceiptBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was absent.
    int id;
    missingId: {
      // Some field names drop the underscores of their ids (delete_data, month_tv, year_tv).
      // Renaming an id in the layout changes the R.id constant this code uses, not the field name.
      id = R.id.delete_data;
      AppCompatButton deleteData = (AppCompatButton) ViewFinder.findChildViewById(id, rootView);
      if (deleteData == null) {
        break missingId;
      }

      id = R.id.firstComposable;
      ComposeView firstComposable = (ComposeView) ViewFinder.findChildViewById(id, rootView);
      if (firstComposable == null) {
        break missingId;
      }

      id = R.id.hmHeaderTv;
      TextView hmHeaderTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmHeaderTv == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linearLayout5 == null) {
        break missingId;
      }

      // The root is reused as main with no lookup or null check, so this step can never break out.
      // A root that is not a ConstraintLayout fails here with ClassCastException, before the
      // remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mandalsLayout;
      LinearLayout mandalsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (mandalsLayout == null) {
        break missingId;
      }

      id = R.id.mandalsSpinner;
      Spinner mandalsSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (mandalsSpinner == null) {
        break missingId;
      }

      id = R.id.monthSpinner;
      Spinner monthSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.monthsLayout;
      LinearLayout monthsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (monthsLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = (AppCompatButton) ViewFinder.findChildViewById(id, rootView);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (yearSpinner == null) {
        break missingId;
      }

      id = R.id.year_tv;
      TextView yearTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (yearTv == null) {
        break missingId;
      }

      id = R.id.yearsLayout;
      LinearLayout yearsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (yearsLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same instance already held in
      // main.
      return new ActivityMdmriceReceiptBinding((ConstraintLayout) rootView, deleteData,
          firstComposable, hmHeaderTv, linearLayout5, main, mandalsLayout, mandalsSpinner,
          monthSpinner, monthTv, monthsLayout, submitBtn, yearSpinner, yearTv, yearsLayout);
    }
    // Resolves the failing id to its package:id/entry name. If mandalsSpinner were absent, for
    // example, the name would end in id/mandalsSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
