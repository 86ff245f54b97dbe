/*
 * Binds the TCM blocks entry layout. inflate builds the tree and passes its root to bind, which
 * finds two edit texts, a next button, six text views and an included header. The header is not
 * kept as a raw view: its root is passed to Header1Binding.bind, and that nested holder is stored.
 * Binding stops at the first view not found and throws an exception naming its id.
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

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityTcmsblocksEntryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBoysBlocks;

  @NonNull
  public final EditText etGirlsBlocks;

  /**
   * Holder for the included header layout, not the header view itself; reach its views through
   * this object.
   */
  @NonNull
  public final Header1Binding inc;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvMandal;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvUdice;

  @NonNull
  public final TextView tvVillage;

  /**
   * Private; bind supplies every argument, including the already-bound header holder.
   */
  private ActivityTcmsblocksEntryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBoysBlocks, @NonNull EditText etGirlsBlocks, @NonNull Header1Binding inc,
      @NonNull Button nextBtn, @NonNull TextView tvDesignation, @NonNull TextView tvDistrict,
      @NonNull TextView tvMandal, @NonNull TextView tvSchoolName, @NonNull TextView tvUdice,
      @NonNull TextView tvVillage) {
    this.rootView = rootView;
    this.etBoysBlocks = etBoysBlocks;
    this.etGirlsBlocks = etGirlsBlocks;
    this.inc = inc;
    this.nextBtn = nextBtn;
    this.tvDesignation = tvDesignation;
    this.tvDistrict = tvDistrict;
    this.tvMandal = tvMandal;
    this.tvSchoolName = tvSchoolName;
    this.tvUdice = tvUdice;
    this.tvVillage = tvVillage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTcmsblocksEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcmsblocksEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so bind receives the new root, not the parent; when attachToParent
    // is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_tcmsblocks_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcmsblocksEntryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Ten lookups run in field order; the first null breaks out with id still holding that view's
    // resource id, and every later lookup is skipped.
    missingId: {
      id = R.id.et_boysBlocks;
      EditText etBoysBlocks = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etBoysBlocks == null) {
        break missingId;
      }

      id = R.id.et_girlsBlocks;
      EditText etGirlsBlocks = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etGirlsBlocks == null) {
        break missingId;
      }

      id = R.id.inc;
      // Left uncast because the view is only passed on to Header1Binding.bind, not stored.
      View inc = ViewFinder.findChildViewById(id, rootView);
      if (inc == null) {
        break missingId;
      }
      // The header is bound as soon as its root is found, so this happens before the lookups for
      // nextBtn and the text views that follow.
      Header1Binding binding_inc = Header1Binding.bind(inc);

      id = R.id.nextBtn;
      Button nextBtn = (Button) ViewFinder.findChildViewById(id, rootView);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tv_designation;
      TextView tvDesignation = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_mandal;
      TextView tvMandal = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvMandal == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_udice;
      TextView tvUdice = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvUdice == null) {
        break missingId;
      }

      id = R.id.tv_village;
      TextView tvVillage = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvVillage == null) {
        break missingId;
      }

      // The header slot takes binding_inc, the nested holder, so the constructor's argument order
      // must match the field order exactly.
      return new ActivityTcmsblocksEntryBinding((LinearLayout) rootView, etBoysBlocks, etGirlsBlocks,
          binding_inc, nextBtn, tvDesignation, tvDistrict, tvMandal, tvSchoolName, tvUdice,
          tvVillage);
    }
    // Reached only through a break; id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
