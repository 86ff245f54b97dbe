/*
 * Wraps the activity_awcdish_patch layout, whose root is a RelativeLayout. bind finds an included
 * header view and wraps it in its own Header1Binding, then finds a LinearLayout, a RecyclerView
 * and a TextView. Lookups run in order and the first missing one stops the build with an exception
 * naming it. The nested header binding is kept as a field, so callers reach the header's views
 * through header rather than directly.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAwcdishPatchBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a view: bind builds it by passing the view found under R.id.header
   * to Header1Binding.bind.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final LinearLayout linearRVSA;

  @NonNull
  public final RecyclerView stockAvailabilityRV;

  @NonNull
  public final TextView textheader;

  private ActivityAwcdishPatchBinding(@NonNull RelativeLayout rootView,
      @NonNull Header1Binding header, @NonNull LinearLayout linearRVSA,
      @NonNull RecyclerView stockAvailabilityRV, @NonNull TextView textheader) {
    this.rootView = rootView;
    this.header = header;
    this.linearRVSA = linearRVSA;
    this.stockAvailabilityRV = stockAvailabilityRV;
    this.textheader = textheader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwcdishPatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwcdishPatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_awcdish_patch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwcdishPatchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The header is found first and kept as a plain View, because it is handed straight on to
      // Header1Binding.bind instead of being cast.
      id = R.id.header;
      View header = ViewFinder.find(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises comes out
      // before linearRVSA and the others are checked.
      Header1Binding bindingHeader = Header1Binding.bind(header);

      // The resource id is linearRV_SA while the field is linearRVSA; the underscore exists only
      // in the id.
      id = R.id.linearRV_SA;
      LinearLayout linearRVSA = (LinearLayout) ViewFinder.find(R.id.linearRV_SA, rootView);
      if (linearRVSA == null) {
        break missingId;
      }

      id = R.id.stockAvailabilityRV;
      RecyclerView stockAvailabilityRV = (RecyclerView) ViewFinder.find(R.id.stockAvailabilityRV, rootView);
      if (stockAvailabilityRV == null) {
        break missingId;
      }

      id = R.id.textheader;
      TextView textheader = (TextView) ViewFinder.find(R.id.textheader, rootView);
      if (textheader == null) {
        break missingId;
      }

      // Reached only when the header and all three other views were found; the root is cast to
      // RelativeLayout here.
      return new ActivityAwcdishPatchBinding((RelativeLayout) rootView, bindingHeader, linearRVSA,
          stockAvailabilityRV, textheader);
    }
    // The id left over from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
