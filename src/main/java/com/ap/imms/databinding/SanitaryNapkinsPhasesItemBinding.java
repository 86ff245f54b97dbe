/*
 * Holds a phase-list row's root LinearLayout and its phaseName button, so callers reach the button
 * without searching the tree. Both inflate overloads inflate the row layout and pass it to bind.
 * bind looks the button up and builds the object, or throws when the button is missing.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ap.imms.R;

import util.ViewFinder;

public final class SanitaryNapkinsPhasesItemBinding {
  private final LinearLayout rootView;

  public final Button phaseName;

  private SanitaryNapkinsPhasesItemBinding(LinearLayout rootView,
      Button phaseName) {
    this.rootView = rootView;
    this.phaseName = phaseName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SanitaryNapkinsPhasesItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SanitaryNapkinsPhasesItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sanitary_napkins_phases_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SanitaryNapkinsPhasesItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.phaseName;
      Button phaseName = (Button) ViewFinder.findChildViewById(id, rootView);
      if (phaseName == null) {
        break missingId;
      }

      return new SanitaryNapkinsPhasesItemBinding((LinearLayout) rootView, phaseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
