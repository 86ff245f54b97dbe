/*
 * Wraps a layout whose root is a single Button, with no child lookups. inflate builds the button
 * from its layout and can add it to a parent; bind wraps an existing view. getRoot returns the
 * Button itself.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

public final class ViewCustomButtonBinding {
  @NonNull
  private final Button rootView;

  private ViewCustomButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The button is inflated unattached and then added manually, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomButtonBinding bind(@NonNull View rootView) {
    // Fails fast with a named exception even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a Button.
    return new ViewCustomButtonBinding((Button) rootView);
  }
}
