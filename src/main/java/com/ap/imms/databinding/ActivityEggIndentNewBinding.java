/*
 * Binds the activity_egg_indent_new layout, rooted in a ConstraintLayout, to sixteen typed fields.
 * They include eight text views, an EditText, a Spinner, an ImageView, a button, two
 * LinearLayouts, a CardView and a nested HeaderHmBinding. Callers get an instance from inflate,
 * which inflates and then binds, or from bind on an existing tree. bind resolves the views in
 * alphabetical order of their resource names and keeps the current ID in id, so the first null
 * found is reported by name. Only a complete set of looked-up views reaches the private
 * constructor.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityEggIndentNewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The resource name is card_item, not cardItem, so the lookup in bind uses R.id.card_item;
     * renaming either side must keep the two in step.
     */
    @NonNull
    public final CardView cardItem;

    @NonNull
    public final TextView commodity;

    @NonNull
    public final TextView currentDaysText;

    @NonNull
    public final TextView currentRequirement;

    @NonNull
    public final TextView eggsRequired;

    @NonNull
    public final TextView enrollment;

    /**
     * A HeaderHmBinding, unlike the Header1Binding used by the dispatch bindings, because this
     * layout's header view is wrapped by HeaderHmBinding.bind.
     */
    @NonNull
    public final HeaderHmBinding header;

    /**
     * Typed as ImageView despite its name, because bind casts the found view to ImageView; a
     * different widget type in the layout would raise a ClassCastException.
     */
    @NonNull
    public final ImageView imageBtn;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final Spinner phaseSpinner;

    @NonNull
    public final Button submitButton;

    /**
     * The only EditText in this binding; the other value holders are TextViews and cannot be typed
     * into.
     */
    @NonNull
    public final EditText suppliedQty;

    @NonNull
    public final TextView supplierName;

    @NonNull
    public final TextView voucher;

    @NonNull
    public final TextView workingDays;

    /**
     * Private and called only from bind; its seventeen parameters must stay in the same order as
     * the arguments there.
     */
    private ActivityEggIndentNewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardItem,
            @NonNull TextView commodity, @NonNull TextView currentDaysText, @NonNull TextView currentRequirement,
            @NonNull TextView eggsRequired, @NonNull TextView enrollment, @NonNull HeaderHmBinding header,
            @NonNull ImageView imageBtn, @NonNull LinearLayout linear, @NonNull LinearLayout linear1,
            @NonNull Spinner phaseSpinner, @NonNull Button submitButton, @NonNull EditText suppliedQty,
            @NonNull TextView supplierName, @NonNull TextView voucher, @NonNull TextView workingDays) {
        this.rootView = rootView;
        this.cardItem = cardItem;
        this.commodity = commodity;
        this.currentDaysText = currentDaysText;
        this.currentRequirement = currentRequirement;
        this.eggsRequired = eggsRequired;
        this.enrollment = enrollment;
        this.header = header;
        this.imageBtn = imageBtn;
        this.linear = linear;
        this.linear1 = linear1;
        this.phaseSpinner = phaseSpinner;
        this.submitButton = submitButton;
        this.suppliedQty = suppliedQty;
        this.supplierName = supplierName;
        this.voucher = voucher;
        this.workingDays = workingDays;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEggIndentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is called directly.
     * Inflation itself passes false, so the view is never added twice.
     */
    @NonNull
    public static ActivityEggIndentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_egg_indent_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEggIndentNewBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks out to the throw after this block; the return at the end is the
        // only normal exit.
        missingId: {
            // Lookups follow alphabetical order of resource names, so a new view is inserted at
            // its sorted place and that order decides which missing view is reported first.
            id = R.id.card_item;
            CardView cardItem = (CardView) ViewFinder.findChildView(id, rootView);
            if (cardItem == null) {
                break missingId;
            }

            id = R.id.commodity;
            TextView commodity = (TextView) ViewFinder.findChildView(id, rootView);
            if (commodity == null) {
                break missingId;
            }

            id = R.id.currentDaysText;
            TextView currentDaysText = (TextView) ViewFinder.findChildView(id, rootView);
            if (currentDaysText == null) {
                break missingId;
            }

            id = R.id.currentRequirement;
            TextView currentRequirement = (TextView) ViewFinder.findChildView(id, rootView);
            if (currentRequirement == null) {
                break missingId;
            }

            id = R.id.eggsRequired;
            TextView eggsRequired = (TextView) ViewFinder.findChildView(id, rootView);
            if (eggsRequired == null) {
                break missingId;
            }

            id = R.id.enrollment;
            TextView enrollment = (TextView) ViewFinder.findChildView(id, rootView);
            if (enrollment == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewFinder.findChildView(id, rootView);
            if (header == null) {
                break missingId;
            }
            // The header view has already passed its null check, so any failure inside
            // HeaderHmBinding.bind comes from that class, not from this lookup.
            HeaderHmBinding binding_header = HeaderHmBinding.bind(header);

            id = R.id.imageBtn;
            ImageView imageBtn = (ImageView) ViewFinder.findChildView(id, rootView);
            if (imageBtn == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (linear == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayout linear1 = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.phaseSpinner;
            Spinner phaseSpinner = (Spinner) ViewFinder.findChildView(id, rootView);
            if (phaseSpinner == null) {
                break missingId;
            }

            id = R.id.submitButton;
            Button submitButton = (Button) ViewFinder.findChildView(id, rootView);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.suppliedQty;
            EditText suppliedQty = (EditText) ViewFinder.findChildView(id, rootView);
            if (suppliedQty == null) {
                break missingId;
            }

            id = R.id.supplierName;
            TextView supplierName = (TextView) ViewFinder.findChildView(id, rootView);
            if (supplierName == null) {
                break missingId;
            }

            id = R.id.voucher;
            TextView voucher = (TextView) ViewFinder.findChildView(id, rootView);
            if (voucher == null) {
                break missingId;
            }

            id = R.id.workingDays;
            TextView workingDays = (TextView) ViewFinder.findChildView(id, rootView);
            if (workingDays == null) {
                break missingId;
            }

            // The root cast throws a ClassCastException if the layout root is not a
            // ConstraintLayout, even though every child was found.
            return new ActivityEggIndentNewBinding((ConstraintLayout) rootView, cardItem, commodity, currentDaysText,
                    currentRequirement, eggsRequired, enrollment, binding_header, imageBtn, linear, linear1,
                    phaseSpinner, submitButton, suppliedQty, supplierName, voucher, workingDays);
        }
        // Turns the failing ID into its resource name; a missing workingDays view gives a name
        // ending in id/workingDays.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
