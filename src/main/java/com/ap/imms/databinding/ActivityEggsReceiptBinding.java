/*
 * Binds the views of the activity_eggs_receipt layout, whose root must be a LinearLayout, into 48
 * public final fields plus a private root. Both inflate overloads build the view tree and pass its
 * root to bind. bind is the only place instances are created, since the constructor is private.
 * bind looks up each ID in turn through ViewFinder.findChildViewById and casts the result to the
 * field's widget type. The first null result stops the lookups and raises a NullPointerException
 * naming that ID, and the binding keeps no state beyond its final view references.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the same
 * view objects. Binding a second view tree needs a new bind call.
 */
public final class ActivityEggsReceiptBinding {
  /**
   * Returned by getRoot. It is the same View passed to bind, only cast, so changing the layout's
   * root to another ViewGroup type breaks bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the view IDs with underscores dropped and the following letter capitalized,
   * as bind shows: RE_replaced becomes REReplaced and total_egg_count_11to12 becomes
   * totalEggCount11to12.
   */
  @NonNull
  public final EditText REReplaced;

  /**
   * Several views come in pairs, one plain and one with the 11to12 suffix: REReplaced,
   * eggsWithoutStamp, rotteneggsRec, smallSizeEggs, suppliedQty, imageBtn, voucher and
   * totalEggCount. Each member of a pair is a separate view, looked up and checked on its own.
   */
  @NonNull
  public final EditText REReplaced11to12;

  @NonNull
  public final TextView allotedER;

  @NonNull
  public final TextView allotedQty;

  @NonNull
  public final TextView alreadySubmitted;

  /**
   * The two CardView fields are bound separately from the inputs inside them. bind does not check
   * which card holds which input, only that each ID lookup on the root succeeds.
   */
  @NonNull
  public final CardView cardView11to12;

  @NonNull
  public final CardView cardView1to10;

  @NonNull
  public final TextView closingBalance;

  @NonNull
  public final TextView closingBalanceER;

  @NonNull
  public final RadioButton colorCodeMaintainedNo;

  /**
   * The RadioGroup and its Yes and No RadioButton are three independent lookups. Nothing here ties
   * the buttons to the group, so a layout that moves a button out of the group still binds.
   */
  @NonNull
  public final RadioGroup colorCodeMaintainedRG;

  @NonNull
  public final RadioButton colorCodeMaintainedYes;

  @NonNull
  public final TextView consumptionER;

  @NonNull
  public final TextView consumptionQty;

  @NonNull
  public final TextView currentDaysText;

  @NonNull
  public final TextView currentRequirement;

  @NonNull
  public final TextView dateView;

  /**
   * eggTrayWeightLayout and expiryDateLayout are typed LinearLayout. The cast in bind throws
   * ClassCastException if either container becomes another ViewGroup type, even though the lookup
   * itself succeeds.
   */
  @NonNull
  public final LinearLayout eggTrayWeightLayout;

  @NonNull
  public final RadioButton eggTrayWeightMaintainedNo;

  @NonNull
  public final RadioGroup eggTrayWeightMaintainedRG;

  @NonNull
  public final RadioButton eggTrayWeightMaintainedYes;

  @NonNull
  public final TextView eggsRequired;

  @NonNull
  public final EditText eggsWithoutStamp;

  @NonNull
  public final EditText eggsWithoutStamp11to12;

  @NonNull
  public final TextView enrollment;

  @NonNull
  public final LinearLayout expiryDateLayout;

  @NonNull
  public final TextView expiryDateTv;

  /**
   * imageBtn and imageBtn11to12 are typed ImageView, so the cast also accepts an ImageButton,
   * which extends ImageView.
   */
  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final ImageView imageBtn11to12;

  @NonNull
  public final TextView lastDaysText;

  @NonNull
  public final TextView rottenEggData;

  @NonNull
  public final EditText rotteneggsRec;

  @NonNull
  public final EditText rotteneggsRec11to12;

  /**
   * scan and submitER are the only Button fields. The binding itself attaches no listeners to
   * them.
   */
  @NonNull
  public final Button scan;

  @NonNull
  public final EditText smallSizeEggs;

  @NonNull
  public final EditText smallSizeEggs11to12;

  @NonNull
  public final Button submitER;

  @NonNull
  public final EditText suppliedQty;

  @NonNull
  public final EditText suppliedQty11to12;

  /**
   * supplierER is the one Spinner, and its adapter and selection are not set here.
   */
  @NonNull
  public final Spinner supplierER;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final EditText toBeReceivedER;

  @NonNull
  public final TextView totalEggCount;

  @NonNull
  public final TextView totalEggCount11to12;

  @NonNull
  public final EditText trayWeightEt;

  @NonNull
  public final TextView voucher;

