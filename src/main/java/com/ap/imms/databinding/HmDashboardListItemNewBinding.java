/*
 * Wraps the hm_dashboard_list_item_new layout and exposes its root CardView twice, through getRoot
 * and through the button field, along with an item layout, an icon and a name text. bind casts the
 * root first, then looks up three children in order. If any of them is missing, bind throws a
 * NullPointerException naming that id.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ap.imms.R;

import util.ViewFinder;

public final class HmDashboardListItemNewBinding {
  private final CardView rootView;

  public final CardView button;

  public final LinearLayout itemLayout;

  public final ImageView moduleIcon;

  public final TextView moduleName;

  private HmDashboardListItemNewBinding(CardView rootView, CardView button,
      LinearLayout itemLayout, ImageView moduleIcon,
      TextView moduleName) {
    this.rootView = rootView;
    this.button = button;
    this.itemLayout = itemLayout;
    this.moduleIcon = moduleIcon;
    this.moduleName = moduleName;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static HmDashboardListItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HmDashboardListItemNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView attaches the root when asked, and throws a
    // NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.hm_dashboard_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HmDashboardListItemNewBinding bind(View rootView) {
    // First assigned at itemLayout. The button step needs no id because it cannot produce a null,
    // only a ClassCastException when the root is not a CardView.
    int id;
    missingId: {
      // The root card doubles as the button.
      CardView button = (CardView) rootView;

      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewFinder.findChild(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.moduleIcon;
      ImageView moduleIcon = (ImageView) ViewFinder.findChild(id, rootView);
      if (moduleIcon == null) {
        break missingId;
      }

      id = R.id.moduleName;
      TextView moduleName = (TextView) ViewFinder.findChild(id, rootView);
      if (moduleName == null) {
        break missingId;
      }

      // rootView and button are the same object, cast twice, so changes made through either field
      // affect one view.
      return new HmDashboardListItemNewBinding((CardView) rootView, button, itemLayout, moduleIcon,
          moduleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
