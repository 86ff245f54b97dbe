/*
 * Binds the school-memo display layout: two buttons and one text view are fetched by id and held
 * with the LinearLayout root. inflate builds the tree from R.layout.activity_display_school_memo
 * and delegates to bind, which either returns a full binding or throws naming the first absent
 * view.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityDisplaySchoolMemoBinding {
  private final LinearLayout rootView;

  public final Button pendingBtn;

  public final Button previosBtn;

  public final TextView schoolId;

  private ActivityDisplaySchoolMemoBinding(LinearLayout rootView,
       Button pendingBtn,  Button previosBtn,  TextView schoolId) {
    this.rootView = rootView;
    this.pendingBtn = pendingBtn;
    this.previosBtn = previosBtn;
    this.schoolId = schoolId;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDisplaySchoolMemoBinding inflate( LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so it returns the layout root; when
   * attachToParent is true, parent must be non-null for the manual addView.
   */
  public static ActivityDisplaySchoolMemoBinding inflate( LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_school_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDisplaySchoolMemoBinding bind( View rootView) {
    // Each required child is looked up in turn; id holds the one being checked for the error message.
    int id;
    // Ids here are snake_case, such as pending_btn, while the fields use camelCase. A missing
    // previos_btn is reported under that resource name, not as previosBtn.
    missingId: {
      id = R.id.pending_btn;
      Button pendingBtn = ViewFinder.findView(R.id.pending_btn, rootView);
      if (pendingBtn == null) {
        break missingId;
      }

      id = R.id.previos_btn;
      Button previosBtn = ViewFinder.findView(R.id.previos_btn, rootView);
      if (previosBtn == null) {
        break missingId;
      }

      id = R.id.schoolId;
      TextView schoolId = ViewFinder.findView(R.id.schoolId, rootView);
      if (schoolId == null) {
        break missingId;
      }

      // All three views were found; the root cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityDisplaySchoolMemoBinding((LinearLayout) rootView, pendingBtn, previosBtn,
          schoolId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
