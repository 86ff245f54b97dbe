/*
 * Binds the ayah_payments_list_item layout: one editable attendedDays field and three text views.
 * Either inflate overload passes its root to bind. bind checks the four children in order, and the
 * first one missing ends it with an exception that names that ID.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class AyahPaymentsListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText attendedDays;

  @NonNull
  public final TextView ayahId;

  @NonNull
  public final TextView ayahName;

  @NonNull
  public final TextView noOfWorkingDays;

  private AyahPaymentsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText attendedDays, @NonNull TextView ayahId, @NonNull TextView ayahName,
      @NonNull TextView noOfWorkingDays) {
    this.rootView = rootView;
    this.attendedDays = attendedDays;
    this.ayahId = ayahId;
    this.ayahName = ayahName;
    this.noOfWorkingDays = noOfWorkingDays;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout parameters from a container, and it is never attached.
   */
  @NonNull
  public static AyahPaymentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyahPaymentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that, when attachToParent is true, the root can be added just
    // below and still be returned through bind.
    View root = inflater.inflate(R.layout.ayah_payments_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AyahPaymentsListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block only completes when all four lookups succeed. An early break skips the constructor
    // and falls through to the error with id set to the missing view.
    missingId: {
      id = R.id.attendedDays;
      EditText attendedDays = (EditText) ViewFinder.find(R.id.attendedDays, rootView);
      if (attendedDays == null) {
        break missingId;
      }

      id = R.id.ayahId;
      TextView ayahId = (TextView) ViewFinder.find(R.id.ayahId, rootView);
      if (ayahId == null) {
        break missingId;
      }

      id = R.id.ayahName;
      TextView ayahName = (TextView) ViewFinder.find(R.id.ayahName, rootView);
      if (ayahName == null) {
        break missingId;
      }

      id = R.id.noOfWorkingDays;
      TextView noOfWorkingDays = (TextView) ViewFinder.find(R.id.noOfWorkingDays, rootView);
      if (noOfWorkingDays == null) {
        break missingId;
      }

      // attendedDays is the only EditText here; the other three children are TextViews.
      return new AyahPaymentsListItemBinding((LinearLayout) rootView, attendedDays, ayahId,
          ayahName, noOfWorkingDays);
    }
    // The ID is turned into its resource name before throwing, so the message shows the name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
