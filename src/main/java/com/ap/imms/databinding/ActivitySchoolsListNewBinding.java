/*
 * Binds the activity_schools_list_new layout to typed fields: a LinearLayout root, one ListView
 * and six TextViews. These are the same field names and ids that ActivitySchoolsListBinding uses,
 * but the views come from a different layout resource. The inflate overloads inflate that resource
 * and forward the root to bind, which returns an instance only if every child is present.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivitySchoolsListNewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listView;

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
     * Private and called only from bind, so every stored reference has already passed a null
     * check.
     */
    private ActivitySchoolsListNewBinding(@NonNull LinearLayout rootView,
        @NonNull ListView listView, @NonNull TextView tvDesignation, @NonNull TextView tvDistrict,
        @NonNull TextView tvMandal, @NonNull TextView tvSchoolName, @NonNull TextView tvUdice,
        @NonNull TextView tvVillage) {
      this.rootView = rootView;
      this.listView = listView;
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
    public static ActivitySchoolsListNewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Passing a parent without attaching lets the root take the parent's layout params; passing
     * true with a null parent makes parent.addView throw NullPointerException.
     */
    @NonNull
    public static ActivitySchoolsListNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false and adding the view separately keeps the returned view as the layout
      // root, which is what bind must receive.
      View root = inflater.inflate(R.layout.activity_schools_list_new, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * The seven lookups run in a fixed order from listView to tv_village; when several ids are
     * absent, only the earliest one in that order is reported, for example listView ahead of
     * tv_udice.
     */
    @NonNull
    public static ActivitySchoolsListNewBinding bind(@NonNull View rootView) {
      // Each lookup records its id first so a missing view can be reported by name.
      int id;
      // A break from any failed check jumps past the return to the throw below, carrying the id of
      // that check.
      missingId: {
        id = R.id.listView;
        ListView listView = ViewFinder.findChildViewById(R.id.listView, rootView);
        if (listView == null) {
          break missingId;
        }

        id = R.id.tv_designation;
        TextView tvDesignation = ViewFinder.findChildViewById(R.id.tv_designation, rootView);
        if (tvDesignation == null) {
          break missingId;
        }

        id = R.id.tv_district;
        TextView tvDistrict = ViewFinder.findChildViewById(R.id.tv_district, rootView);
        if (tvDistrict == null) {
          break missingId;
        }

        id = R.id.tv_mandal;
        TextView tvMandal = ViewFinder.findChildViewById(R.id.tv_mandal, rootView);
        if (tvMandal == null) {
          break missingId;
        }

        id = R.id.tv_school_name;
        TextView tvSchoolName = ViewFinder.findChildViewById(R.id.tv_school_name, rootView);
        if (tvSchoolName == null) {
          break missingId;
        }

        id = R.id.tv_udice;
        TextView tvUdice = ViewFinder.findChildViewById(R.id.tv_udice, rootView);
        if (tvUdice == null) {
          break missingId;
        }

        id = R.id.tv_village;
        TextView tvVillage = ViewFinder.findChildViewById(R.id.tv_village, rootView);
        if (tvVillage == null) {
          break missingId;
        }

        // Throws ClassCastException if the layout root is not a LinearLayout, regardless of the
        // child lookups.
        return new ActivitySchoolsListNewBinding((LinearLayout) rootView, listView, tvDesignation,
            tvDistrict, tvMandal, tvSchoolName, tvUdice, tvVillage);
      }
      // The readable resource name goes into the exception message; an id unknown to these
      // resources makes getResourceName throw Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
