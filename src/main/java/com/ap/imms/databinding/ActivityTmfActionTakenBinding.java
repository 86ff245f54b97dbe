/*
 * Binds the action-taken screen, whose root is a RelativeLayout. inflate creates the tree from
 * activity_tmf_action_taken and hands its root to bind. bind finds the category and subcategory
 * layouts and spinners, a text view, an image RecyclerView and a submit button, and wraps the
 * included header in its own Header1Binding. Only a complete set of eight lookups yields a holder;
 * the first miss throws.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityTmfActionTakenBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the passed root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final Spinner categorySpinner;

  /**
   * Nested holder for the included header layout, built inside bind from the view with id header.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LinearLayout subcategoryLayout;

  @NonNull
  public final Spinner subcategorySpinner;

  @NonNull
  public final Button submit;

  private ActivityTmfActionTakenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull Spinner categorySpinner,
      @NonNull Header1Binding header, @NonNull TextView hmHeader,
      @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout subcategoryLayout,
      @NonNull Spinner subcategorySpinner, @NonNull Button submit) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categorySpinner = categorySpinner;
    this.header = header;
    this.hmHeader = hmHeader;
    this.imageRecyclerView = imageRecyclerView;
    this.subcategoryLayout = subcategoryLayout;
    this.subcategorySpinner = subcategorySpinner;
    this.submit = submit;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmfActionTakenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmfActionTakenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is this layout's root, which is what bind expects;
    // any attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_tmf_action_taken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmfActionTakenBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks here with id left at that view. For instance, with
    // categoryLayout and categorySpinner found but header missing, the message names header and no
    // later view is searched for.
    missingId: {
      id = R.id.categoryLayout;
      LinearLayout categoryLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View because it is only handed to Header1Binding.bind.
      View header = ViewFinder.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }
      // The nested binding runs right after its root is found, before hmHeader and the views after
      // it are looked up.
      Header1Binding binding_header = Header1Binding.bind(header);

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      // Cast to the androidx RecyclerView; a view of another class under this id throws
      // ClassCastException.
      RecyclerView imageRecyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.subcategoryLayout;
      LinearLayout subcategoryLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (subcategoryLayout == null) {
        break missingId;
      }

      id = R.id.subcategorySpinner;
      Spinner subcategorySpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (subcategorySpinner == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws even though all eight
      // children were found.
      return new ActivityTmfActionTakenBinding((RelativeLayout) rootView, categoryLayout,
          categorySpinner, binding_header, hmHeader, imageRecyclerView, subcategoryLayout,
          subcategorySpinner, submit);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
