/*
 * Resolves the ListView, TextView and EditText of the activity_atrschool_list layout into final
 * fields of an immutable holder. inflate creates the tree unattached, adds it to the parent only
 * when asked, and always finishes through bind, so both entry points share the same checks. bind
 * tests each lookup for null in turn and throws on the first absent view.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAtrschoolListBinding {
  
  private final LinearLayout rootView;
  
  public final ListView listView;
  
  public final TextView noData;
  
  public final EditText search;
  
  public static ActivityAtrschoolListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * With attachToParent true and a null parent, addView throws NullPointerException after
   * inflation has already happened.
   */
  public static ActivityAtrschoolListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atrschool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public LinearLayout getRootLayout() {
    return rootView;
  }
  
  private ActivityAtrschoolListBinding(LinearLayout rootView, ListView listView, TextView noData,
      EditText search) {
    this.rootView = rootView;
    this.listView = listView;
    this.noData = noData;
    this.search = search;
  }
  
  public static ActivityAtrschoolListBinding bind(View rootView) {
    int id;
// The shared id variable lets each failure branch report the exact ID being resolved.
id = R.id.listView;
    ListView listView = (ListView) ViewFinder.findView(id, rootView);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.noData;
    TextView noData = (TextView) ViewFinder.findView(id, rootView);
    if (noData == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.search;
    EditText search = (EditText) ViewFinder.findView(id, rootView);
    if (search == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // All three views passed here are non-null, and the root cast expects a LinearLayout.
    return new ActivityAtrschoolListBinding((LinearLayout) rootView, listView, noData, search);
  }
  
  public View getRoot() {
    return getRootLayout();
   }
  
}
