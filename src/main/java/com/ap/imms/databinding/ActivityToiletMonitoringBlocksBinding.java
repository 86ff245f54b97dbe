/*
 * Binds the toilet-monitoring blocks layout to typed view references, so callers reach its widgets
 * through fields instead of repeated lookups. The two inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up each required view by id in field
 * order, then either returns a fully populated instance or throws, naming the first id it could
 * not find. The root must be a LinearLayout, and every field is set once in the constructor and
 * never reassigned.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Every public field holds a view that bind has already checked for null, so code using an
 * instance can read the fields without null checks.
 */
public final class ActivityToiletMonitoringBlocksBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Tv;

  @NonNull
  public final TextView blocksHeading;

  @NonNull
  public final ListView blocksList;

  @NonNull
  public final Button blocksNext;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText noOfToiletsEt;

  @NonNull
  public final EditText noOfUrinalsEt;

  @NonNull
  public final EditText noOfWashbasinsEt;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected any
   * null argument.
   */
  private ActivityToiletMonitoringBlocksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Tv, @NonNull TextView blocksHeading, @NonNull ListView blocksList,
      @NonNull Button blocksNext, @NonNull LinearLayout bottomSheet,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText noOfToiletsEt,
      @NonNull EditText noOfUrinalsEt, @NonNull EditText noOfWashbasinsEt) {
    this.rootView = rootView;
    this.Tv = Tv;
    this.blocksHeading = blocksHeading;
    this.blocksList = blocksList;
    this.blocksNext = blocksNext;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.noOfToiletsEt = noOfToiletsEt;
    this.noOfUrinalsEt = noOfUrinalsEt;
    this.noOfWashbasinsEt = noOfWashbasinsEt;
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View for callers that need nothing
   * more specific.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityToiletMonitoringBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToiletMonitoringBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is false, so the inflater can use it to build
    // layout parameters for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_toilet_monitoring_blocks, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToiletMonitoringBlocksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.Tv;
      TextView Tv = (TextView) ViewFinder.findView(R.id.Tv, rootView);
      if (Tv == null) {
        break missingId;
      }

      id = R.id.blocksHeading;
      TextView blocksHeading = (TextView) ViewFinder.findView(R.id.blocksHeading, rootView);
      if (blocksHeading == null) {
        break missingId;
      }

      id = R.id.blocksList;
      ListView blocksList = (ListView) ViewFinder.findView(R.id.blocksList, rootView);
      if (blocksList == null) {
        break missingId;
      }

      id = R.id.blocks_next;
      Button blocksNext = (Button) ViewFinder.findView(R.id.blocks_next, rootView);
      if (blocksNext == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = (LinearLayout) ViewFinder.findView(R.id.bottom_sheet, rootView);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout =
          (CoordinatorLayout) ViewFinder.findView(R.id.coordinatorLayout, rootView);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.no_of_toilets_Et;
      EditText noOfToiletsEt = (EditText) ViewFinder.findView(R.id.no_of_toilets_Et, rootView);
      if (noOfToiletsEt == null) {
        break missingId;
      }

      id = R.id.no_of_urinals_Et;
      EditText noOfUrinalsEt = (EditText) ViewFinder.findView(R.id.no_of_urinals_Et, rootView);
      if (noOfUrinalsEt == null) {
        break missingId;
      }

      id = R.id.no_of_washbasins_Et;
      EditText noOfWashbasinsEt =
          (EditText) ViewFinder.findView(R.id.no_of_washbasins_Et, rootView);
      if (noOfWashbasinsEt == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new ActivityToiletMonitoringBlocksBinding((LinearLayout) rootView, Tv, blocksHeading,
          blocksList, blocksNext, bottomSheet, coordinatorLayout, noOfToiletsEt, noOfUrinalsEt,
          noOfWashbasinsEt);
    }
    // id still holds the value set just before the failed lookup. For example, if blocks_next is
    // missing but every earlier view exists, the message names blocks_next, and no later view is
    // checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
