/*
 * Holds typed references to a card-rooted list item showing an image with caption text, block,
 * category and sub-category texts, and floor, commode, user and overall rating texts. Block,
 * category, sub-category, floor, commode and user each also have a matching …Layout field. Both
 * inflate overloads create the tree from ai_report_list_item and end in bind, so every instance
 * comes from bind. bind resolves seventeen children in a fixed order and builds the binding only
 * after all are found, throwing on the first absence.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

public final class AiReportListItemBinding {
  /**
   * Root of the item. bind casts the passed view to CardView, so binding a root of another type
   * fails with ClassCastException.
   */
  private final CardView rootView;

  public final TextView aiRatingText;

  public final TextView block;

  /**
   * blockLayout, categoryLayout and the other …Layout fields are looked up under their own
   * required ids, separate from the text views whose names they share.
   */
  public final LinearLayout blockLayout;

  public final TextView category;

  public final LinearLayout categoryLayout;

  public final LinearLayout commodeLayout;

  public final TextView commodeRating;

  public final LinearLayout floorLayout;

  public final TextView floorRating;

  public final ImageView image;

  public final TextView imgText;

  public final LinearLayout linear;

  public final TextView overallRating;

  public final TextView subCategory;

  public final LinearLayout subCategoryLayout;

  public final LinearLayout userLayout;

  public final TextView userRating;

  private AiReportListItemBinding(CardView rootView, TextView aiRatingText, TextView block,
      LinearLayout blockLayout, TextView category, LinearLayout categoryLayout,
      LinearLayout commodeLayout, TextView commodeRating, LinearLayout floorLayout,
      TextView floorRating, ImageView image, TextView imgText, LinearLayout linear,
      TextView overallRating, TextView subCategory, LinearLayout subCategoryLayout,
      LinearLayout userLayout, TextView userRating) {
    this.rootView = rootView;
    this.aiRatingText = aiRatingText;
    this.block = block;
    this.blockLayout = blockLayout;
    this.category = category;
    this.categoryLayout = categoryLayout;
    this.commodeLayout = commodeLayout;
    this.commodeRating = commodeRating;
    this.floorLayout = floorLayout;
    this.floorRating = floorRating;
    this.image = image;
    this.imgText = imgText;
    this.linear = linear;
    this.overallRating = overallRating;
    this.subCategory = subCategory;
    this.subCategoryLayout = subCategoryLayout;
    this.userLayout = userLayout;
    this.userRating = userRating;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static AiReportListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AiReportListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes layout params. Attaching happens through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ai_report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AiReportListItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order, so when several children are absent only the first is
    // reported. For instance, if both image and userRating are missing, the break happens at image
    // and the message names that id.
    missingId: {
      id = R.id.aiRatingText;
      TextView aiRatingText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (aiRatingText == null) {
        break missingId;
      }

      id = R.id.block;
      TextView block = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (block == null) {
        break missingId;
      }

      id = R.id.blockLayout;
      LinearLayout blockLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.commodeLayout;
      LinearLayout commodeLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (commodeLayout == null) {
        break missingId;
      }

      id = R.id.commodeRating;
      TextView commodeRating = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (commodeRating == null) {
        break missingId;
      }

      id = R.id.floorLayout;
      LinearLayout floorLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (floorLayout == null) {
        break missingId;
      }

      id = R.id.floorRating;
      TextView floorRating = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (floorRating == null) {
        break missingId;
      }

      // image is the only ImageView child. A view under this id that is not an ImageView fails the
      // cast with ClassCastException rather than reaching the missing-view path.
      id = R.id.image;
      ImageView image = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgText;
      TextView imgText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.overallRating;
      TextView overallRating = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (overallRating == null) {
        break missingId;
      }

      id = R.id.subCategory;
      TextView subCategory = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.subCategoryLayout;
      LinearLayout subCategoryLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (subCategoryLayout == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userRating;
      TextView userRating = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (userRating == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. Argument order must match the
      // constructor's parameter order; many parameters share the TextView or LinearLayout type, so
      // a swap would still compile.
      return new AiReportListItemBinding((CardView) rootView, aiRatingText, block, blockLayout,
          category, categoryLayout, commodeLayout, commodeRating, floorLayout, floorRating, image,
          imgText, linear, overallRating, subCategory, subCategoryLayout, userLayout, userRating);
    }
    // id holds the last value assigned, the one whose lookup returned null, so the message names
    // the absent view rather than the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
