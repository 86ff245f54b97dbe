/*
 * Binds the activity_attendance layout: two LinearLayouts, two Spinners, a ListView and a Button
 * under a LinearLayout root become public final fields. Either inflate overload creates the tree
 * and defers to bind, and bind may also be called directly on a root inflated elsewhere. Lookups
 * run in a fixed order and stop at the first missing view, so a holder is only ever constructed
 * with every reference non-null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAttendanceBinding {
  
  private final LinearLayout rootView;
  
  public final LinearLayout classLayout;
  
  public final Spinner classSpinner;
  
  public final ListView listView;
  
  public final LinearLayout sectionLayout;
  
  public final Spinner sectionSpinner;
  
  public final Button submit;
  
  public static ActivityAttendanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * The layout is inflated with attachToParent false so the call returns the layout root itself.
   * The root is then added to parent by hand when requested.
   */
  public static ActivityAttendanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public LinearLayout getRootLayout() {
    return rootView;
  }
  
  private ActivityAttendanceBinding(LinearLayout rootView, LinearLayout classLayout,
      Spinner classSpinner, ListView listView, LinearLayout sectionLayout, Spinner sectionSpinner,
      Button submit) {
    this.rootView = rootView;
    this.classLayout = classLayout;
    this.classSpinner = classSpinner;
    this.listView = listView;
    this.sectionLayout = sectionLayout;
    this.sectionSpinner = sectionSpinner;
    this.submit = submit;
  }
  
  /**
   * Each step pairs an ID with a cast to the expected widget type. If an ID is renamed or a widget
   * type changes in the layout, the matching change is needed here, or binding fails with
   * NullPointerException or ClassCastException.
   */
  public static ActivityAttendanceBinding bind(View rootView) {
    int id;
id = R.id.classLayout;
    LinearLayout classLayout = (LinearLayout) ViewFinder.findView(id, rootView);
    if (classLayout == null) {
      // getResourceName converts the numeric ID to a name such as package:id/classLayout so the
      // message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.classSpinner;
    Spinner classSpinner = (Spinner) ViewFinder.findView(id, rootView);
    if (classSpinner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.listView;
    ListView listView = (ListView) ViewFinder.findView(id, rootView);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.sectionLayout;
    LinearLayout sectionLayout = (LinearLayout) ViewFinder.findView(id, rootView);
    if (sectionLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.sectionSpinner;
    Spinner sectionSpinner = (Spinner) ViewFinder.findView(id, rootView);
    if (sectionSpinner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.submit;
    Button submit = (Button) ViewFinder.findView(id, rootView);
    if (submit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // The arguments must follow the constructor's parameter order, which matches the order of the
    // lookups above.
    return new ActivityAttendanceBinding((LinearLayout) rootView, classLayout, classSpinner, listView, sectionLayout, sectionSpinner, submit);
  }
  
  public View getRoot() {
    return getRootLayout();
   }
  
}
