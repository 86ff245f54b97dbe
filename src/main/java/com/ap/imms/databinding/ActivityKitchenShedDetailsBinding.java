/*
 * Binds the kitchen shed details layout to typed view references. inflate builds the view tree
 * from the layout resource and passes it to bind. bind looks up each required child by id and
 * returns one object that holds them all, or throws if one is absent. Callers take getRoot as the
 * content view and use the public fields to read or wire the six radio groups, the two edit fields
 * and the submit button. The constructor is private, so inflate and bind are the only ways to get
 * an instance.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Every field is final and is set once in the constructor, so a binding always points at the tree
 * it was bound to; a freshly inflated tree needs a new instance.
 */
public final class ActivityKitchenShedDetailsBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout edit;

  /**
   * Stores a nested binding rather than a raw view: bind wraps the included header view with
   * Header1Binding.bind before passing it here.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final TextView hmHeader;

  /**
   * Fields that share a numeric suffix (noRadio3, yesRadio3, radioGroup3, radioLayout3) are stored
   * independently; this class keeps no link between them, so any pairing must come from the layout
   * or the calling code.
   */
  @NonNull
  public final RadioButton noRadio;

  @NonNull
  public final RadioButton noRadio1;

  @NonNull
  public final RadioButton noRadio2;

  @NonNull
  public final RadioButton noRadio3;

  @NonNull
  public final RadioButton noRadio4;

  @NonNull
  public final RadioButton noRadio5;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioGroup radioGroup3;

  @NonNull
  public final RadioGroup radioGroup4;

  @NonNull
  public final RadioGroup radioGroup5;

  @NonNull
  public final LinearLayout radioLayout;

  @NonNull
  public final LinearLayout radioLayout1;

  @NonNull
  public final LinearLayout radioLayout2;

  @NonNull
  public final LinearLayout radioLayout3;

  @NonNull
  public final LinearLayout radioLayout4;

  @NonNull
  public final LinearLayout radioLayout5;

  @NonNull
  public final EditText remarksEdit;

  @NonNull
  public final LinearLayout remarksLayout;

  @NonNull
  public final EditText repairsEdit;

  @NonNull
  public final Button submit;

  @NonNull
  public final RadioButton yesRadio;

  @NonNull
  public final RadioButton yesRadio1;

  @NonNull
  public final RadioButton yesRadio2;

  @NonNull
  public final RadioButton yesRadio3;

  @NonNull
  public final RadioButton yesRadio4;

  @NonNull
  public final RadioButton yesRadio5;

  /**
   * Only assigns and checks nothing itself; it relies on bind having already rejected every
   * missing view, which is why it stays private.
   */
  private ActivityKitchenShedDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout edit, @NonNull Header1Binding header, @NonNull TextView hmHeader,
      @NonNull RadioButton noRadio, @NonNull RadioButton noRadio1, @NonNull RadioButton noRadio2,
      @NonNull RadioButton noRadio3, @NonNull RadioButton noRadio4, @NonNull RadioButton noRadio5,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroup1,
      @NonNull RadioGroup radioGroup2, @NonNull RadioGroup radioGroup3,
      @NonNull RadioGroup radioGroup4, @NonNull RadioGroup radioGroup5,
      @NonNull LinearLayout radioLayout, @NonNull LinearLayout radioLayout1,
      @NonNull LinearLayout radioLayout2, @NonNull LinearLayout radioLayout3,
      @NonNull LinearLayout radioLayout4, @NonNull LinearLayout radioLayout5,
      @NonNull EditText remarksEdit, @NonNull LinearLayout remarksLayout,
      @NonNull EditText repairsEdit, @NonNull Button submit, @NonNull RadioButton yesRadio,
      @NonNull RadioButton yesRadio1, @NonNull RadioButton yesRadio2, @NonNull RadioButton yesRadio3,
      @NonNull RadioButton yesRadio4, @NonNull RadioButton yesRadio5) {
    this.rootView = rootView;
    this.edit = edit;
    this.header = header;
    this.hmHeader = hmHeader;
    this.noRadio = noRadio;
    this.noRadio1 = noRadio1;
    this.noRadio2 = noRadio2;
    this.noRadio3 = noRadio3;
    this.noRadio4 = noRadio4;
    this.noRadio5 = noRadio5;
    this.radioGroup = radioGroup;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.radioGroup4 = radioGroup4;
    this.radioGroup5 = radioGroup5;
    this.radioLayout = radioLayout;
    this.radioLayout1 = radioLayout1;
    this.radioLayout2 = radioLayout2;
    this.radioLayout3 = radioLayout3;
    this.radioLayout4 = radioLayout4;
    this.radioLayout5 = radioLayout5;
    this.remarksEdit = remarksEdit;
    this.remarksLayout = remarksLayout;
    this.repairsEdit = repairsEdit;
    this.submit = submit;
    this.yesRadio = yesRadio;
    this.yesRadio1 = yesRadio1;
    this.yesRadio2 = yesRadio2;
    this.yesRadio3 = yesRadio3;
    this.yesRadio4 = yesRadio4;
    this.yesRadio5 = yesRadio5;
  }

  /**
   * Returns the same root that was passed to bind, whether or not inflate attached it to a parent.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKitchenShedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is inflated detached, and the root element's layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKitchenShedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so root is the layout's
    // own top view rather than the parent; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_kitchen_shed_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityKitchenShedDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks to the code after it,
    // and only a complete set of views reaches the return inside. Example: if noRadio3 is absent,
    // the lookups stop there and id still holds R.id.noRadio3 for the message.
    missingId: {
      id = R.id.edit;
      LinearLayout edit = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (edit == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewFinder.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }
      // Called only after the null check, so Header1Binding.bind never receives null; any
      // exception it throws propagates directly rather than through the missingId exit.
      Header1Binding binding_header = Header1Binding.bind(header);

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.noRadio;
      RadioButton noRadio = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.noRadio1;
      RadioButton noRadio1 = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (noRadio1 == null) {
        break missingId;
      }

      id = R.id.noRadio2;
      RadioButton noRadio2 = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (noRadio2 == null) {
        break missingId;
      }

      id = R.id.noRadio3;
      RadioButton noRadio3 = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (noRadio3 == null) {
        break missingId;
      }

      id = R.id.noRadio4;
      RadioButton noRadio4 = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (noRadio4 == null) {
        break missingId;
      }

      id = R.id.noRadio5;
      RadioButton noRadio5 = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (noRadio5 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radioGroup3;
      RadioGroup radioGroup3 = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (radioGroup3 == null) {
        break missingId;
      }

      id = R.id.radioGroup4;
      RadioGroup radioGroup4 = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (radioGroup4 == null) {
        break missingId;
      }

      id = R.id.radioGroup5;
      RadioGroup radioGroup5 = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (radioGroup5 == null) {
        break missingId;
      }

      id = R.id.radioLayout;
      LinearLayout radioLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.radioLayout1;
      LinearLayout radioLayout1 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (radioLayout1 == null) {
        break missingId;
      }

      id = R.id.radioLayout2;
      LinearLayout radioLayout2 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (radioLayout2 == null) {
        break missingId;
      }

      id = R.id.radioLayout3;
      LinearLayout radioLayout3 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (radioLayout3 == null) {
        break missingId;
      }

      id = R.id.radioLayout4;
      LinearLayout radioLayout4 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (radioLayout4 == null) {
        break missingId;
      }

      id = R.id.radioLayout5;
      LinearLayout radioLayout5 = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (radioLayout5 == null) {
        break missingId;
      }

      id = R.id.remarksEdit;
      EditText remarksEdit = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (remarksEdit == null) {
        break missingId;
      }

      // The resource id is remarks_layout while the field is remarksLayout, so renaming the id in
      // the layout means changing this line, not the field.
      id = R.id.remarks_layout;
      LinearLayout remarksLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (remarksLayout == null) {
        break missingId;
      }

      id = R.id.repairsEdit;
      EditText repairsEdit = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (repairsEdit == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.yesRadio;
      RadioButton yesRadio = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (yesRadio == null) {
        break missingId;
      }

      id = R.id.yesRadio1;
      RadioButton yesRadio1 = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (yesRadio1 == null) {
        break missingId;
      }

      id = R.id.yesRadio2;
      RadioButton yesRadio2 = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (yesRadio2 == null) {
        break missingId;
      }

      id = R.id.yesRadio3;
      RadioButton yesRadio3 = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (yesRadio3 == null) {
        break missingId;
      }

      id = R.id.yesRadio4;
      RadioButton yesRadio4 = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (yesRadio4 == null) {
        break missingId;
      }

      id = R.id.yesRadio5;
      RadioButton yesRadio5 = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (yesRadio5 == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a root of the wrong type surfaces
      // as a ClassCastException rather than the missing-view message.
      return new ActivityKitchenShedDetailsBinding((RelativeLayout) rootView, edit, binding_header,
          hmHeader, noRadio, noRadio1, noRadio2, noRadio3, noRadio4, noRadio5, radioGroup,
          radioGroup1, radioGroup2, radioGroup3, radioGroup4, radioGroup5, radioLayout,
          radioLayout1, radioLayout2, radioLayout3, radioLayout4, radioLayout5, remarksEdit,
          remarksLayout, repairsEdit, submit, yesRadio, yesRadio1, yesRadio2, yesRadio3, yesRadio4,
          yesRadio5);
    }
    // Reached only through a break, while id still holds the lookup that failed; getResourceName
    // turns it into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a null binding, so a layout that has fallen out of step
    // with this class fails at bind time, not at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
