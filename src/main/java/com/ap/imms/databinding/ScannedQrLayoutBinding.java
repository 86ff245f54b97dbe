/*
 * Holds a scanned-code row's root LinearLayout, its delete image and its code text. The inflate
 * overloads inflate the row layout and call bind, which requires both child views and throws,
 * naming the first one that is absent.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ScannedQrLayoutBinding {
  private final LinearLayout rootView;

  public final ImageView delete;

  public final TextView qrcodeTv;

  private ScannedQrLayoutBinding(LinearLayout rootView, ImageView delete,
      TextView qrcodeTv) {
    this.rootView = rootView;
    this.delete = delete;
    this.qrcodeTv = qrcodeTv;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScannedQrLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScannedQrLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scanned_qr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScannedQrLayoutBinding bind(View rootView) {
    int id;
    // Lookups run delete first, then qrcode_tv. If both are absent only delete is reported,
    // because break leaves id at the first failure.
    missingId: {
      id = R.id.delete;
      ImageView delete = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (delete == null) {
        break missingId;
      }

      id = R.id.qrcode_tv;
      TextView qrcodeTv = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (qrcodeTv == null) {
        break missingId;
      }

      return new ScannedQrLayoutBinding((LinearLayout) rootView, delete, qrcodeTv);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // qrcode_tv ends the message with id/qrcode_tv after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
