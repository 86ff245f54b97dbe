/*
 * Wraps the attendance_list_item1 layout: a LinearLayout root holding className and enrol as
 * TextViews and attendace, chikki, eggs, meals and ragiJava as EditTexts. inflate builds the view
 * tree and passes its root to bind. bind resolves the seven children one after another and
 * constructs the holder only if none is missing. The first failed lookup ends the chain and is
 * reported through a NullPointerException carrying that view's resource name.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.imms.R;

import util.ViewFinder;

public final class AttendanceListItem1Binding {
  private final LinearLayout rootView;

  public final EditText attendace;

  public final EditText chikki;

  public final TextView className;

  public final EditText eggs;

  /**
   * Bound as a TextView here, unlike the EditText with the same id in the attendance confirmation
   * item layout.
   */
  public final TextView enrol;

  public final EditText meals;

  public final EditText ragiJava;

  public static AttendanceListItem1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AttendanceListItem1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only sets the layout parameters. The
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.attendance_list_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  private AttendanceListItem1Binding(LinearLayout rootView, EditText attendace, EditText chikki,
      TextView className, EditText eggs, TextView enrol, EditText meals, EditText ragiJava) {
    this.rootView = rootView;
    this.attendace = attendace;
    this.chikki = chikki;
    this.className = className;
    this.eggs = eggs;
    this.enrol = enrol;
    this.meals = meals;
    this.ragiJava = ragiJava;
  }

  public static AttendanceListItem1Binding bind(View viewRoot) {
    // Tracks the id being looked up. For example, if every view up to meals is found but ragiJava
    // is not, i ends as R.id.ragiJava and the message names it.
    int i = R.id.attendace;
    EditText attendace = (EditText) ViewFinder.find(R.id.attendace, viewRoot);
    if (attendace != null) {
      i = R.id.chikki;
      EditText chikki = (EditText) ViewFinder.find(R.id.chikki, viewRoot);
      if (chikki != null) {
        i = R.id.className;
        TextView className = (TextView) ViewFinder.find(R.id.className, viewRoot);
        if (className != null) {
          i = R.id.eggs;
          EditText eggs = (EditText) ViewFinder.find(R.id.eggs, viewRoot);
          if (eggs != null) {
            i = R.id.enrol;
            TextView enrol = (TextView) ViewFinder.find(R.id.enrol, viewRoot);
            if (enrol != null) {
              i = R.id.meals;
              EditText meals = (EditText) ViewFinder.find(R.id.meals, viewRoot);
              if (meals != null) {
                i = R.id.ragiJava;
                EditText ragiJava = (EditText) ViewFinder.find(R.id.ragiJava, viewRoot);
                if (ragiJava != null) {
                  return new AttendanceListItem1Binding((LinearLayout) viewRoot, attendace, chikki, className, eggs, enrol, meals, ragiJava);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName turns the numeric id in i into
    // its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(i)));
  }
}
