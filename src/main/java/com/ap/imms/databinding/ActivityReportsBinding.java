/*
 * Binds the views of the activity_reports layout to typed fields whose root is a RelativeLayout.
 * The inflate overloads inflate the layout and defer to bind. bind resolves twelve child views by
 * id, covering two spinner rows, a header, a list and a floating button, and either builds the
 * binding from them or throws with the name of the first id that is absent. Callers reach the tree
 * through these final fields and through getRoot, which is the same view given to bind.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.ViewFinder;

public final class ActivityReportsBinding implements ViewBinding {
  /**
   * This is the root handed to bind, kept as a RelativeLayout; getRoot exposes this instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout districtLinear;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final ImageView govt;

  @NonNull
  public final LinearLayout header;

  /**
   * The line field is typed as plain View, so any widget with the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout mandalLinear;

  @NonNull
  public final Spinner mandalSpinner;

  /**
   * This is a Material Components FloatingActionButton, so the layout's view with the id menu must
   * be of that type or a subclass.
   */
  @NonNull
  public final FloatingActionButton menu;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private ActivityReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout districtLinear, @NonNull Spinner districtSpinner,
      @NonNull ImageView govt, @NonNull LinearLayout header, @NonNull View line,
      @NonNull LinearLayout linear1, @NonNull ListView listView,
      @NonNull LinearLayout mandalLinear, @NonNull Spinner mandalSpinner,
      @NonNull FloatingActionButton menu, @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.districtLinear = districtLinear;
    this.districtSpinner = districtSpinner;
    this.govt = govt;
    this.header = header;
    this.line = line;
    this.linear1 = linear1;
    this.listView = listView;
    this.mandalLinear = mandalLinear;
    this.mandalSpinner = mandalSpinner;
    this.menu = menu;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the view is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root instead of the parent, which bind needs to
    // cast to RelativeLayout; parent only feeds layout params here. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups run in the fixed field order, and each one sets id before the search. When several
    // views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.districtLinear;
      LinearLayout districtLinear = ViewFinder.find(R.id.districtLinear, rootView);
      if (districtLinear == null) {
        break missingId;
      }

      id = R.id.districtSpinner;
      Spinner districtSpinner = ViewFinder.find(R.id.districtSpinner, rootView);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.govt;
      ImageView govt = ViewFinder.find(R.id.govt, rootView);
      if (govt == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewFinder.find(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }

      // The result is typed View, so only a missing id can stop it here, never a view of the wrong
      // type.
      id = R.id.line;
      View line = ViewFinder.find(R.id.line, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewFinder.find(R.id.linear1, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewFinder.find(R.id.listView, rootView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mandalLinear;
      LinearLayout mandalLinear = ViewFinder.find(R.id.mandalLinear, rootView);
      if (mandalLinear == null) {
        break missingId;
      }

      id = R.id.mandalSpinner;
      Spinner mandalSpinner = ViewFinder.find(R.id.mandalSpinner, rootView);
      if (mandalSpinner == null) {
        break missingId;
      }

      id = R.id.menu;
      FloatingActionButton menu = ViewFinder.find(R.id.menu, rootView);
      if (menu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.find(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewFinder.find(R.id.title2, rootView);
      if (title2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException instead of the exception below.
      return new ActivityReportsBinding((RelativeLayout) rootView, districtLinear, districtSpinner,
          govt, header, line, linear1, listView, mandalLinear, mandalSpinner, menu, title, title2);
    }
    // Example: if mandalSpinner is the first missing view, id holds R.id.mandalSpinner. Its full
    // resource name, in package:type/entry form, is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
