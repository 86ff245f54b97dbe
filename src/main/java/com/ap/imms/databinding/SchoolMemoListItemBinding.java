/*
 * Holds a school-memo row's root LinearLayout and nine child views: eight typed as image, text or
 * button views, and view2 kept as a plain View. The inflate overloads inflate the row and call
 * bind, which requires every child in a fixed order and throws on the first one that is absent. A
 * layout edit that drops or renames any of these ids therefore breaks every row built from it.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class SchoolMemoListItemBinding {
  private final LinearLayout rootView;

  public final ImageView download;

  public final TextView downloadFile;

  public final TextView explanationTxt;

  public final Button generateMemo;

  public final TextView hmName;

  public final TextView memo;

  public final TextView schoolId;

  public final TextView schoolname;

  public final View view2;

  private SchoolMemoListItemBinding(LinearLayout rootView, ImageView download,
      TextView downloadFile, TextView explanationTxt,
      Button generateMemo, TextView hmName, TextView memo,
      TextView schoolId, TextView schoolname, View view2) {
    this.rootView = rootView;
    this.download = download;
    this.downloadFile = downloadFile;
    this.explanationTxt = explanationTxt;
    this.generateMemo = generateMemo;
    this.hmName = hmName;
    this.memo = memo;
    this.schoolId = schoolId;
    this.schoolname = schoolname;
    this.view2 = view2;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SchoolMemoListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SchoolMemoListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the parent's layout params without attaching. The row is
    // attached by hand only when asked, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.school_memo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SchoolMemoListItemBinding bind(View rootView) {
    int id;
    // Lookups run in this order: download, downloadFile, explanation_txt, generate_memo, hm_name,
    // memo, schoolId, schoolname, view2. The first null breaks out with id still at that lookup,
    // and later lookups are skipped.
    missingId: {
      id = R.id.download;
      ImageView download = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadFile;
      TextView downloadFile = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (downloadFile == null) {
        break missingId;
      }

      id = R.id.explanation_txt;
      TextView explanationTxt = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (explanationTxt == null) {
        break missingId;
      }

      id = R.id.generate_memo;
      Button generateMemo = (Button) ViewFinder.findChildViewById(id, rootView);
      if (generateMemo == null) {
        break missingId;
      }

      id = R.id.hm_name;
      TextView hmName = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmName == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (memo == null) {
        break missingId;
      }

      id = R.id.schoolId;
      TextView schoolId = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (schoolId == null) {
        break missingId;
      }

      id = R.id.schoolname;
      TextView schoolname = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (schoolname == null) {
        break missingId;
      }

      id = R.id.view2;
      // There is no cast here, so a view of any type with this id is accepted. The other lookups
      // throw ClassCastException if their id resolves to a view of another type.
      View view2 = ViewFinder.findChildViewById(id, rootView);
      if (view2 == null) {
        break missingId;
      }

      return new SchoolMemoListItemBinding((LinearLayout) rootView, download, downloadFile,
          explanationTxt, generateMemo, hmName, memo, schoolId, schoolname, view2);
    }
    // Reached only by break. For example, if hm_name is missing while the four views before it
    // exist, id equals R.id.hm_name and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
