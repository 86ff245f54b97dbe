/*
 * Wraps the inflated activity_actual_meals_opted_details layout in an object whose final fields
 * hold its required child views, so callers reach them without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every id in a fixed order
 * under that root and returns a populated instance only when all of them are found. The first id
 * that yields null stops the search, and bind throws a NullPointerException naming that id. The
 * header child is wrapped in its own HeaderHmBinding before the remaining lookups run.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.ViewFinder;

public final class ActivityActualMealsOptedDetailsBinding {
    /**
     * Root of the inflated tree, returned by getRoot. Its type is fixed by the cast in bind, so a
     * layout whose root is not a RelativeLayout fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actualOptedTotalValue;

    @NonNull
    public final RecyclerView attendanceDetailsRv;

    @NonNull
    public final TextView attendedTotalValue;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final TextView enrollTotalValue;

    /**
     * Holds the nested binding built from the header child rather than the raw view, so header
     * widgets are reached through this object's own fields.
     */
    @NonNull
    public final HeaderHmBinding header;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final LinearLayout linear2;

    @NonNull
    public final TextView mealsOptedTotalValue;

    @NonNull
    public final TextView mealsOptedTv;

    @NonNull
    public final ScrollView parentScrollView;

    @NonNull
    public final TextView ragiJavaOptedTv;

    @NonNull
    public final FloatingActionButton refreshButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button submitAC;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    /**
     * Only bind calls this private constructor, and only after every lookup has succeeded, so no
     * field is left null. Arguments are positional and several share a type (six TextViews, three
     * LinearLayouts, four Views). Reordering them in the call would still compile but would wire
     * views to the wrong fields.
     */
    private ActivityActualMealsOptedDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView actualOptedTotalValue, @NonNull RecyclerView attendanceDetailsRv,
            @NonNull TextView attendedTotalValue, @NonNull LinearLayout buttonsLayout,
            @NonNull TextView enrollTotalValue, @NonNull HeaderHmBinding header, @NonNull LinearLayout linear,
            @NonNull LinearLayout linear2, @NonNull TextView mealsOptedTotalValue, @NonNull TextView mealsOptedTv,
            @NonNull ScrollView parentScrollView, @NonNull TextView ragiJavaOptedTv,
            @NonNull FloatingActionButton refreshButton, @NonNull Button saveButton, @NonNull Button submitAC,
            @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
        this.rootView = rootView;
        this.actualOptedTotalValue = actualOptedTotalValue;
        this.attendanceDetailsRv = attendanceDetailsRv;
        this.attendedTotalValue = attendedTotalValue;
        this.buttonsLayout = buttonsLayout;
        this.enrollTotalValue = enrollTotalValue;
        this.header = header;
        this.linear = linear;
        this.linear2 = linear2;
        this.mealsOptedTotalValue = mealsOptedTotalValue;
        this.mealsOptedTv = mealsOptedTv;
        this.parentScrollView = parentScrollView;
        this.ragiJavaOptedTv = ragiJavaOptedTv;
        this.refreshButton = refreshButton;
        this.saveButton = saveButton;
        this.submitAC = submitAC;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
     * and the caller must place getRoot() in a hierarchy itself.
     */
    @NonNull
    public static com.ap.imms.databinding.ActivityActualMealsOptedDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params for the root from that parent, even
     * though attachment is done separately below. When attachToParent is true, parent must be
     * non-null, or addView on null throws a NullPointerException.
     */
    @NonNull
    public static com.ap.imms.databinding.ActivityActualMealsOptedDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root. With
        // true it would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_actual_meals_opted_details, parent, false);
        // Adding the view after inflation still attaches it when asked, while root keeps pointing
        // at the layout's top view for bind.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Searches rootView's subtree for each required id in field order, through nested null checks.
     * Reaching the innermost block means every view exists. Any null falls out of all blocks to
     * the throw at the end, with i still holding the id that failed. Example: if the layout lacks
     * refreshButton, the lookups through ragiJavaOptedTv succeed, i becomes R.id.refreshButton,
     * that lookup returns null, and the exception names refreshButton.
     */
    @NonNull
    public static com.ap.imms.databinding.ActivityActualMealsOptedDetailsBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported when it is missing
        int i = R.id.actualOptedTotalValue;
        // The cast assumes this id belongs to a TextView or a subclass. A different widget type
        // throws a ClassCastException here instead of the missing-view exception.
        TextView actualOptedTotalValue = (TextView) ViewFinder.findChildViewById(R.id.actualOptedTotalValue, rootView);
        if (actualOptedTotalValue != null) {
            i = R.id.attendanceDetailsRv;
            RecyclerView attendanceDetailsRv = (RecyclerView) ViewFinder.findChildViewById(R.id.attendanceDetailsRv, rootView);
            if (attendanceDetailsRv != null) {
                i = R.id.attendedTotalValue;
                TextView attendedTotalValue = (TextView) ViewFinder.findChildViewById(R.id.attendedTotalValue, rootView);
                if (attendedTotalValue != null) {
                    i = R.id.buttonsLayout;
                    LinearLayout buttonsLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.buttonsLayout, rootView);
                    if (buttonsLayout != null) {
                        i = R.id.enrollTotalValue;
                        TextView enrollTotalValue = (TextView) ViewFinder.findChildViewById(R.id.enrollTotalValue, rootView);
                        if (enrollTotalValue != null) {
                            i = R.id.header;
                            // Kept as a plain View because only the HeaderHmBinding built from it
                            // on the next line is stored.
                            View header = ViewFinder.findChildViewById(R.id.header, rootView);
                            if (header != null) {
                                final HeaderHmBinding headerBinding = HeaderHmBinding.bind(header);
                                i = R.id.linear;
                                LinearLayout linear = (LinearLayout) ViewFinder.findChildViewById(R.id.linear, rootView);
                                if (linear != null) {
                                    i = R.id.linear2;
                                    LinearLayout linear2 = (LinearLayout) ViewFinder.findChildViewById(R.id.linear2, rootView);
                                    if (linear2 != null) {
                                        i = R.id.mealsOptedTotalValue;
                                        TextView mealsOptedTotalValue = (TextView) ViewFinder.findChildViewById(R.id.mealsOptedTotalValue, rootView);
                                        if (mealsOptedTotalValue != null) {
                                            i = R.id.mealsOptedTv;
                                            TextView mealsOptedTv = (TextView) ViewFinder.findChildViewById(R.id.mealsOptedTv, rootView);
                                            if (mealsOptedTv != null) {
                                                i = R.id.parentScrollView;
                                                ScrollView parentScrollView = (ScrollView) ViewFinder.findChildViewById(R.id.parentScrollView, rootView);
                                                if (parentScrollView != null) {
                                                    i = R.id.ragiJavaOptedTv;
                                                    TextView ragiJavaOptedTv = (TextView) ViewFinder.findChildViewById(R.id.ragiJavaOptedTv, rootView);
                                                    if (ragiJavaOptedTv != null) {
                                                        i = R.id.refreshButton;
                                                        FloatingActionButton refreshButton = (FloatingActionButton) ViewFinder.findChildViewById(R.id.refreshButton, rootView);
                                                        if (refreshButton != null) {
                                                            i = R.id.saveButton;
                                                            Button saveButton = (Button) ViewFinder.findChildViewById(R.id.saveButton, rootView);
                                                            if (saveButton != null) {
                                                                i = R.id.submitAC;
                                                                Button submitAC = (Button) ViewFinder.findChildViewById(R.id.submitAC, rootView);
                                                                if (submitAC != null) {
                                                                    i = R.id.view1;
                                                                    // view1 to view4 are stored as plain View with no
                                                                    // cast, so any widget type under these ids is
                                                                    // accepted and only their presence is checked.
                                                                    View view1 = ViewFinder.findChildViewById(R.id.view1, rootView);
                                                                    if (view1 != null) {
                                                                        i = R.id.view2;
                                                                        View view2 = ViewFinder.findChildViewById(R.id.view2, rootView);
                                                                        if (view2 != null) {
                                                                            i = R.id.view3;
                                                                            View view3 = ViewFinder.findChildViewById(R.id.view3, rootView);
                                                                            if (view3 != null) {
                                                                                i = R.id.view4;
                                                                                View view4 = ViewFinder.findChildViewById(R.id.view4, rootView);
                                                                                if (view4 != null) {
                                                                                    // rootView is cast only here, after all children are
                                                                                    // found, so a wrong root type is reported only when
                                                                                    // every child exists.
                                                                                    return new com.ap.imms.databinding.ActivityActualMealsOptedDetailsBinding((RelativeLayout) rootView,
                                                                                            actualOptedTotalValue, attendanceDetailsRv, attendedTotalValue,
                                                                                            buttonsLayout, enrollTotalValue, headerBinding, linear, linear2,
                                                                                            mealsOptedTotalValue, mealsOptedTv, parentScrollView,
                                                                                            ragiJavaOptedTv, refreshButton, saveButton, submitAC,
                                                                                            view1, view2, view3, view4);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id left in i into a name of the form package:id/entry,
        // so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(i);
        // Throwing instead of returning null means callers of bind and of both inflate overloads
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
