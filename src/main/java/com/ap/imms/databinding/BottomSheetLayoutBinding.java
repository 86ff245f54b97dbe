/*
 * Binds bottom_sheet_layout, which holds a cancel image, an androidx RecyclerView and a text view
 * named scanCountBTv. Inflation runs through bind, which looks the three children up in order and
 * throws on the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class BottomSheetLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scanCountBTv;

  private BottomSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull RecyclerView recyclerView, @NonNull TextView scanCountBTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.scanCountBTv = scanCountBTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand when asked, so a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order decides which ID the error reports. If both recyclerView and scanCountBTv were
    // absent, only recyclerView would be named.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = (ImageView) ViewFinder.find(R.id.cancel, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast needs the view under this ID to be an androidx RecyclerView; any other class
      // throws ClassCastException.
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scanCountBTv;
      TextView scanCountBTv = (TextView) ViewFinder.find(R.id.scanCountBTv, rootView);
      if (scanCountBTv == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, and the root must be a LinearLayout
      // for the cast.
      return new BottomSheetLayoutBinding((LinearLayout) rootView, cancel, recyclerView,
          scanCountBTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
