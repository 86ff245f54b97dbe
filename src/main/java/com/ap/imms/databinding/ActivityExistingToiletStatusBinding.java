/*
 * Holds typed references to the views of the activity_existing_toilet_status layout, so screen
 * code can use them without repeated lookups and casts. A caller either inflates the layout
 * through one of the two inflate methods, which end in bind, or passes an already inflated root to
 * bind directly. bind looks up 55 required children by id in a fixed order and stops at the first
 * one that is not found, throwing a NullPointerException that names that id's resource. Only when
 * all 55 are found does it call the private constructor, which stores them in final public fields
 * that never change afterwards. The root itself is kept private and is reached through getRoot or
 * getRootLayout.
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
 * The class is final and its only constructor is private, so instances come only from bind or from
 * the inflate methods that call it, and it cannot be subclassed.
 */
public final class ActivityExistingToiletStatusBinding {
 /**
  * The layout's top-level view. bind casts the view it is given to LinearLayout only when it
  * builds the binding, so a root of another type fails with a ClassCastException, and only after
  * every child lookup has already succeeded.
  */
 @NonNull
 private final LinearLayout rootView;

 /**
  * delete, save and submit are the only Button fields. No click listeners are set anywhere in this
  * class, so whoever holds the binding must wire them.
  */
 @NonNull
 public final Button delete;

 /**
  * Each yes/no item on the screen is held as four separate fields: a LinearLayout container, a
  * RadioGroup, and a yes and a no RadioButton. This lets callers show or hide the container, or
  * read or set either button, without going through the group.
  */
 @NonNull
 public final LinearLayout drinkingWaterLayout;

 @NonNull
 public final RadioButton drinkingWaterNoRadio;

 @NonNull
 public final RadioGroup drinkingWaterRadioGroup;

 @NonNull
 public final RadioButton drinkingWaterYesRadio;

 /**
  * existingWaterSumpLayout is a container with no radio group named after it. waterSumpLayout is a
  * separate field with a separate id, so the two must not be confused when toggling visibility.
  */
 @NonNull
 public final LinearLayout existingWaterSumpLayout;

 /**
  * This is one of two EditText fields, the other being functioningSumpEdit. Each has its own
  * wrapping LinearLayout field, the one ending in EditLayout, so the text box can be shown or
  * hidden apart from its radio group.
  */
 @NonNull
 public final EditText functioningOverHeadTankEdit;

 @NonNull
 public final LinearLayout functioningOverHeadTankEditLayout;

 @NonNull
 public final LinearLayout functioningOverHeadTankLayout;

 @NonNull
 public final RadioButton functioningOverHeadTankNoRadio;

 @NonNull
 public final RadioGroup functioningOverHeadTankRadioGroup;

 @NonNull
 public final RadioButton functioningOverHeadTankYesRadio;

 @NonNull
 public final EditText functioningSumpEdit;

 @NonNull
 public final LinearLayout functioningSumpEditLayout;

 @NonNull
 public final RadioButton functioningSumpNoRadio;

 @NonNull
 public final RadioGroup functioningSumpRadioGroup;

 @NonNull
 public final RadioButton functioningSumpYesRadio;

 @NonNull
 public final LinearLayout overHeadTankLayout;

 @NonNull
 public final RadioButton overHeadTankNoRadio;

 @NonNull
 public final RadioGroup overHeadTankRadioGroup;

 @NonNull
 public final RadioButton overHeadTankYesRadio;

 @NonNull
 public final LinearLayout roPlantLayout;

 @NonNull
 public final RadioButton roPlantNoRadio;

 @NonNull
 public final RadioGroup roPlantRadioGroup;

 @NonNull
 public final RadioButton roPlantYesRadio;

 @NonNull
 public final LinearLayout runningWaterLayout;

 @NonNull
 public final RadioButton runningWaterNoRadio;

 @NonNull
 public final RadioGroup runningWaterRadioGroup;

