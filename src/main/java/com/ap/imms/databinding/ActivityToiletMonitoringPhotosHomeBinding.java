/*
 * Binds the views of the activity_toilet_monitoring_photos_home layout to typed, final fields, so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required view by id through ViewFinder,
 * wraps the included header in a Header1Binding, and builds the instance only when all fourteen
 * lookups succeed. The first view that is absent ends construction with a NullPointerException
 * naming that id. getRoot returns the RelativeLayout that the whole tree hangs from.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityToiletMonitoringPhotosHomeBinding implements ViewBinding {
  /**
   * The top-level view passed to bind; it is not a public field and is reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Tv;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final EditText boysBlockEt;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText girlsBlockEt;

  @NonNull
  public final TextView hmText;

  /**
   * Holds a nested binding rather than a raw view, so callers reach the header's views through
   * inc's own fields.
   */
  @NonNull
  public final Header1Binding inc;

  @NonNull
  public final LinearLayout linearlay;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchbtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView version;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityToiletMonitoringPhotosHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView Tv, @NonNull LinearLayout bottomSheet, @NonNull EditText boysBlockEt,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText girlsBlockEt,
      @NonNull TextView hmText, @NonNull Header1Binding inc, @NonNull LinearLayout linearlay,
      @NonNull ListView listView, @NonNull Button next, @NonNull EditText search,
      @NonNull ImageView searchbtn, @NonNull TextView text, @NonNull TextView version) {
    this.rootView = rootView;
    this.Tv = Tv;
    this.bottomSheet = bottomSheet;
    this.boysBlockEt = boysBlockEt;
    this.coordinatorLayout = coordinatorLayout;
    this.girlsBlockEt = girlsBlockEt;
    this.hmText = hmText;
    this.inc = inc;
    this.linearlay = linearlay;
    this.listView = listView;
    this.next = next;
    this.search = search;
    this.searchbtn = searchbtn;
    this.text = text;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToiletMonitoringPhotosHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToiletMonitoringPhotosHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns this layout's own root
    // rather than the parent; a given parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.activity_toilet_monitoring_photos_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent; with a
      // null parent this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityToiletMonitoringPhotosHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up before the lookup, so a break leaves id
    // naming exactly the view that was not found. For example, if Tv and bottom_sheet are found
    // but boysBlock_Et is not, id is R.id.boysBlock_Et when control reaches the throw, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.Tv;
      // If a view with this id exists but is not a TextView, the cast throws ClassCastException
      // instead of reaching the missing-view message.
      TextView Tv = (TextView) ViewFinder.findView(R.id.Tv,rootView);
      if (Tv == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = (LinearLayout) ViewFinder.findView(R.id.bottom_sheet,rootView);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.boysBlock_Et;
      EditText boysBlockEt = (EditText) ViewFinder.findView(R.id.boysBlock_Et,rootView);
      if (boysBlockEt == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findView(R.id.coordinatorLayout,rootView);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.girlsBlock_Et;
      EditText girlsBlockEt = (EditText) ViewFinder.findView(R.id.girlsBlock_Et,rootView);
      if (girlsBlockEt == null) {
        break missingId;
      }

      id = R.id.hmText;
      TextView hmText = (TextView) ViewFinder.findView(R.id.hmText,rootView);
      if (hmText == null) {
        break missingId;
      }

      id = R.id.inc;
      // Kept as a plain View because the included header is handed whole to Header1Binding.bind
      // instead of being cast.
      View inc = ViewFinder.findView(R.id.inc,rootView);
      if (inc == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so anything Header1Binding.bind throws surfaces ahead
      // of a missing linearlay or any later view.
      Header1Binding incBinding = Header1Binding.bind(inc);

      id = R.id.linearlay;
      LinearLayout linearlay = (LinearLayout) ViewFinder.findView(R.id.linearlay,rootView);
      if (linearlay == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = (ListView) ViewFinder.findView(R.id.listView,rootView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = (Button) ViewFinder.findView(R.id.next,rootView);
      if (next == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = (EditText) ViewFinder.findView(R.id.search,rootView);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchbtn;
      ImageView searchbtn = (ImageView) ViewFinder.findView(R.id.searchbtn,rootView);
      if (searchbtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewFinder.findView(R.id.text,rootView);
      if (text == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = (TextView) ViewFinder.findView(R.id.version,rootView);
      if (version == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other type throws ClassCastException
      // even when all fourteen views were found.
      return new ActivityToiletMonitoringPhotosHomeBinding((RelativeLayout) rootView, Tv,
          bottomSheet, boysBlockEt, coordinatorLayout, girlsBlockEt, hmText, incBinding,
          linearlay, listView, next, search, searchbtn, text, version);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name, and it throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