  @NonNull
  public final TextView voucher11to12;

  @NonNull
  public final TextView workingDays;

  /**
   * Takes 49 arguments in field order. Many share a type (EditText, TextView), so swapping two
   * same-typed arguments in bind's call still compiles but binds the wrong views. Keep that call
   * and this list in the same order.
   */
  private ActivityEggsReceiptBinding(@NonNull LinearLayout rootView, @NonNull EditText REReplaced,
      @NonNull EditText REReplaced11to12, @NonNull TextView allotedER,
      @NonNull TextView allotedQty, @NonNull TextView alreadySubmitted,
      @NonNull CardView cardView11to12, @NonNull CardView cardView1to10,
      @NonNull TextView closingBalance, @NonNull TextView closingBalanceER,
      @NonNull RadioButton colorCodeMaintainedNo, @NonNull RadioGroup colorCodeMaintainedRG,
      @NonNull RadioButton colorCodeMaintainedYes, @NonNull TextView consumptionER,
      @NonNull TextView consumptionQty, @NonNull TextView currentDaysText,
      @NonNull TextView currentRequirement, @NonNull TextView dateView,
      @NonNull LinearLayout eggTrayWeightLayout, @NonNull RadioButton eggTrayWeightMaintainedNo,
      @NonNull RadioGroup eggTrayWeightMaintainedRG, @NonNull RadioButton eggTrayWeightMaintainedYes,
      @NonNull TextView eggsRequired, @NonNull EditText eggsWithoutStamp,
      @NonNull EditText eggsWithoutStamp11to12, @NonNull TextView enrollment,
      @NonNull LinearLayout expiryDateLayout, @NonNull TextView expiryDateTv,
      @NonNull ImageView imageBtn, @NonNull ImageView imageBtn11to12,
      @NonNull TextView lastDaysText, @NonNull TextView rottenEggData,
      @NonNull EditText rotteneggsRec, @NonNull EditText rotteneggsRec11to12, @NonNull Button scan,
      @NonNull EditText smallSizeEggs, @NonNull EditText smallSizeEggs11to12,
      @NonNull Button submitER, @NonNull EditText suppliedQty,
      @NonNull EditText suppliedQty11to12, @NonNull Spinner supplierER,
      @NonNull TextView supplierName, @NonNull EditText toBeReceivedER,
      @NonNull TextView totalEggCount, @NonNull TextView totalEggCount11to12,
      @NonNull EditText trayWeightEt, @NonNull TextView voucher, @NonNull TextView voucher11to12,
      @NonNull TextView workingDays) {
    // Only stores references. No view is read, changed or checked for null here, because bind has
    // already rejected any null lookup.
    this.rootView = rootView;
    this.REReplaced = REReplaced;
    this.REReplaced11to12 = REReplaced11to12;
    this.allotedER = allotedER;
    this.allotedQty = allotedQty;
    this.alreadySubmitted = alreadySubmitted;
    this.cardView11to12 = cardView11to12;
    this.cardView1to10 = cardView1to10;
    this.closingBalance = closingBalance;
    this.closingBalanceER = closingBalanceER;
    this.colorCodeMaintainedNo = colorCodeMaintainedNo;
    this.colorCodeMaintainedRG = colorCodeMaintainedRG;
    this.colorCodeMaintainedYes = colorCodeMaintainedYes;
    this.consumptionER = consumptionER;
    this.consumptionQty = consumptionQty;
    this.currentDaysText = currentDaysText;
    this.currentRequirement = currentRequirement;
    this.dateView = dateView;
    this.eggTrayWeightLayout = eggTrayWeightLayout;
    this.eggTrayWeightMaintainedNo = eggTrayWeightMaintainedNo;
    this.eggTrayWeightMaintainedRG = eggTrayWeightMaintainedRG;
    this.eggTrayWeightMaintainedYes = eggTrayWeightMaintainedYes;
    this.eggsRequired = eggsRequired;
    this.eggsWithoutStamp = eggsWithoutStamp;
    this.eggsWithoutStamp11to12 = eggsWithoutStamp11to12;
    this.enrollment = enrollment;
    this.expiryDateLayout = expiryDateLayout;
    this.expiryDateTv = expiryDateTv;
    this.imageBtn = imageBtn;
    this.imageBtn11to12 = imageBtn11to12;
    this.lastDaysText = lastDaysText;
    this.rottenEggData = rottenEggData;
    this.rotteneggsRec = rotteneggsRec;
    this.rotteneggsRec11to12 = rotteneggsRec11to12;
    this.scan = scan;
    this.smallSizeEggs = smallSizeEggs;
    this.smallSizeEggs11to12 = smallSizeEggs11to12;
    this.submitER = submitER;
    this.suppliedQty = suppliedQty;
    this.suppliedQty11to12 = suppliedQty11to12;
    this.supplierER = supplierER;
    this.supplierName = supplierName;
    this.toBeReceivedER = toBeReceivedER;
    this.totalEggCount = totalEggCount;
    this.totalEggCount11to12 = totalEggCount11to12;
    this.trayWeightEt = trayWeightEt;
    this.voucher = voucher;
    this.voucher11to12 = voucher11to12;
    this.workingDays = workingDays;
  }

