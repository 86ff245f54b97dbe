/*
 * Binds the activity_atrdata_capture layout: five TextViews and a ListView under a LinearLayout
 * root are resolved once and kept as public final fields. Callers get an instance through inflate,
 * which creates the tree and then calls bind, or by calling bind on a root inflated elsewhere.
 * bind resolves the six views in alphabetical order of their IDs and throws NullPointerException
 * naming the first one not found, so a partly filled holder is never built.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAtrdataCaptureBinding {
  
  private final LinearLayout rootView;
  
  public final TextView district;
  
  public final ListView listView;
  
  public final TextView mandal;
  
  public final TextView schoolId;
  
  public final TextView schoolName;
  
  public final TextView village;
  
  public static ActivityAtrdataCaptureBinding inflate(LayoutInflater inflater) {
    // A null parent means inflate has no container from which to generate layout params for the
    // root.
    return inflate(inflater, null, false);
  }
  
  public static ActivityAtrdataCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed to inflate. The
    // returned view is therefore the layout's own root in either case, which bind then casts.
    View root = inflater.inflate(R.layout.activity_atrdata_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public LinearLayout getRootLayout() {
    return rootView;
  }
  
  private ActivityAtrdataCaptureBinding(LinearLayout rootView, TextView district, ListView listView,
      TextView mandal, TextView schoolId, TextView schoolName, TextView village) {
    this.rootView = rootView;
    this.district = district;
    this.listView = listView;
    this.mandal = mandal;
    this.schoolId = schoolId;
    this.schoolName = schoolName;
    this.village = village;
  }
  
  /**
   * Fails fast: when a view is missing, the exception carries its resource name and any views
   * later in the order are never looked up.
   */
  public static ActivityAtrdataCaptureBinding bind(View rootView) {
    int id;
id = R.id.district;
    TextView district = (TextView) ViewFinder.findView(id, rootView);
    if (district == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.listView;
    ListView listView = (ListView) ViewFinder.findView(id, rootView);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.mandal;
    TextView mandal = (TextView) ViewFinder.findView(id, rootView);
    if (mandal == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.schoolId;
    TextView schoolId = (TextView) ViewFinder.findView(id, rootView);
    if (schoolId == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.schoolName;
    TextView schoolName = (TextView) ViewFinder.findView(id, rootView);
    if (schoolName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.village;
    TextView village = (TextView) ViewFinder.findView(id, rootView);
    if (village == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // The casts at each lookup and here assume the layout's view types match. A mismatch throws
    // ClassCastException rather than reaching a null check.
    return new ActivityAtrdataCaptureBinding((LinearLayout) rootView, district, listView, mandal, schoolId, schoolName, village);
  }
  
  public View getRoot() {
    return getRootLayout();
   }
  
}
