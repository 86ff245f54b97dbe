/*
 * Binds the activity_ai_block_list layout, looking up two Buttons, a ListView and a TextView under
 * a LinearLayout root and storing them in final fields. Both inflate overloads delegate to bind,
 * which checks the ids in a fixed order and throws a NullPointerException naming the first one not
 * found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAiBlockListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button boysBlocks;

    @NonNull
    public final Button girlsBlocks;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView schoolIdTv;

    private ActivityAiBlockListBinding(@NonNull LinearLayout rootView, @NonNull Button boysBlocks,
            @NonNull Button girlsBlocks, @NonNull ListView listView, @NonNull TextView schoolIdTv) {
        this.rootView = rootView;
        this.boysBlocks = boysBlocks;
        this.girlsBlocks = girlsBlocks;
        this.listView = listView;
        this.schoolIdTv = schoolIdTv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiBlockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     * Otherwise parent only provides layout params for the root.
     */
    @NonNull
    public static ActivityAiBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root, which bind then searches.
        View root = inflater.inflate(R.layout.activity_ai_block_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks boysBlocks, girlsBlocks, listView and schoolIdTv in that order, updating i before
     * each lookup. Example: if schoolIdTv is missing, the first three succeed, i equals
     * R.id.schoolIdTv, and the exception names it.
     */
    @NonNull
    public static ActivityAiBlockListBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported when it is missing
        int i = R.id.boysBlocks;
        Button boysBlocks = (Button) ViewFinder.findChildViewById(R.id.boysBlocks, rootView);
        if (boysBlocks != null) {
            i = R.id.girlsBlocks;
            Button girlsBlocks = (Button) ViewFinder.findChildViewById(R.id.girlsBlocks, rootView);
            if (girlsBlocks != null) {
                i = R.id.listView;
                ListView listView = (ListView) ViewFinder.findChildViewById(R.id.listView, rootView);
                if (listView != null) {
                    i = R.id.schoolIdTv;
                    TextView schoolIdTv = (TextView) ViewFinder.findChildViewById(R.id.schoolIdTv, rootView);
                    if (schoolIdTv != null) {
                        // Reached only when all four lookups returned non-null. The root must be a
                        // LinearLayout or this cast throws.
                        return new ActivityAiBlockListBinding((LinearLayout) rootView, boysBlocks, girlsBlocks, listView, schoolIdTv);
                    }
                }
            }
        }
        // Converts the failed id in i into a package:id/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
