/*
 * Binds the memo_list_item layout under a LinearLayout root. It holds two TextViews (downloadFile,
 * hmName), an EditText (explanation) and a Button (submitExp). inflate creates the views and
 * passes the root to bind. bind looks up the four ids in a fixed order and returns a binding only
 * when each lookup succeeds; otherwise it throws with the first missing id's name.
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

public final class MemoListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadFile;

  /**
   * Typed as EditText so callers can read the text the user enters; the field is final but the
   * text inside it still changes.
   */
  @NonNull
  public final EditText explanation;

  @NonNull
  public final TextView hmName;

  /**
   * Typed as Button; bind stores whatever view has the submit_exp id in this field.
   */
  @NonNull
  public final Button submitExp;

  private MemoListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadFile,
      @NonNull EditText explanation, @NonNull TextView hmName, @NonNull Button submitExp) {
    this.rootView = rootView;
    this.downloadFile = downloadFile;
    this.explanation = explanation;
    this.hmName = hmName;
    this.submitExp = submitExp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own view; the parent, when
    // non-null, only provides layout params.
    View root = inflater.inflate(R.layout.memo_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if downloadFile and explanation exist but hm_name does not, id is R.id.hm_name at
    // the break and submit_exp is never searched.
    missingId: {
      id = R.id.downloadFile;
      TextView downloadFile = ViewFinder.find(id, rootView);
      if (downloadFile == null) {
        break missingId;
      }

      id = R.id.explanation;
      EditText explanation = ViewFinder.find(id, rootView);
      if (explanation == null) {
        break missingId;
      }

      // The underscore id hm_name is exposed as the field hmName.
      id = R.id.hm_name;
      TextView hmName = ViewFinder.find(id, rootView);
      if (hmName == null) {
        break missingId;
      }

      id = R.id.submit_exp;
      Button submitExp = ViewFinder.find(id, rootView);
      if (submitExp == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new MemoListItemBinding((LinearLayout) rootView, downloadFile, explanation, hmName,
          submitExp);
    }
    // getResourceName gives the full resource name of the missing id; an id the resources do not
    // know raises Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
