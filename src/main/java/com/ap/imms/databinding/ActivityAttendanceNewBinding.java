/*
 * Inflates or wraps the activity_attendance_new layout and hands back one object that holds typed
 * references to its root and 27 child views. Callers use either inflate overload, which both end
 * in bind, or call bind directly on a root view they already have. bind looks up each id in a
 * fixed order under the given root and casts each result to the type its field declares. If any
 * lookup comes back null, no object is built: the id that failed is turned into its resource name
 * and thrown in an exception. Every field is final and set once by the private constructor, so a
 * returned binding never holds a null view.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.ap.imms.helper.NonScrollListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.ViewFinder;

/**
 * Holder for the views of activity_attendance_new. Instances come only from bind, so every field
 * has already passed its lookup and cast by the time a caller can read it.
 */
public final class ActivityAttendanceNewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the root it is given to LinearLayout, so
   * the layout's top element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadySubmitted;

  @NonNull
  public final TextView attendanceTotal;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final TextView chikkiOptedTv;

  @NonNull
  public final TextView chikkiTotal;

  @NonNull
  public final LinearLayout classTypeLayout;

  @NonNull
  public final TextView eggsOptedTv;

  @NonNull
  public final TextView eggsTotal;

  @NonNull
  public final TextView enrolTotal;

  @NonNull
  public final TextView enrollemnt;

  @NonNull
  public final LinearLayout hmContactLinear;

  @NonNull
  public final EditText hmNumber;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  /**
   * Typed as the app's own NonScrollListView, so the view under R.id.listView must be that class
   * for the cast in bind to pass.
   */
  @NonNull
  public final NonScrollListView listView;

  @NonNull
  public final TextView mealsTotal;

  @NonNull
  public final TextView ragiJavaOptedTv;

  @NonNull
  public final TextView ragiJavaTotal;

  @NonNull
  public final FloatingActionButton refreshButton;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button submitAC;

  /**
   * view1 to view4 are held as plain View, so bind checks them only for null and never casts them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so the only way to build one is through bind, which calls this only after all 27
   * lookups have returned non-null views.
   */
  private ActivityAttendanceNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadySubmitted, @NonNull TextView attendanceTotal,
      @NonNull LinearLayout bottomLinear, @NonNull TextView chikkiOptedTv,
      @NonNull TextView chikkiTotal, @NonNull LinearLayout classTypeLayout,
      @NonNull TextView eggsOptedTv, @NonNull TextView eggsTotal, @NonNull TextView enrolTotal,
      @NonNull TextView enrollemnt, @NonNull LinearLayout hmContactLinear,
      @NonNull EditText hmNumber, @NonNull LinearLayout linear, @NonNull LinearLayout linear2,
      @NonNull NonScrollListView listView, @NonNull TextView mealsTotal,
      @NonNull TextView ragiJavaOptedTv, @NonNull TextView ragiJavaTotal,
      @NonNull FloatingActionButton refreshButton, @NonNull LinearLayout relative,
      @NonNull Button saveButton, @NonNull Spinner spinner, @NonNull Button submitAC,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.alreadySubmitted = alreadySubmitted;
    this.attendanceTotal = attendanceTotal;
    this.bottomLinear = bottomLinear;
    this.chikkiOptedTv = chikkiOptedTv;
    this.chikkiTotal = chikkiTotal;
    this.classTypeLayout = classTypeLayout;
    this.eggsOptedTv = eggsOptedTv;
    this.eggsTotal = eggsTotal;
    this.enrolTotal = enrolTotal;
    this.enrollemnt = enrollemnt;
    this.hmContactLinear = hmContactLinear;
    this.hmNumber = hmNumber;
    this.linear = linear;
    this.linear2 = linear2;
    this.listView = listView;
    this.mealsTotal = mealsTotal;
    this.ragiJavaOptedTv = ragiJavaOptedTv;
    this.ragiJavaTotal = ragiJavaTotal;
    this.refreshButton = refreshButton;
    this.relative = relative;
    this.saveButton = saveButton;
    this.spinner = spinner;
    this.submitAC = submitAC;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Gives back the same root that was passed to bind, for example to hand to setContentView.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the layout's root is built without a parent
   * to resolve its layout params against.
   */
  @NonNull
  public static ActivityAttendanceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ActivityAttendanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when a parent is passed: the parent is
    // used to build the root's layout params, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_attendance_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind returns, so a layout missing any required id makes inflate throw just
    // as bind does.
    return bind(root);
  }

  /**
   * Takes a root that is already inflated and finds each required view under it. Lookups run in
   * the fixed order below and stop at the first null. The result always has all 27 views set; the
   * method never returns null.
   */
  @NonNull
  public static ActivityAttendanceNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every null check breaks out of this labelled block, which skips the return and falls through
    // to the throw after it. Only a run in which all lookups succeed reaches the return inside the
    // block.
    missingId: {
      // Each step sets id before its lookup, so when a break happens id still names the view that
      // failed. For example, if the eggsTotal lookup returns null, id stays R.id.eggsTotal, the
      // lookups from enrolTotal onward never run, and the exception names eggsTotal.
      id = R.id.alreadySubmitted;
      TextView alreadySubmitted = (TextView) ViewFinder.find(R.id.alreadySubmitted, rootView);
      if (alreadySubmitted == null) {
        break missingId;
      }

      id = R.id.attendanceTotal;
      TextView attendanceTotal = (TextView) ViewFinder.find(R.id.attendanceTotal, rootView);
      if (attendanceTotal == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      LinearLayout bottomLinear = (LinearLayout) ViewFinder.find(R.id.bottomLinear, rootView);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.chikkiOptedTv;
      TextView chikkiOptedTv = (TextView) ViewFinder.find(R.id.chikkiOptedTv, rootView);
      if (chikkiOptedTv == null) {
        break missingId;
      }

      id = R.id.chikkiTotal;
      TextView chikkiTotal = (TextView) ViewFinder.find(R.id.chikkiTotal, rootView);
      if (chikkiTotal == null) {
        break missingId;
      }

      id = R.id.classTypeLayout;
      LinearLayout classTypeLayout = (LinearLayout) ViewFinder.find(R.id.classTypeLayout, rootView);
      if (classTypeLayout == null) {
        break missingId;
      }

      id = R.id.eggsOptedTv;
      TextView eggsOptedTv = (TextView) ViewFinder.find(R.id.eggsOptedTv, rootView);
      if (eggsOptedTv == null) {
        break missingId;
      }

      id = R.id.eggsTotal;
      TextView eggsTotal = (TextView) ViewFinder.find(R.id.eggsTotal, rootView);
      if (eggsTotal == null) {
        break missingId;
      }

      id = R.id.enrolTotal;
      TextView enrolTotal = (TextView) ViewFinder.find(R.id.enrolTotal, rootView);
      if (enrolTotal == null) {
        break missingId;
      }

      id = R.id.enrollemnt;
      TextView enrollemnt = (TextView) ViewFinder.find(R.id.enrollemnt, rootView);
      if (enrollemnt == null) {
        break missingId;
      }

      id = R.id.hmContactLinear;
      LinearLayout hmContactLinear = (LinearLayout) ViewFinder.find(R.id.hmContactLinear, rootView);
      if (hmContactLinear == null) {
        break missingId;
      }

      id = R.id.hmNumber;
      EditText hmNumber = (EditText) ViewFinder.find(R.id.hmNumber, rootView);
      if (hmNumber == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.find(R.id.linear, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = (LinearLayout) ViewFinder.find(R.id.linear2, rootView);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.listView;
      // A non-null view of another class under this id gets past the null check's reach: the cast
      // itself throws ClassCastException rather than the missing-view exception.
      NonScrollListView listView = (NonScrollListView) ViewFinder.find(R.id.listView, rootView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mealsTotal;
      TextView mealsTotal = (TextView) ViewFinder.find(R.id.mealsTotal, rootView);
      if (mealsTotal == null) {
        break missingId;
      }

      id = R.id.ragiJavaOptedTv;
      TextView ragiJavaOptedTv = (TextView) ViewFinder.find(R.id.ragiJavaOptedTv, rootView);
      if (ragiJavaOptedTv == null) {
        break missingId;
      }

      id = R.id.ragiJavaTotal;
      TextView ragiJavaTotal = (TextView) ViewFinder.find(R.id.ragiJavaTotal, rootView);
      if (ragiJavaTotal == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      // Same pattern as the other lookups; the result is cast to the material
      // FloatingActionButton, so a plain button under this id fails the cast.
      FloatingActionButton refreshButton = (FloatingActionButton) ViewFinder.find(R.id.refreshButton, rootView);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.relative;
      LinearLayout relative = (LinearLayout) ViewFinder.find(R.id.relative, rootView);
      if (relative == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = (Button) ViewFinder.find(R.id.saveButton, rootView);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewFinder.find(R.id.spinner, rootView);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submitAC;
      Button submitAC = (Button) ViewFinder.find(R.id.submitAC, rootView);
      if (submitAC == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewFinder.find(R.id.view1, rootView);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewFinder.find(R.id.view2, rootView);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewFinder.find(R.id.view3, rootView);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewFinder.find(R.id.view4, rootView);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all 27 views are found. The root is cast here, after the children, so a
      // root of the wrong type is reported only once every child lookup has passed.
      return new ActivityAttendanceNewBinding((LinearLayout) rootView, alreadySubmitted,
          attendanceTotal, bottomLinear, chikkiOptedTv, chikkiTotal, classTypeLayout, eggsOptedTv,
          eggsTotal, enrolTotal, enrollemnt, hmContactLinear, hmNumber, linear, linear2, listView,
          mealsTotal, ragiJavaOptedTv, ragiJavaTotal, refreshButton, relative, saveButton, spinner,
          submitAC, view1, view2, view3, view4);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, such as a name ending in id/eggsTotal, so the message is readable;
    // an id that is not a resource would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended, not as a
    // null field or a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