  /**
   * Returns the same root object on every call. For bindings made by inflate, it is the inflated
   * layout's top view, not the parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. With no parent, LayoutInflater builds no
   * LayoutParams for the root, so the root element's layout_ attributes are ignored.
   */
  @NonNull
  public static ActivityEggsReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEggsReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true, LayoutInflater.inflate returns the parent
    // rather than the layout root, and bind would then cast the parent. The parent is still passed
    // so the root gets LayoutParams that match it.
    View root = inflater.inflate(R.layout.activity_eggs_receipt, parent, false);
    // attachToParent true needs a non-null parent. With a null parent, this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing, the exception is thrown
    // after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEggsReceiptBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break and holds the ID whose
    // lookup failed.
    int id;
    // Each lookup sets id, fetches the view, casts it and breaks out of this block on null. The
    // return is reached only when all 48 succeed. A view of the wrong type fails the cast with
    // ClassCastException instead of reaching the error below.
    missingId: {
      // Lookups run in the ASCII order of the field names, with uppercase before lowercase, so
      // REReplaced is checked before allotedER and cardView11to12 before cardView1to10. When
      // several views are missing, only the first in this order is reported.
      id = R.id.RE_replaced;
      EditText REReplaced = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (REReplaced == null) {
        break missingId;
      }

      id = R.id.RE_replaced_11to12;
      EditText REReplaced11to12 = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (REReplaced11to12 == null) {
        break missingId;
      }

      id = R.id.allotedER;
      TextView allotedER = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (allotedER == null) {
        break missingId;
      }

      id = R.id.allotedQty;
      TextView allotedQty = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (allotedQty == null) {
        break missingId;
      }

      id = R.id.alreadySubmitted;
      TextView alreadySubmitted = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (alreadySubmitted == null) {
        break missingId;
      }

      id = R.id.cardView11to12;
      CardView cardView11to12 = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (cardView11to12 == null) {
        break missingId;
      }

      id = R.id.cardView1to10;
      CardView cardView1to10 = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (cardView1to10 == null) {
        break missingId;
      }

      id = R.id.closingBalance;
      TextView closingBalance = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (closingBalance == null) {
        break missingId;
      }

      id = R.id.closingBalanceER;
      TextView closingBalanceER = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (closingBalanceER == null) {
        break missingId;
      }

      id = R.id.colorCodeMaintainedNo;
      // If colorCodeMaintainedNo is absent, the break here leaves id set to
      // R.id.colorCodeMaintainedNo, and colorCodeMaintainedRG is never looked up.
      RadioButton colorCodeMaintainedNo = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (colorCodeMaintainedNo == null) {
        break missingId;
      }

      id = R.id.colorCodeMaintainedRG;
      RadioGroup colorCodeMaintainedRG = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (colorCodeMaintainedRG == null) {
        break missingId;
      }

      id = R.id.colorCodeMaintainedYes;
      RadioButton colorCodeMaintainedYes = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (colorCodeMaintainedYes == null) {
        break missingId;
      }

      id = R.id.consumptionER;
      TextView consumptionER = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (consumptionER == null) {
        break missingId;
      }

      id = R.id.consumptionQty;
      TextView consumptionQty = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (consumptionQty == null) {
        break missingId;
      }

      id = R.id.currentDaysText;
      TextView currentDaysText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (currentDaysText == null) {
        break missingId;
      }

      id = R.id.currentRequirement;
      TextView currentRequirement = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (currentRequirement == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.eggTrayWeightLayout;
      LinearLayout eggTrayWeightLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (eggTrayWeightLayout == null) {
        break missingId;
      }

      id = R.id.eggTrayWeightMaintainedNo;
      RadioButton eggTrayWeightMaintainedNo = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (eggTrayWeightMaintainedNo == null) {
        break missingId;
      }

      id = R.id.eggTrayWeightMaintainedRG;
      RadioGroup eggTrayWeightMaintainedRG = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (eggTrayWeightMaintainedRG == null) {
        break missingId;
      }

      id = R.id.eggTrayWeightMaintainedYes;
      RadioButton eggTrayWeightMaintainedYes = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (eggTrayWeightMaintainedYes == null) {
        break missingId;
      }

      // eggsRequired comes after eggTrayWeightMaintainedYes because uppercase T sorts before
      // lowercase s.
      id = R.id.eggsRequired;
      TextView eggsRequired = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (eggsRequired == null) {
        break missingId;
      }

      id = R.id.eggs_without_stamp;
      EditText eggsWithoutStamp = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (eggsWithoutStamp == null) {
        break missingId;
      }

      id = R.id.eggs_without_stamp_11to12;
      EditText eggsWithoutStamp11to12 = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (eggsWithoutStamp11to12 == null) {
        break missingId;
      }

      id = R.id.enrollment;
      TextView enrollment = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (enrollment == null) {
        break missingId;
      }

      id = R.id.expiryDateLayout;
      LinearLayout expiryDateLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.expiryDateTv;
      TextView expiryDateTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.imageBtn;
      ImageView imageBtn = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.imageBtn11to12;
      ImageView imageBtn11to12 = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageBtn11to12 == null) {
        break missingId;
      }

      id = R.id.lastDaysText;
      TextView lastDaysText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (lastDaysText == null) {
        break missingId;
      }

      id = R.id.rottenEggData;
      TextView rottenEggData = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (rottenEggData == null) {
        break missingId;
      }

      id = R.id.rotteneggs_rec;
      EditText rotteneggsRec = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (rotteneggsRec == null) {
        break missingId;
      }

      id = R.id.rotteneggs_rec_11to12;
      EditText rotteneggsRec11to12 = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (rotteneggsRec11to12 == null) {
        break missingId;
      }

      // If scan and voucher are both missing, the error names scan, because its lookup comes
      // first.
      id = R.id.scan;
      Button scan = (Button) ViewFinder.findChildViewById(id, rootView);
      if (scan == null) {
        break missingId;
      }

      id = R.id.small_size_eggs;
      EditText smallSizeEggs = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (smallSizeEggs == null) {
        break missingId;
      }

      id = R.id.small_size_eggs11to12;
      EditText smallSizeEggs11to12 = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (smallSizeEggs11to12 == null) {
        break missingId;
      }

      id = R.id.submitER;
      Button submitER = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submitER == null) {
        break missingId;
      }

