/*
 * Gives typed access to the eleven child views of the activity_send_notification layout: two
 * LinearLayouts, two RadioButtons, a RadioGroup, a Spinner, a TextView, three EditTexts and a
 * Button. Callers obtain an instance through inflate, which produces the root and forwards it to
 * bind, or through bind directly on a view they already hold. bind checks the children one at a
 * time and throws with the resource name of the first one it cannot find, so every field of a
 * returned instance is non-null.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * The group and individual widgets are separate fields; this class only holds them, and any
 * switching between them is left to its callers.
 */
public final class ActivitySendNotificationBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout groupLayout;

    @NonNull
    public final RadioButton groupRadio;

    @NonNull
    public final Spinner groupSpinner;

    @NonNull
    public final TextView hmHeader;

    @NonNull
    public final EditText individualId;

    @NonNull
    public final LinearLayout individualLayout;

    @NonNull
    public final RadioButton individualRadio;

    @NonNull
    public final EditText message;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final Button submit;

    @NonNull
    public final EditText title;

    /**
     * Private so that construction goes through bind; the argument order matches the order of the
     * lookups in bind.
     */
    private ActivitySendNotificationBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout groupLayout, @NonNull RadioButton groupRadio,
        @NonNull Spinner groupSpinner, @NonNull TextView hmHeader, @NonNull EditText individualId,
        @NonNull LinearLayout individualLayout, @NonNull RadioButton individualRadio,
        @NonNull EditText message, @NonNull RadioGroup radioGroup, @NonNull Button submit,
        @NonNull EditText title) {
      this.rootView = rootView;
      this.groupLayout = groupLayout;
      this.groupRadio = groupRadio;
      this.groupSpinner = groupSpinner;
      this.hmHeader = hmHeader;
      this.individualId = individualId;
      this.individualLayout = individualLayout;
      this.individualRadio = individualRadio;
      this.message = message;
      this.radioGroup = radioGroup;
      this.submit = submit;
      this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used for layout params; attaching happens only when
     * attachToParent is true, and then a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false is passed so the inflater returns the layout root itself; the manual addView below
      // does the attaching when asked.
      View root = inflater.inflate(R.layout.activity_send_notification, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Works on any view whose root is a LinearLayout and which contains all eleven ids. The checks
     * go from groupLayout to title, so if both message and title are missing, message is the one
     * named.
     */
    @NonNull
    public static ActivitySendNotificationBinding bind(@NonNull View rootView) {
      // Each lookup records its id first so a missing view can be reported by name.
      int id;
      // Labelled block: the return inside it is reached only when all eleven lookups succeed, and
      // any break goes to the throw with id set to the failed view.
      missingId: {
        id = R.id.groupLayout;
        LinearLayout groupLayout = ViewFinder.findChildViewById(R.id.groupLayout, rootView);
        if (groupLayout == null) {
          break missingId;
        }

        id = R.id.groupRadio;
        RadioButton groupRadio = ViewFinder.findChildViewById(R.id.groupRadio, rootView);
        if (groupRadio == null) {
          break missingId;
        }

        id = R.id.groupSpinner;
        Spinner groupSpinner = ViewFinder.findChildViewById(R.id.groupSpinner, rootView);
        if (groupSpinner == null) {
          break missingId;
        }

        id = R.id.hmHeader;
        TextView hmHeader = ViewFinder.findChildViewById(R.id.hmHeader, rootView);
        if (hmHeader == null) {
          break missingId;
        }

        id = R.id.individualId;
        EditText individualId = ViewFinder.findChildViewById(R.id.individualId, rootView);
        if (individualId == null) {
          break missingId;
        }

        id = R.id.individualLayout;
        LinearLayout individualLayout = ViewFinder.findChildViewById(R.id.individualLayout, rootView);
        if (individualLayout == null) {
          break missingId;
        }

        id = R.id.individualRadio;
        RadioButton individualRadio = ViewFinder.findChildViewById(R.id.individualRadio, rootView);
        if (individualRadio == null) {
          break missingId;
        }

        id = R.id.message;
        EditText message = ViewFinder.findChildViewById(R.id.message, rootView);
        if (message == null) {
          break missingId;
        }

        id = R.id.radioGroup;
        RadioGroup radioGroup = ViewFinder.findChildViewById(R.id.radioGroup, rootView);
        if (radioGroup == null) {
          break missingId;
        }

        id = R.id.submit;
        Button submit = ViewFinder.findChildViewById(R.id.submit, rootView);
        if (submit == null) {
          break missingId;
        }

        id = R.id.title;
        EditText title = ViewFinder.findChildViewById(R.id.title, rootView);
        if (title == null) {
          break missingId;
        }

        // The root is cast to LinearLayout here; a different root type throws ClassCastException
        // even though every child was found.
        return new ActivitySendNotificationBinding((LinearLayout) rootView, groupLayout, groupRadio,
            groupSpinner, hmHeader, individualId, individualLayout, individualRadio, message,
            radioGroup, submit, title);
      }
      // Looks up the resource name of the failed id, for example one ending in id/radioGroup, so
      // the message names the view rather than a raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
