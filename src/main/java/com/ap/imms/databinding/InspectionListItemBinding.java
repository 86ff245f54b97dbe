/*
 * Inflates inspection_list_item, or wraps a view inflated from it, and exposes its LinearLayout
 * root with twenty-one child references: radio groups and buttons, check boxes, text labels, image
 * views, a RecyclerView, an EditText, and a Spinner with its surrounding layout. Every instance
 * comes from bind through the private constructor, whether bind is reached directly or from
 * inflate. bind performs twenty lookups through ViewFinder in a fixed order; childLayout is not
 * looked up but is the root itself. The first lookup that returns null ends binding with a
 * NullPointerException naming that view.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class InspectionListItemBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each RadioButton is held as its own field beside the two RadioGroup fields, so a button can
     * be read or set directly.
     */
    @NonNull
    public final RadioButton badRadio2;

    @NonNull
    public final RadioButton badRadio3;

    @NonNull
    public final LinearLayout checkBoxLayout;

    @NonNull
    public final TextView checkBoxTv;

    @NonNull
    public final CheckBox checkMeal;

    @NonNull
    public final CheckBox checkNa;

    /**
     * This is not a separate child: bind assigns the root view itself, so childLayout and
     * getRoot() return the same object.
     */
    @NonNull
    public final LinearLayout childLayout;

    @NonNull
    public final TextView chooseMenuOption;

    @NonNull
    public final RadioButton goodRadio2;

    @NonNull
    public final RadioButton goodRadio3;

    @NonNull
    public final ImageView imageBtn;

    @NonNull
    public final TextView item;

    @NonNull
    public final ImageView mdmTaggedImg;

    /**
     * Only the reference is bound; no adapter or layout manager is attached to this RecyclerView
     * here.
     */
    @NonNull
    public final RecyclerView multiCheckBoxRv;

    @NonNull
    public final RadioButton naRadio3;

    /**
     * Both groups are bound only as references; which button is checked is left to the code that
     * uses this binding.
     */
    @NonNull
    public final RadioGroup radioGroup2;

    @NonNull
    public final RadioGroup radioGroup3;

    /**
     * remarksEditT is bound like any other child; the binding reads no text from it.
     */
    @NonNull
    public final EditText remarksEditT;

    /**
     * spinnerId is the Spinner view itself, not a numeric id.
     */
    @NonNull
    public final Spinner spinnerId;

    @NonNull
    public final LinearLayout spinnerLayout;

    @NonNull
    public final TextView spinnerTv;

    private InspectionListItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton badRadio2,
            @NonNull RadioButton badRadio3, @NonNull LinearLayout checkBoxLayout,
            @NonNull TextView checkBoxTv, @NonNull CheckBox checkMeal, @NonNull CheckBox checkNa,
            @NonNull LinearLayout childLayout, @NonNull TextView chooseMenuOption,
            @NonNull RadioButton goodRadio2, @NonNull RadioButton goodRadio3,
            @NonNull ImageView imageBtn, @NonNull TextView item, @NonNull ImageView mdmTaggedImg,
            @NonNull RecyclerView multiCheckBoxRv, @NonNull RadioButton naRadio3,
            @NonNull RadioGroup radioGroup2, @NonNull RadioGroup radioGroup3,
            @NonNull EditText remarksEditT, @NonNull Spinner spinnerId,
            @NonNull LinearLayout spinnerLayout, @NonNull TextView spinnerTv) {
        this.rootView = rootView;
        this.badRadio2 = badRadio2;
        this.badRadio3 = badRadio3;
        this.checkBoxLayout = checkBoxLayout;
        this.checkBoxTv = checkBoxTv;
        this.checkMeal = checkMeal;
        this.checkNa = checkNa;
        this.childLayout = childLayout;
        this.chooseMenuOption = chooseMenuOption;
        this.goodRadio2 = goodRadio2;
        this.goodRadio3 = goodRadio3;
        this.imageBtn = imageBtn;
        this.item = item;
        this.mdmTaggedImg = mdmTaggedImg;
        this.multiCheckBoxRv = multiCheckBoxRv;
        this.naRadio3 = naRadio3;
        this.radioGroup2 = radioGroup2;
        this.radioGroup3 = radioGroup3;
        this.remarksEditT = remarksEditT;
        this.spinnerId = spinnerId;
        this.spinnerLayout = spinnerLayout;
        this.spinnerTv = spinnerTv;
    }

    /**
     * Returns the same LinearLayout that childLayout refers to.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InspectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InspectionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. parent here only supplies layout
        // params, and attaching is left to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.inspection_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InspectionListItemBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress. Each break leaves it on the view that was
        // absent, so the thrown message identifies exactly one missing view even if several are
        // missing.
        int id;
        missingId: {
            id = R.id.badRadio2;
            RadioButton badRadio2 = ViewFinder.findChildView(R.id.badRadio2, rootView);
            if (badRadio2 == null) {
                break missingId;
            }

            id = R.id.badRadio3;
            RadioButton badRadio3 = ViewFinder.findChildView(R.id.badRadio3, rootView);
            if (badRadio3 == null) {
                break missingId;
            }

            id = R.id.checkBoxLayout;
            LinearLayout checkBoxLayout = ViewFinder.findChildView(R.id.checkBoxLayout, rootView);
            if (checkBoxLayout == null) {
                break missingId;
            }

            id = R.id.checkBoxTv;
            TextView checkBoxTv = ViewFinder.findChildView(R.id.checkBoxTv, rootView);
            if (checkBoxTv == null) {
                break missingId;
            }

            id = R.id.check_meal;
            CheckBox checkMeal = ViewFinder.findChildView(R.id.check_meal, rootView);
            if (checkMeal == null) {
                break missingId;
            }

            id = R.id.check_na;
            CheckBox checkNa = ViewFinder.findChildView(R.id.check_na, rootView);
            if (checkNa == null) {
                break missingId;
            }

            // childLayout needs no lookup and cannot be null. The cast also means a root that is
            // not a LinearLayout fails here with ClassCastException: a RelativeLayout root holding
            // all six earlier views throws at this line before chooseMenuOption is checked.
            LinearLayout childLayout = (LinearLayout) rootView;

            id = R.id.chooseMenuOption;
            TextView chooseMenuOption = ViewFinder.findChildView(R.id.chooseMenuOption, rootView);
            if (chooseMenuOption == null) {
                break missingId;
            }

            id = R.id.goodRadio2;
            RadioButton goodRadio2 = ViewFinder.findChildView(R.id.goodRadio2, rootView);
            if (goodRadio2 == null) {
                break missingId;
            }

            id = R.id.goodRadio3;
            RadioButton goodRadio3 = ViewFinder.findChildView(R.id.goodRadio3, rootView);
            if (goodRadio3 == null) {
                break missingId;
            }

            id = R.id.imageBtn;
            ImageView imageBtn = ViewFinder.findChildView(R.id.imageBtn, rootView);
            if (imageBtn == null) {
                break missingId;
            }

            id = R.id.item;
            TextView item = ViewFinder.findChildView(R.id.item, rootView);
            if (item == null) {
                break missingId;
            }

            id = R.id.mdmTaggedImg;
            ImageView mdmTaggedImg = ViewFinder.findChildView(R.id.mdmTaggedImg, rootView);
            if (mdmTaggedImg == null) {
                break missingId;
            }

            // A missing multiCheckBoxRv is reported only after the twelve lookups before it all
            // succeed, since the order decides which miss is named.
            id = R.id.multiCheckBoxRv;
            RecyclerView multiCheckBoxRv = ViewFinder.findChildView(R.id.multiCheckBoxRv, rootView);
            if (multiCheckBoxRv == null) {
                break missingId;
            }

            id = R.id.naRadio3;
            RadioButton naRadio3 = ViewFinder.findChildView(R.id.naRadio3, rootView);
            if (naRadio3 == null) {
                break missingId;
            }

            id = R.id.radioGroup2;
            RadioGroup radioGroup2 = ViewFinder.findChildView(R.id.radioGroup2, rootView);
            if (radioGroup2 == null) {
                break missingId;
            }

            id = R.id.radioGroup3;
            RadioGroup radioGroup3 = ViewFinder.findChildView(R.id.radioGroup3, rootView);
            if (radioGroup3 == null) {
                break missingId;
            }

            id = R.id.remarksEditT;
            EditText remarksEditT = ViewFinder.findChildView(R.id.remarksEditT, rootView);
            if (remarksEditT == null) {
                break missingId;
            }

            id = R.id.spinnerId;
            Spinner spinnerId = ViewFinder.findChildView(R.id.spinnerId, rootView);
            if (spinnerId == null) {
                break missingId;
            }

            id = R.id.spinnerLayout;
            LinearLayout spinnerLayout = ViewFinder.findChildView(R.id.spinnerLayout, rootView);
            if (spinnerLayout == null) {
                break missingId;
            }

            id = R.id.spinnerTv;
            TextView spinnerTv = ViewFinder.findChildView(R.id.spinnerTv, rootView);
            if (spinnerTv == null) {
                break missingId;
            }

            // All twenty found views, plus the root passed twice as rootView and childLayout, fill
            // the twenty-two constructor parameters.
            return new InspectionListItemBinding((LinearLayout) rootView, badRadio2, badRadio3,
                    checkBoxLayout, checkBoxTv, checkMeal, checkNa, childLayout, chooseMenuOption,
                    goodRadio2, goodRadio3, imageBtn, item, mdmTaggedImg, multiCheckBoxRv, naRadio3,
                    radioGroup2, radioGroup3, remarksEditT, spinnerId, spinnerLayout, spinnerTv);
        }
        // getResourceName turns the stored id into its package:type/entry form, such as one ending
        // in id/spinnerTv, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
