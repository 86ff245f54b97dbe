/*
 * Wraps the activity_ayah_attendance layout, whose root is a ConstraintLayout. bind finds five
 * TextViews, an included header that it wraps in a nested HeaderHmBinding, two LinearLayouts, one
 * more TextView, a RecyclerView and a Button. Lookups run in a fixed order; each sets id first, so
 * the first null stops the build and the exception names that view. Both inflate overloads end in
 * bind, and the returned object holds every view as a final field that is never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAyahAttendanceBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, so the top element of the layout has to
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attendanceConfirmedMsg;

  @NonNull
  public final TextView ayahId;

  @NonNull
  public final TextView ayahName;

  @NonNull
  public final TextView confirmAyahAttendance;

  @NonNull
  public final TextView date;

  /**
   * A nested binding, not a view. It is HeaderHmBinding here, while the dispatch layouts use
   * Header1Binding, so the two headers are bound as different types.
   */
  @NonNull
  public final HeaderHmBinding header;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView noOfWorkingDays;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submit;

  /**
   * Private; instances come only from bind after all eleven lookups have passed.
   */
  private ActivityAyahAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attendanceConfirmedMsg, @NonNull TextView ayahId,
      @NonNull TextView ayahName, @NonNull TextView confirmAyahAttendance, @NonNull TextView date,
      @NonNull HeaderHmBinding header, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linearLayout, @NonNull TextView noOfWorkingDays,
      @NonNull RecyclerView recyclerView, @NonNull Button submit) {
    this.rootView = rootView;
    this.attendanceConfirmedMsg = attendanceConfirmedMsg;
    this.ayahId = ayahId;
    this.ayahName = ayahName;
    this.confirmAyahAttendance = confirmAyahAttendance;
    this.date = date;
    this.header = header;
    this.linear1 = linear1;
    this.linearLayout = linearLayout;
    this.noOfWorkingDays = noOfWorkingDays;
    this.recyclerView = recyclerView;
    this.submit = submit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAyahAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyahAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off; the parent only supplies layout params, and the root is added
    // to it below if the caller asked for that.
    View root = inflater.inflate(R.layout.activity_ayah_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever bind throws for a missing view comes straight out of inflate too.
    return bind(root);
  }

  /**
   * The result is never null: it either has all eleven views set or this method throws.
   */
  @NonNull
  public static ActivityAyahAttendanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every null check breaks out of this block to the throw below, skipping the return inside it.
    missingId: {
      id = R.id.attendanceConfirmedMsg;
      // Lookups run in this order: attendanceConfirmedMsg, ayahId, ayahName,
      // confirmAyahAttendance, date, header, linear1, linearLayout, noOfWorkingDays, recyclerView,
      // submit. For example, if ayahName is missing, only the first two lookups run and the
      // exception names ayahName.
      TextView attendanceConfirmedMsg = (TextView) ViewFinder.find(R.id.attendanceConfirmedMsg, rootView);
      if (attendanceConfirmedMsg == null) {
        break missingId;
      }

      id = R.id.ayahId;
      TextView ayahId = (TextView) ViewFinder.find(R.id.ayahId, rootView);
      if (ayahId == null) {
        break missingId;
      }

      id = R.id.ayahName;
      TextView ayahName = (TextView) ViewFinder.find(R.id.ayahName, rootView);
      if (ayahName == null) {
        break missingId;
      }

      id = R.id.confirmAyahAttendance;
      TextView confirmAyahAttendance = (TextView) ViewFinder.find(R.id.confirmAyahAttendance, rootView);
      if (confirmAyahAttendance == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewFinder.find(R.id.date, rootView);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as plain View because it is wrapped by HeaderHmBinding.bind on the next step, not
      // cast.
      View header = ViewFinder.find(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs in place, so any exception it raises comes out before linear1 and the
      // later views are checked.
      HeaderHmBinding bindingHeader = HeaderHmBinding.bind(header);

      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) ViewFinder.find(R.id.linear1, rootView);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.find(R.id.linearLayout, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.noOfWorkingDays;
      TextView noOfWorkingDays = (TextView) ViewFinder.find(R.id.noOfWorkingDays, rootView);
      if (noOfWorkingDays == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      // The last lookup; if submit is missing, all ten earlier views were found and id still holds
      // R.id.submit for the message.
      Button submit = (Button) ViewFinder.find(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is cast to ConstraintLayout here,
      // so a root of another type fails only after every child check has passed.
      return new ActivityAyahAttendanceBinding((ConstraintLayout) rootView, attendanceConfirmedMsg,
          ayahId, ayahName, confirmAyahAttendance, date, bindingHeader, linear1, linearLayout,
          noOfWorkingDays, recyclerView, submit);
    }
    // Reached only by a break; getResourceName turns the leftover id into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view comes out as NullPointerException with that name appended, never as a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
