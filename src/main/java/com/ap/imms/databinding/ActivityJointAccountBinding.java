/*
 * Holds typed references to a form's views: inputs for bank name, account number, confirm account
 * number and IFSC code, a confirm-account container, two labels and a submit button. inflate loads
 * activity_joint_account and defers to bind. bind looks up all eight child ids in order. It either
 * returns an instance holding them or throws, naming the first id that has no view.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityJointAccountBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final TextView chairmanNameId;

  @NonNull
  public final LinearLayout confirmAccountLayout;

  @NonNull
  public final EditText confirmAccountNumber;

  @NonNull
  public final TextView headMasterNoId;

  @NonNull
  public final EditText ifscCode;

  @NonNull
  public final Button submit;

  private ActivityJointAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountNumber, @NonNull EditText bankName,
      @NonNull TextView chairmanNameId, @NonNull LinearLayout confirmAccountLayout,
      @NonNull EditText confirmAccountNumber, @NonNull TextView headMasterNoId,
      @NonNull EditText ifscCode, @NonNull Button submit) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.bankName = bankName;
    this.chairmanNameId = chairmanNameId;
    this.confirmAccountLayout = confirmAccountLayout;
    this.confirmAccountNumber = confirmAccountNumber;
    this.headMasterNoId = headMasterNoId;
    this.ifscCode = ifscCode;
    this.submit = submit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given a parent's layout
   * parameters.
   */
  @NonNull
  public static ActivityJointAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJointAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root. With attachToParent true, the
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_joint_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJointAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each null breaks straight to the throw, and the id variable keeps the id of the lookup that
    // failed. With bankName and ifscCode both absent, bankName is reported because it is checked
    // first.
    missingId: {
      id = R.id.accountNumber;
      // A view under this id that is not an EditText makes the cast throw ClassCastException
      // before the null check is reached.
      EditText accountNumber = (EditText) ViewFinder.find(id, rootView);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bankName;
      EditText bankName = (EditText) ViewFinder.find(id, rootView);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.chairmanNameId;
      TextView chairmanNameId = (TextView) ViewFinder.find(id, rootView);
      if (chairmanNameId == null) {
        break missingId;
      }

      id = R.id.confirmAccountLayout;
      LinearLayout confirmAccountLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (confirmAccountLayout == null) {
        break missingId;
      }

      id = R.id.confirmAccountNumber;
      EditText confirmAccountNumber = (EditText) ViewFinder.find(id, rootView);
      if (confirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.headMasterNoId;
      TextView headMasterNoId = (TextView) ViewFinder.find(id, rootView);
      if (headMasterNoId == null) {
        break missingId;
      }

      id = R.id.ifscCode;
      EditText ifscCode = (EditText) ViewFinder.find(id, rootView);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.find(id, rootView);
      if (submit == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout. It is not looked up by id, so it never appears in
      // the missing-view report.
      return new ActivityJointAccountBinding((LinearLayout) rootView, accountNumber, bankName,
          chairmanNameId, confirmAccountLayout, confirmAccountNumber, headMasterNoId, ifscCode,
          submit);
    }
    // getResourceName gives the id's name as package:type/entry, which goes into the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
