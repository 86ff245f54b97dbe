/*
 * Binds the egg_indent_conformation layout, whose root must be a LinearLayout holding ten required
 * children: seven TextViews, an EditText, a RecyclerView and a Button. Callers either inflate it,
 * optionally adding it to a parent, or pass an existing root to bind; both routes run the same
 * ordered lookups. bind returns a binding only when every child is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class EggIndentConformationBinding {
  private final LinearLayout rootView;

  public final TextView classCategoryOneTv;

  public final TextView classCategoryTwoTv;

  public final TextView dialogDismiss;

  public final TextView heading;

  public final TextView headingTxt;

  public final EditText hmEggindentConf;

  public final TextView indentLabel;

  public final TextView indentMonth;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on the
   * RecyclerView.
   */
  public final RecyclerView indentsDataRV;

  public final Button submitEggind;

  /**
   * Convenience overload that delegates with a null parent and no attachment.
   */
  public static EggIndentConformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, (ViewGroup) null, false);
  }

  public View getRoot() {
    return getRootView();
  }

  public static EggIndentConformationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, which bind needs; the
    // optional parent only provides layout params.
    View root = inflater.inflate(R.layout.egg_indent_conformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  private EggIndentConformationBinding(LinearLayout rootView, TextView classCategoryOneTv,
      TextView classCategoryTwoTv, TextView dialogDismiss, TextView heading, TextView headingTxt,
      EditText hmEggindentConf, TextView indentLabel, TextView indentMonth,
      RecyclerView indentsDataRV, Button submitEggind) {
    this.rootView = rootView;
    this.classCategoryOneTv = classCategoryOneTv;
    this.classCategoryTwoTv = classCategoryTwoTv;
    this.dialogDismiss = dialogDismiss;
    this.heading = heading;
    this.headingTxt = headingTxt;
    this.hmEggindentConf = hmEggindentConf;
    this.indentLabel = indentLabel;
    this.indentMonth = indentMonth;
    this.indentsDataRV = indentsDataRV;
    this.submitEggind = submitEggind;
  }

  /**
   * Checks ids in declaration order, classCategoryOneTv first and submit_eggind last. If both
   * indentMonth and submit_eggind are absent, the lookups stop at indentMonth and only that id is
   * reported.
   */
  public static EggIndentConformationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.classCategoryOneTv;
      TextView classCategoryOneTv = ViewFinder.findView(id, rootView);
      if (classCategoryOneTv == null) {
        break missingId;
      }

      id = R.id.classCategoryTwoTv;
      TextView classCategoryTwoTv = ViewFinder.findView(id, rootView);
      if (classCategoryTwoTv == null) {
        break missingId;
      }

      id = R.id.dialog_dismiss;
      TextView dialogDismiss = ViewFinder.findView(id, rootView);
      if (dialogDismiss == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewFinder.findView(id, rootView);
      if (heading == null) {
        break missingId;
      }

      id = R.id.heading_txt;
      TextView headingTxt = ViewFinder.findView(id, rootView);
      if (headingTxt == null) {
        break missingId;
      }

      id = R.id.hm_eggindent_conf;
      EditText hmEggindentConf = ViewFinder.findView(id, rootView);
      if (hmEggindentConf == null) {
        break missingId;
      }

      id = R.id.indentLabel;
      TextView indentLabel = ViewFinder.findView(id, rootView);
      if (indentLabel == null) {
        break missingId;
      }

      id = R.id.indentMonth;
      TextView indentMonth = ViewFinder.findView(id, rootView);
      if (indentMonth == null) {
        break missingId;
      }

      id = R.id.indentsDataRV;
      RecyclerView indentsDataRV = ViewFinder.findView(id, rootView);
      if (indentsDataRV == null) {
        break missingId;
      }

      id = R.id.submit_eggind;
      Button submitEggind = ViewFinder.findView(id, rootView);
      if (submitEggind == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast only now, so a root of another type is caught
      // after the children have been found.
      return new EggIndentConformationBinding((LinearLayout) rootView, classCategoryOneTv,
          classCategoryTwoTv, dialogDismiss, heading, headingTxt, hmEggindentConf, indentLabel,
          indentMonth, indentsDataRV, submitEggind);
    }
    // The message carries the resource name of the id that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
