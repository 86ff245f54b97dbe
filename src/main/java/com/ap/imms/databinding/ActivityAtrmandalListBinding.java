/*
 * Gives typed access to the single ListView of the activity_atrmandal_list layout, whose root must
 * be a LinearLayout. inflate builds the tree and optionally attaches it, then bind resolves the
 * list. bind throws NullPointerException with the ID's resource name if the list is absent, and
 * otherwise stores both references for getRoot and the public field.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAtrmandalListBinding {
  
  private final LinearLayout rootView;
  
  public final ListView listView;
  
  public static ActivityAtrmandalListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static ActivityAtrmandalListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_atrmandal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  public LinearLayout getRootLayout() {
    return rootView;
  }
  
  private ActivityAtrmandalListBinding(LinearLayout rootView, ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }
  
  public static ActivityAtrmandalListBinding bind(View rootView) {
    int id;
id = R.id.listView;
    ListView listView = (ListView) ViewFinder.findView(id, rootView);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityAtrmandalListBinding((LinearLayout) rootView, listView);
  }
  
  public View getRoot() {
    return getRootLayout();
   }
  
}
