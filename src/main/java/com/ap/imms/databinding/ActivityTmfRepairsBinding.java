/*
 * Binds the repairs screen layout, whose root is a RelativeLayout. inflate creates the tree from
 * activity_tmf_repairs and gives its root to bind. bind runs twenty lookups in a fixed order:
 * count text views and their layouts, category and subcategory spinners, a contact number field, a
 * radio group with two radio buttons, an "others" text field and layout, an image list and a
 * submit button. The included header becomes a nested Header1Binding. The holder is built only
 * once every lookup succeeds; otherwise an exception names the first missing view.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityTmfRepairsBinding {
  /**
   * Typed as RelativeLayout, so bind casts the given root to that class and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryCount;

  @NonNull
  public final LinearLayout categoryCountlayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final Spinner categorySpinner;

  /**
   * Nested holder for the included header; its views are reached through this object, not through
   * fields here.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final LinearLayout hmContactLinear;

  @NonNull
  public final TextView hmHeader;

  @NonNull
  public final EditText hmNumber;

  @NonNull
  public final RecyclerView imageRecyclerView;

  /**
   * noRadio, yesRadio and radioGroup are stored as three independent fields; this class does not
   * check that the two buttons belong to the group.
   */
  @NonNull
  public final RadioButton noRadio;

  @NonNull
  public final EditText othersEdit;

  @NonNull
  public final LinearLayout othersLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout radioLayout;

  @NonNull
  public final TextView subcategoryCount;

  @NonNull
  public final LinearLayout subcategoryCountlayout;

  @NonNull
  public final LinearLayout subcategoryLayout;

  @NonNull
  public final Spinner subcategorySpinner;

  @NonNull
  public final Button submit;

  @NonNull
  public final RadioButton yesRadio;

  /**
   * Several parameters share a type (eight LinearLayouts, three TextViews, two EditTexts, two
   * Spinners, two RadioButtons). Swapping two of them still compiles but wires the wrong view to a
   * field, so this order must match both the assignments below and the call in bind.
   */
  private ActivityTmfRepairsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryCount, @NonNull LinearLayout categoryCountlayout,
      @NonNull LinearLayout categoryLayout, @NonNull Spinner categorySpinner,
      @NonNull Header1Binding header, @NonNull LinearLayout hmContactLinear,
      @NonNull TextView hmHeader, @NonNull EditText hmNumber, @NonNull RecyclerView imageRecyclerView,
      @NonNull RadioButton noRadio, @NonNull EditText othersEdit,
      @NonNull LinearLayout othersLayout, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout radioLayout, @NonNull TextView subcategoryCount,
      @NonNull LinearLayout subcategoryCountlayout, @NonNull LinearLayout subcategoryLayout,
      @NonNull Spinner subcategorySpinner, @NonNull Button submit, @NonNull RadioButton yesRadio) {
    this.rootView = rootView;
    this.categoryCount = categoryCount;
    this.categoryCountlayout = categoryCountlayout;
    this.categoryLayout = categoryLayout;
    this.categorySpinner = categorySpinner;
    this.header = header;
    this.hmContactLinear = hmContactLinear;
    this.hmHeader = hmHeader;
    this.hmNumber = hmNumber;
    this.imageRecyclerView = imageRecyclerView;
    this.noRadio = noRadio;
    this.othersEdit = othersEdit;
    this.othersLayout = othersLayout;
    this.radioGroup = radioGroup;
    this.radioLayout = radioLayout;
    this.subcategoryCount = subcategoryCount;
    this.subcategoryCountlayout = subcategoryCountlayout;
    this.subcategoryLayout = subcategoryLayout;
    this.subcategorySpinner = subcategorySpinner;
    this.submit = submit;
    this.yesRadio = yesRadio;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmfRepairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmfRepairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root for bind to search. If
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_tmf_repairs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmfRepairsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id naming that view, so the error reports only the first
    // gap in this order. For example, if othersEdit and radioLayout are both missing, the first
    // ten lookups succeed and the eleventh, othersEdit, is reported; radioLayout is never looked
    // up.
    missingId: {
      // Resource names with underscores map to camelCase locals and fields: category_count becomes
      // categoryCount, and subcategory_countlayout becomes subcategoryCountlayout.
      id = R.id.category_count;
      TextView categoryCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (categoryCount == null) {
        break missingId;
      }

      id = R.id.category_countlayout;
      LinearLayout categoryCountlayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (categoryCountlayout == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categorySpinner;
      Spinner categorySpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (categorySpinner == null) {
        break missingId;
      }

      id = R.id.header;
      // Not cast, because the view is only passed to Header1Binding.bind and never stored itself.
      View header = ViewFinder.findChildViewById(id, rootView);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so this runs before the fifteen lookups that
      // follow it.
      Header1Binding binding_header = Header1Binding.bind(header);

      id = R.id.hmContactLinear;
      LinearLayout hmContactLinear = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (hmContactLinear == null) {
        break missingId;
      }

      id = R.id.hmHeader;
      TextView hmHeader = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (hmHeader == null) {
        break missingId;
      }

      id = R.id.hmNumber;
      EditText hmNumber = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (hmNumber == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // A non-null view under this id that is not a RadioButton throws ClassCastException here
      // instead of taking the missing-view path.
      id = R.id.noRadio;
      RadioButton noRadio = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.othersEdit;
      EditText othersEdit = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (othersEdit == null) {
        break missingId;
      }

      id = R.id.othersLayout;
      LinearLayout othersLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (othersLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioLayout;
      LinearLayout radioLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.subcategory_count;
      TextView subcategoryCount = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (subcategoryCount == null) {
        break missingId;
      }

      id = R.id.subcategory_countlayout;
      LinearLayout subcategoryCountlayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (subcategoryCountlayout == null) {
        break missingId;
      }

      id = R.id.subcategoryLayout;
      LinearLayout subcategoryLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (subcategoryLayout == null) {
        break missingId;
      }

      id = R.id.subcategorySpinner;
      Spinner subcategorySpinner = (Spinner) ViewFinder.findChildViewById(id, rootView);
      if (subcategorySpinner == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewFinder.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      // Last lookup: if only yesRadio is absent, all nineteen earlier views are found before
      // binding fails on this id.
      id = R.id.yesRadio;
      RadioButton yesRadio = (RadioButton) ViewFinder.findChildViewById(id, rootView);
      if (yesRadio == null) {
        break missingId;
      }

      // Arguments go in field order, with binding_header in the header slot; with same-typed
      // neighbours, such as the three LinearLayouts after hmHeader, a wrong order would not be
      // caught at compile time.
      return new ActivityTmfRepairsBinding((RelativeLayout) rootView, categoryCount,
          categoryCountlayout, categoryLayout, categorySpinner, binding_header, hmContactLinear,
          hmHeader, hmNumber, imageRecyclerView, noRadio, othersEdit, othersLayout, radioGroup,
          radioLayout, subcategoryCount, subcategoryCountlayout, subcategoryLayout,
          subcategorySpinner, submit, yesRadio);
    }
    // Reached only through a break; id still holds the first lookup that returned null, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
