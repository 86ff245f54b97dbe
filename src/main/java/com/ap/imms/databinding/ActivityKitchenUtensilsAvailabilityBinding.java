/*
 * Binds the kitchen utensils availability layout to typed view references. inflate builds the view
 * tree and hands it to bind, which finds each of twenty required children by id and wraps them,
 * together with the root, in one object. The children are six alu-prefixed and six steel-prefixed
 * edit fields, six count labels, a header and a submit button. The class only looks views up;
 * reading entries, filling the count labels and handling submit are left to caller code.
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

/**
 * Instances come only from inflate or bind, and every field is final, so a binding is tied to one
 * view tree for its lifetime.
 */
public final class ActivityKitchenUtensilsAvailabilityBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top-level element must be a
   * LinearLayout or a ClassCastException is thrown after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every alu-prefixed field has a steel-prefixed field with the same utensil name; they are
   * stored independently, and this class does not relate them to the count labels.
   */
  @NonNull
  public final EditText aluBasinEt;

  @NonNull
  public final EditText aluBucketEt;

  @NonNull
  public final EditText aluCookingVesselsEt;

  @NonNull
  public final EditText aluGaritaluEt;

  @NonNull
  public final EditText aluHastaluEt;

  @NonNull
  public final EditText aluPlateEt;

  @NonNull
  public final TextView basinCount;

  @NonNull
  public final TextView bucketCount;

  @NonNull
  public final TextView cookingVesselCount;

  @NonNull
  public final TextView garitaluCount;

  @NonNull
  public final TextView hastaluCount;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final TextView plateCount;

  @NonNull
  public final EditText steelBasinEt;

  @NonNull
  public final EditText steelBucketEt;

  @NonNull
  public final EditText steelCookingVesselsEt;

  @NonNull
  public final EditText steelGaritaluEt;

  @NonNull
  public final EditText steelHastaluEt;

  @NonNull
  public final EditText steelPlateEt;

  @NonNull
  public final Button submitUtensils;

  /**
   * Only assigns; the null checks have already been done in bind.
   */
  private ActivityKitchenUtensilsAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText aluBasinEt, @NonNull EditText aluBucketEt,
      @NonNull EditText aluCookingVesselsEt, @NonNull EditText aluGaritaluEt,
      @NonNull EditText aluHastaluEt, @NonNull EditText aluPlateEt, @NonNull TextView basinCount,
      @NonNull TextView bucketCount, @NonNull TextView cookingVesselCount,
      @NonNull TextView garitaluCount, @NonNull TextView hastaluCount, @NonNull TextView hmHeader,
      @NonNull TextView plateCount, @NonNull EditText steelBasinEt,
      @NonNull EditText steelBucketEt, @NonNull EditText steelCookingVesselsEt,
      @NonNull EditText steelGaritaluEt, @NonNull EditText steelHastaluEt,
      @NonNull EditText steelPlateEt, @NonNull Button submitUtensils) {
    this.rootView = rootView;
    this.aluBasinEt = aluBasinEt;
    this.aluBucketEt = aluBucketEt;
    this.aluCookingVesselsEt = aluCookingVesselsEt;
    this.aluGaritaluEt = aluGaritaluEt;
    this.aluHastaluEt = aluHastaluEt;
    this.aluPlateEt = aluPlateEt;
    this.basinCount = basinCount;
    this.bucketCount = bucketCount;
    this.cookingVesselCount = cookingVesselCount;
    this.garitaluCount = garitaluCount;
    this.hastaluCount = hastaluCount;
    this.hmHeader = hmHeader;
    this.plateCount = plateCount;
    this.steelBasinEt = steelBasinEt;
    this.steelBucketEt = steelBucketEt;
    this.steelCookingVesselsEt = steelCookingVesselsEt;
    this.steelGaritaluEt = steelGaritaluEt;
    this.steelHastaluEt = steelHastaluEt;
    this.steelPlateEt = steelPlateEt;
    this.submitUtensils = submitUtensils;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKitchenUtensilsAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKitchenUtensilsAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own top view; attaching is
    // done separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kitchen_utensils_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view attached on the line above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityKitchenUtensilsAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null breaks out. For example, if steel_bucket_et
    // is absent, the six alu fields, the seven labels and steel_basin_et are found first, then id
    // is left at R.id.steel_bucket_et.
    missingId: {
      id = R.id.alu_basin_et;
      EditText aluBasinEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (aluBasinEt == null) {
        break missingId;
      }

      id = R.id.alu_bucket_et;
      EditText aluBucketEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (aluBucketEt == null) {
        break missingId;
      }

      id = R.id.alu_cooking_vessels_et;
      EditText aluCookingVesselsEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (aluCookingVesselsEt == null) {
        break missingId;
      }

      id = R.id.alu_garitalu_et;
      EditText aluGaritaluEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (aluGaritaluEt == null) {
        break missingId;
      }

      id = R.id.alu_hastalu_et;
      EditText aluHastaluEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (aluHastaluEt == null) {
        break missingId;
      }

      id = R.id.alu_plate_et;
      EditText aluPlateEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (aluPlateEt == null) {
        break missingId;
      }

      id = R.id.basin_count;
      TextView basinCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (basinCount == null) {
        break missingId;
      }

      id = R.id.bucket_count;
      TextView bucketCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (bucketCount == null) {
        break missingId;
      }

      id = R.id.cooking_vessel_count;
      TextView cookingVesselCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (cookingVesselCount == null) {
        break missingId;
      }

      id = R.id.garitalu_count;
      TextView garitaluCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (garitaluCount == null) {
        break missingId;
      }

      id = R.id.hastalu_count;
      TextView hastaluCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hastaluCount == null) {
        break missingId;
      }

      // hmHeader is looked up only under this root, so sharing the id name with the shed details
      // layout does not make the two bindings overlap.
      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.plate_count;
      TextView plateCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (plateCount == null) {
        break missingId;
      }

      id = R.id.steel_basin_et;
      EditText steelBasinEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (steelBasinEt == null) {
        break missingId;
      }

      id = R.id.steel_bucket_et;
      EditText steelBucketEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (steelBucketEt == null) {
        break missingId;
      }

      id = R.id.steel_cooking_vessels_et;
      EditText steelCookingVesselsEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (steelCookingVesselsEt == null) {
        break missingId;
      }

      id = R.id.steel_garitalu_et;
      EditText steelGaritaluEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (steelGaritaluEt == null) {
        break missingId;
      }

      id = R.id.steel_hastalu_et;
      EditText steelHastaluEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (steelHastaluEt == null) {
        break missingId;
      }

      id = R.id.steel_plate_et;
      EditText steelPlateEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (steelPlateEt == null) {
        break missingId;
      }

      id = R.id.submit_utensils;
      Button submitUtensils = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submitUtensils == null) {
        break missingId;
      }

      // The root cast happens only here, after all twenty children have been found.
      return new ActivityKitchenUtensilsAvailabilityBinding((LinearLayout) rootView, aluBasinEt,
          aluBucketEt, aluCookingVesselsEt, aluGaritaluEt, aluHastaluEt, aluPlateEt, basinCount,
          bucketCount, cookingVesselCount, garitaluCount, hastaluCount, hmHeader, plateCount,
          steelBasinEt, steelBucketEt, steelCookingVesselsEt, steelGaritaluEt, steelHastaluEt,
          steelPlateEt, submitUtensils);
    }
    // Reached only by a break; id still names the failed lookup, and getResourceName renders it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a layout out of step with this class fails when
    // bind is called, not later on a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
