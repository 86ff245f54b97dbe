/*
 * Holds typed references to the twenty-seven named views of the vendor registration layout, so
 * calling code can reach its fields and buttons without doing its own lookups. Both inflate
 * overloads build the layout and hand its top view to bind, which looks up each ID in a fixed
 * order and stops at the first one it cannot find. The constructor is private and is called only
 * from bind, after every lookup has returned a view. Because of that, every instance holds
 * non-null views, and a failed lookup throws an exception rather than yielding a partly filled
 * binding.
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
 * Instances never change after bind builds them: every view field is public and final, so callers
 * read views directly rather than through getters.
 */
public final class ActivityVendorRegistrationBinding {
  /**
   * This is the same View object that bind received, cast to LinearLayout; it is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aadharnumber;

  @NonNull
  public final EditText accountnumber;

  @NonNull
  public final EditText address1;

  @NonNull
  public final EditText address2;

  @NonNull
  public final EditText address3;

  @NonNull
  public final EditText bankname;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText country;

  /**
   * Typed as TextView rather than EditText, so only TextView methods are reachable through this
   * field without a cast; dateofbirth below is typed the same way.
   */
  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView dateofbirth;

  @NonNull
  public final EditText district;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText fatherHusbandName;

  @NonNull
  public final EditText ifsccode;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText pannumber;

  @NonNull
  public final TextView pannumberId;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final EditText servicetaxnumber;

  @NonNull
  public final EditText state;

  @NonNull
  public final Button submit;

  /**
   * This is a container, not an input; it is looked up and null-checked like the other views, so
   * the layout must define it too.
   */
  @NonNull
  public final LinearLayout swIdLayout;

  @NonNull
  public final EditText tannumber;

  @NonNull
  public final EditText tinnumber;

  @NonNull
  public final Button update;

  @NonNull
  public final EditText vendorName;

