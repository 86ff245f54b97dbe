/*
 * Binds the activity_attendance_enroll_new layout, rooted at a LinearLayout, into nine public
 * final fields. Its list is the project's NonScrollListView type rather than a framework ListView,
 * and three entries are untyped View references. Both inflate overloads create the tree detached,
 * attach it to the parent when requested and finish in bind. bind resolves every view in a fixed
 * order and throws on the first missing one before the private constructor runs.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;
import com.ap.imms.helper.NonScrollListView;

import util.ViewFinder;

public final class ActivityAttendanceEnrollNewBinding {
  
  private final LinearLayout rootView;
  
  public final TextView enrolTotal;
  
  public final LinearLayout linear;
  
  public final LinearLayout linear2;
  
  /**
   * Because this field is typed as NonScrollListView, the view at this ID must be that class or a
   * subclass, not a plain ListView.
   */
  public final NonScrollListView listView;
  
  public final LinearLayout relative;
  
  /**
   * submitEnrollemt matches the ID's spelling in R.id.submitEnrollemt, so renaming one requires
   * renaming the other.
   */
  public final Button submitEnrollemt;
  
  public final View view2;
  
  public final View view3;
  
  public final View view4;
  
  public static ActivityAttendanceEnrollNewBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the root without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }
  
  public static ActivityAttendanceEnrollNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the returned view as the layout root, which
    // bind expects.
    View root = inflater.inflate(R.layout.activity_attendance_enroll_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public LinearLayout getRootLayout() {
    return rootView;
  }
  
  private ActivityAttendanceEnrollNewBinding(LinearLayout rootView, TextView enrolTotal,
      LinearLayout linear, LinearLayout linear2, NonScrollListView listView, LinearLayout relative,
      Button submitEnrollemt, View view2, View view3, View view4) {
    this.rootView = rootView;
    this.enrolTotal = enrolTotal;
    this.linear = linear;
    this.linear2 = linear2;
    this.listView = listView;
    this.relative = relative;
    this.submitEnrollemt = submitEnrollemt;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }
  
  public static ActivityAttendanceEnrollNewBinding bind(View rootView) {
    int id;
// Each lookup reassigns id first so that the failure branch names the ID that is actually missing.
id = R.id.enrolTotal;
    TextView enrolTotal = (TextView) ViewFinder.findView(id, rootView);
    if (enrolTotal == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.linear;
    LinearLayout linear = (LinearLayout) ViewFinder.findView(id, rootView);
    if (linear == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.linear2;
    LinearLayout linear2 = (LinearLayout) ViewFinder.findView(id, rootView);
    if (linear2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.listView;
    // A view of another class at this ID throws ClassCastException here, before the null check
    // runs.
    NonScrollListView listView = (NonScrollListView) ViewFinder.findView(id, rootView);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.relative;
    LinearLayout relative = (LinearLayout) ViewFinder.findView(id, rootView);
    if (relative == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.submitEnrollemt;
    Button submitEnrollemt = (Button) ViewFinder.findView(id, rootView);
    if (submitEnrollemt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.view2;
    // This view is fetched without a cast; only a missing view fails the check below.
    View view2 = ViewFinder.findView(id, rootView);
    if (view2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.view3;
    View view3 = ViewFinder.findView(id, rootView);
    if (view3 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.view4;
    View view4 = ViewFinder.findView(id, rootView);
    if (view4 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // This line is reached only when all nine views were found, and the root cast needs a
    // LinearLayout.
    return new ActivityAttendanceEnrollNewBinding((LinearLayout) rootView, enrolTotal, linear,
        linear2, listView, relative, submitEnrollemt, view2, view3, view4);
  }
  
  public View getRoot() {
    return getRootLayout();
   }
  
}
