/*
 * Binds footer_layout, whose root is a RelativeLayout containing a single required TextView. Both
 * inflate overloads pass the inflated root to bind, which looks up that TextView and throws a
 * NullPointerException naming its id when it is absent.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class FooterLayoutBinding {
  /**
   * Typed as RelativeLayout, so getRootView returns the narrow type while getRoot returns it as a
   * plain View.
   */
  private final RelativeLayout rootView;

  public final TextView footerLayout;

  public static FooterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static FooterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  private FooterLayoutBinding(RelativeLayout rootView, TextView footerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
  }

  public static FooterLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.footerLayout;
      TextView footerLayout = ViewFinder.findView(id, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds; a root of another type throws
      // ClassCastException.
      return new FooterLayoutBinding((RelativeLayout) rootView, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
