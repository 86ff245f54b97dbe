/*
 * Binds the noticeboard_list_item layout under a LinearLayout root. It holds four TextViews
 * (description, downloadFile, sno, uploadDate) and one ImageView (download). inflate builds the
 * views and hands the root to bind. bind looks up the five ids in a fixed order and returns a
 * binding only when each is found; otherwise it throws with the name of the first one missing.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class NoticeboardListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * download is an ImageView and downloadFile a separate TextView; they come from two different
   * ids, download and downloadFile.
   */
  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView downloadFile;

  /**
   * A TextView from the id sno.
   */
  @NonNull
  public final TextView sno;

  @NonNull
  public final TextView uploadDate;

  /**
   * Called only by bind, after all five lookups succeed; parameters follow the order of lookups.
   */
  private NoticeboardListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView download, @NonNull TextView downloadFile, @NonNull TextView sno,
      @NonNull TextView uploadDate) {
    this.rootView = rootView;
    this.description = description;
    this.download = download;
    this.downloadFile = downloadFile;
    this.sno = sno;
    this.uploadDate = uploadDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeboardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeboardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout's own root; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.noticeboard_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeboardListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: with description present but download missing, id is R.id.download at the break, so
    // downloadFile, sno and uploadDate are never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewFinder.find(id, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewFinder.find(id, rootView);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadFile;
      TextView downloadFile = ViewFinder.find(id, rootView);
      if (downloadFile == null) {
        break missingId;
      }

      id = R.id.sno;
      TextView sno = ViewFinder.find(id, rootView);
      if (sno == null) {
        break missingId;
      }

      id = R.id.uploadDate;
      TextView uploadDate = ViewFinder.find(id, rootView);
      if (uploadDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NoticeboardListItemBinding((LinearLayout) rootView, description, download,
          downloadFile, sno, uploadDate);
    }
    // getResourceName produces the package:type/entry form of the missing id; an id the resources
    // do not contain raises Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
