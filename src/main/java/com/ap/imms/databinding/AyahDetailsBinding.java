/*
 * Binds the ayah_details layout: an amount field, a check box, two radio buttons in a radio group
 * and a text view. Inflation hands the root to bind, which finds each child in a fixed order. The
 * first child that is missing stops the bind with a NullPointerException naming its ID. The root
 * itself fills both getRoot and the linear field.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class AyahDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final CheckBox ayahName;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView sno;

  private AyahDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull CheckBox ayahName, @NonNull LinearLayout linear, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioButton2, @NonNull RadioGroup radioGroup, @NonNull TextView sno) {
    this.rootView = rootView;
    this.amount = amount;
    this.ayahName = ayahName;
    this.linear = linear;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.sno = sno;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AyahDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AyahDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters. The root is added
    // afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ayah_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AyahDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before every lookup, so when the block is left early it holds the ID of the
    // first view that was not found.
    missingId: {
      id = R.id.amount;
      EditText amount = (EditText) ViewFinder.find(R.id.amount, rootView);
      if (amount == null) {
        break missingId;
      }

      // The ID here is ayah_name while the field is ayahName, so a layout change must keep the ID
      // in that form.
      id = R.id.ayah_name;
      CheckBox ayahName = (CheckBox) ViewFinder.find(R.id.ayah_name, rootView);
      if (ayahName == null) {
        break missingId;
      }

      // linear is the root view itself, not a lookup, so this step cannot fail. linear and
      // getRoot() return the same object.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewFinder.find(R.id.radioButton, rootView);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = (RadioButton) ViewFinder.find(R.id.radioButton2, rootView);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewFinder.find(R.id.radioGroup, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sno;
      TextView sno = (TextView) ViewFinder.find(R.id.sno, rootView);
      if (sno == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts need the layout's root to be a
      // LinearLayout, or they throw ClassCastException.
      return new AyahDetailsBinding((LinearLayout) rootView, amount, ayahName, linear, radioButton,
          radioButton2, radioGroup, sno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
