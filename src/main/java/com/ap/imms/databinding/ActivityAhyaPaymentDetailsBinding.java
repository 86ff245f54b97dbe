/*
 * Holds the required child views of the inflated activity_ahya_payment_details layout in final
 * fields, with a LinearLayout root. The inflate overloads create the tree and delegate to bind.
 * bind resolves each id beneath the root one after another and constructs the object only when
 * none is missing. Several fields take camelCase names from snake_case ids, and the header child
 * is exposed as a nested HeaderHmBinding. A missing id ends the search at once, and bind throws a
 * NullPointerException that names it.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAhyaPaymentDetailsBinding {
    /**
     * Top of the inflated tree and the view the lookups search beneath. The cast in bind requires
     * the layout's root to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the id amount_count. The field name differs from the layout id, so searching the
     * layout for amountCount finds nothing.
     */
    @NonNull
    public final TextView amountCount;

    @NonNull
    public final TextView attendedDays;

    @NonNull
    public final TextView ayahId;

    @NonNull
    public final TextView ayahName;

    /**
     * Filled from the id ayha_count, so renaming either the field or the XML id does not update
     * the other.
     */
    @NonNull
    public final TextView ayhaCount;

    @NonNull
    public final TextView date;

    /**
     * Stores the HeaderHmBinding made from the header child instead of the child itself, giving
     * typed access to the header's widgets.
     */
    @NonNull
    public final HeaderHmBinding header;

    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout linear2;

    @NonNull
    public final LinearLayout linear3;

    @NonNull
    public final LinearLayout linear4;

    @NonNull
    public final LinearLayout linearDate;

    @NonNull
    public final LinearLayout linearNew;

    @NonNull
    public final LinearLayout linearOld;

    @NonNull
    public final TextView noOfWorkingDays;

    @NonNull
    public final Spinner phaseSpinner;

    /**
     * Two separate RecyclerViews are looked up under the ids recyclerView and recyclerView1, so
     * each needs its own adapter and layout manager from the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final Button submitphoto;

    @NonNull
    public final TableLayout tableLayout;

    @NonNull
    public final TextView total;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Reached only from bind once all lookups have returned non-null. The long positional list
     * mixes seven LinearLayouts and eight TextViews, so a swapped argument compiles but attaches
     * the wrong view to a field.
     */
    private ActivityAhyaPaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView amountCount,
            @NonNull TextView attendedDays, @NonNull TextView ayahId, @NonNull TextView ayahName,
            @NonNull TextView ayhaCount, @NonNull TextView date, @NonNull HeaderHmBinding header,
            @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
            @NonNull LinearLayout linear4, @NonNull LinearLayout linearDate, @NonNull LinearLayout linearNew,
            @NonNull LinearLayout linearOld, @NonNull TextView noOfWorkingDays, @NonNull Spinner phaseSpinner,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1, @NonNull Button submitBtn,
            @NonNull Button submitphoto, @NonNull TableLayout tableLayout, @NonNull TextView total,
            @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.amountCount = amountCount;
        this.attendedDays = attendedDays;
        this.ayahId = ayahId;
        this.ayahName = ayahName;
        this.ayhaCount = ayhaCount;
        this.date = date;
        this.header = header;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.linear3 = linear3;
        this.linear4 = linear4;
        this.linearDate = linearDate;
        this.linearNew = linearNew;
        this.linearOld = linearOld;
        this.noOfWorkingDays = noOfWorkingDays;
        this.phaseSpinner = phaseSpinner;
        this.recyclerView = recyclerView;
        this.recyclerView1 = recyclerView1;
        this.submitBtn = submitBtn;
        this.submitphoto = submitphoto;
        this.tableLayout = tableLayout;
        this.total = total;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Returns the LinearLayout that bind received, which is the view to display or add to a
     * container.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment. The root receives no layout params from a
     * parent and is not placed anywhere until the caller adds it.
     */
    @NonNull
    public static ActivityAhyaPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params to the new root unless attachToParent is
     * true. In that case parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ActivityAhyaPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so the call returns the layout's own root rather than parent. bind then
        // searches and casts the correct view.
        View root = inflater.inflate(R.layout.activity_ahya_payment_details, parent, false);
        // Attachment happens after inflation, so root still refers to the layout's top view when
        // it reaches bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the ids from amount_count to view2 through nested null checks and updates i before
     * each lookup. A null at any step skips all inner blocks and reaches the throw below. Example:
     * if linearNew is absent, every lookup up to linearDate succeeds, i is set to R.id.linearNew,
     * that lookup fails, and the exception names linearNew while later ids are never checked.
     */
    @NonNull
    public static ActivityAhyaPaymentDetailsBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported when it is missing
        int i = R.id.amount_count;
        // The id here is amount_count, while the local and field use amountCount. The cast expects
        // a TextView or a subclass, and any other type throws a ClassCastException.
        TextView amountCount = (TextView) ViewFinder.findChildViewById(R.id.amount_count, rootView);
        if (amountCount != null) {
            i = R.id.attendedDays;
            TextView attendedDays = (TextView) ViewFinder.findChildViewById(R.id.attendedDays, rootView);
            if (attendedDays != null) {
                i = R.id.ayahId;
                TextView ayahId = (TextView) ViewFinder.findChildViewById(R.id.ayahId, rootView);
                if (ayahId != null) {
                    i = R.id.ayahName;
                    TextView ayahName = (TextView) ViewFinder.findChildViewById(R.id.ayahName, rootView);
                    if (ayahName != null) {
                        // As with amount_count, the layout id ayha_count feeds a field spelled
                        // ayhaCount.
                        i = R.id.ayha_count;
                        TextView ayhaCount = (TextView) ViewFinder.findChildViewById(R.id.ayha_count, rootView);
                        if (ayhaCount != null) {
                            i = R.id.date;
                            TextView date = (TextView) ViewFinder.findChildViewById(R.id.date, rootView);
                            if (date != null) {
                                i = R.id.header;
                                // Taken as a plain View since only the binding wrapped around it
                                // on the next line is kept.
                                View header = ViewFinder.findChildViewById(R.id.header, rootView);
                                if (header != null) {
                                    final HeaderHmBinding headerBinding = HeaderHmBinding.bind(header);
                                    i = R.id.linear1;
                                    LinearLayout linear1 = (LinearLayout) ViewFinder.findChildViewById(R.id.linear1, rootView);
                                    if (linear1 != null) {
                                        i = R.id.linear2;
                                        LinearLayout linear2 = (LinearLayout) ViewFinder.findChildViewById(R.id.linear2, rootView);
                                        if (linear2 != null) {
                                            i = R.id.linear3;
                                            LinearLayout linear3 = (LinearLayout) ViewFinder.findChildViewById(R.id.linear3, rootView);
                                            if (linear3 != null) {
                                                i = R.id.linear4;
                                                LinearLayout linear4 = (LinearLayout) ViewFinder.findChildViewById(R.id.linear4, rootView);
                                                if (linear4 != null) {
                                                    i = R.id.linearDate;
                                                    LinearLayout linearDate = (LinearLayout) ViewFinder.findChildViewById(R.id.linearDate, rootView);
                                                    if (linearDate != null) {
                                                        i = R.id.linearNew;
                                                        LinearLayout linearNew = (LinearLayout) ViewFinder.findChildViewById(R.id.linearNew, rootView);
                                                        if (linearNew != null) {
                                                            i = R.id.linearOld;
                                                            LinearLayout linearOld = (LinearLayout) ViewFinder.findChildViewById(R.id.linearOld, rootView);
                                                            if (linearOld != null) {
                                                                i = R.id.noOfWorkingDays;
                                                                TextView noOfWorkingDays = (TextView) ViewFinder.findChildViewById(R.id.noOfWorkingDays, rootView);
                                                                if (noOfWorkingDays != null) {
                                                                    i = R.id.phaseSpinner;
                                                                    // The cast requires a Spinner or a subclass under
                                                                    // phaseSpinner. A different widget type throws a
                                                                    // ClassCastException rather than the missing-view
                                                                    // error.
                                                                    Spinner phaseSpinner = (Spinner) ViewFinder.findChildViewById(R.id.phaseSpinner, rootView);
                                                                    if (phaseSpinner != null) {
                                                                        i = R.id.recyclerView;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerView, rootView);
                                                                        if (recyclerView != null) {
                                                                            i = R.id.recyclerView1;
                                                                            RecyclerView recyclerView1 = (RecyclerView) ViewFinder.findChildViewById(R.id.recyclerView1, rootView);
                                                                            if (recyclerView1 != null) {
                                                                                i = R.id.submitBtn;
                                                                                Button submitBtn = (Button) ViewFinder.findChildViewById(R.id.submitBtn, rootView);
                                                                                if (submitBtn != null) {
                                                                                    i = R.id.submitphoto;
                                                                                    Button submitphoto = (Button) ViewFinder.findChildViewById(R.id.submitphoto, rootView);
                                                                                    if (submitphoto != null) {
                                                                                        i = R.id.tableLayout;
                                                                                        // Requires a TableLayout or a subclass under this
                                                                                        // id, checked only by the cast.
                                                                                        TableLayout tableLayout = (TableLayout) ViewFinder.findChildViewById(R.id.tableLayout, rootView);
                                                                                        if (tableLayout != null) {
                                                                                            i = R.id.total;
                                                                                            TextView total = (TextView) ViewFinder.findChildViewById(R.id.total, rootView);
                                                                                            if (total != null) {
                                                                                                i = R.id.view1;
                                                                                                // view1 and view2 are not cast, so only their
                                                                                                // presence matters and any widget type passes.
                                                                                                View view1 = ViewFinder.findChildViewById(R.id.view1, rootView);
                                                                                                if (view1 != null) {
                                                                                                    i = R.id.view2;
                                                                                                    View view2 = ViewFinder.findChildViewById(R.id.view2, rootView);
                                                                                                    if (view2 != null) {
                                                                                                        // The root is cast to LinearLayout only after every
                                                                                                        // child lookup succeeds, so a root of the wrong type
                                                                                                        // shows up only on a layout that is otherwise
                                                                                                        // complete.
                                                                                                        return new ActivityAhyaPaymentDetailsBinding((LinearLayout) rootView,
                                                                                                                amountCount, attendedDays, ayahId, ayahName, ayhaCount,
                                                                                                                date, headerBinding, linear1, linear2,
                                                                                                                linear3, linear4, linearDate, linearNew,
                                                                                                                linearOld, noOfWorkingDays, phaseSpinner, recyclerView, recyclerView1,
                                                                                                                submitBtn, submitphoto, tableLayout, total,
                                                                                                                view1, view2);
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
                        }
                    }
                }
            }
        }
        // i holds the last id attempted, which is the one that returned null. getResourceName
        // renders it as package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(i);
        // Failing with an exception means no caller ever gets a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
