/*
 * Binds a RelativeLayout-rooted layout containing a bottomSheetLine image, cancel and proceed
 * texts, a comments input, reviewer and supervisor comment labels, a ticket label, and a capture
 * area with captureImage and imageCancel images. Both inflate overloads inflate alert_layout1 and
 * pass the root to bind. bind finds all eleven children in order and constructs the binding only
 * when each is present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class AlertLayout1Binding {
  private final RelativeLayout rootView;

  public final ImageView bottomSheetLine;

  /**
   * cancel and proceed are TextViews in this layout, not Buttons, so the casts in bind expect
   * TextView under both ids.
   */
  public final TextView cancel;

  public final ImageView captureImage;

  public final LinearLayout captureLL;

  /**
   * comments is the one EditText. reviewerComments and supervisorComments are TextViews, and all
   * three ids are required separately.
   */
  public final EditText comments;

  public final ImageView imageCancel;

  public final LinearLayout linear;

  public final TextView proceed;

  public final TextView reviewerComments;

  public final TextView supervisorComments;

  public final TextView ticketTv;

  private AlertLayout1Binding(RelativeLayout rootView, ImageView bottomSheetLine, TextView cancel,
      ImageView captureImage, LinearLayout captureLL, EditText comments, ImageView imageCancel,
      LinearLayout linear, TextView proceed, TextView reviewerComments, TextView supervisorComments,
      TextView ticketTv) {
    this.rootView = rootView;
    this.bottomSheetLine = bottomSheetLine;
    this.cancel = cancel;
    this.captureImage = captureImage;
    this.captureLL = captureLL;
    this.comments = comments;
    this.imageCancel = imageCancel;
    this.linear = linear;
    this.proceed = proceed;
    this.reviewerComments = reviewerComments;
    this.supervisorComments = supervisorComments;
    this.ticketTv = ticketTv;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AlertLayout1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertLayout1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params. When attachToParent is true
    // the root is added by addView, so parent must be non-null then.
    View root = inflater.inflate(R.layout.alert_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertLayout1Binding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomSheetLine;
      ImageView bottomSheetLine = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (bottomSheetLine == null) {
        break missingId;
      }

      // The same R.id.cancel is cast to ImageView in AlertDialogBinding but to TextView here, so
      // each layout's view under that id must match its own binding's cast.
      id = R.id.cancel;
      TextView cancel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.captureImage;
      ImageView captureImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.captureLL;
      LinearLayout captureLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (captureLL == null) {
        break missingId;
      }

      id = R.id.comments;
      EditText comments = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (comments == null) {
        break missingId;
      }

      // captureImage is checked before imageCancel, so if both are missing only captureImage is
      // named in the exception.
      id = R.id.imageCancel;
      ImageView imageCancel = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageCancel == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.proceed;
      TextView proceed = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.reviewerComments;
      TextView reviewerComments = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (reviewerComments == null) {
        break missingId;
      }

      id = R.id.supervisorComments;
      TextView supervisorComments = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (supervisorComments == null) {
        break missingId;
      }

      id = R.id.ticketTv;
      TextView ticketTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (ticketTv == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. Argument order must match the
      // constructor, since several TextView and ImageView parameters could be swapped without a
      // compile error.
      return new AlertLayout1Binding((RelativeLayout) rootView, bottomSheetLine, cancel,
          captureImage, captureLL, comments, imageCancel, linear, proceed, reviewerComments,
          supervisorComments, ticketTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