 /**
  * This is one of two Spinner fields, the other being waterSourceSpinner. Only waterSourceSpinner
  * has a wrapping layout field of its own, so hiding this spinner by itself means setting
  * visibility on the spinner directly.
  */
 @NonNull
 public final Spinner runningWaterSpinner;

 @NonNull
 public final RadioButton runningWaterYesRadio;

 @NonNull
 public final LinearLayout safeDrinkingWaterLayout;

 @NonNull
 public final RadioButton safeDrinkingWaterNoRadio;

 @NonNull
 public final RadioGroup safeDrinkingWaterRadioGroup;

 @NonNull
 public final RadioButton safeDrinkingWaterYesRadio;

 @NonNull
 public final LinearLayout sanitaryWorkerLayout;

 @NonNull
 public final RadioButton sanitaryWorkerNoRadio;

 @NonNull
 public final RadioGroup sanitaryWorkerRadioGroup;

 @NonNull
 public final RadioButton sanitaryWorkerYesRadio;

 @NonNull
 public final Button save;

 @NonNull
 public final Button submit;

 @NonNull
 public final LinearLayout threePhaseConnectionLayout;

 @NonNull
 public final RadioButton threePhaseConnectionNoRadio;

 @NonNull
 public final RadioGroup threePhaseConnectionRadioGroup;

 @NonNull
 public final RadioButton threePhaseConnectionYesRadio;

 /**
  * The container is named waterResource, while its group and buttons use waterSource. Field names
  * follow the layout ids exactly as written, and bind looks this one up under
  * R.id.waterResourceLayout.
  */
 @NonNull
 public final LinearLayout waterResourceLayout;

 @NonNull
 public final RadioButton waterSourceNoRadio;

 @NonNull
 public final RadioGroup waterSourceRadioGroup;

 @NonNull
 public final Spinner waterSourceSpinner;

 @NonNull
 public final LinearLayout waterSourceSpinnerLayout;

 @NonNull
 public final RadioButton waterSourceYesRadio;

 @NonNull
 public final LinearLayout waterSumpLayout;

 @NonNull
 public final RadioButton waterSumpNoRadio;

 @NonNull
 public final RadioGroup waterSumpRadioGroup;

 @NonNull
 public final RadioButton waterSumpYesRadio;

 /**
  * The only plain TextView field and the last child bind looks up. Its lowercase s matches
  * R.id.watersourceText, which differs from the waterSource spelling of the neighbouring fields.
  */
 @NonNull
 public final TextView watersourceText;

 /**
  * Shortcut for inflating with no parent and no attaching. With a null parent, the root gets no
  * layout params from a parent, so the caller must place it itself, for example by passing
  * getRoot() to an activity's setContentView.
  */
 @NonNull
 public static ActivityExistingToiletStatusBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * Returns the same object as getRootLayout, typed as View for callers that only need a plain
  * View.
  */
 @NonNull
 public View getRoot() {
  return getRootLayout();
 }

