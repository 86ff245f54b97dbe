/*
 * Wraps the inflated activity_atr_reports_mandal_list layout in a holder that exposes its one
 * ListView as a final field. Both inflate overloads build the view tree and hand it to bind. bind
 * checks that the list is present, casts the root and calls the private constructor. getRoot and
 * getRootLayout both return that stored root.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAtrReportsMandalListBinding {
  
  private final LinearLayout rootView;
  
  public final ListView listView;
  
  public static ActivityAtrReportsMandalListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ActivityAtrReportsMandalListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind always receives the layout's own root. With
    // attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_atr_reports_mandal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public LinearLayout getRootLayout() {
    return rootView;
  }
  
  private ActivityAtrReportsMandalListBinding(LinearLayout rootView, ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }
  
  public static ActivityAtrReportsMandalListBinding bind(View rootView) {
    int id;
id = R.id.listView;
    ListView listView = (ListView) ViewFinder.findView(id, rootView);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ActivityAtrReportsMandalListBinding((LinearLayout) rootView, listView);
  }
  
  public View getRoot() {
    return getRootLayout();
   }
  
}
