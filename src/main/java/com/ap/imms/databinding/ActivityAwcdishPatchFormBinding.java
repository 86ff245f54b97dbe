/*
 * Wraps the activity_awcdish_patch_form layout, whose root is a RelativeLayout. bind finds a
 * RecyclerView, an included header that it wraps in a nested Header1Binding, a LinearLayout, a
 * TextView, a Button and a second TextView. Each lookup sets id first, and the first null result
 * breaks out to an exception naming that id. The finished binding keeps the nested header binding
 * next to the plain view fields.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAwcdishPatchFormBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field name starts with capitals because it keeps the id name AWCDispatchFormRV exactly as
   * written.
   */
  @NonNull
  public final RecyclerView AWCDispatchFormRV;

  @NonNull
  public final Header1Binding header;

  @NonNull
  public final LinearLayout linearRVSAF;

  @NonNull
  public final TextView schoolData;

  @NonNull
  public final Button submitawcBtn;

  @NonNull
  public final TextView textawcHeader;

  /**
   * Private; bind calls it only after all six lookups succeed and the header has been bound.
   */
  private ActivityAwcdishPatchFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView AWCDispatchFormRV, @NonNull Header1Binding header,
      @NonNull LinearLayout linearRVSAF, @NonNull TextView schoolData,
      @NonNull Button submitawcBtn, @NonNull TextView textawcHeader) {
    this.rootView = rootView;
    this.AWCDispatchFormRV = AWCDispatchFormRV;
    this.header = header;
    this.linearRVSAF = linearRVSAF;
    this.schoolData = schoolData;
    this.submitawcBtn = submitawcBtn;
    this.textawcHeader = textawcHeader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwcdishPatchFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwcdishPatchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left false and done below with
    // addView when requested.
    View root = inflater.inflate(R.layout.activity_awcdish_patch_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwcdishPatchFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Unlike the dispatch-patch layout, the RecyclerView is checked here before the header, so a
      // layout missing both reports AWCDispatchFormRV.
      id = R.id.AWCDispatchFormRV;
      RecyclerView AWCDispatchFormRV = (RecyclerView) ViewFinder.find(R.id.AWCDispatchFormRV, rootView);
      if (AWCDispatchFormRV == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as plain View because the next step wraps it in a nested binding instead of casting
      // it.
      View header = ViewFinder.find(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }
      // Built before the rest of the lookups, so a failure inside Header1Binding.bind comes out
      // before linearRVSAF, schoolData and the others are checked.
      Header1Binding bindingHeader = Header1Binding.bind(header);

      id = R.id.linearRV_SAF;
      LinearLayout linearRVSAF = (LinearLayout) ViewFinder.find(R.id.linearRV_SAF, rootView);
      if (linearRVSAF == null) {
        break missingId;
      }

      id = R.id.schoolData;
      TextView schoolData = (TextView) ViewFinder.find(R.id.schoolData, rootView);
      if (schoolData == null) {
        break missingId;
      }

      // The ids submitawc_btn and textawc_header use underscores, while their fields are
      // submitawcBtn and textawcHeader.
      id = R.id.submitawc_btn;
      Button submitawcBtn = (Button) ViewFinder.find(R.id.submitawc_btn, rootView);
      if (submitawcBtn == null) {
        break missingId;
      }

      id = R.id.textawc_header;
      TextView textawcHeader = (TextView) ViewFinder.find(R.id.textawc_header, rootView);
      if (textawcHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to RelativeLayout last of
      // all.
      return new ActivityAwcdishPatchFormBinding((RelativeLayout) rootView, AWCDispatchFormRV,
          bindingHeader, linearRVSAF, schoolData, submitawcBtn, textawcHeader);
    }
    // Reached only by a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
