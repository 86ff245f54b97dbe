/*
 * Gives typed access to the views of the student_verification_layout resource: a LinearLayout root
 * and ten views looked up by id from it. inflate builds the view tree and hands its root to bind,
 * and bind can also be called on a tree that already exists. bind checks the ids in a fixed order
 * and stops at the first lookup that returns null, naming that id in a NullPointerException. So
 * the private constructor runs only once all ten views are found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class StudentVerificationLayoutBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelAlert;

  @NonNull
  public final EditText receivedLargeCountEt;

  @NonNull
  public final EditText receivedRegCountEt;

  @NonNull
  public final TextView reqLargecountTv;

  @NonNull
  public final TextView reqRegNapcountTv;

  @NonNull
  public final TextView studentIdValue;

  @NonNull
  public final TextView studentNameValue;

  /**
   * Declared as TextView although its id ends in _et, so EditText-specific methods need a cast.
   */
  @NonNull
  public final TextView totalRecCountEt;

  @NonNull
  public final TextView totalReqCountTv;

  @NonNull
  public final Button verifyBtn;

  private StudentVerificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelAlert, @NonNull EditText receivedLargeCountEt,
      @NonNull EditText receivedRegCountEt, @NonNull TextView reqLargecountTv,
      @NonNull TextView reqRegNapcountTv, @NonNull TextView studentIdValue,
      @NonNull TextView studentNameValue, @NonNull TextView totalRecCountEt,
      @NonNull TextView totalReqCountTv, @NonNull Button verifyBtn) {
    this.rootView = rootView;
    this.cancelAlert = cancelAlert;
    this.receivedLargeCountEt = receivedLargeCountEt;
    this.receivedRegCountEt = receivedRegCountEt;
    this.reqLargecountTv = reqLargecountTv;
    this.reqRegNapcountTv = reqRegNapcountTv;
    this.studentIdValue = studentIdValue;
    this.studentNameValue = studentNameValue;
    this.totalRecCountEt = totalRecCountEt;
    this.totalReqCountTv = totalReqCountTv;
    this.verifyBtn = verifyBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller places getRoot() into a container
   * itself.
   */
  @NonNull
  public static StudentVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than parent, while parent
    // still supplies the root's layout params. Attaching happens separately below, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.student_verification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentVerificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and leaves id
    // set to the view that was not found. If cancelAlert and receivedLargeCount_et are found but
    // receivedRegCount_et is not, id equals R.id.receivedRegCount_et when control reaches the
    // exception.
    missingId: {
      id = R.id.cancelAlert;
      ImageView cancelAlert = ViewFinder.find(id, rootView);
      if (cancelAlert == null) {
        break missingId;
      }

      id = R.id.receivedLargeCount_et;
      EditText receivedLargeCountEt = ViewFinder.find(id, rootView);
      if (receivedLargeCountEt == null) {
        break missingId;
      }

      id = R.id.receivedRegCount_et;
      EditText receivedRegCountEt = ViewFinder.find(id, rootView);
      if (receivedRegCountEt == null) {
        break missingId;
      }

      id = R.id.reqLargecount_tv;
      TextView reqLargecountTv = ViewFinder.find(id, rootView);
      if (reqLargecountTv == null) {
        break missingId;
      }

      id = R.id.reqRegNapcount_tv;
      TextView reqRegNapcountTv = ViewFinder.find(id, rootView);
      if (reqRegNapcountTv == null) {
        break missingId;
      }

      id = R.id.studentIdValue;
      TextView studentIdValue = ViewFinder.find(id, rootView);
      if (studentIdValue == null) {
        break missingId;
      }

      id = R.id.studentNameValue;
      TextView studentNameValue = ViewFinder.find(id, rootView);
      if (studentNameValue == null) {
        break missingId;
      }

      id = R.id.totalRecCount_et;
      TextView totalRecCountEt = ViewFinder.find(id, rootView);
      if (totalRecCountEt == null) {
        break missingId;
      }

      id = R.id.totalReqCount_tv;
      TextView totalReqCountTv = ViewFinder.find(id, rootView);
      if (totalReqCountTv == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      Button verifyBtn = ViewFinder.find(id, rootView);
      if (verifyBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new StudentVerificationLayoutBinding((LinearLayout) rootView, cancelAlert,
          receivedLargeCountEt, receivedRegCountEt, reqLargecountTv, reqRegNapcountTv,
          studentIdValue, studentNameValue, totalRecCountEt, totalReqCountTv, verifyBtn);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message ends in id/verifyBtn when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
