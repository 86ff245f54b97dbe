/*
 * Inflates or attaches to a layout whose root is a LinearLayout and holds typed references to its
 * twelve identified child views (text views, recycler views, nested linear layouts and two
 * buttons). Callers go through either inflate overload, which funnels into bind, or call bind
 * directly on a view they already inflated. bind looks up each child by resource id in a fixed
 * order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. Only a complete set of views produces an instance.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Instances come only from bind, via the private constructor, so every public field is non-null
 * once a binding exists.
 */
public final class ActivityTmfTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView enrolTotal;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button save;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView text;

  /**
   * Argument order must match the call in bind; several neighbours share a type, so swapping two
   * of them would still compile but wire the wrong views.
   */
  private ActivityTmfTrainingBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView enrolTotal, @NonNull TextView hmHeader,
      @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout linear,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
      @NonNull RecyclerView recyclerView, @NonNull Button save, @NonNull Button submit,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.date = date;
    this.enrolTotal = enrolTotal;
    this.hmHeader = hmHeader;
    this.imageRecyclerView = imageRecyclerView;
    this.linear = linear;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.recyclerView = recyclerView;
    this.save = save;
    this.submit = submit;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: no parent is given for layout parameters and nothing is attached.
   */
  @NonNull
  public static ActivityTmfTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmfTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // the parent; the parent, when given, only supplies layout parameters until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_tmf_training, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmfTrainingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.date;
      // A null result means the view is missing; a view that exists but has another type fails the
      // cast with a ClassCastException instead.
      TextView date = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.enrolTotal;
      TextView enrolTotal = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (enrolTotal == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = (Button) ViewFinder.findChildViewById(id, rootView);
      if (save == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a wrong root type surfaces as
      // a ClassCastException and never as the missing-view error.
      return new ActivityTmfTrainingBinding((LinearLayout) rootView, date, enrolTotal, hmHeader,
          imageRecyclerView, linear, linear1, linear2, linear3, recyclerView, save, submit, text);
    }
    // Reached only by a break; for example, if both date and save are absent, date is checked
    // first and its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
