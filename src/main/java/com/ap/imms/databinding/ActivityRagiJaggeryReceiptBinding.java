/*
 * Binds the views of the activity_ragi_jaggery_receipt layout to typed fields, so an activity gets
 * them without repeated id lookups. Both inflate overloads build the view tree from the layout and
 * pass its root to bind. bind looks up each of the seven child views by id and then either
 * constructs the binding or throws, naming the first id that was not found. The fields never
 * change after construction, and getRoot returns the same view that bind received.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityRagiJaggeryReceiptBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot hands back this exact instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText jaggeryCb;

  @NonNull
  public final TextView jaggeryGross;

  @NonNull
  public final TextView jaggeryNet;

  @NonNull
  public final EditText ragiCb;

  @NonNull
  public final TextView ragiGross;

  @NonNull
  public final Button ragiJaggerySubmit;

  @NonNull
  public final TextView ragiNet;

  private ActivityRagiJaggeryReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull EditText jaggeryCb, @NonNull TextView jaggeryGross, @NonNull TextView jaggeryNet,
      @NonNull EditText ragiCb, @NonNull TextView ragiGross, @NonNull Button ragiJaggerySubmit,
      @NonNull TextView ragiNet) {
    this.rootView = rootView;
    this.jaggeryCb = jaggeryCb;
    this.jaggeryGross = jaggeryGross;
    this.jaggeryNet = jaggeryNet;
    this.ragiCb = ragiCb;
    this.ragiGross = ragiGross;
    this.ragiJaggerySubmit = ragiJaggerySubmit;
    this.ragiNet = ragiNet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRagiJaggeryReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and the layout's own root attributes
    // get no parent to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRagiJaggeryReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs for its cast; parent still supplies layout params. Attaching is done by hand below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ragi_jaggery_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the views on every path, so a layout missing one of the seven views fails here
    // at once.
    return bind(root);
  }

  @NonNull
  public static ActivityRagiJaggeryReceiptBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The block finishes only through the return at its end; each break skips that return and
    // falls through to the exception, with id still holding the id just tried.
    missingId: {
      id = R.id.jaggery_cb;
      EditText jaggeryCb = ViewFinder.find(R.id.jaggery_cb, rootView);
      if (jaggeryCb == null) {
        break missingId;
      }

      id = R.id.jaggery_gross;
      TextView jaggeryGross = ViewFinder.find(R.id.jaggery_gross, rootView);
      if (jaggeryGross == null) {
        break missingId;
      }

      id = R.id.jaggery_net;
      TextView jaggeryNet = ViewFinder.find(R.id.jaggery_net, rootView);
      if (jaggeryNet == null) {
        break missingId;
      }

      id = R.id.ragi_cb;
      EditText ragiCb = ViewFinder.find(R.id.ragi_cb, rootView);
      if (ragiCb == null) {
        break missingId;
      }

      id = R.id.ragi_gross;
      TextView ragiGross = ViewFinder.find(R.id.ragi_gross, rootView);
      if (ragiGross == null) {
        break missingId;
      }

      id = R.id.ragi_jaggery_submit;
      Button ragiJaggerySubmit = ViewFinder.find(R.id.ragi_jaggery_submit, rootView);
      if (ragiJaggerySubmit == null) {
        break missingId;
      }

      id = R.id.ragi_net;
      TextView ragiNet = ViewFinder.find(R.id.ragi_net, rootView);
      if (ragiNet == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityRagiJaggeryReceiptBinding((LinearLayout) rootView, jaggeryCb, jaggeryGross,
          jaggeryNet, ragiCb, ragiGross, ragiJaggerySubmit, ragiNet);
    }
    // For example, if only ragi_gross is missing, id was last set to R.id.ragi_gross, so the
    // message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
