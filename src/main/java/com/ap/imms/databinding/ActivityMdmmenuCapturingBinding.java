/*
 * Holds typed references to the views of the activity_mdmmenu_capturing layout: a RelativeLayout
 * root with text fields, inputs, buttons, a RecyclerView, a spinner and an included header
 * section. The inflate overloads create the tree and delegate to bind. bind looks up each required
 * child by id in a fixed order and returns a populated instance through the private constructor.
 * The header is not exposed as a plain view but is wrapped in a Header1Binding built from the view
 * found under R.id.header. A missing child stops binding with a NullPointerException naming the
 * first id not found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.ViewFinder;

public final class ActivityMdmmenuCapturingBinding {
    /**
     * Private; callers reach it through getRootView or getRoot, which return this same instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView agencyName;

    @NonNull
    public final TextView boysBlocks;

    @NonNull
    public final TextView girlsBlocks;

    /**
     * Typed as a binding rather than a view: bind wraps the view found at R.id.header with
     * Header1Binding.bind before storing it here.
     */
    @NonNull
    public final Header1Binding header;

    @NonNull
    public final TextView hmHeader;

    @NonNull
    public final ImageView imageBtn;

    @NonNull
    public final EditText inspectionOfficerName;

    @NonNull
    public final SwitchCompat languageSwitch;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout linear2;

    @NonNull
    public final LinearLayout linearSaveSubmit;

    @NonNull
    public final TextView mealsOpted;

    @NonNull
    public final RecyclerView menuItemsRV;

    @NonNull
    public final EditText remarks;

    @NonNull
    public final Button save;

    @NonNull
    public final TextView schoolId;

    @NonNull
    public final TextView schoolName;

    @NonNull
    public final TextView stuAttended;

    @NonNull
    public final TextView stuEnrolled;

    @NonNull
    public final Button submit;

    @NonNull
    public final FloatingActionButton syncBtn;

    @NonNull
    public final Spinner visitingOfficerSpinner;

    /**
     * Inflates with no parent and no attachment; the returned root stays detached until the caller
     * places it.
     */
    @NonNull
    public static ActivityMdmmenuCapturingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityMdmmenuCapturingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call. With attachToParent true the root is added to
        // parent explicitly, so parent must then be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_mdmmenu_capturing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root typed as RelativeLayout; getRoot exposes the same object as a View.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Private so that instances come only from bind, which ensures every argument here is
     * non-null.
     */
    private ActivityMdmmenuCapturingBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView agencyName, @NonNull TextView boysBlocks,
            @NonNull TextView girlsBlocks, @NonNull Header1Binding header,
            @NonNull TextView hmHeader, @NonNull ImageView imageBtn,
            @NonNull EditText inspectionOfficerName, @NonNull SwitchCompat languageSwitch,
            @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
            @NonNull LinearLayout linearSaveSubmit, @NonNull TextView mealsOpted,
            @NonNull RecyclerView menuItemsRV, @NonNull EditText remarks, @NonNull Button save,
            @NonNull TextView schoolId, @NonNull TextView schoolName,
            @NonNull TextView stuAttended, @NonNull TextView stuEnrolled, @NonNull Button submit,
            @NonNull FloatingActionButton syncBtn, @NonNull Spinner visitingOfficerSpinner) {
        this.rootView = rootView;
        this.agencyName = agencyName;
        this.boysBlocks = boysBlocks;
        this.girlsBlocks = girlsBlocks;
        this.header = header;
        this.hmHeader = hmHeader;
        this.imageBtn = imageBtn;
        this.inspectionOfficerName = inspectionOfficerName;
        this.languageSwitch = languageSwitch;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.linearSaveSubmit = linearSaveSubmit;
        this.mealsOpted = mealsOpted;
        this.menuItemsRV = menuItemsRV;
        this.remarks = remarks;
        this.save = save;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.stuAttended = stuAttended;
        this.stuEnrolled = stuEnrolled;
        this.submit = submit;
        this.syncBtn = syncBtn;
        this.visitingOfficerSpinner = visitingOfficerSpinner;
    }

    @NonNull
    public static ActivityMdmmenuCapturingBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup and breaks out on null, so the code after this block
        // sees the id of the failing view. With 22 children looked up, the order here decides
        // which id is reported when several are missing.
        missingId: {
            id = R.id.agencyName;
            TextView agencyName = (TextView) ViewFinder.findChildView(R.id.agencyName, rootView);
            if (agencyName == null) {
                break missingId;
            }

            id = R.id.boysBlocks;
            TextView boysBlocks = (TextView) ViewFinder.findChildView(R.id.boysBlocks, rootView);
            if (boysBlocks == null) {
                break missingId;
            }

            id = R.id.girlsBlocks;
            TextView girlsBlocks = (TextView) ViewFinder.findChildView(R.id.girlsBlocks, rootView);
            if (girlsBlocks == null) {
                break missingId;
            }

            id = R.id.header;
            // The header is fetched as a plain View with no cast, because it is handed to
            // Header1Binding.bind rather than stored directly.
            View header = ViewFinder.findChildView(R.id.header, rootView);
            if (header == null) {
                break missingId;
            }
            // This runs before the remaining lookups. An exception thrown inside
            // Header1Binding.bind would leave this method directly, bypassing the missing-id
            // message below, and hmHeader and later ids would not be checked.
            Header1Binding binding_header = Header1Binding.bind(header);

            id = R.id.hmHeader;
            TextView hmHeader = (TextView) ViewFinder.findChildView(R.id.hmHeader, rootView);
            if (hmHeader == null) {
                break missingId;
            }

            id = R.id.imageBtn;
            ImageView imageBtn = (ImageView) ViewFinder.findChildView(R.id.imageBtn, rootView);
            if (imageBtn == null) {
                break missingId;
            }

            // inspectionOfficerName and remarks are cast to EditText, while the neighbouring
            // values are TextView. Each cast type must match the widget declared in the layout.
            id = R.id.inspectionOfficerName;
            EditText inspectionOfficerName = (EditText) ViewFinder.findChildView(R.id.inspectionOfficerName, rootView);
            if (inspectionOfficerName == null) {
                break missingId;
            }

            id = R.id.languageSwitch;
            SwitchCompat languageSwitch = (SwitchCompat) ViewFinder.findChildView(R.id.languageSwitch, rootView);
            if (languageSwitch == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayout linear1 = (LinearLayout) ViewFinder.findChildView(R.id.linear1, rootView);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.linear2;
            LinearLayout linear2 = (LinearLayout) ViewFinder.findChildView(R.id.linear2, rootView);
            if (linear2 == null) {
                break missingId;
            }

            id = R.id.linearSaveSubmit;
            LinearLayout linearSaveSubmit = (LinearLayout) ViewFinder.findChildView(R.id.linearSaveSubmit, rootView);
            if (linearSaveSubmit == null) {
                break missingId;
            }

            id = R.id.mealsOpted;
            TextView mealsOpted = (TextView) ViewFinder.findChildView(R.id.mealsOpted, rootView);
            if (mealsOpted == null) {
                break missingId;
            }

            id = R.id.menuItemsRV;
            RecyclerView menuItemsRV = (RecyclerView) ViewFinder.findChildView(R.id.menuItemsRV, rootView);
            if (menuItemsRV == null) {
                break missingId;
            }

            id = R.id.remarks;
            EditText remarks = (EditText) ViewFinder.findChildView(R.id.remarks, rootView);
            if (remarks == null) {
                break missingId;
            }

            id = R.id.save;
            Button save = (Button) ViewFinder.findChildView(R.id.save, rootView);
            if (save == null) {
                break missingId;
            }

            id = R.id.schoolId;
            TextView schoolId = (TextView) ViewFinder.findChildView(R.id.schoolId, rootView);
            if (schoolId == null) {
                break missingId;
            }

            id = R.id.schoolName;
            TextView schoolName = (TextView) ViewFinder.findChildView(R.id.schoolName, rootView);
            if (schoolName == null) {
                break missingId;
            }

            id = R.id.stuAttended;
            TextView stuAttended = (TextView) ViewFinder.findChildView(R.id.stuAttended, rootView);
            if (stuAttended == null) {
                break missingId;
            }

            id = R.id.stuEnrolled;
            TextView stuEnrolled = (TextView) ViewFinder.findChildView(R.id.stuEnrolled, rootView);
            if (stuEnrolled == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = (Button) ViewFinder.findChildView(R.id.submit, rootView);
            if (submit == null) {
                break missingId;
            }

            // As with every cast in this method, a view of the wrong type under this id throws
            // ClassCastException rather than the missing-view NullPointerException.
            id = R.id.syncBtn;
            FloatingActionButton syncBtn = (FloatingActionButton) ViewFinder.findChildView(R.id.syncBtn, rootView);
            if (syncBtn == null) {
                break missingId;
            }

            id = R.id.visitingOfficerSpinner;
            Spinner visitingOfficerSpinner = (Spinner) ViewFinder.findChildView(R.id.visitingOfficerSpinner, rootView);
            if (visitingOfficerSpinner == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all 22 lookups succeed, so a
            // wrong root type is detected last. binding_header is stored in place of the raw
            // header view.
            return new ActivityMdmmenuCapturingBinding((RelativeLayout) rootView, agencyName,
                    boysBlocks, girlsBlocks, binding_header, hmHeader, imageBtn,
                    inspectionOfficerName, languageSwitch, linear1, linear2, linearSaveSubmit,
                    mealsOpted, menuItemsRV, remarks, save, schoolId, schoolName, stuAttended,
                    stuEnrolled, submit, syncBtn, visitingOfficerSpinner);
        }
        // Worked case: if remarks is absent, id was set to R.id.remarks just before its lookup and
        // the break skips the return. The message then becomes "Missing required view with ID: "
        // plus that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
