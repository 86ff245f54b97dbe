/*
 * Builds a typed holder for the supplier dashboard layout. inflate creates the view tree and
 * passes its root to bind, which finds four buttons and a scroll view by resource id and stores
 * them in final fields. bind either returns a holder with every field set or throws, so callers
 * never get a partly filled one.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivitySupplierDashboardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button AWCDispatch;

  @NonNull
  public final Button godownRegistration;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button stockAvailability;

  @NonNull
  public final Button vehicleRegistration;

  /**
   * Private, so bind is the only way to get an instance, and it passes in views it has already
   * found and cast.
   */
  private ActivitySupplierDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull Button AWCDispatch, @NonNull Button godownRegistration,
      @NonNull ScrollView scrollView, @NonNull Button stockAvailability,
      @NonNull Button vehicleRegistration) {
    this.rootView = rootView;
    this.AWCDispatch = AWCDispatch;
    this.godownRegistration = godownRegistration;
    this.scrollView = scrollView;
    this.stockAvailability = stockAvailability;
    this.vehicleRegistration = vehicleRegistration;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned layout is detached; the caller must place
    // getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because, with true, inflate returns the parent rather than the
    // new layout root, and bind needs that root to search; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_supplier_dashboard, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierDashboardBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the error path.
    // Lookups run in a fixed order, so if godownRegistration and stockAvailability are both
    // missing, only godownRegistration is reported.
    missingId: {
      id = R.id.AWCDispatch;
      Button AWCDispatch = (Button) ViewFinder.findChildViewById(id, rootView);
      if (AWCDispatch == null) {
        break missingId;
      }

      id = R.id.godownRegistration;
      Button godownRegistration = (Button) ViewFinder.findChildViewById(id, rootView);
      if (godownRegistration == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stockAvailability;
      Button stockAvailability = (Button) ViewFinder.findChildViewById(id, rootView);
      if (stockAvailability == null) {
        break missingId;
      }

      id = R.id.vehicleRegistration;
      Button vehicleRegistration = (Button) ViewFinder.findChildViewById(id, rootView);
      if (vehicleRegistration == null) {
        break missingId;
      }

      // Binding a view whose root is not a LinearLayout throws ClassCastException here, even after
      // every child was found.
      return new ActivitySupplierDashboardBinding((LinearLayout) rootView, AWCDispatch,
          godownRegistration, scrollView, stockAvailability, vehicleRegistration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
