/*
 * Wraps one inflated row_mentors_request_acceptance view tree, whose root is a CardView. It holds
 * references to ten children: mentor name, ID and mandal text views, a delete image, an image
 * under mentor_cardView, and a group of status text, image and LinearLayout views. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up the ten children in a
 * fixed order and throws a NullPointerException naming the first missing ID. Only bind calls the
 * private constructor, and it does so only after all lookups succeed, so every field of an
 * instance is non-null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * ViewBinding for {@code row_mentors_request_acceptance.xml}
 */
public final class RowMentorsRequestAcceptanceBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView mandalNameTv;

  /**
   * An ImageView found under mentor_cardView, distinct from the CardView root returned by
   * getRootView.
   */
  @NonNull
  public final ImageView mentorCardView;

  @NonNull
  public final TextView mentorIdTv;

  @NonNull
  public final TextView mentorNameTv;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  /**
   * Filled from the ID status_View, with an uppercase V, so a layout ID spelled differently is
   * reported as missing by bind.
   */
  @NonNull
  public final LinearLayout statusView;

  /**
   * Stores the root and the ten children; private, so instances come only from bind.
   */
  private RowMentorsRequestAcceptanceBinding(@NonNull CardView rootView,
      @NonNull ImageView deleteIv, @NonNull TextView mandalNameTv,
      @NonNull ImageView mentorCardView, @NonNull TextView mentorIdTv,
      @NonNull TextView mentorNameTv, @NonNull TextView status, @NonNull ImageView statusImg,
      @NonNull LinearLayout statusLl, @NonNull TextView statusTv,
      @NonNull LinearLayout statusView) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.mandalNameTv = mandalNameTv;
    this.mentorCardView = mentorCardView;
    this.mentorIdTv = mentorIdTv;
    this.mentorNameTv = mentorNameTv;
    this.status = status;
    this.statusImg = statusImg;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
    this.statusView = statusView;
  }

  @NonNull
  public static RowMentorsRequestAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller places the returned root itself.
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
  public static RowMentorsRequestAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent, if given, only supplies layout parameters, and
    // attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.row_mentors_request_acceptance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMentorsRequestAcceptanceBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so that, after a break, the throw below names exactly the view
    // that was absent.
    int id;
    missingId: {
      // The order runs deleteIv, mandal_name_tv, mentor_cardView, mentor_id_tv, mentor_name_tv,
      // status, status_img, status_ll, status_tv, status_View. For example, if status_img and
      // status_ll are both missing, only status_img is reported.
      id = R.id.deleteIv;
      ImageView deleteIv = (ImageView) ViewFinder.findView(id, rootView);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.mandal_name_tv;
      TextView mandalNameTv = (TextView) ViewFinder.findView(id, rootView);
      if (mandalNameTv == null) {
        break missingId;
      }

      id = R.id.mentor_cardView;
      ImageView mentorCardView = (ImageView) ViewFinder.findView(id, rootView);
      if (mentorCardView == null) {
        break missingId;
      }

      id = R.id.mentor_id_tv;
      TextView mentorIdTv = (TextView) ViewFinder.findView(id, rootView);
      if (mentorIdTv == null) {
        break missingId;
      }

      id = R.id.mentor_name_tv;
      TextView mentorNameTv = (TextView) ViewFinder.findView(id, rootView);
      if (mentorNameTv == null) {
        break missingId;
      }

      id = R.id.status;
      // Each cast expects the exact widget type; a view of another class under the same ID throws
      // ClassCastException instead of the missing-ID error.
      TextView status = (TextView) ViewFinder.findView(id, rootView);
      if (status == null) {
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

      id = R.id.status_tv;
      TextView statusTv = (TextView) ViewFinder.findView(id, rootView);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.status_View;
      LinearLayout statusView = (LinearLayout) ViewFinder.findView(id, rootView);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child was found, so a wrongly typed
      // root fails at this step.
      return new RowMentorsRequestAcceptanceBinding((CardView) rootView, deleteIv, mandalNameTv,
          mentorCardView, mentorIdTv, mentorNameTv, status, statusImg, statusLl, statusTv,
          statusView);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
