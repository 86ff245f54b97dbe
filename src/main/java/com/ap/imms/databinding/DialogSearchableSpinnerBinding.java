/*
 * Wraps dialog_searchable_spinner, a LinearLayout root with an EditText, a ListView and a TextView
 * named noDataFound, in a holder whose fields are fixed at construction. bind resolves edit_text,
 * list_view and noDataFound in that order. It throws a NullPointerException naming the first one
 * not found, so a returned holder never has a null field.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class DialogSearchableSpinnerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noDataFound;

  private DialogSearchableSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ListView listView, @NonNull TextView noDataFound) {
    this.rootView = rootView;
    this.editText = editText;
    this.listView = listView;
    this.noDataFound = noDataFound;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return DialogSearchableSpinnerBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchableSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment happens only through the addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_searchable_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogSearchableSpinnerBinding.bind(root);
  }

  @NonNull
  public static DialogSearchableSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = (EditText) ViewFinder.findById(R.id.edit_text, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.list_view;
      // Reached only after edit_text was found; at a break here id is R.id.list_view, which is
      // what the message reports.
      ListView listView = (ListView) ViewFinder.findById(R.id.list_view, rootView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      TextView noDataFound = (TextView) ViewFinder.findById(R.id.noDataFound, rootView);
      if (noDataFound == null) {
        break missingId;
      }

      // The unchecked cast means the layout's root must be a LinearLayout, or a ClassCastException
      // is thrown instead of the missing-view exception.
      return new DialogSearchableSpinnerBinding((LinearLayout) rootView, editText, listView,
          noDataFound);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
