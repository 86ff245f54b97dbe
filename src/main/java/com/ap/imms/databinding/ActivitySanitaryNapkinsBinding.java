/*
 * Holds typed references to the views of the activity_sanitary_napkins layout so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind checks each required child in a fixed order and builds an instance only when all of
 * them are found. The header child is wrapped in its own HeaderHmBinding, so its inner views are
 * reached through that object rather than through a plain View field.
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

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivitySanitaryNapkinsBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * incoming root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final EditText distributedQty;

  @NonNull
  public final TextView distributedQtyTv;

  /**
   * A nested binding object, not a View; bind creates it from the header child after confirming
   * that child exists.
   */
  @NonNull
  public final HeaderHmBinding header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView month;

  @NonNull
  public final RadioButton niineRadio;

  @NonNull
  public final RadioButton proctorRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText suppliedQty;

  @NonNull
  public final TextView suppliedQtyTv;

  @NonNull
  public final LinearLayout supplierRadioLayout;

  @NonNull
  public final Spinner supplierSpinner;

  private ActivitySanitaryNapkinsBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView balanceTv, @NonNull EditText distributedQty,
      @NonNull TextView distributedQtyTv, @NonNull HeaderHmBinding header,
      @NonNull ImageView imageView, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull TextView month, @NonNull RadioButton niineRadio,
      @NonNull RadioButton proctorRadio, @NonNull RadioGroup radioGroup, @NonNull Button submit,
      @NonNull EditText suppliedQty, @NonNull TextView suppliedQtyTv,
      @NonNull LinearLayout supplierRadioLayout, @NonNull Spinner supplierSpinner) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceTv = balanceTv;
    this.distributedQty = distributedQty;
    this.distributedQtyTv = distributedQtyTv;
    this.header = header;
    this.imageView = imageView;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.month = month;
    this.niineRadio = niineRadio;
    this.proctorRadio = proctorRadio;
    this.radioGroup = radioGroup;
    this.submit = submit;
    this.suppliedQty = suppliedQty;
    this.suppliedQtyTv = suppliedQtyTv;
    this.supplierRadioLayout = supplierRadioLayout;
    this.supplierSpinner = supplierSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySanitaryNapkinsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySanitaryNapkinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the parent can still
    // supply layout params while inflate returns the new root instead of the parent; the add
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_sanitary_napkins, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySanitaryNapkinsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one that is missing is reported by its ID.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the error lines, with id holding the ID that failed. If both month and submit were missing,
    // month would be reported, because it is checked first.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewFinder.find(id, rootView);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = ViewFinder.find(id, rootView);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.distributedQty;
      EditText distributedQty = ViewFinder.find(id, rootView);
      if (distributedQty == null) {
        break missingId;
      }

      id = R.id.distributedQtyTv;
      TextView distributedQtyTv = ViewFinder.find(id, rootView);
      if (distributedQtyTv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewFinder.find(id, rootView);
      if (header == null) {
        break missingId;
      }
      // The header view is handed to HeaderHmBinding.bind only after it is known to be non-null,
      // and that nested binding is what gets stored.
      HeaderHmBinding headerBinding = HeaderHmBinding.bind(header);

      id = R.id.imageView;
      ImageView imageView = ViewFinder.find(id, rootView);
      if (imageView == null) {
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

      id = R.id.month;
      TextView month = ViewFinder.find(id, rootView);
      if (month == null) {
        break missingId;
      }

      id = R.id.niineRadio;
      RadioButton niineRadio = ViewFinder.find(id, rootView);
      if (niineRadio == null) {
        break missingId;
      }

      id = R.id.proctorRadio;
      RadioButton proctorRadio = ViewFinder.find(id, rootView);
      if (proctorRadio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewFinder.find(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.find(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.suppliedQty;
      EditText suppliedQty = ViewFinder.find(id, rootView);
      if (suppliedQty == null) {
        break missingId;
      }

      id = R.id.suppliedQtyTv;
      TextView suppliedQtyTv = ViewFinder.find(id, rootView);
      if (suppliedQtyTv == null) {
        break missingId;
      }

      id = R.id.supplierRadioLayout;
      LinearLayout supplierRadioLayout = ViewFinder.find(id, rootView);
      if (supplierRadioLayout == null) {
        break missingId;
      }

      id = R.id.supplierSpinner;
      Spinner supplierSpinner = ViewFinder.find(id, rootView);
      if (supplierSpinner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException even though every child was found.
      return new ActivitySanitaryNapkinsBinding((LinearLayout) rootView, balance, balanceTv,
          distributedQty, distributedQtyTv, headerBinding, imageView, linear1, linear2, month,
          niineRadio, proctorRadio, radioGroup, submit, suppliedQty, suppliedQtyTv,
          supplierRadioLayout, supplierSpinner);
    }
    // Turns the failed numeric ID into its full resource name, so a missing submit view gives a
    // message ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means an instance never exists with a missing view, so callers can use
    // every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
