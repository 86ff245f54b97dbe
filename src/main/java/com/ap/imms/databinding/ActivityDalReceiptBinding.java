/*
 * Binds the activity_dal_receipt layout. inflate creates the views, and bind resolves an
 * ImageView, a LinearLayout, a RecyclerView, two TextViews and a Button by id, failing on the
 * first one not found. The resulting object only holds references: the caller reads them from the
 * public fields and attaches getRoot to the screen.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityDalReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reports;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView total;

  private ActivityDalReceiptBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBtn,
      @NonNull LinearLayout linear, @NonNull RecyclerView recyclerView, @NonNull TextView reports,
      @NonNull Button submit, @NonNull TextView total) {
    this.rootView = rootView;
    this.imageBtn = imageBtn;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.reports = reports;
    this.submit = submit;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDalReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDalReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so the returned value is always the layout root
    // and can be passed straight to bind.
    View root = inflater.inflate(R.layout.activity_dal_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDalReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If imageBtn and linear are found but recyclerView is absent,
    // id is left at R.id.recyclerView, reports, submit and total are never searched, and the
    // exception names recyclerView.
    missingId: {
      id = R.id.imageBtn;
      ImageView imageBtn = ViewFinder.findChildViewById(id, rootView);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewFinder.findChildViewById(id, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reports;
      TextView reports = ViewFinder.findChildViewById(id, rootView);
      if (reports == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewFinder.findChildViewById(id, rootView);
      if (total == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityDalReceiptBinding((LinearLayout) rootView, imageBtn, linear, recyclerView,
          reports, submit, total);
    }
    // getResourceName turns the int id into its readable package:id/name form for the message. It
    // throws Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
