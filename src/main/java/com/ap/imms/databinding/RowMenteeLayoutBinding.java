/*
 * Wraps one inflated row_mentee_layout view tree, whose root is a CardView, and holds references
 * to twenty child views. These are text views for name, ID, mandal and status; accept and reject
 * buttons with matching images; a RadioGroup with two RadioButtons; a remark EditText; and several
 * LinearLayout containers. The inflate overloads create the view tree and hand its root to bind.
 * bind looks up all twenty children by ID and throws a NullPointerException naming the first
 * missing one. The private constructor is reached only when every lookup succeeded, so all fields
 * of an instance are non-null.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * ViewBinding for {@code row_mentee_layout.xml}
 */
public final class RowMenteeLayoutBinding {
  /**
   * Kept private; callers reach it through getRootView as a CardView or through getRoot as a plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final ImageView acceptImg;

  @NonNull
  public final TextView mandalNameTv;

  /**
   * An ImageView found under the ID mentee_cardView, not the CardView root; the root is only
   * reachable through getRootView.
   */
  @NonNull
  public final ImageView menteeCardView;

  @NonNull
  public final TextView menteeIdTv;

  @NonNull
  public final TextView menteeNameTv;

  /**
   * radioApprove, radioBtn and radioReject are held as three separate references; this class sets
   * no checked state or listeners on them.
   */
  @NonNull
  public final RadioButton radioApprove;

  @NonNull
  public final RadioGroup radioBtn;

  @NonNull
  public final RadioButton radioReject;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final ImageView rejectImg;

  @NonNull
  public final EditText remarkEt;

  /**
   * Here remark_ll is a child found by ID, unlike RejectMentorLayoutBinding, where remarkLl is the
   * root itself.
   */
  @NonNull
  public final LinearLayout remarkLl;

  /**
   * Looked up under the ID status, separate from statusTv, which comes from status_tv; both are
   * TextViews.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusButtonLl;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final LinearLayout statusRadioBtnLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout statusView;

  /**
   * Stores the root plus the twenty children exactly as bind passes them. The constructor is
   * private, so bind is the only way to obtain an instance.
   */
  private RowMenteeLayoutBinding(@NonNull CardView rootView, @NonNull Button acceptBtn,
      @NonNull ImageView acceptImg, @NonNull TextView mandalNameTv,
      @NonNull ImageView menteeCardView, @NonNull TextView menteeIdTv,
      @NonNull TextView menteeNameTv, @NonNull RadioButton radioApprove,
      @NonNull RadioGroup radioBtn, @NonNull RadioButton radioReject, @NonNull Button rejectBtn,
      @NonNull ImageView rejectImg, @NonNull EditText remarkEt, @NonNull LinearLayout remarkLl,
      @NonNull TextView status, @NonNull LinearLayout statusButtonLl,
      @NonNull ImageView statusImg, @NonNull LinearLayout statusLl,
      @NonNull LinearLayout statusRadioBtnLl, @NonNull TextView statusTv,
      @NonNull LinearLayout statusView) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.acceptImg = acceptImg;
    this.mandalNameTv = mandalNameTv;
    this.menteeCardView = menteeCardView;
    this.menteeIdTv = menteeIdTv;
    this.menteeNameTv = menteeNameTv;
    this.radioApprove = radioApprove;
    this.radioBtn = radioBtn;
    this.radioReject = radioReject;
    this.rejectBtn = rejectBtn;
    this.rejectImg = rejectImg;
    this.remarkEt = remarkEt;
    this.remarkLl = remarkLl;
    this.status = status;
    this.statusButtonLl = statusButtonLl;
    this.statusImg = statusImg;
    this.statusLl = statusLl;
    this.statusRadioBtnLl = statusRadioBtnLl;
    this.statusTv = statusTv;
    this.statusView = statusView;
  }

  @NonNull
  public static RowMenteeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout parameters and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static RowMenteeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_mentee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMenteeLayoutBinding bind(@NonNull View rootView) {
    // Rewritten before each of the twenty lookups, so after a break it holds the one ID that was
    // not found.
    int id;
    missingId: {
      // The lookups run in ascending order of ID name. For example, if accept_img is missing, id
      // is left at R.id.accept_img, the remaining eighteen lookups never run, and the message
      // names accept_img even if later views are also missing.
      id = R.id.accept_btn;
      Button acceptBtn = (Button) ViewFinder.findView(id, rootView);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.accept_img;
      ImageView acceptImg = (ImageView) ViewFinder.findView(id, rootView);
      if (acceptImg == null) {
        break missingId;
      }

      id = R.id.mandal_name_tv;
      TextView mandalNameTv = (TextView) ViewFinder.findView(id, rootView);
      if (mandalNameTv == null) {
        break missingId;
      }

      id = R.id.mentee_cardView;
      // The cast requires an ImageView under this ID; any other view type raises
      // ClassCastException here rather than the missing-ID exception.
      ImageView menteeCardView = (ImageView) ViewFinder.findView(id, rootView);
      if (menteeCardView == null) {
        break missingId;
      }

      id = R.id.mentee_id_tv;
      TextView menteeIdTv = (TextView) ViewFinder.findView(id, rootView);
      if (menteeIdTv == null) {
        break missingId;
      }

      id = R.id.mentee_name_tv;
      TextView menteeNameTv = (TextView) ViewFinder.findView(id, rootView);
      if (menteeNameTv == null) {
        break missingId;
      }

      id = R.id.radio_approve;
      RadioButton radioApprove = (RadioButton) ViewFinder.findView(id, rootView);
      if (radioApprove == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioGroup radioBtn = (RadioGroup) ViewFinder.findView(id, rootView);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.radio_reject;
      RadioButton radioReject = (RadioButton) ViewFinder.findView(id, rootView);
      if (radioReject == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      Button rejectBtn = (Button) ViewFinder.findView(id, rootView);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.reject_img;
      ImageView rejectImg = (ImageView) ViewFinder.findView(id, rootView);
      if (rejectImg == null) {
        break missingId;
      }

      id = R.id.remark_et;
      EditText remarkEt = (EditText) ViewFinder.findView(id, rootView);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.remark_ll;
      // Each of these casts expects the exact widget class; a layout change that swaps a view's
      // type breaks bind with ClassCastException.
      LinearLayout remarkLl = (LinearLayout) ViewFinder.findView(id, rootView);
      if (remarkLl == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewFinder.findView(id, rootView);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_button_ll;
      LinearLayout statusButtonLl = (LinearLayout) ViewFinder.findView(id, rootView);
      if (statusButtonLl == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = (ImageView) ViewFinder.findView(id, rootView);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = (LinearLayout) ViewFinder.findView(id, rootView);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_radio_btn_ll;
      LinearLayout statusRadioBtnLl = (LinearLayout) ViewFinder.findView(id, rootView);
      if (statusRadioBtnLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = (TextView) ViewFinder.findView(id, rootView);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = (LinearLayout) ViewFinder.findView(id, rootView);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The root is cast to CardView here, so
      // a root of another type fails at this point.
      return new RowMenteeLayoutBinding((CardView) rootView, acceptBtn, acceptImg, mandalNameTv,
          menteeCardView, menteeIdTv, menteeNameTv, radioApprove, radioBtn, radioReject, rejectBtn,
          rejectImg, remarkEt, remarkLl, status, statusButtonLl, statusImg, statusLl,
          statusRadioBtnLl, statusTv, statusView);
    }
    // Reached only through a break; getResourceName turns the leftover numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
