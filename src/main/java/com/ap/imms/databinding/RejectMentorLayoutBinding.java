/*
 * Wraps one inflated reject_mentor_layout view tree, whose root is a LinearLayout, and exposes the
 * remark EditText, the submit AppCompatButton and the root again as remarkLl. The inflate
 * overloads create the view tree and pass it to bind. bind finds remark_et and submit_reject by ID
 * in that order and throws a NullPointerException naming the first one absent. The constructor
 * runs only after both lookups succeed.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * ViewBinding for {@code reject_mentor_layout.xml}
 */
public final class RejectMentorLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText remarkEt;

  /**
   * Not a separate child: bind assigns the root itself here, so it and getRootView return the same
   * object.
   */
  @NonNull
  public final LinearLayout remarkLl;

  @NonNull
  public final AppCompatButton submitReject;

  private RejectMentorLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText remarkEt,
      @NonNull LinearLayout remarkLl, @NonNull AppCompatButton submitReject) {
    this.rootView = rootView;
    this.remarkEt = remarkEt;
    this.remarkLl = remarkLl;
    this.submitReject = submitReject;
  }

  @NonNull
  public static RejectMentorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RejectMentorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and attaching is done by addView below; passing attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.reject_mentor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectMentorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remark_et;
      EditText remarkEt = (EditText) ViewFinder.findView(id, rootView);
      if (remarkEt == null) {
        break missingId;
      }

      // Cast only after remark_et is found, so a root that is not a LinearLayout fails with
      // ClassCastException after the first lookup, not before.
      LinearLayout remarkLl = (LinearLayout) rootView;

      id = R.id.submit_reject;
      AppCompatButton submitReject = (AppCompatButton) ViewFinder.findView(id, rootView);
      if (submitReject == null) {
        break missingId;
      }

      return new RejectMentorLayoutBinding((LinearLayout) rootView, remarkEt, remarkLl,
          submitReject);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its
    // resource name. For example, a missing submit_reject gives a message ending with that entry's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
