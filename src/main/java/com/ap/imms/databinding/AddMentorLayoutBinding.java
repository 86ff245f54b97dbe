/*
 * Binds a layout with two spinners and a save button, held as final fields under a LinearLayout
 * root. Either inflate overload builds the view tree and hands it to bind. bind looks up the three
 * children in order and constructs the binding only when all three are found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

import com.ap.imms.R;

import util.ViewFinder;

public final class AddMentorLayoutBinding {
  private final LinearLayout rootView;

  public final Spinner mandalSpinner;

  public final Spinner mentorSpinner;

  public final AppCompatButton saveBtn;

  private AddMentorLayoutBinding(LinearLayout rootView, Spinner mandalSpinner, Spinner mentorSpinner,
      AppCompatButton saveBtn) {
    this.rootView = rootView;
    this.mandalSpinner = mandalSpinner;
    this.mentorSpinner = mentorSpinner;
    this.saveBtn = saveBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AddMentorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddMentorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. When attachToParent
    // is true, the root is added here instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.add_mentor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddMentorLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mandalSpinner;
      Spinner mandalSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (mandalSpinner == null) {
        break missingId;
      }

      id = R.id.mentorSpinner;
      Spinner mentorSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (mentorSpinner == null) {
        break missingId;
      }

      // The resource id is save_btn while the field is saveBtn, so a missing button is reported
      // under the save_btn name.
      id = R.id.save_btn;
      AppCompatButton saveBtn = (AppCompatButton) ViewFinder.findChildViewById(id, rootView);
      if (saveBtn == null) {
        break missingId;
      }

      return new AddMentorLayoutBinding((LinearLayout) rootView, mandalSpinner, mentorSpinner,
          saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
