/*
 * Wraps the kitchen garden screen's layout in one object that holds a typed, final reference to
 * each of its named views, so callers need no repeated lookups. Control runs from either inflate
 * overload into bind. Bind looks up every view under the root by its resource ID and only then
 * calls the private constructor with all of them. If any lookup comes back null, bind stops at
 * that view and throws, naming the ID that was not found, so a returned binding never holds a null
 * view field. Once built, the object holds no other state and none of its fields can be
 * reassigned.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

/**
 * Final with a private constructor, so instances come only from bind or from the inflate overloads
 * that call it.
 */
public final class ActivityKitchenGardenBinding {

    /**
     * The inflated root; kept private and exposed through getRoot as a plain View or through
     * getRootLayout as its LinearLayout type.
     */
    private final LinearLayout rootView;
    /**
     * Most yes/no questions on the screen are held as four fields: a containing LinearLayout, a
     * RadioGroup, and its Yes and No RadioButtons, as with cropExistLayout, cropExistsRadioGroup,
     * cropExistsYesRadio and cropExistsNoRadio.
     */
    public final LinearLayout cropExistLayout;

    public final RadioButton cropExistsNoRadio;

    public final RadioGroup cropExistsRadioGroup;

    public final RadioButton cropExistsYesRadio;

    public final LinearLayout farmersTiedUpLayout;

    public final RadioButton farmersTiedUpNoRadio;

    public final RadioGroup farmersTiedUpRadioGroup;

    public final RadioButton farmersTiedUpYesRadio;

    /**
     * Unlike the other LinearLayout fields, this name shares no prefix with any radio group, so
     * the name alone does not say which group it holds.
     */
    public final LinearLayout isSchoolsTiedUpLayoutId;

    public final LinearLayout proposeKitchenGardenLayout;

    public final RadioButton proposeKitchenGardenNoRadio;

    public final RadioGroup proposeKitchenGardenRadioGroup;

    public final RadioButton proposeKitchenGardenYesRadio;

    public final RadioButton schoolTiedUpNoRadio;

    public final RadioGroup schoolTiedUpRadioGroup;

    public final RadioButton schoolTiedUpYesRadio;

    /**
     * The only Button in the binding; it is required like every other view, so bind rejects a
     * layout without it.
     */
    public final Button submit;

    /**
     * terraceLandArea and vacantLandArea are the two text inputs, and each has its own
     * LinearLayout field alongside it.
     */
    public final EditText terraceLandArea;

    public final LinearLayout terraceLandAreaLayout;

    public final RadioButton terraceLandNoRadio;

    public final RadioGroup terraceLandRadioGroup;

    public final RadioButton terraceLandYesRadio;

    /**
     * The field name matches the resource ID R.id.uplaodLandImage with the same spelling. Renaming
     * the ID in the layout without updating bind stops this class from compiling, while renaming
     * only the field affects just its callers.
     */
    public final ImageView uplaodLandImage;

    public final LinearLayout uploadLandImageLayout;

    public final EditText vacantLandArea;

    public final LinearLayout vacantLandAreaLayout;

    public final RadioButton vacantLandNoRadio;

    public final RadioGroup vacantLandRadioGroup;

    public final RadioButton vacantLandYesRadio;

    public final LinearLayout vegetablePlantLayout;

    public final RadioButton vegetablePlantNoRadio;

    public final RadioGroup vegetablePlantRadioGroup;

    public final RadioButton vegetablePlantYesRadio;

