/*
 * Exposes the home fragment layout's linear layout root, three buttons and a floating action
 * button as non-null fields. Callers use one of the inflate overloads, and both end in bind. bind
 * searches for each child by id in a fixed order. It returns a complete holder or throws, naming
 * the first id it could not resolve.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.ViewFinder;

public final class FragmentHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callCenter;

  @NonNull
  public final Button mdm;

  @NonNull
  public final FloatingActionButton notificationButton;

  @NonNull
  public final Button ssms;

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button callCenter,
      @NonNull Button mdm, @NonNull FloatingActionButton notificationButton,
      @NonNull Button ssms) {
    this.rootView = rootView;
    this.callCenter = callCenter;
    this.mdm = mdm;
    this.notificationButton = notificationButton;
    this.ssms = ssms;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order callCenter, mdm, notificationButton, ssms; a missing view breaks
    // here with id still pointing at it.
    missingId: {
      id = R.id.callCenter;
      Button callCenter = (Button) ViewFinder.findChildViewById(id, rootView);
      if (callCenter == null) {
        break missingId;
      }

      id = R.id.mdm;
      Button mdm = (Button) ViewFinder.findChildViewById(id, rootView);
      if (mdm == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      // The result is cast to the material FloatingActionButton, so the view with this id must be
      // of that type or a subclass.
      FloatingActionButton notificationButton =
          (FloatingActionButton) ViewFinder.findChildViewById(id, rootView);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.ssms;
      Button ssms = (Button) ViewFinder.findChildViewById(id, rootView);
      if (ssms == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, callCenter, mdm, notificationButton,
          ssms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