  /**
   * The argument order must match the call at the end of bind exactly, since many arguments share
   * the EditText type and a swap would still compile.
   */
  private ActivityVendorRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText aadharnumber, @NonNull EditText accountnumber,
      @NonNull EditText address1, @NonNull EditText address2, @NonNull EditText address3,
      @NonNull EditText bankname, @NonNull EditText city, @NonNull EditText country,
      @NonNull TextView dateView, @NonNull TextView dateofbirth, @NonNull EditText district,
      @NonNull EditText email, @NonNull EditText fatherHusbandName, @NonNull EditText ifsccode,
      @NonNull EditText mobile, @NonNull EditText pannumber, @NonNull TextView pannumberId,
      @NonNull EditText phone, @NonNull EditText pincode, @NonNull EditText servicetaxnumber,
      @NonNull EditText state, @NonNull Button submit, @NonNull LinearLayout swIdLayout,
      @NonNull EditText tannumber, @NonNull EditText tinnumber, @NonNull Button update,
      @NonNull EditText vendorName) {
    this.rootView = rootView;
    this.aadharnumber = aadharnumber;
    this.accountnumber = accountnumber;
    this.address1 = address1;
    this.address2 = address2;
    this.address3 = address3;
    this.bankname = bankname;
    this.city = city;
    this.country = country;
    this.dateView = dateView;
    this.dateofbirth = dateofbirth;
    this.district = district;
    this.email = email;
    this.fatherHusbandName = fatherHusbandName;
    this.ifsccode = ifsccode;
    this.mobile = mobile;
    this.pannumber = pannumber;
    this.pannumberId = pannumberId;
    this.phone = phone;
    this.pincode = pincode;
    this.servicetaxnumber = servicetaxnumber;
    this.state = state;
    this.submit = submit;
    this.swIdLayout = swIdLayout;
    this.tannumber = tannumber;
    this.tinnumber = tinnumber;
    this.update = update;
    this.vendorName = vendorName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to build layout params for the root.
   */
  @NonNull
  public static ActivityVendorRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, so callers
   * wanting attachment must pass a parent.
   */
  @NonNull
  public static ActivityVendorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand afterwards keeps a single return path through
    // bind; a non-null parent is still used by the inflater to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_vendor_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so the error code after the block can name the view
   * that was missing. Only the first absent view in this order is reported, even when several are
   * absent.
   */
  @NonNull
  public static ActivityVendorRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null check leave with a plain break instead of deep nesting. The
    // success path returns from inside the block, so reaching its end always means a view was
    // missing.
    missingId: {
      id = R.id.aadharnumber;
      EditText aadharnumber = ViewFinder.find(R.id.aadharnumber, rootView);
      if (aadharnumber == null) {
        break missingId;
      }

      id = R.id.accountnumber;
      EditText accountnumber = ViewFinder.find(R.id.accountnumber, rootView);
      if (accountnumber == null) {
        break missingId;
      }

      id = R.id.address1;
      EditText address1 = ViewFinder.find(R.id.address1, rootView);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      EditText address2 = ViewFinder.find(R.id.address2, rootView);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address3;
      EditText address3 = ViewFinder.find(R.id.address3, rootView);
      if (address3 == null) {
        break missingId;
      }

      id = R.id.bankname;
      EditText bankname = ViewFinder.find(R.id.bankname, rootView);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewFinder.find(R.id.city, rootView);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      EditText country = ViewFinder.find(R.id.country, rootView);
      if (country == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewFinder.find(R.id.dateView, rootView);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.dateofbirth;
      TextView dateofbirth = ViewFinder.find(R.id.dateofbirth, rootView);
      if (dateofbirth == null) {
        break missingId;
      }

      id = R.id.district;
      EditText district = ViewFinder.find(R.id.district, rootView);
      if (district == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewFinder.find(R.id.email, rootView);
      if (email == null) {
        break missingId;
      }

      // The field name differs from the resource ID here (father_husband_name becomes
      // fatherHusbandName), as vendor_name becomes vendorName below; a search by one name will not
      // find the other.
      id = R.id.father_husband_name;
      EditText fatherHusbandName = ViewFinder.find(R.id.father_husband_name, rootView);
      if (fatherHusbandName == null) {
        break missingId;
      }

      id = R.id.ifsccode;
      EditText ifsccode = ViewFinder.find(R.id.ifsccode, rootView);
      if (ifsccode == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewFinder.find(R.id.mobile, rootView);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pannumber;
      EditText pannumber = ViewFinder.find(R.id.pannumber, rootView);
      if (pannumber == null) {
        break missingId;
      }

      id = R.id.pannumberId;
      TextView pannumberId = ViewFinder.find(R.id.pannumberId, rootView);
      if (pannumberId == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewFinder.find(R.id.phone, rootView);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = ViewFinder.find(R.id.pincode, rootView);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.servicetaxnumber;
      EditText servicetaxnumber = ViewFinder.find(R.id.servicetaxnumber, rootView);
      if (servicetaxnumber == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = ViewFinder.find(R.id.state, rootView);
      if (state == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.find(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.swIdLayout;
      LinearLayout swIdLayout = ViewFinder.find(R.id.swIdLayout, rootView);
      if (swIdLayout == null) {
        break missingId;
      }

      id = R.id.tannumber;
      EditText tannumber = ViewFinder.find(R.id.tannumber, rootView);
      if (tannumber == null) {
        break missingId;
      }

      id = R.id.tinnumber;
      EditText tinnumber = ViewFinder.find(R.id.tinnumber, rootView);
      if (tinnumber == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewFinder.find(R.id.update, rootView);
      if (update == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      EditText vendorName = ViewFinder.find(R.id.vendor_name, rootView);
      if (vendorName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, for
      // example when bind is given some other layout's root.
      return new ActivityVendorRegistrationBinding((LinearLayout) rootView, aadharnumber,
          accountnumber, address1, address2, address3, bankname, city, country, dateView,
          dateofbirth, district, email, fatherHusbandName, ifsccode, mobile, pannumber, pannumberId,
          phone, pincode, servicetaxnumber, state, submit, swIdLayout, tannumber, tinnumber, update,
          vendorName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. id is
    // definitely assigned here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers need no try block; the message names the first
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
