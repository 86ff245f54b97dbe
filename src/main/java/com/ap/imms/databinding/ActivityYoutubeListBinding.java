/*
 * Binds a CardView-rooted layout of three TextViews, description, sno and youtubeFile, to typed
 * fields. Both inflate overloads route through bind, which looks up the three IDs in order. A
 * missing view makes bind throw an exception naming it, so a returned binding always holds all
 * three.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityYoutubeListBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView sno;

  @NonNull
  public final TextView youtubeFile;

  /**
   * Only bind calls this, after all three lookups have returned views, so every field is non-null.
   */
  private ActivityYoutubeListBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull TextView sno, @NonNull TextView youtubeFile) {
    this.rootView = rootView;
    this.description = description;
    this.sno = sno;
    this.youtubeFile = youtubeFile;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent of null is allowed while attachToParent is false; a non-null parent lets the inflater
   * build layout params for the card.
   */
  @NonNull
  public static ActivityYoutubeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youtube_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, sno, youtubeFile; the earliest missing one is the ID
    // reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewFinder.find(R.id.description, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.sno;
      TextView sno = ViewFinder.find(R.id.sno, rootView);
      if (sno == null) {
        break missingId;
      }

      id = R.id.youtubeFile;
      TextView youtubeFile = ViewFinder.find(R.id.youtubeFile, rootView);
      if (youtubeFile == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new ActivityYoutubeListBinding((CardView) rootView, description, sno, youtubeFile);
    }
    // id holds the ID assigned just before the failed lookup, which getResourceName turns into its
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