 /**
  * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
  * called on it directly with no check.
  */
 @NonNull
 public static ActivityExistingToiletStatusBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
  // This call always passes false for attachToRoot, so LayoutInflater returns the layout's own
  // root rather than parent, and that root is what bind must cast and search. Passing parent still
  // lets the parent's layout params apply to the root.
  View root = inflater.inflate(R.layout.activity_existing_toilet_status, parent, false);
  // Attaching is done by hand after inflating. This gives the same parent link as attachToRoot
  // true while keeping the returned view as the layout root.
  if (attachToParent) {
   parent.addView(root);
  }
  // If any child is missing, bind throws here. When attachToParent was true, the root has already
  // been added to parent by then.
  return bind(root);
 }

 /**
  * Returns the stored root typed as LinearLayout, matching the cast done in bind. Callers that
  * need LinearLayout-specific calls use this instead of getRoot.
  */
 @NonNull
 public LinearLayout getRootLayout() {
  return rootView;
 }

 /**
  * Stores each argument in its matching field without any checks. bind, its only caller here, has
  * already confirmed that every child is non-null. Parameter order mirrors field order, so adding
  * a view means updating the field, this list, the assignment and the call in bind together.
  */
 private ActivityExistingToiletStatusBinding(@NonNull LinearLayout rootView, @NonNull Button delete,
     @NonNull LinearLayout drinkingWaterLayout, @NonNull RadioButton drinkingWaterNoRadio,
     @NonNull RadioGroup drinkingWaterRadioGroup, @NonNull RadioButton drinkingWaterYesRadio,
     @NonNull LinearLayout existingWaterSumpLayout, @NonNull EditText functioningOverHeadTankEdit,
     @NonNull LinearLayout functioningOverHeadTankEditLayout,
     @NonNull LinearLayout functioningOverHeadTankLayout,
     @NonNull RadioButton functioningOverHeadTankNoRadio,
     @NonNull RadioGroup functioningOverHeadTankRadioGroup,
     @NonNull RadioButton functioningOverHeadTankYesRadio, @NonNull EditText functioningSumpEdit,
     @NonNull LinearLayout functioningSumpEditLayout, @NonNull RadioButton functioningSumpNoRadio,
     @NonNull RadioGroup functioningSumpRadioGroup, @NonNull RadioButton functioningSumpYesRadio,
     @NonNull LinearLayout overHeadTankLayout, @NonNull RadioButton overHeadTankNoRadio,
     @NonNull RadioGroup overHeadTankRadioGroup, @NonNull RadioButton overHeadTankYesRadio,
     @NonNull LinearLayout roPlantLayout, @NonNull RadioButton roPlantNoRadio,
     @NonNull RadioGroup roPlantRadioGroup, @NonNull RadioButton roPlantYesRadio,
     @NonNull LinearLayout runningWaterLayout, @NonNull RadioButton runningWaterNoRadio,
     @NonNull RadioGroup runningWaterRadioGroup, @NonNull Spinner runningWaterSpinner,
     @NonNull RadioButton runningWaterYesRadio, @NonNull LinearLayout safeDrinkingWaterLayout,
     @NonNull RadioButton safeDrinkingWaterNoRadio, @NonNull RadioGroup safeDrinkingWaterRadioGroup,
     @NonNull RadioButton safeDrinkingWaterYesRadio, @NonNull LinearLayout sanitaryWorkerLayout,
     @NonNull RadioButton sanitaryWorkerNoRadio, @NonNull RadioGroup sanitaryWorkerRadioGroup,
     @NonNull RadioButton sanitaryWorkerYesRadio, @NonNull Button save, @NonNull Button submit,
     @NonNull LinearLayout threePhaseConnectionLayout,
     @NonNull RadioButton threePhaseConnectionNoRadio,
     @NonNull RadioGroup threePhaseConnectionRadioGroup,
     @NonNull RadioButton threePhaseConnectionYesRadio, @NonNull LinearLayout waterResourceLayout,
     @NonNull RadioButton waterSourceNoRadio, @NonNull RadioGroup waterSourceRadioGroup,
     @NonNull Spinner waterSourceSpinner, @NonNull LinearLayout waterSourceSpinnerLayout,
     @NonNull RadioButton waterSourceYesRadio, @NonNull LinearLayout waterSumpLayout,
     @NonNull RadioButton waterSumpNoRadio, @NonNull RadioGroup waterSumpRadioGroup,
     @NonNull RadioButton waterSumpYesRadio, @NonNull TextView watersourceText) {
  this.rootView = rootView;
  this.delete = delete;
  this.drinkingWaterLayout = drinkingWaterLayout;
  this.drinkingWaterNoRadio = drinkingWaterNoRadio;
  this.drinkingWaterRadioGroup = drinkingWaterRadioGroup;
  this.drinkingWaterYesRadio = drinkingWaterYesRadio;
  this.existingWaterSumpLayout = existingWaterSumpLayout;
  this.functioningOverHeadTankEdit = functioningOverHeadTankEdit;
  this.functioningOverHeadTankEditLayout = functioningOverHeadTankEditLayout;
  this.functioningOverHeadTankLayout = functioningOverHeadTankLayout;
  this.functioningOverHeadTankNoRadio = functioningOverHeadTankNoRadio;
  this.functioningOverHeadTankRadioGroup = functioningOverHeadTankRadioGroup;
  this.functioningOverHeadTankYesRadio = functioningOverHeadTankYesRadio;
  this.functioningSumpEdit = functioningSumpEdit;
  this.functioningSumpEditLayout = functioningSumpEditLayout;
  this.functioningSumpNoRadio = functioningSumpNoRadio;
  this.functioningSumpRadioGroup = functioningSumpRadioGroup;
  this.functioningSumpYesRadio = functioningSumpYesRadio;
  this.overHeadTankLayout = overHeadTankLayout;
  this.overHeadTankNoRadio = overHeadTankNoRadio;
  this.overHeadTankRadioGroup = overHeadTankRadioGroup;
  this.overHeadTankYesRadio = overHeadTankYesRadio;
  this.roPlantLayout = roPlantLayout;
  this.roPlantNoRadio = roPlantNoRadio;
  this.roPlantRadioGroup = roPlantRadioGroup;
  this.roPlantYesRadio = roPlantYesRadio;
  this.runningWaterLayout = runningWaterLayout;
  this.runningWaterNoRadio = runningWaterNoRadio;
  this.runningWaterRadioGroup = runningWaterRadioGroup;
  this.runningWaterSpinner = runningWaterSpinner;
  this.runningWaterYesRadio = runningWaterYesRadio;
  this.safeDrinkingWaterLayout = safeDrinkingWaterLayout;
  this.safeDrinkingWaterNoRadio = safeDrinkingWaterNoRadio;
  this.safeDrinkingWaterRadioGroup = safeDrinkingWaterRadioGroup;
  this.safeDrinkingWaterYesRadio = safeDrinkingWaterYesRadio;
  this.sanitaryWorkerLayout = sanitaryWorkerLayout;
  this.sanitaryWorkerNoRadio = sanitaryWorkerNoRadio;
  this.sanitaryWorkerRadioGroup = sanitaryWorkerRadioGroup;
  this.sanitaryWorkerYesRadio = sanitaryWorkerYesRadio;
  this.save = save;
  this.submit = submit;
  this.threePhaseConnectionLayout = threePhaseConnectionLayout;
  this.threePhaseConnectionNoRadio = threePhaseConnectionNoRadio;
  this.threePhaseConnectionRadioGroup = threePhaseConnectionRadioGroup;
  this.threePhaseConnectionYesRadio = threePhaseConnectionYesRadio;
  this.waterResourceLayout = waterResourceLayout;
  this.waterSourceNoRadio = waterSourceNoRadio;
  this.waterSourceRadioGroup = waterSourceRadioGroup;
  this.waterSourceSpinner = waterSourceSpinner;
  this.waterSourceSpinnerLayout = waterSourceSpinnerLayout;
  this.waterSourceYesRadio = waterSourceYesRadio;
  this.waterSumpLayout = waterSumpLayout;
  this.waterSumpNoRadio = waterSumpNoRadio;
  this.waterSumpRadioGroup = waterSumpRadioGroup;
  this.waterSumpYesRadio = waterSumpYesRadio;
  this.watersourceText = watersourceText;
 }

 /**
  * bind does no inflating; it works on any view whose hierarchy holds the ids below. Each call
  * builds a new binding that holds the same view objects it was given; the views are not copied.
  */
 @NonNull
 public static ActivityExistingToiletStatusBinding bind(@NonNull View rootView) {
  // Each required child view is looked up in turn; the first one missing is reported by its id.
  int id;
  // The labeled block lets each failed lookup jump straight to the throw below, with id still
  // holding the id just tried. Reaching the return at the end of the block skips the throw
  // entirely.
  missingId: {
   // id is assigned before each lookup so that, when a lookup returns null, id names exactly the
   // view that failed. Example: if delete and drinkingWaterLayout are found but
   // drinkingWaterNoRadio is not, the break at the third check leaves id equal to
   // R.id.drinkingWaterNoRadio, and none of the later ids are looked up.
   id = R.id.delete;
   // A null result passes the cast, so the null check that follows still works. A view found under
   // this id that is of an unrelated class fails here with ClassCastException instead of the
   // missing-view exception.
   Button delete = (Button) ViewFinder.findRequiredView(R.id.delete, rootView);
   if (delete == null) {
    break missingId;
   }

   // Lookups follow the same order as the fields, sorted by id name. When several views are
   // missing, only the first one in this order is reported.
   id = R.id.drinkingWaterLayout;
   LinearLayout drinkingWaterLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.drinkingWaterLayout, rootView);
   if (drinkingWaterLayout == null) {
    break missingId;
   }

   id = R.id.drinkingWaterNoRadio;
   RadioButton drinkingWaterNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.drinkingWaterNoRadio, rootView);
   if (drinkingWaterNoRadio == null) {
    break missingId;
   }

   id = R.id.drinkingWaterRadioGroup;
   RadioGroup drinkingWaterRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.drinkingWaterRadioGroup, rootView);
   if (drinkingWaterRadioGroup == null) {
    break missingId;
   }

   id = R.id.drinkingWaterYesRadio;
   RadioButton drinkingWaterYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.drinkingWaterYesRadio, rootView);
   if (drinkingWaterYesRadio == null) {
    break missingId;
   }

   id = R.id.existingWaterSumpLayout;
   LinearLayout existingWaterSumpLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.existingWaterSumpLayout, rootView);
   if (existingWaterSumpLayout == null) {
    break missingId;
   }

   id = R.id.functioningOverHeadTankEdit;
   // The EditText cast also accepts any subclass placed in the layout under this id.
   EditText functioningOverHeadTankEdit = (EditText) ViewFinder.findRequiredView(R.id.functioningOverHeadTankEdit, rootView);
   if (functioningOverHeadTankEdit == null) {
    break missingId;
   }

   id = R.id.functioningOverHeadTankEditLayout;
   LinearLayout functioningOverHeadTankEditLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.functioningOverHeadTankEditLayout, rootView);
   if (functioningOverHeadTankEditLayout == null) {
    break missingId;
   }

   id = R.id.functioningOverHeadTankLayout;
   LinearLayout functioningOverHeadTankLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.functioningOverHeadTankLayout, rootView);
   if (functioningOverHeadTankLayout == null) {
    break missingId;
   }

   id = R.id.functioningOverHeadTankNoRadio;
   RadioButton functioningOverHeadTankNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.functioningOverHeadTankNoRadio, rootView);
   if (functioningOverHeadTankNoRadio == null) {
    break missingId;
   }

   id = R.id.functioningOverHeadTankRadioGroup;
   RadioGroup functioningOverHeadTankRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.functioningOverHeadTankRadioGroup, rootView);
   if (functioningOverHeadTankRadioGroup == null) {
    break missingId;
   }

   id = R.id.functioningOverHeadTankYesRadio;
   RadioButton functioningOverHeadTankYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.functioningOverHeadTankYesRadio, rootView);
   if (functioningOverHeadTankYesRadio == null) {
    break missingId;
   }

   id = R.id.functioningSumpEdit;
   EditText functioningSumpEdit = (EditText) ViewFinder.findRequiredView(R.id.functioningSumpEdit, rootView);
   if (functioningSumpEdit == null) {
    break missingId;
   }

   id = R.id.functioningSumpEditLayout;
   LinearLayout functioningSumpEditLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.functioningSumpEditLayout, rootView);
   if (functioningSumpEditLayout == null) {
    break missingId;
   }

   id = R.id.functioningSumpNoRadio;
   RadioButton functioningSumpNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.functioningSumpNoRadio, rootView);
   if (functioningSumpNoRadio == null) {
    break missingId;
   }

   id = R.id.functioningSumpRadioGroup;
   RadioGroup functioningSumpRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.functioningSumpRadioGroup, rootView);
   if (functioningSumpRadioGroup == null) {
    break missingId;
   }

   id = R.id.functioningSumpYesRadio;
   RadioButton functioningSumpYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.functioningSumpYesRadio, rootView);
   if (functioningSumpYesRadio == null) {
    break missingId;
   }

   id = R.id.overHeadTankLayout;
   LinearLayout overHeadTankLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.overHeadTankLayout, rootView);
   if (overHeadTankLayout == null) {
    break missingId;
   }

   id = R.id.overHeadTankNoRadio;
   RadioButton overHeadTankNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.overHeadTankNoRadio, rootView);
   if (overHeadTankNoRadio == null) {
    break missingId;
   }

   id = R.id.overHeadTankRadioGroup;
   RadioGroup overHeadTankRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.overHeadTankRadioGroup, rootView);
   if (overHeadTankRadioGroup == null) {
    break missingId;
   }

   id = R.id.overHeadTankYesRadio;
   RadioButton overHeadTankYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.overHeadTankYesRadio, rootView);
   if (overHeadTankYesRadio == null) {
    break missingId;
   }

   id = R.id.roPlantLayout;
   LinearLayout roPlantLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.roPlantLayout, rootView);
   if (roPlantLayout == null) {
    break missingId;
   }

   id = R.id.roPlantNoRadio;
   RadioButton roPlantNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.roPlantNoRadio, rootView);
   if (roPlantNoRadio == null) {
    break missingId;
   }

   id = R.id.roPlantRadioGroup;
   RadioGroup roPlantRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.roPlantRadioGroup, rootView);
   if (roPlantRadioGroup == null) {
    break missingId;
   }

   id = R.id.roPlantYesRadio;
   RadioButton roPlantYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.roPlantYesRadio, rootView);
   if (roPlantYesRadio == null) {
    break missingId;
   }

   id = R.id.runningWaterLayout;
   LinearLayout runningWaterLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.runningWaterLayout, rootView);
   if (runningWaterLayout == null) {
    break missingId;
   }

   id = R.id.runningWaterNoRadio;
   RadioButton runningWaterNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.runningWaterNoRadio, rootView);
   if (runningWaterNoRadio == null) {
    break missingId;
   }

   id = R.id.runningWaterRadioGroup;
   RadioGroup runningWaterRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.runningWaterRadioGroup, rootView);
   if (runningWaterRadioGroup == null) {
    break missingId;
   }

   id = R.id.runningWaterSpinner;
   // The Spinner is fetched like every other child. Its adapter and selection are left for the
   // caller to set after binding.
   Spinner runningWaterSpinner = (Spinner) ViewFinder.findRequiredView(R.id.runningWaterSpinner, rootView);
   if (runningWaterSpinner == null) {
    break missingId;
   }

   id = R.id.runningWaterYesRadio;
   RadioButton runningWaterYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.runningWaterYesRadio, rootView);
   if (runningWaterYesRadio == null) {
    break missingId;
   }

   id = R.id.safeDrinkingWaterLayout;
   LinearLayout safeDrinkingWaterLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.safeDrinkingWaterLayout, rootView);
   if (safeDrinkingWaterLayout == null) {
    break missingId;
   }

   id = R.id.safeDrinkingWaterNoRadio;
   RadioButton safeDrinkingWaterNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.safeDrinkingWaterNoRadio, rootView);
   if (safeDrinkingWaterNoRadio == null) {
    break missingId;
   }

   id = R.id.safeDrinkingWaterRadioGroup;
   RadioGroup safeDrinkingWaterRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.safeDrinkingWaterRadioGroup, rootView);
   if (safeDrinkingWaterRadioGroup == null) {
    break missingId;
   }

   id = R.id.safeDrinkingWaterYesRadio;
   RadioButton safeDrinkingWaterYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.safeDrinkingWaterYesRadio, rootView);
   if (safeDrinkingWaterYesRadio == null) {
    break missingId;
   }

   id = R.id.sanitaryWorkerLayout;
   LinearLayout sanitaryWorkerLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.sanitaryWorkerLayout, rootView);
   if (sanitaryWorkerLayout == null) {
    break missingId;
   }

   id = R.id.sanitaryWorkerNoRadio;
   RadioButton sanitaryWorkerNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.sanitaryWorkerNoRadio, rootView);
   if (sanitaryWorkerNoRadio == null) {
    break missingId;
   }

   id = R.id.sanitaryWorkerRadioGroup;
   RadioGroup sanitaryWorkerRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.sanitaryWorkerRadioGroup, rootView);
   if (sanitaryWorkerRadioGroup == null) {
    break missingId;
   }

   id = R.id.sanitaryWorkerYesRadio;
   RadioButton sanitaryWorkerYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.sanitaryWorkerYesRadio, rootView);
   if (sanitaryWorkerYesRadio == null) {
    break missingId;
   }

   id = R.id.save;
   // save and submit are checked one after another, so if both are missing, only save is named in
   // the exception.
   Button save = (Button) ViewFinder.findRequiredView(R.id.save, rootView);
   if (save == null) {
    break missingId;
   }

   id = R.id.submit;
   Button submit = (Button) ViewFinder.findRequiredView(R.id.submit, rootView);
   if (submit == null) {
    break missingId;
   }

   id = R.id.threePhaseConnectionLayout;
   LinearLayout threePhaseConnectionLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.threePhaseConnectionLayout, rootView);
   if (threePhaseConnectionLayout == null) {
    break missingId;
   }

   id = R.id.threePhaseConnectionNoRadio;
   RadioButton threePhaseConnectionNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.threePhaseConnectionNoRadio, rootView);
   if (threePhaseConnectionNoRadio == null) {
    break missingId;
   }

   id = R.id.threePhaseConnectionRadioGroup;
   RadioGroup threePhaseConnectionRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.threePhaseConnectionRadioGroup, rootView);
   if (threePhaseConnectionRadioGroup == null) {
    break missingId;
   }

   id = R.id.threePhaseConnectionYesRadio;
   RadioButton threePhaseConnectionYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.threePhaseConnectionYesRadio, rootView);
   if (threePhaseConnectionYesRadio == null) {
    break missingId;
   }

   id = R.id.waterResourceLayout;
   LinearLayout waterResourceLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.waterResourceLayout, rootView);
   if (waterResourceLayout == null) {
    break missingId;
   }

   id = R.id.waterSourceNoRadio;
   RadioButton waterSourceNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.waterSourceNoRadio, rootView);
   if (waterSourceNoRadio == null) {
    break missingId;
   }

   // This group uses the waterSource spelling, while its container, found just above, was looked
   // up as waterResourceLayout.
   id = R.id.waterSourceRadioGroup;
   RadioGroup waterSourceRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.waterSourceRadioGroup, rootView);
   if (waterSourceRadioGroup == null) {
    break missingId;
   }

   id = R.id.waterSourceSpinner;
   Spinner waterSourceSpinner = (Spinner) ViewFinder.findRequiredView(R.id.waterSourceSpinner, rootView);
   if (waterSourceSpinner == null) {
    break missingId;
   }

   // waterSourceSpinnerLayout is the wrapping container for waterSourceSpinner, which was looked
   // up just before it.
   id = R.id.waterSourceSpinnerLayout;
   LinearLayout waterSourceSpinnerLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.waterSourceSpinnerLayout, rootView);
   if (waterSourceSpinnerLayout == null) {
    break missingId;
   }

   id = R.id.waterSourceYesRadio;
   RadioButton waterSourceYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.waterSourceYesRadio, rootView);
   if (waterSourceYesRadio == null) {
    break missingId;
   }

   id = R.id.waterSumpLayout;
   LinearLayout waterSumpLayout = (LinearLayout) ViewFinder.findRequiredView(R.id.waterSumpLayout, rootView);
   if (waterSumpLayout == null) {
    break missingId;
   }

   id = R.id.waterSumpNoRadio;
   RadioButton waterSumpNoRadio = (RadioButton) ViewFinder.findRequiredView(R.id.waterSumpNoRadio, rootView);
   if (waterSumpNoRadio == null) {
    break missingId;
   }

   id = R.id.waterSumpRadioGroup;
   RadioGroup waterSumpRadioGroup = (RadioGroup) ViewFinder.findRequiredView(R.id.waterSumpRadioGroup, rootView);
   if (waterSumpRadioGroup == null) {
    break missingId;
   }

   id = R.id.waterSumpYesRadio;
   RadioButton waterSumpYesRadio = (RadioButton) ViewFinder.findRequiredView(R.id.waterSumpYesRadio, rootView);
   if (waterSumpYesRadio == null) {
    break missingId;
   }

   id = R.id.watersourceText;
   // This is the last lookup; once it succeeds, every local needed by the constructor is set.
   TextView watersourceText = (TextView) ViewFinder.findRequiredView(R.id.watersourceText, rootView);
   if (watersourceText == null) {
    break missingId;
   }

   // This line is reached only when all 55 lookups returned non-null. The root's cast to
   // LinearLayout happens here, last, so a wrongly typed root surfaces only after the children are
   // confirmed.
   return new ActivityExistingToiletStatusBinding((LinearLayout) rootView, delete,
       drinkingWaterLayout, drinkingWaterNoRadio, drinkingWaterRadioGroup, drinkingWaterYesRadio,
       existingWaterSumpLayout, functioningOverHeadTankEdit, functioningOverHeadTankEditLayout,
       functioningOverHeadTankLayout, functioningOverHeadTankNoRadio,
       functioningOverHeadTankRadioGroup, functioningOverHeadTankYesRadio, functioningSumpEdit,
       functioningSumpEditLayout, functioningSumpNoRadio, functioningSumpRadioGroup,
       functioningSumpYesRadio, overHeadTankLayout, overHeadTankNoRadio, overHeadTankRadioGroup,
       overHeadTankYesRadio, roPlantLayout, roPlantNoRadio, roPlantRadioGroup, roPlantYesRadio,
       runningWaterLayout, runningWaterNoRadio, runningWaterRadioGroup, runningWaterSpinner,
       runningWaterYesRadio, safeDrinkingWaterLayout, safeDrinkingWaterNoRadio,
       safeDrinkingWaterRadioGroup, safeDrinkingWaterYesRadio, sanitaryWorkerLayout,
       sanitaryWorkerNoRadio, sanitaryWorkerRadioGroup, sanitaryWorkerYesRadio, save, submit,
       threePhaseConnectionLayout, threePhaseConnectionNoRadio, threePhaseConnectionRadioGroup,
       threePhaseConnectionYesRadio, waterResourceLayout, waterSourceNoRadio, waterSourceRadioGroup,
       waterSourceSpinner, waterSourceSpinnerLayout, waterSourceYesRadio, waterSumpLayout,
       waterSumpNoRadio, waterSumpRadioGroup, waterSumpYesRadio, watersourceText);
  }
  // Turns the numeric id into its full resource name in package:type/entry form, so the message
  // names the view rather than showing a raw number.
  String missingId = rootView.getResources().getResourceName(id);
  // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch it.
  // The message is the fixed prefix followed by the resource name found above.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
