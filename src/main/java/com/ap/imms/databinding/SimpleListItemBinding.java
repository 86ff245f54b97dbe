/*
 * Wraps a list row whose whole layout is a single TextView, exposed through getRoot. The inflate
 * overloads inflate the layout and call bind, which has no children to look up.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ap.imms.R;

public final class SimpleListItemBinding {
  private final TextView rootView;

  private SimpleListItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static SimpleListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimpleListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleListItemBinding bind(View rootView) {
    // Only a null root is rejected here. A non-null root of another type throws ClassCastException
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleListItemBinding((TextView) rootView);
  }
}
