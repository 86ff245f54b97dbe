/*
 * Binds the activity_new_godown_registration layout to a typed holder: a LinearLayout root with a
 * ComposeView, an included header and an update Button. bind resolves firstComposable, then the
 * header (wrapped as a Header1Binding), then updateBtn. It throws an exception naming the first
 * one not found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityNewGodownRegistrationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView firstComposable;

  @NonNull
  public final Header1Binding header;

  /**
   * This is the same object as rootView; bind stores the root twice, once privately and once under
   * this public name.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ActivityNewGodownRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGodownRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root rather than the parent.
    // Attaching happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_godown_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ActivityNewGodownRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView firstComposable, @NonNull Header1Binding header,
      @NonNull LinearLayout main, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.firstComposable = firstComposable;
    this.header = header;
    this.main = main;
    this.updateBtn = updateBtn;
  }

  @NonNull
  @SuppressWarnings({"unused", "RedundantSuppression"})
  public static ActivityNewGodownRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstComposable;
      ComposeView firstComposable = (ComposeView) ViewFinder.findView(R.id.firstComposable, rootView);
      if (firstComposable == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewFinder.findView(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }
      // Header1Binding.bind receives the included header view, and the resulting binding is what
      // gets stored in header.
      Header1Binding binding_header = Header1Binding.bind(header);

      // The root layout itself is the "main" view
      LinearLayout main = (LinearLayout) rootView;

      // Because main needs no lookup, id moves straight from R.id.header to R.id.updateBtn, so a
      // missing button is reported under updateBtn.
      id = R.id.updateBtn;
      Button updateBtn = (Button) ViewFinder.findView(R.id.updateBtn, rootView);
      if (updateBtn == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same LinearLayout as main. A root of another type
      // already fails at the earlier main assignment.
      return new ActivityNewGodownRegistrationBinding((LinearLayout) rootView, firstComposable,
          binding_header, main, updateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
