/*
 * Wraps committee_details_item, a CardView row with a member name, a delete image and an inner
 * layout. The inflate overloads and bind produce the same object; bind looks up the three children
 * in order and throws with the resource name of the first one missing.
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

public final class CommitteeDetailsItemBinding {
  /**
   * Typed as CardView, so getRootLayout returns the card without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final LinearLayout namesItemLayout;

  @NonNull
  public static CommitteeDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitteeDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from the parent; attachment is left to addView so the card root reaches
    // bind.
    View root = inflater.inflate(R.layout.committee_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CardView getRootLayout() {
    return rootView;
  }

  private CommitteeDetailsItemBinding(@NonNull CardView rootView, @NonNull ImageView deleteBtn,
      @NonNull TextView memberName, @NonNull LinearLayout namesItemLayout) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.memberName = memberName;
    this.namesItemLayout = namesItemLayout;
  }

  @NonNull
  public static CommitteeDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is deleteBtn, memberName, namesItemLayout, and a null result jumps to the error
    // code after this block.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = (ImageView) ViewFinder.find(id, rootView);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = (TextView) ViewFinder.find(id, rootView);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.namesItemLayout;
      LinearLayout namesItemLayout = (LinearLayout) ViewFinder.find(id, rootView);
      if (namesItemLayout == null) {
        break missingId;
      }

      // This is the only cast of the root, so a root that is not a CardView throws
      // ClassCastException only after all three lookups succeed.
      return new CommitteeDetailsItemBinding((CardView) rootView, deleteBtn, memberName,
          namesItemLayout);
    }
    // Names the missing view in the message, for example with a name ending in id/memberName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
