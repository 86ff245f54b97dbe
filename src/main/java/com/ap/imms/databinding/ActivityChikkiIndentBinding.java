/*
 * Keeps direct references to the widgets of the activity_chikki_indent layout, so callers reach
 * each one through a final field instead of looking views up again. A caller either inflates the
 * layout with one of the two inflate methods or passes an already inflated root to bind. Both
 * paths end in bind, which finds every required child and only then calls the private constructor.
 * Once built, the object does not change: every field is final and non-null, and getRoot returns
 * the view to set as content or add to a container.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Instances come only from bind, so anyone holding one can rely on all twenty-eight child fields
 * being set.
 */
public final class ActivityChikkiIndentBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allotedER;

  @NonNull
  public final TextView allotedQty;

  @NonNull
  public final TextView alreadySubmitted;

  @NonNull
  public final LinearLayout class11to12Layout;

  @NonNull
  public final LinearLayout class1to10Layout;

  @NonNull
  public final TextView closingBalance;

  @NonNull
  public final TextView closingBalanceER;

  @NonNull
  public final TextView consumptionER;

  @NonNull
  public final TextView consumptionQty;

  @NonNull
  public final TextView currentFortnight;

  @NonNull
  public final TextView currentRequirement;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView eggsRequired;

  @NonNull
  public final TextView enrollment;

  @NonNull
  public final LinearLayout expiryDateLayout;

  @NonNull
  public final TextView expiryDateTv;

  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final TextView lastFortnight;

  @NonNull
  public final Button scan;

  @NonNull
  public final Button submitER;

  @NonNull
  public final EditText suppliedQty;

  @NonNull
  public final EditText suppliedQtyFor11to12;

  @NonNull
  public final Spinner supplierER;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final EditText toBeReceivedER;

  @NonNull
  public final TextView voucher;

  @NonNull
  public final TextView voucher11to12;

  @NonNull
  public final TextView workingDays;

  /**
   * Private so that the null checks in bind cannot be skipped; it only stores the arguments, in
   * the order they are listed.
   */
  private ActivityChikkiIndentBinding(@NonNull LinearLayout rootView, @NonNull TextView allotedER,
      @NonNull TextView allotedQty, @NonNull TextView alreadySubmitted,
      @NonNull LinearLayout class11to12Layout, @NonNull LinearLayout class1to10Layout,
      @NonNull TextView closingBalance, @NonNull TextView closingBalanceER,
      @NonNull TextView consumptionER, @NonNull TextView consumptionQty,
      @NonNull TextView currentFortnight, @NonNull TextView currentRequirement,
      @NonNull TextView dateView, @NonNull TextView eggsRequired, @NonNull TextView enrollment,
      @NonNull LinearLayout expiryDateLayout, @NonNull TextView expiryDateTv,
      @NonNull ImageView imageBtn, @NonNull TextView lastFortnight, @NonNull Button scan,
      @NonNull Button submitER, @NonNull EditText suppliedQty,
      @NonNull EditText suppliedQtyFor11to12, @NonNull Spinner supplierER,
      @NonNull TextView supplierName, @NonNull EditText toBeReceivedER, @NonNull TextView voucher,
      @NonNull TextView voucher11to12, @NonNull TextView workingDays) {
    this.rootView = rootView;
    this.allotedER = allotedER;
    this.allotedQty = allotedQty;
    this.alreadySubmitted = alreadySubmitted;
    this.class11to12Layout = class11to12Layout;
    this.class1to10Layout = class1to10Layout;
    this.closingBalance = closingBalance;
    this.closingBalanceER = closingBalanceER;
    this.consumptionER = consumptionER;
    this.consumptionQty = consumptionQty;
    this.currentFortnight = currentFortnight;
    this.currentRequirement = currentRequirement;
    this.dateView = dateView;
    this.eggsRequired = eggsRequired;
    this.enrollment = enrollment;
    this.expiryDateLayout = expiryDateLayout;
    this.expiryDateTv = expiryDateTv;
    this.imageBtn = imageBtn;
    this.lastFortnight = lastFortnight;
    this.scan = scan;
    this.submitER = submitER;
    this.suppliedQty = suppliedQty;
    this.suppliedQtyFor11to12 = suppliedQtyFor11to12;
    this.supplierER = supplierER;
    this.supplierName = supplierName;
    this.toBeReceivedER = toBeReceivedER;
    this.voucher = voucher;
    this.voucher11to12 = voucher11to12;
    this.workingDays = workingDays;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; this is
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityChikkiIndentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChikkiIndentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. A given parent only supplies
    // matching layout parameters, and attaching happens separately below, so the value handed to
    // bind is the inflated root itself rather than the parent the inflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.activity_chikki_indent, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in field order and builds the binding only if every
   * lookup finds a view; otherwise it throws, naming the first child that is missing.
   */
  @NonNull
  public static ActivityChikkiIndentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block is a single exit for failures: any null result breaks out, skips the
    // constructor call and falls through to the exception after the block.
    missingId: {
      id = R.id.allotedER;
      // Each result is cast to the field's widget type, so a view with the right id but the wrong
      // type throws ClassCastException instead of the missing-view error.
      TextView allotedER = (TextView) ViewFinder.findView(R.id.allotedER, rootView);
      if (allotedER == null) {
        break missingId;
      }

      id = R.id.allotedQty;
      TextView allotedQty = (TextView) ViewFinder.findView(R.id.allotedQty, rootView);
      if (allotedQty == null) {
        break missingId;
      }

      id = R.id.alreadySubmitted;
      TextView alreadySubmitted = (TextView) ViewFinder.findView(R.id.alreadySubmitted, rootView);
      if (alreadySubmitted == null) {
        break missingId;
      }

      id = R.id.class11to12Layout;
      LinearLayout class11to12Layout = (LinearLayout) ViewFinder.findView(R.id.class11to12Layout, rootView);
      if (class11to12Layout == null) {
        break missingId;
      }

      id = R.id.class1to10Layout;
      LinearLayout class1to10Layout = (LinearLayout) ViewFinder.findView(R.id.class1to10Layout, rootView);
      if (class1to10Layout == null) {
        break missingId;
      }

      id = R.id.closingBalance;
      TextView closingBalance = (TextView) ViewFinder.findView(R.id.closingBalance, rootView);
      if (closingBalance == null) {
        break missingId;
      }

      id = R.id.closingBalanceER;
      TextView closingBalanceER = (TextView) ViewFinder.findView(R.id.closingBalanceER, rootView);
      if (closingBalanceER == null) {
        break missingId;
      }

      id = R.id.consumptionER;
      TextView consumptionER = (TextView) ViewFinder.findView(R.id.consumptionER, rootView);
      if (consumptionER == null) {
        break missingId;
      }

      id = R.id.consumptionQty;
      TextView consumptionQty = (TextView) ViewFinder.findView(R.id.consumptionQty, rootView);
      if (consumptionQty == null) {
        break missingId;
      }

      // The resource id is current_fortnight while the field is currentFortnight; renaming the id
      // in the layout means changing this lookup, not the field.
      id = R.id.current_fortnight;
      TextView currentFortnight = (TextView) ViewFinder.findView(R.id.current_fortnight, rootView);
      if (currentFortnight == null) {
        break missingId;
      }

      id = R.id.currentRequirement;
      TextView currentRequirement = (TextView) ViewFinder.findView(R.id.currentRequirement, rootView);
      if (currentRequirement == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = (TextView) ViewFinder.findView(R.id.dateView, rootView);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.eggsRequired;
      TextView eggsRequired = (TextView) ViewFinder.findView(R.id.eggsRequired, rootView);
      if (eggsRequired == null) {
        break missingId;
      }

      id = R.id.enrollment;
      TextView enrollment = (TextView) ViewFinder.findView(R.id.enrollment, rootView);
      if (enrollment == null) {
        break missingId;
      }

      id = R.id.expiryDateLayout;
      LinearLayout expiryDateLayout = (LinearLayout) ViewFinder.findView(R.id.expiryDateLayout, rootView);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.expiryDateTv;
      TextView expiryDateTv = (TextView) ViewFinder.findView(R.id.expiryDateTv, rootView);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.imageBtn;
      ImageView imageBtn = (ImageView) ViewFinder.findView(R.id.imageBtn, rootView);
      if (imageBtn == null) {
        break missingId;
      }

      // Same mismatch as above: the resource id last_fortnight feeds the field lastFortnight.
      id = R.id.last_fortnight;
      TextView lastFortnight = (TextView) ViewFinder.findView(R.id.last_fortnight, rootView);
      if (lastFortnight == null) {
        break missingId;
      }

      id = R.id.scan;
      Button scan = (Button) ViewFinder.findView(R.id.scan, rootView);
      if (scan == null) {
        break missingId;
      }

      id = R.id.submitER;
      Button submitER = (Button) ViewFinder.findView(R.id.submitER, rootView);
      if (submitER == null) {
        break missingId;
      }

      id = R.id.suppliedQty;
      EditText suppliedQty = (EditText) ViewFinder.findView(R.id.suppliedQty, rootView);
      if (suppliedQty == null) {
        break missingId;
      }

      id = R.id.suppliedQtyFor11to12;
      EditText suppliedQtyFor11to12 = (EditText) ViewFinder.findView(R.id.suppliedQtyFor11to12, rootView);
      if (suppliedQtyFor11to12 == null) {
        break missingId;
      }

      id = R.id.supplierER;
      Spinner supplierER = (Spinner) ViewFinder.findView(R.id.supplierER, rootView);
      if (supplierER == null) {
        break missingId;
      }

      id = R.id.supplierName;
      TextView supplierName = (TextView) ViewFinder.findView(R.id.supplierName, rootView);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.toBeReceivedER;
      EditText toBeReceivedER = (EditText) ViewFinder.findView(R.id.toBeReceivedER, rootView);
      if (toBeReceivedER == null) {
        break missingId;
      }

      id = R.id.voucher;
      TextView voucher = (TextView) ViewFinder.findView(R.id.voucher, rootView);
      if (voucher == null) {
        break missingId;
      }

      id = R.id.voucher11to12;
      TextView voucher11to12 = (TextView) ViewFinder.findView(R.id.voucher11to12, rootView);
      if (voucher11to12 == null) {
        break missingId;
      }

      id = R.id.workingDays;
      TextView workingDays = (TextView) ViewFinder.findView(R.id.workingDays, rootView);
      if (workingDays == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the root cast assumes the layout's
      // top element is a LinearLayout.
      return new ActivityChikkiIndentBinding((LinearLayout) rootView, allotedER, allotedQty,
          alreadySubmitted, class11to12Layout, class1to10Layout, closingBalance,
          closingBalanceER, consumptionER, consumptionQty, currentFortnight, currentRequirement,
          dateView, eggsRequired, enrollment, expiryDateLayout, expiryDateTv, imageBtn,
          lastFortnight, scan, submitER, suppliedQty, suppliedQtyFor11to12, supplierER,
          supplierName, toBeReceivedER, voucher, voucher11to12, workingDays);
    }
    // getResourceName turns the recorded id into its full package:type/entry name. For example, if
    // the scan lookup returned null, id is R.id.scan and the message ends in id/scan.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes binding fail at once with this exception rather than leaving a null
    // field to be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
