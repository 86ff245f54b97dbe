/*
 * Exposes the date label, image RecyclerView and linear2 container of the
 * activity_generate_school_memo layout, whose root must be a LinearLayout. Either inflate overload
 * ends in bind, which looks up the three views in order and constructs the binding only if none is
 * missing.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityGenerateSchoolMemoBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView date;

    @NonNull public final RecyclerView imageRecyclerView;

    @NonNull public final LinearLayout linear2;

    private ActivityGenerateSchoolMemoBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
            @NonNull RecyclerView imageRecyclerView, @NonNull LinearLayout linear2) {
        this.rootView = rootView;
        this.date = date;
        this.imageRecyclerView = imageRecyclerView;
        this.linear2 = linear2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenerateSchoolMemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the inflater cannot create layout params for the root and
        // ignores its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGenerateSchoolMemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so the returned view is the layout root that bind expects. Attaching
        // happens below, and a null parent there throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_generate_school_memo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGenerateSchoolMemoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date;
            TextView date = ViewFinder.findView(id, rootView);
            if (date == null) {
                break missingId;
            }

            id = R.id.imageRecyclerView;
            RecyclerView imageRecyclerView = ViewFinder.findView(id, rootView);
            if (imageRecyclerView == null) {
                break missingId;
            }

            id = R.id.linear2;
            LinearLayout linear2 = ViewFinder.findView(id, rootView);
            if (linear2 == null) {
                break missingId;
            }

            // All three lookups succeeded at this point. The cast requires the root view to be a
            // LinearLayout.
            return new ActivityGenerateSchoolMemoBinding((LinearLayout) rootView, date,
                    imageRecyclerView, linear2);
        }
        // id still holds the ID whose lookup broke out of the block, so the message names the
        // first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