    /**
     * Uses no parent, so the root is not attached and gets no layout params from a parent; suits a
     * screen that sets the returned root as its content itself.
     */
    public static ActivityKitchenGardenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly. Passing a parent with attachToParent false still lets the inflater
     * derive the root's layout params from it.
     */
    public static ActivityKitchenGardenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. That way
        // bind receives the inflated layout itself rather than the parent, which inflate with
        // attachToRoot true would return.
        View root = inflater.inflate(R.layout.activity_kitchen_garden, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any attach, so if a view is missing the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Returns the same object as getRootLayout, widened to View for callers that only need a View,
     * such as setContentView.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * For callers that need LinearLayout methods on the root without casting.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Parameters are positional and many share a type, such as the RadioButton pairs. Swapping two
     * in bind's call would still compile but would tie a field to the wrong view, so keep bind's
     * argument order matching this list. Only bind calls it, after checking each view is non-null.
     */
    private ActivityKitchenGardenBinding(@NonNull LinearLayout rootView, LinearLayout cropExistLayout,
                                         RadioButton cropExistsNoRadio, RadioGroup cropExistsRadioGroup, RadioButton cropExistsYesRadio, LinearLayout farmersTiedUpLayout, RadioButton farmersTiedUpNoRadio,
                                         RadioGroup farmersTiedUpRadioGroup, RadioButton farmersTiedUpYesRadio,
                                         LinearLayout isSchoolsTiedUpLayoutId,

                                         LinearLayout proposeKitchenGardenLayout, RadioButton proposeKitchenGardenNoRadio, RadioGroup proposeKitchenGardenRadioGroup, RadioButton proposeKitchenGardenYesRadio, RadioButton schoolTiedUpNoRadio, RadioGroup schoolTiedUpRadioGroup,
                                         RadioButton schoolTiedUpYesRadio,

                                         Button submit,
                                         EditText terraceLandArea,

                                         LinearLayout terraceLandAreaLayout, RadioButton terraceLandNoRadio, RadioGroup terraceLandRadioGroup, RadioButton terraceLandYesRadio,
                                         ImageView uplaodLandImage,

                                         LinearLayout uploadLandImageLayout,
                                         EditText vacantLandArea,
                                         LinearLayout vacantLandAreaLayout, RadioButton vacantLandNoRadio, RadioGroup vacantLandRadioGroup, RadioButton vacantLandYesRadio,
                                         LinearLayout vegetablePlantLayout, RadioButton vegetablePlantNoRadio, RadioGroup vegetablePlantRadioGroup, RadioButton vegetablePlantYesRadio) {
        // Plain assignments; no view is checked here, since bind has already rejected nulls.
        this.rootView = rootView;
        this.cropExistLayout = cropExistLayout;
        this.cropExistsNoRadio = cropExistsNoRadio;
        this.cropExistsRadioGroup = cropExistsRadioGroup;
        this.cropExistsYesRadio = cropExistsYesRadio;
        this.farmersTiedUpLayout = farmersTiedUpLayout;
        this.farmersTiedUpNoRadio = farmersTiedUpNoRadio;
        this.farmersTiedUpRadioGroup = farmersTiedUpRadioGroup;
        this.farmersTiedUpYesRadio = farmersTiedUpYesRadio;
        this.isSchoolsTiedUpLayoutId = isSchoolsTiedUpLayoutId;
        this.proposeKitchenGardenLayout = proposeKitchenGardenLayout;
        this.proposeKitchenGardenNoRadio = proposeKitchenGardenNoRadio;
        this.proposeKitchenGardenRadioGroup = proposeKitchenGardenRadioGroup;
        this.proposeKitchenGardenYesRadio = proposeKitchenGardenYesRadio;
        this.schoolTiedUpNoRadio = schoolTiedUpNoRadio;
        this.schoolTiedUpRadioGroup = schoolTiedUpRadioGroup;
        this.schoolTiedUpYesRadio = schoolTiedUpYesRadio;
        this.submit = submit;
        this.terraceLandArea = terraceLandArea;
        this.terraceLandAreaLayout = terraceLandAreaLayout;
        this.terraceLandNoRadio = terraceLandNoRadio;
        this.terraceLandRadioGroup = terraceLandRadioGroup;
        this.terraceLandYesRadio = terraceLandYesRadio;
        this.uplaodLandImage = uplaodLandImage;
        this.uploadLandImageLayout = uploadLandImageLayout;
        this.vacantLandArea = vacantLandArea;
        this.vacantLandAreaLayout = vacantLandAreaLayout;
        this.vacantLandNoRadio = vacantLandNoRadio;
        this.vacantLandRadioGroup = vacantLandRadioGroup;
        this.vacantLandYesRadio = vacantLandYesRadio;
        this.vegetablePlantLayout = vegetablePlantLayout;
        this.vegetablePlantNoRadio = vegetablePlantNoRadio;
        this.vegetablePlantRadioGroup = vegetablePlantRadioGroup;
        this.vegetablePlantYesRadio = vegetablePlantYesRadio;
    }

    /**
     * Works on any root view that already holds this layout, including one inflated elsewhere.
     * Lookups run in the order written, and the first one that fails decides the ID named in the
     * exception; views after it are not searched.
     */
    @NonNull
    public static ActivityKitchenGardenBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the view that was not found. For
        // example, if cropExistLayout and cropExistsNoRadio are found but cropExistsRadioGroup is
        // not, id equals R.id.cropExistsRadioGroup when the block exits.
        int id;
        // The labeled block serves as a forward jump. Each break missingId skips the remaining
        // lookups and the constructor call and lands at the error handling after the block; the
        // block's only normal exit is the return.
        missingId:
        {
            id = R.id.cropExistLayout;
            // The result of ViewFinder.findView is assigned straight to the local's declared type,
            // and a null result is taken to mean the view is absent from the layout.
            LinearLayout cropExistLayout = ViewFinder.findView(R.id.cropExistLayout, rootView);
            if (cropExistLayout == null) {
                break missingId;
            }

            id = R.id.cropExistsNoRadio;
            RadioButton cropExistsNoRadio = ViewFinder.findView(R.id.cropExistsNoRadio, rootView);
            if (cropExistsNoRadio == null) {
                break missingId;
            }

            id = R.id.cropExistsRadioGroup;
            RadioGroup cropExistsRadioGroup = ViewFinder.findView(R.id.cropExistsRadioGroup, rootView);
            if (cropExistsRadioGroup == null) {
                break missingId;
            }

            id = R.id.cropExistsYesRadio;
            RadioButton cropExistsYesRadio = ViewFinder.findView(R.id.cropExistsYesRadio, rootView);
            if (cropExistsYesRadio == null) {
                break missingId;
            }

            id = R.id.farmersTiedUpLayout;
            LinearLayout farmersTiedUpLayout = ViewFinder.findView(R.id.farmersTiedUpLayout, rootView);
            if (farmersTiedUpLayout == null) {
                break missingId;
            }

            id = R.id.farmersTiedUpNoRadio;
            RadioButton farmersTiedUpNoRadio = ViewFinder.findView(R.id.farmersTiedUpNoRadio, rootView);
            if (farmersTiedUpNoRadio == null) {
                break missingId;
            }

            id = R.id.farmersTiedUpRadioGroup;
            RadioGroup farmersTiedUpRadioGroup = ViewFinder.findView(R.id.farmersTiedUpRadioGroup, rootView);
            if (farmersTiedUpRadioGroup == null) {
                break missingId;
            }

            id = R.id.farmersTiedUpYesRadio;
            RadioButton farmersTiedUpYesRadio = ViewFinder.findView(R.id.farmersTiedUpYesRadio, rootView);
            if (farmersTiedUpYesRadio == null) {
                break missingId;
            }

            id = R.id.isSchoolsTiedUpLayoutId;
            LinearLayout isSchoolsTiedUpLayoutId = ViewFinder.findView(R.id.isSchoolsTiedUpLayoutId, rootView);
            if (isSchoolsTiedUpLayoutId == null) {
                break missingId;
            }

            id = R.id.proposeKitchenGardenLayout;
            LinearLayout proposeKitchenGardenLayout = ViewFinder.findView(R.id.proposeKitchenGardenLayout, rootView);
            if (proposeKitchenGardenLayout == null) {
                break missingId;
            }

            id = R.id.proposeKitchenGardenNoRadio;
            RadioButton proposeKitchenGardenNoRadio = ViewFinder.findView(R.id.proposeKitchenGardenNoRadio, rootView);
            if (proposeKitchenGardenNoRadio == null) {
                break missingId;
            }

            id = R.id.proposeKitchenGardenRadioGroup;
            RadioGroup proposeKitchenGardenRadioGroup = ViewFinder.findView(R.id.proposeKitchenGardenRadioGroup, rootView);
            if (proposeKitchenGardenRadioGroup == null) {
                break missingId;
            }

            id = R.id.proposeKitchenGardenYesRadio;
            RadioButton proposeKitchenGardenYesRadio = ViewFinder.findView(R.id.proposeKitchenGardenYesRadio, rootView);
            if (proposeKitchenGardenYesRadio == null) {
                break missingId;
            }

            id = R.id.schoolTiedUpNoRadio;
            RadioButton schoolTiedUpNoRadio = ViewFinder.findView(R.id.schoolTiedUpNoRadio, rootView);
            if (schoolTiedUpNoRadio == null) {
                break missingId;
            }

            id = R.id.schoolTiedUpRadioGroup;
            RadioGroup schoolTiedUpRadioGroup = ViewFinder.findView(R.id.schoolTiedUpRadioGroup, rootView);
            if (schoolTiedUpRadioGroup == null) {
                break missingId;
            }

            id = R.id.schoolTiedUpYesRadio;
            RadioButton schoolTiedUpYesRadio = ViewFinder.findView(R.id.schoolTiedUpYesRadio, rootView);
            if (schoolTiedUpYesRadio == null) {
                break missingId;
            }

            // The submit button gets the same null check as the question views, so it cannot be
            // left out of the layout either.
            id = R.id.submit;
            Button submit = ViewFinder.findView(R.id.submit, rootView);
            if (submit == null) {
                break missingId;
            }

            id = R.id.terraceLandArea;
            EditText terraceLandArea = ViewFinder.findView(R.id.terraceLandArea, rootView);
            if (terraceLandArea == null) {
                break missingId;
            }

            id = R.id.terraceLandAreaLayout;
            LinearLayout terraceLandAreaLayout = ViewFinder.findView(R.id.terraceLandAreaLayout, rootView);
            if (terraceLandAreaLayout == null) {
                break missingId;
            }

            id = R.id.terraceLandNoRadio;
            RadioButton terraceLandNoRadio = ViewFinder.findView(R.id.terraceLandNoRadio, rootView);
            if (terraceLandNoRadio == null) {
                break missingId;
            }

            id = R.id.terraceLandRadioGroup;
            RadioGroup terraceLandRadioGroup = ViewFinder.findView(R.id.terraceLandRadioGroup, rootView);
            if (terraceLandRadioGroup == null) {
                break missingId;
            }

            id = R.id.terraceLandYesRadio;
            RadioButton terraceLandYesRadio = ViewFinder.findView(R.id.terraceLandYesRadio, rootView);
            if (terraceLandYesRadio == null) {
                break missingId;
            }

            // Looked up by the ID spelled uplaodLandImage, which is a different ID from
            // uploadLandImageLayout looked up next; both must exist.
            id = R.id.uplaodLandImage;
            ImageView uplaodLandImage = ViewFinder.findView(R.id.uplaodLandImage, rootView);
            if (uplaodLandImage == null) {
                break missingId;
            }

            id = R.id.uploadLandImageLayout;
            LinearLayout uploadLandImageLayout = ViewFinder.findView(R.id.uploadLandImageLayout, rootView);
            if (uploadLandImageLayout == null) {
                break missingId;
            }

            id = R.id.vacantLandArea;
            EditText vacantLandArea = ViewFinder.findView(R.id.vacantLandArea, rootView);
            if (vacantLandArea == null) {
                break missingId;
            }

            id = R.id.vacantLandAreaLayout;
            LinearLayout vacantLandAreaLayout = ViewFinder.findView(R.id.vacantLandAreaLayout, rootView);
            if (vacantLandAreaLayout == null) {
                break missingId;
            }

            id = R.id.vacantLandNoRadio;
            RadioButton vacantLandNoRadio = ViewFinder.findView(R.id.vacantLandNoRadio, rootView);
            if (vacantLandNoRadio == null) {
                break missingId;
            }

            id = R.id.vacantLandRadioGroup;
            RadioGroup vacantLandRadioGroup = ViewFinder.findView(R.id.vacantLandRadioGroup, rootView);
            if (vacantLandRadioGroup == null) {
                break missingId;
            }

            id = R.id.vacantLandYesRadio;
            RadioButton vacantLandYesRadio = ViewFinder.findView(R.id.vacantLandYesRadio, rootView);
            if (vacantLandYesRadio == null) {
                break missingId;
            }

            // The vegetablePlant group is the last one checked, so its views are reported as
            // missing only when every earlier lookup succeeded.
            id = R.id.vegetablePlantLayout;
            LinearLayout vegetablePlantLayout = ViewFinder.findView(R.id.vegetablePlantLayout, rootView);
            if (vegetablePlantLayout == null) {
                break missingId;
            }

            id = R.id.vegetablePlantNoRadio;
            RadioButton vegetablePlantNoRadio = ViewFinder.findView(R.id.vegetablePlantNoRadio, rootView);
            if (vegetablePlantNoRadio == null) {
                break missingId;
            }

            id = R.id.vegetablePlantRadioGroup;
            RadioGroup vegetablePlantRadioGroup = ViewFinder.findView(R.id.vegetablePlantRadioGroup, rootView);
            if (vegetablePlantRadioGroup == null) {
                break missingId;
            }

            id = R.id.vegetablePlantYesRadio;
            RadioButton vegetablePlantYesRadio = ViewFinder.findView(R.id.vegetablePlantYesRadio, rootView);
            if (vegetablePlantYesRadio == null) {
                break missingId;
            }

            // Reached only when every lookup succeeds. The cast assumes the layout's root is a
            // LinearLayout; any other root type throws ClassCastException here, after all lookups
            // have already passed.
            return new ActivityKitchenGardenBinding((LinearLayout) rootView,
                    cropExistLayout, cropExistsNoRadio, cropExistsRadioGroup, cropExistsYesRadio,

                    farmersTiedUpLayout, farmersTiedUpNoRadio, farmersTiedUpRadioGroup, farmersTiedUpYesRadio,

                    isSchoolsTiedUpLayoutId,
                    proposeKitchenGardenLayout, proposeKitchenGardenNoRadio,

                    proposeKitchenGardenRadioGroup, proposeKitchenGardenYesRadio, schoolTiedUpNoRadio, schoolTiedUpRadioGroup,
                    schoolTiedUpYesRadio,

                    submit, terraceLandArea, terraceLandAreaLayout,

                    terraceLandNoRadio, terraceLandRadioGroup,
                    terraceLandYesRadio,
                    uplaodLandImage, uploadLandImageLayout,
                    vacantLandArea, vacantLandAreaLayout,
                    vacantLandNoRadio, vacantLandRadioGroup, vacantLandYesRadio,
                    vegetablePlantLayout,
                    vegetablePlantNoRadio, vegetablePlantRadioGroup, vegetablePlantYesRadio);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name so the message is readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that want to handle a missing view from bind
        // or either inflate overload must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
