/*
 * Holds direct references to the twenty-four child views of the activity_school_information
 * layout, so callers read them as fields instead of looking each one up. Either inflate overload
 * produces the root view and hands it to bind. Only bind builds an instance: it looks up every
 * child by id in a fixed order and throws on the first one that comes back null. All fields are
 * final and set once in the private constructor, so the references never change after binding.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Exposes sixteen EditText, three Button, four LinearLayout and one Spinner references as public
 * final fields; the root stays private and is reached through getRoot.
 */
public final class ActivitySchoolInformationBinding {
    /**
     * Root of the bound layout; bind casts the view it received to LinearLayout before it is
     * stored here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final EditText district;

    @NonNull
    public final EditText enrollment;

    @NonNull
    public final EditText headMaster;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout linear2;

    @NonNull
    public final EditText mandal;

    @NonNull
    public final EditText nomineeAadhaarId;

    @NonNull
    public final EditText nomineeName;

    @NonNull
    public final EditText nomineeNumber;

    @NonNull
    public final EditText phoneNo;

    @NonNull
    public final EditText schoolID;

    @NonNull
    public final EditText schoolName;

    @NonNull
    public final EditText schoolType;

    @NonNull
    public final EditText shgAadhaarId;

    @NonNull
    public final EditText shgName;

    @NonNull
    public final EditText shgNumber;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final LinearLayout spinnerLayout;

    @NonNull
    public final Button submit;

    @NonNull
    public final EditText taggedShop;

    @NonNull
    public final EditText taggedUId;

    @NonNull
    public final Button update;

    /**
     * Private so that instances come only from bind, which has already checked every child against
     * null; the parameters are in the same order bind passes them.
     */
    private ActivitySchoolInformationBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
        @NonNull EditText district, @NonNull EditText enrollment, @NonNull EditText headMaster,
        @NonNull LinearLayout linear, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
        @NonNull EditText mandal, @NonNull EditText nomineeAadhaarId, @NonNull EditText nomineeName,
        @NonNull EditText nomineeNumber, @NonNull EditText phoneNo, @NonNull EditText schoolID,
        @NonNull EditText schoolName, @NonNull EditText schoolType, @NonNull EditText shgAadhaarId,
        @NonNull EditText shgName, @NonNull EditText shgNumber, @NonNull Spinner spinner,
        @NonNull LinearLayout spinnerLayout, @NonNull Button submit, @NonNull EditText taggedShop,
        @NonNull EditText taggedUId, @NonNull Button update) {
      this.rootView = rootView;
      this.cancel = cancel;
      this.district = district;
      this.enrollment = enrollment;
      this.headMaster = headMaster;
      this.linear = linear;
      this.linear1 = linear1;
      this.linear2 = linear2;
      this.mandal = mandal;
      this.nomineeAadhaarId = nomineeAadhaarId;
      this.nomineeName = nomineeName;
      this.nomineeNumber = nomineeNumber;
      this.phoneNo = phoneNo;
      this.schoolID = schoolID;
      this.schoolName = schoolName;
      this.schoolType = schoolType;
      this.shgAadhaarId = shgAadhaarId;
      this.shgName = shgName;
      this.shgNumber = shgNumber;
      this.spinner = spinner;
      this.spinnerLayout = spinnerLayout;
      this.submit = submit;
      this.taggedShop = taggedShop;
      this.taggedUId = taggedUId;
      this.update = update;
    }

    /**
     * Returns the same view object bind received, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Without a parent, the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivitySchoolInformationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the parent only supplies layout params for the root;
     * attachToParent true with a null parent reaches parent.addView and throws
     * NullPointerException.
     */
    @NonNull
    public static ActivitySchoolInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment is deferred here (false) and done by hand below, so inflate returns the
      // layout's own root rather than the parent, and bind gets the view it expects.
      View root = inflater.inflate(R.layout.activity_school_information, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout and which contains all twenty-four ids.
     * Lookups run in the written order, so if both district and mandal are absent, id still holds
     * district when the block is left, and district is the name reported.
     */
    @NonNull
    public static ActivitySchoolInformationBinding bind(@NonNull View rootView) {
      // Each lookup records its id first so a missing view can be reported by name.
      int id;
      // Labelled block used as a jump target: every failed lookup breaks out with id naming the
      // view just tried, and only a full pass reaches the return inside it.
      missingId: {
        id = R.id.cancel;
        Button cancel = ViewFinder.findChildViewById(R.id.cancel, rootView);
        if (cancel == null) {
          break missingId;
        }

        id = R.id.district;
        EditText district = ViewFinder.findChildViewById(R.id.district, rootView);
        if (district == null) {
          break missingId;
        }

        id = R.id.enrollment;
        EditText enrollment = ViewFinder.findChildViewById(R.id.enrollment, rootView);
        if (enrollment == null) {
          break missingId;
        }

        id = R.id.headMaster;
        EditText headMaster = ViewFinder.findChildViewById(R.id.headMaster, rootView);
        if (headMaster == null) {
          break missingId;
        }

        id = R.id.linear;
        LinearLayout linear = ViewFinder.findChildViewById(R.id.linear, rootView);
        if (linear == null) {
          break missingId;
        }

        id = R.id.linear1;
        LinearLayout linear1 = ViewFinder.findChildViewById(R.id.linear1, rootView);
        if (linear1 == null) {
          break missingId;
        }

        id = R.id.linear2;
        LinearLayout linear2 = ViewFinder.findChildViewById(R.id.linear2, rootView);
        if (linear2 == null) {
          break missingId;
        }

        id = R.id.mandal;
        EditText mandal = ViewFinder.findChildViewById(R.id.mandal, rootView);
        if (mandal == null) {
          break missingId;
        }

        id = R.id.nomineeAadhaarId;
        EditText nomineeAadhaarId = ViewFinder.findChildViewById(R.id.nomineeAadhaarId, rootView);
        if (nomineeAadhaarId == null) {
          break missingId;
        }

        id = R.id.nomineeName;
        EditText nomineeName = ViewFinder.findChildViewById(R.id.nomineeName, rootView);
        if (nomineeName == null) {
          break missingId;
        }

        id = R.id.nomineeNumber;
        EditText nomineeNumber = ViewFinder.findChildViewById(R.id.nomineeNumber, rootView);
        if (nomineeNumber == null) {
          break missingId;
        }

        id = R.id.phoneNo;
        EditText phoneNo = ViewFinder.findChildViewById(R.id.phoneNo, rootView);
        if (phoneNo == null) {
          break missingId;
        }

        id = R.id.schoolID;
        EditText schoolID = ViewFinder.findChildViewById(R.id.schoolID, rootView);
        if (schoolID == null) {
          break missingId;
        }

        id = R.id.schoolName;
        EditText schoolName = ViewFinder.findChildViewById(R.id.schoolName, rootView);
        if (schoolName == null) {
          break missingId;
        }

        id = R.id.schoolType;
        EditText schoolType = ViewFinder.findChildViewById(R.id.schoolType, rootView);
        if (schoolType == null) {
          break missingId;
        }

        id = R.id.shgAadhaarId;
        EditText shgAadhaarId = ViewFinder.findChildViewById(R.id.shgAadhaarId, rootView);
        if (shgAadhaarId == null) {
          break missingId;
        }

        id = R.id.shgName;
        EditText shgName = ViewFinder.findChildViewById(R.id.shgName, rootView);
        if (shgName == null) {
          break missingId;
        }

        id = R.id.shgNumber;
        EditText shgNumber = ViewFinder.findChildViewById(R.id.shgNumber, rootView);
        if (shgNumber == null) {
          break missingId;
        }

        id = R.id.spinner;
        Spinner spinner = ViewFinder.findChildViewById(R.id.spinner, rootView);
        if (spinner == null) {
          break missingId;
        }

        id = R.id.spinnerLayout;
        LinearLayout spinnerLayout = ViewFinder.findChildViewById(R.id.spinnerLayout, rootView);
        if (spinnerLayout == null) {
          break missingId;
        }

        id = R.id.submit;
        Button submit = ViewFinder.findChildViewById(R.id.submit, rootView);
        if (submit == null) {
          break missingId;
        }

        id = R.id.taggedShop;
        EditText taggedShop = ViewFinder.findChildViewById(R.id.taggedShop, rootView);
        if (taggedShop == null) {
          break missingId;
        }

        id = R.id.taggedUId;
        EditText taggedUId = ViewFinder.findChildViewById(R.id.taggedUId, rootView);
        if (taggedUId == null) {
          break missingId;
        }

        id = R.id.update;
        Button update = ViewFinder.findChildViewById(R.id.update, rootView);
        if (update == null) {
          break missingId;
        }

        // Reached only after all twenty-four lookups succeed; the cast still throws
        // ClassCastException if the root is not a LinearLayout, even when every child was found.
        return new ActivitySchoolInformationBinding((LinearLayout) rootView, cancel, district,
            enrollment, headMaster, linear, linear1, linear2, mandal, nomineeAadhaarId, nomineeName,
            nomineeNumber, phoneNo, schoolID, schoolName, schoolType, shgAadhaarId, shgName,
            shgNumber, spinner, spinnerLayout, submit, taggedShop, taggedUId, update);
      }
      // getResourceName gives the id in package:type/entry form, for example ending in id/update
      // when the last lookup failed; it throws Resources.NotFoundException if the id is unknown to
      // these resources.
      String missingId = rootView.getResources().getResourceName(id);
      // Reported as NullPointerException, so a missing child view surfaces like any other null
      // reference at bind time rather than later, when a field is used.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