      id = R.id.suppliedQty;
      EditText suppliedQty = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (suppliedQty == null) {
        break missingId;
      }

      id = R.id.suppliedQty11to12;
      EditText suppliedQty11to12 = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (suppliedQty11to12 == null) {
        break missingId;
      }

      id = R.id.supplierER;
      Spinner supplierER = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (supplierER == null) {
        break missingId;
      }

      id = R.id.supplierName;
      TextView supplierName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.toBeReceivedER;
      EditText toBeReceivedER = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (toBeReceivedER == null) {
        break missingId;
      }

      id = R.id.total_egg_count;
      TextView totalEggCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalEggCount == null) {
        break missingId;
      }

      id = R.id.total_egg_count_11to12;
      TextView totalEggCount11to12 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalEggCount11to12 == null) {
        break missingId;
      }

      id = R.id.trayWeightEt;
      EditText trayWeightEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (trayWeightEt == null) {
        break missingId;
      }

      id = R.id.voucher;
      TextView voucher = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (voucher == null) {
        break missingId;
      }

      id = R.id.voucher11to12;
      TextView voucher11to12 = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (voucher11to12 == null) {
        break missingId;
      }

      // workingDays is the last lookup. If it alone is missing, all 47 earlier views have been
      // found and discarded before the exception.
      id = R.id.workingDays;
      TextView workingDays = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (workingDays == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to LinearLayout here,
      // after all the child lookups.
      return new ActivityEggsReceiptBinding((LinearLayout) rootView, REReplaced, REReplaced11to12,
          allotedER, allotedQty, alreadySubmitted, cardView11to12, cardView1to10, closingBalance,
          closingBalanceER, colorCodeMaintainedNo, colorCodeMaintainedRG, colorCodeMaintainedYes,
          consumptionER, consumptionQty, currentDaysText, currentRequirement, dateView,
          eggTrayWeightLayout, eggTrayWeightMaintainedNo, eggTrayWeightMaintainedRG,
          eggTrayWeightMaintainedYes, eggsRequired, eggsWithoutStamp, eggsWithoutStamp11to12,
          enrollment, expiryDateLayout, expiryDateTv, imageBtn, imageBtn11to12, lastDaysText,
          rottenEggData, rotteneggsRec, rotteneggsRec11to12, scan, smallSizeEggs,
          smallSizeEggs11to12, submitER, suppliedQty, suppliedQty11to12, supplierER, supplierName,
          toBeReceivedER, totalEggCount, totalEggCount11to12, trayWeightEt, voucher, voucher11to12,
          workingDays);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // ending in id/scan when scan is missing. It throws Resources.NotFoundException if the ID is
    // not in this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, an unchecked exception, so callers of bind
    // and inflate see the failure only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
