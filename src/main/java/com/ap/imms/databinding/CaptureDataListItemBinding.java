/*
 * Binds capture_data_list_item, the largest layout here, with thirteen text views under a
 * LinearLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves each text view by ID in a fixed order and keeps it in a final field for the life of the
 * binding. The first ID that does not resolve ends the bind with a NullPointerException naming it,
 * so a partly built binding is never returned.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * All thirteen public fields are TextViews. Names with a trailing 1 are separate views with their
 * own IDs, not aliases of the unsuffixed ones.
 */
public final class CaptureDataListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockName;

  @NonNull
  public final TextView existingToilets;

  @NonNull
  public final TextView existingToilets1;

  @NonNull
  public final TextView existingUrinals;

  @NonNull
  public final TextView existingUrinals1;

  @NonNull
  public final TextView existingWashBasins;

  @NonNull
  public final TextView existingWashBasins1;

  @NonNull
  public final TextView toiletType;

  @NonNull
  public final TextView toilets;

  @NonNull
  public final TextView urinalType1;

  @NonNull
  public final TextView urinalType2;

  @NonNull
  public final TextView urinals;

  /**
   * The field and its ID are spelled waashBasins, and the layout must use that exact ID for bind
   * to find it.
   */
  @NonNull
  public final TextView waashBasins;

  /**
   * Takes the root and the thirteen text views in the same order bind finds them. It is private,
   * so bind is the only way to build an instance.
   */
  private CaptureDataListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView blockName,
      @NonNull TextView existingToilets, @NonNull TextView existingToilets1,
      @NonNull TextView existingUrinals, @NonNull TextView existingUrinals1,
      @NonNull TextView existingWashBasins, @NonNull TextView existingWashBasins1,
      @NonNull TextView toiletType, @NonNull TextView toilets, @NonNull TextView urinalType1,
      @NonNull TextView urinalType2, @NonNull TextView urinals, @NonNull TextView waashBasins) {
    this.rootView = rootView;
    this.blockName = blockName;
    this.existingToilets = existingToilets;
    this.existingToilets1 = existingToilets1;
    this.existingUrinals = existingUrinals;
    this.existingUrinals1 = existingUrinals1;
    this.existingWashBasins = existingWashBasins;
    this.existingWashBasins1 = existingWashBasins1;
    this.toiletType = toiletType;
    this.toilets = toilets;
    this.urinalType1 = urinalType1;
    this.urinalType2 = urinalType2;
    this.urinals = urinals;
    this.waashBasins = waashBasins;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A short form with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static CaptureDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control of attaching here. Even when attachToParent is
    // true the root is added below, and the returned binding wraps that same root.
    View root = inflater.inflate(R.layout.capture_data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureDataListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Thirteen lookups run in the order written, each one setting id first. If, say,
    // existingUrinals and urinals were both missing, the error would name existingUrinals because
    // it is checked earlier.
    missingId: {
      id = R.id.blockName;
      TextView blockName = (TextView) ViewFinder.find(R.id.blockName, rootView);
      if (blockName == null) {
        break missingId;
      }

      id = R.id.existingToilets;
      TextView existingToilets = (TextView) ViewFinder.find(R.id.existingToilets, rootView);
      if (existingToilets == null) {
        break missingId;
      }

      id = R.id.existingToilets1;
      TextView existingToilets1 = (TextView) ViewFinder.find(R.id.existingToilets1, rootView);
      if (existingToilets1 == null) {
        break missingId;
      }

      id = R.id.existingUrinals;
      TextView existingUrinals = (TextView) ViewFinder.find(R.id.existingUrinals, rootView);
      if (existingUrinals == null) {
        break missingId;
      }

      id = R.id.existingUrinals1;
      TextView existingUrinals1 = (TextView) ViewFinder.find(R.id.existingUrinals1, rootView);
      if (existingUrinals1 == null) {
        break missingId;
      }

      id = R.id.existingWashBasins;
      TextView existingWashBasins = (TextView) ViewFinder.find(R.id.existingWashBasins, rootView);
      if (existingWashBasins == null) {
        break missingId;
      }

      id = R.id.existingWashBasins1;
      TextView existingWashBasins1 = (TextView) ViewFinder.find(R.id.existingWashBasins1, rootView);
      if (existingWashBasins1 == null) {
        break missingId;
      }

      id = R.id.toiletType;
      TextView toiletType = (TextView) ViewFinder.find(R.id.toiletType, rootView);
      if (toiletType == null) {
        break missingId;
      }

      id = R.id.toilets;
      TextView toilets = (TextView) ViewFinder.find(R.id.toilets, rootView);
      if (toilets == null) {
        break missingId;
      }

      id = R.id.urinalType1;
      TextView urinalType1 = (TextView) ViewFinder.find(R.id.urinalType1, rootView);
      if (urinalType1 == null) {
        break missingId;
      }

      id = R.id.urinalType2;
      TextView urinalType2 = (TextView) ViewFinder.find(R.id.urinalType2, rootView);
      if (urinalType2 == null) {
        break missingId;
      }

      id = R.id.urinals;
      TextView urinals = (TextView) ViewFinder.find(R.id.urinals, rootView);
      if (urinals == null) {
        break missingId;
      }

      // The last check; passing it means all thirteen views were found.
      id = R.id.waashBasins;
      TextView waashBasins = (TextView) ViewFinder.find(R.id.waashBasins, rootView);
      if (waashBasins == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, so a new view must be added to both lists in the
      // same place.
      return new CaptureDataListItemBinding((LinearLayout) rootView, blockName, existingToilets,
          existingToilets1, existingUrinals, existingUrinals1, existingWashBasins,
          existingWashBasins1, toiletType, toilets, urinalType1, urinalType2, urinals, waashBasins);
    }
    // getResourceName needs id to be a known resource; the IDs here all come from R, so the lookup
    // resolves to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
