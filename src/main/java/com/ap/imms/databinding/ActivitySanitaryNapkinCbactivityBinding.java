/*
 * Wraps the view tree of the activity_sanitary_napkin_cbactivity layout in an object whose final
 * fields hold typed references to 17 of its child views plus the root. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or call bind directly on
 * a tree they already have. bind finds each child by id, casts it to the declared widget type and
 * passes them all to the private constructor, so a binding exists only when every view was found.
 * If any lookup returns null, bind throws instead, naming the id of the first view that was
 * absent.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivitySanitaryNapkinCbactivityBinding {
  /**
   * The view bind received, cast to LinearLayout; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of their ids, for example R.id.MY_tv becomes MYTv and
   * R.id.seven_10_LL becomes seven10LL, so trace a field back to the layout by its id in bind.
   */
  @NonNull
  public final TextView MYTv;

  @NonNull
  public final RelativeLayout cusMonthYear;

  @NonNull
  public final LinearLayout girlStudentsLL;

  /**
   * Declared as EditText even though the name ends in Tv; the type comes from the cast in bind, so
   * the layout element must be editable.
   */
  @NonNull
  public final EditText girlStudentsTv;

  @NonNull
  public final LinearLayout jrClgCbLL;

  @NonNull
  public final LinearLayout monthYearLl;

  @NonNull
  public final Spinner monthsSpinner;

  @NonNull
  public final EditText noOfLnapEt;

  @NonNull
  public final EditText noOfRegNapEt;

  @NonNull
  public final LinearLayout reqLargeNapLL;

  @NonNull
  public final TextView reqLargeNapTv;

  @NonNull
  public final LinearLayout reqReguNapLL;

  @NonNull
  public final TextView reqReguNapTv;

  @NonNull
  public final Button sanitaryNapSubmit;

  @NonNull
  public final LinearLayout seven10LL;

  @NonNull
  public final LinearLayout totalNapkinsLL;

  @NonNull
  public final TextView totalNapkinsTv;

  /**
   * Private so that only bind, after checking every lookup, can build an instance.
   */
  private ActivitySanitaryNapkinCbactivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MYTv, @NonNull RelativeLayout cusMonthYear,
      @NonNull LinearLayout girlStudentsLL, @NonNull EditText girlStudentsTv,
      @NonNull LinearLayout jrClgCbLL, @NonNull LinearLayout monthYearLl,
      @NonNull Spinner monthsSpinner, @NonNull EditText noOfLnapEt, @NonNull EditText noOfRegNapEt,
      @NonNull LinearLayout reqLargeNapLL, @NonNull TextView reqLargeNapTv,
      @NonNull LinearLayout reqReguNapLL, @NonNull TextView reqReguNapTv,
      @NonNull Button sanitaryNapSubmit, @NonNull LinearLayout seven10LL,
      @NonNull LinearLayout totalNapkinsLL, @NonNull TextView totalNapkinsTv) {
    this.rootView = rootView;
    this.MYTv = MYTv;
    this.cusMonthYear = cusMonthYear;
    this.girlStudentsLL = girlStudentsLL;
    this.girlStudentsTv = girlStudentsTv;
    this.jrClgCbLL = jrClgCbLL;
    this.monthYearLl = monthYearLl;
    this.monthsSpinner = monthsSpinner;
    this.noOfLnapEt = noOfLnapEt;
    this.noOfRegNapEt = noOfRegNapEt;
    this.reqLargeNapLL = reqLargeNapLL;
    this.reqLargeNapTv = reqLargeNapTv;
    this.reqReguNapLL = reqReguNapLL;
    this.reqReguNapTv = reqReguNapTv;
    this.sanitaryNapSubmit = sanitaryNapSubmit;
    this.seven10LL = seven10LL;
    this.totalNapkinsLL = totalNapkinsLL;
    this.totalNapkinsTv = totalNapkinsTv;
  }

  /**
   * Returns the view passed to bind, which after inflate is the layout's own top view, not the
   * parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * params from a parent and is left detached.
   */
  @NonNull
  public static ActivitySanitaryNapkinCbactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySanitaryNapkinCbactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params here; the false argument makes inflate return the
    // layout's own root instead of parent.
    View root = inflater.inflate(R.layout.activity_sanitary_napkin_cbactivity, parent, false);
    // addView is called on parent with no null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets root rather than parent, so its lookups and the LinearLayout cast apply to the
    // layout's top view.
    return bind(root);
  }

  @NonNull
  public static ActivitySanitaryNapkinCbactivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in this fixed order, and only the first missing view is reported. Example: if
    // both R.id.monthsSpinner and R.id.totalNapkins_tv are absent, the block exits at the
    // monthsSpinner check and the message names that id.
    missingId: {
      id = R.id.MY_tv;
      // A view found under this id but of another class fails here with ClassCastException, not
      // the missing-view error; a null result passes the cast and is caught by the check below.
      TextView MYTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (MYTv == null) {
        break missingId;
      }

      id = R.id.cus_monthYear;
      RelativeLayout cusMonthYear = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
      if (cusMonthYear == null) {
        break missingId;
      }

      id = R.id.girlStudents_LL;
      LinearLayout girlStudentsLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (girlStudentsLL == null) {
        break missingId;
      }

      id = R.id.girlStudents_tv;
      EditText girlStudentsTv = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (girlStudentsTv == null) {
        break missingId;
      }

      id = R.id.jr_clgCb_LL;
      LinearLayout jrClgCbLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (jrClgCbLL == null) {
        break missingId;
      }

      id = R.id.month_year_ll;
      LinearLayout monthYearLl = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (monthYearLl == null) {
        break missingId;
      }

      id = R.id.monthsSpinner;
      Spinner monthsSpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (monthsSpinner == null) {
        break missingId;
      }

      id = R.id.no_of_Lnap_et;
      EditText noOfLnapEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (noOfLnapEt == null) {
        break missingId;
      }

      id = R.id.no_of_regNap_et;
      EditText noOfRegNapEt = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (noOfRegNapEt == null) {
        break missingId;
      }

      id = R.id.reqLargeNap_LL;
      LinearLayout reqLargeNapLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (reqLargeNapLL == null) {
        break missingId;
      }

      id = R.id.reqLargeNap_tv;
      TextView reqLargeNapTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (reqLargeNapTv == null) {
        break missingId;
      }

      id = R.id.reqReguNap_LL;
      LinearLayout reqReguNapLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (reqReguNapLL == null) {
        break missingId;
      }

      id = R.id.reqReguNap_tv;
      TextView reqReguNapTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (reqReguNapTv == null) {
        break missingId;
      }

      id = R.id.sanitaryNap_submit;
      Button sanitaryNapSubmit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (sanitaryNapSubmit == null) {
        break missingId;
      }

      id = R.id.seven_10_LL;
      LinearLayout seven10LL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (seven10LL == null) {
        break missingId;
      }

      id = R.id.totalNapkins_LL;
      LinearLayout totalNapkinsLL = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (totalNapkinsLL == null) {
        break missingId;
      }

      id = R.id.totalNapkins_tv;
      TextView totalNapkinsTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (totalNapkinsTv == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded; rootView itself must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivitySanitaryNapkinCbactivityBinding((LinearLayout) rootView, MYTv,
          cusMonthYear, girlStudentsLL, girlStudentsTv, jrClgCbLL, monthYearLl, monthsSpinner,
          noOfLnapEt, noOfRegNapEt, reqLargeNapLL, reqLargeNapTv, reqReguNapLL, reqReguNapTv,
          sanitaryNapSubmit, seven10LL, totalNapkinsLL, totalNapkinsTv);
    }
    // Runs only after a break; id still holds the value set just before the failing lookup, and
    // getResourceName turns it into the resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
