/*
 * Wraps the activity_cooks_training_details layout: its root plus eighteen children, held as typed
 * final fields. The children include text inputs, two buttons, an image RecyclerView and an
 * included header. The inflate overloads build the tree and pass its root to bind. bind looks each
 * child up in a fixed order and throws on the first one missing. The view with id header is not
 * stored as a raw view: bind wraps it in its own Header1Binding, so the header's inner views are
 * reached through that nested object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Instances exist only through bind, by way of the private constructor, so every field has already
 * passed its null check.
 */
public final class ActivityCooksTrainingDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cooksAttendedLayout;

  @NonNull
  public final EditText cooksattended;

  @NonNull
  public final TextView date;

  /**
   * A nested binding, not a view: it wraps the root of the view found with id header, and callers
   * reach the header's own children through it.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final TextView hmHeader;

  /**
   * Only the reference is held here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear3;

  /**
   * The EditText fields are plain references; nothing here reads, checks or limits their text.
   */
  @NonNull
  public final EditText otherParticipants;

  @NonNull
  public final LinearLayout otherParticipantsLayout;

  @NonNull
  public final TextView sanitaryWorkerIdTV;

  @NonNull
  public final Button save;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView text;

  @NonNull
  public final EditText totalCooks;

  @NonNull
  public final LinearLayout totalCooksLayout;

  @NonNull
  public final EditText venue;

  @NonNull
  public final LinearLayout venueLayout;

  /**
   * Stores what bind found without checking it; bind calls this only after all eighteen lookups
   * succeed and the header binding has been built.
   */
  private ActivityCooksTrainingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cooksAttendedLayout, @NonNull EditText cooksattended,
      @NonNull TextView date, @NonNull Header1Binding header, @NonNull TextView hmHeader,
      @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout linear,
      @NonNull LinearLayout linear3, @NonNull EditText otherParticipants,
      @NonNull LinearLayout otherParticipantsLayout, @NonNull TextView sanitaryWorkerIdTV,
      @NonNull Button save, @NonNull Button submit, @NonNull TextView text,
      @NonNull EditText totalCooks, @NonNull LinearLayout totalCooksLayout, @NonNull EditText venue,
      @NonNull LinearLayout venueLayout) {
    this.rootView = rootView;
    this.cooksAttendedLayout = cooksAttendedLayout;
    this.cooksattended = cooksattended;
    this.date = date;
    this.header = header;
    this.hmHeader = hmHeader;
    this.imageRecyclerView = imageRecyclerView;
    this.linear = linear;
    this.linear3 = linear3;
    this.otherParticipants = otherParticipants;
    this.otherParticipantsLayout = otherParticipantsLayout;
    this.sanitaryWorkerIdTV = sanitaryWorkerIdTV;
    this.save = save;
    this.submit = submit;
    this.text = text;
    this.totalCooks = totalCooks;
    this.totalCooksLayout = totalCooksLayout;
    this.venue = venue;
    this.venueLayout = venueLayout;
  }

  /**
   * Returns the same root bind received, cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and no attaching: the tree stays detached until the caller adds the returned
   * root somewhere.
   */
  @NonNull
  public static ActivityCooksTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent helps only to build layout params. Attaching is done afterwards with addView, so
   * the inflater returns this layout's root, not the parent, and bind gets the right view.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityCooksTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cooks_training_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a LinearLayout. The cast comes after every lookup, so
   * a wrong type fails there, not in the null checks.
   */
  @NonNull
  public static ActivityCooksTrainingDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that on a break it names the view that was not found.
    int id;
    // Any break skips the return at the end of the block and reaches the throw; the only other way
    // out is that return.
    missingId: {
      id = R.id.cooksAttendedLayout;
      LinearLayout cooksAttendedLayout = ViewFinder.find(R.id.cooksAttendedLayout, rootView);
      if (cooksAttendedLayout == null) {
        break missingId;
      }

      id = R.id.cooksattended;
      EditText cooksattended = ViewFinder.find(R.id.cooksattended, rootView);
      if (cooksattended == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewFinder.find(R.id.date, rootView);
      if (date == null) {
        break missingId;
      }

      // This null check only covers the root of the included header. The views inside it are
      // looked up by Header1Binding, not here.
      id = R.id.header;
      View header = ViewFinder.find(R.id.header, rootView);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before hmHeader and the later views are looked up, so the
      // header's own lookups run in the middle of this sequence, while id still holds R.id.header.
      Header1Binding headerBinding = Header1Binding.bind(header);

      id = R.id.hmHeader;
      TextView hmHeader = ViewFinder.find(R.id.hmHeader, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewFinder.find(R.id.imageRecyclerView, rootView);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewFinder.find(R.id.linear, rootView);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewFinder.find(R.id.linear3, rootView);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.otherParticipants;
      EditText otherParticipants = ViewFinder.find(R.id.otherParticipants, rootView);
      if (otherParticipants == null) {
        break missingId;
      }

      id = R.id.otherParticipantsLayout;
      LinearLayout otherParticipantsLayout = ViewFinder.find(R.id.otherParticipantsLayout, rootView);
      if (otherParticipantsLayout == null) {
        break missingId;
      }

      id = R.id.sanitaryWorkerIdTV;
      TextView sanitaryWorkerIdTV = ViewFinder.find(R.id.sanitaryWorkerIdTV, rootView);
      if (sanitaryWorkerIdTV == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewFinder.find(R.id.save, rootView);
      if (save == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewFinder.find(R.id.submit, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewFinder.find(R.id.text, rootView);
      if (text == null) {
        break missingId;
      }

      id = R.id.totalCooks;
      EditText totalCooks = ViewFinder.find(R.id.totalCooks, rootView);
      if (totalCooks == null) {
        break missingId;
      }

      id = R.id.totalCooksLayout;
      LinearLayout totalCooksLayout = ViewFinder.find(R.id.totalCooksLayout, rootView);
      if (totalCooksLayout == null) {
        break missingId;
      }

      id = R.id.venue;
      EditText venue = ViewFinder.find(R.id.venue, rootView);
      if (venue == null) {
        break missingId;
      }

      id = R.id.venueLayout;
      LinearLayout venueLayout = ViewFinder.find(R.id.venueLayout, rootView);
      if (venueLayout == null) {
        break missingId;
      }

      // headerBinding takes the constructor's header slot, not the raw header view; the
      // LinearLayout cast of rootView is the only step left that can fail.
      return new ActivityCooksTrainingDetailsBinding((LinearLayout) rootView, cooksAttendedLayout,
          cooksattended, date, headerBinding, hmHeader, imageRecyclerView, linear, linear3,
          otherParticipants, otherParticipantsLayout, sanitaryWorkerIdTV, save, submit, text,
          totalCooks, totalCooksLayout, venue, venueLayout);
    }
    // getResourceName turns the id into its package:type/entry name; throwing instead of returning
    // null keeps the @NonNull result of bind and both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
