/*
 * Binds the activity_attendance_confirmation layout, whose root is a ConstraintLayout, to twelve
 * public final fields. Besides plain widgets and a RecyclerView, it holds a nested HeaderHmBinding
 * built from the header view and three untyped View references. Callers go through inflate, which
 * creates the tree and optionally attaches it, or call bind directly. bind resolves every view in
 * a fixed order and throws on the first absent one before the private constructor runs, so the
 * holder never exists in a partial state.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAttendanceConfirmationBinding {
  
  private final ConstraintLayout rootView;
  
  public final TextView chikkiOptedTv;
  
  public final TextView date;
  
  public final TextView eggsOptedTv;
  
  /**
   * This field is a child binding rather than a view; bind creates it from the view found under
   * R.id.header.
   */
  public final HeaderHmBinding header;
  
  public final LinearLayout linear1;
  
  public final LinearLayout linearLayout1;
  
  public final TextView note;
  
  public final RecyclerView recyclerView;
  
  public final Button submit;
  
  /**
   * view1 to view3 are kept as plain View because their lookups apply no more specific cast.
   */
  public final View view1;
  
  public final View view2;
  
  public final View view3;
  
  public static ActivityAttendanceConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * The layout is inflated detached and, if asked, added to the parent afterwards. A null parent
   * with attachToParent true throws at addView.
   */
  public static ActivityAttendanceConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Returns the ConstraintLayout root; getRoot returns the same object widened to View.
   */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
  
  private ActivityAttendanceConfirmationBinding(ConstraintLayout rootView, TextView chikkiOptedTv,
      TextView date, TextView eggsOptedTv, HeaderHmBinding header, LinearLayout linear1,
      LinearLayout linearLayout1, TextView note, RecyclerView recyclerView, Button submit,
      View view1, View view2, View view3) {
    this.rootView = rootView;
    this.chikkiOptedTv = chikkiOptedTv;
    this.date = date;
    this.eggsOptedTv = eggsOptedTv;
    this.header = header;
    this.linear1 = linear1;
    this.linearLayout1 = linearLayout1;
    this.note = note;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }
  
  /**
   * id is reassigned before each lookup so that every failure branch reports, via getResourceName,
   * the ID it was resolving.
   */
  public static ActivityAttendanceConfirmationBinding bind(View rootView) {
    int id;
id = R.id.chikkiOptedTv;
    TextView chikkiOptedTv = (TextView) ViewFinder.findView(id, rootView);
    if (chikkiOptedTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.date;
    TextView date = (TextView) ViewFinder.findView(id, rootView);
    if (date == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.eggsOptedTv;
    TextView eggsOptedTv = (TextView) ViewFinder.findView(id, rootView);
    if (eggsOptedTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.header;
    // The header is fetched untyped because it is passed to HeaderHmBinding.bind instead of being
    // cast to a widget class.
    View header = ViewFinder.findView(id, rootView);
    if (header == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // The nested binding is created here, before the remaining views are looked up.
    HeaderHmBinding headerBinding = HeaderHmBinding.bind(header);
id = R.id.linear1;
    LinearLayout linear1 = (LinearLayout) ViewFinder.findView(id, rootView);
    if (linear1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.linearLayout1;
    LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findView(id, rootView);
    if (linearLayout1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.note;
    TextView note = (TextView) ViewFinder.findView(id, rootView);
    if (note == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.recyclerView;
    // RecyclerView is the androidx class, so the layout must use that class for this cast to
    // succeed.
    RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(id, rootView);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.submit;
    Button submit = (Button) ViewFinder.findView(id, rootView);
    if (submit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.view1;
    // No cast is applied, so any view type at this ID is accepted; only a missing view fails.
    View view1 = ViewFinder.findView(id, rootView);
    if (view1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.view2;
    View view2 = ViewFinder.findView(id, rootView);
    if (view2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
id = R.id.view3;
    View view3 = ViewFinder.findView(id, rootView);
    if (view3 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // The ConstraintLayout cast requires the layout's root to be that class. The other arguments
    // follow the constructor's parameter order.
    return new ActivityAttendanceConfirmationBinding((ConstraintLayout) rootView, chikkiOptedTv,
        date, eggsOptedTv, headerBinding, linear1, linearLayout1, note, recyclerView, submit, view1, view2, view3);
  }
  
  public View getRoot() {
    return getRootLayout();
   }
  
}
