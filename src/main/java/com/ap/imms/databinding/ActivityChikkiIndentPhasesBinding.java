/*
 * Binds the activity_chikki_indent_phases layout: three month TextViews, five phase buttons and a
 * voucher TextView, held as final fields under a LinearLayout root. inflate builds the view tree
 * and delegates to bind, which checks the nine children one at a time and constructs the object
 * only when each is found. The first id with no view is reported by name in a
 * NullPointerException.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Every field is set only through bind, so none of the nine children can be null on a built
 * instance.
 */
public final class ActivityChikkiIndentPhasesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final Button phase1;

  @NonNull
  public final Button phase2;

  @NonNull
  public final Button phase3;

  @NonNull
  public final Button phase4;

  @NonNull
  public final Button phase5;

  @NonNull
  public final TextView previousMonth;

  @NonNull
  public final TextView voucher;

  private ActivityChikkiIndentPhasesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentMonth, @NonNull TextView nextMonth, @NonNull Button phase1,
      @NonNull Button phase2, @NonNull Button phase3, @NonNull Button phase4, @NonNull Button phase5,
      @NonNull TextView previousMonth, @NonNull TextView voucher) {
    this.rootView = rootView;
    this.currentMonth = currentMonth;
    this.nextMonth = nextMonth;
    this.phase1 = phase1;
    this.phase2 = phase2;
    this.phase3 = phase3;
    this.phase4 = phase4;
    this.phase5 = phase5;
    this.previousMonth = previousMonth;
    this.voucher = voucher;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChikkiIndentPhasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChikkiIndentPhasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the inflated root itself; attaching, when requested,
    // happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_chikki_indent_phases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChikkiIndentPhasesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still naming that view, skipping the
    // constructor.
    missingId: {
      id = R.id.currentMonth;
      TextView currentMonth = (TextView) ViewFinder.findView(R.id.currentMonth, rootView);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      TextView nextMonth = (TextView) ViewFinder.findView(R.id.nextMonth, rootView);
      if (nextMonth == null) {
        break missingId;
      }

      // The five phase buttons are checked in numeric order; if phase3 were missing, phase4 and
      // phase5 would not be looked up at all.
      id = R.id.phase1;
      Button phase1 = (Button) ViewFinder.findView(R.id.phase1, rootView);
      if (phase1 == null) {
        break missingId;
      }

      id = R.id.phase2;
      Button phase2 = (Button) ViewFinder.findView(R.id.phase2, rootView);
      if (phase2 == null) {
        break missingId;
      }

      id = R.id.phase3;
      Button phase3 = (Button) ViewFinder.findView(R.id.phase3, rootView);
      if (phase3 == null) {
        break missingId;
      }

      id = R.id.phase4;
      Button phase4 = (Button) ViewFinder.findView(R.id.phase4, rootView);
      if (phase4 == null) {
        break missingId;
      }

      id = R.id.phase5;
      Button phase5 = (Button) ViewFinder.findView(R.id.phase5, rootView);
      if (phase5 == null) {
        break missingId;
      }

      id = R.id.previousMonth;
      TextView previousMonth = (TextView) ViewFinder.findView(R.id.previousMonth, rootView);
      if (previousMonth == null) {
        break missingId;
      }

      id = R.id.voucher;
      TextView voucher = (TextView) ViewFinder.findView(R.id.voucher, rootView);
      if (voucher == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ActivityChikkiIndentPhasesBinding((LinearLayout) rootView, currentMonth, nextMonth,
          phase1, phase2, phase3, phase4, phase5, previousMonth, voucher);
    }
    // Converts the recorded id into its package:type/entry name for the message, for example one
    // ending in id/voucher if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
