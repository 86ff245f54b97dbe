/*
 * Binds the activity_ai_mandal_list layout, exposing its single ListView child under a
 * LinearLayout root. The inflate overloads delegate to bind, which throws a NullPointerException
 * naming the id when the ListView is absent.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ActivityAiMandalListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listView;

    private ActivityAiMandalListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiMandalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiMandalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ai_mandal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required view there is no tracking variable, and the failure path names
     * R.id.listView directly.
     */
    @NonNull
    public static ActivityAiMandalListBinding bind(@NonNull View rootView) {
        ListView listView = (ListView) ViewFinder.findChildViewById(R.id.listView, rootView);
        if (listView != null) {
            return new ActivityAiMandalListBinding((LinearLayout) rootView, listView);
        }
        // Reached only when the listView lookup returned null. getResourceName gives a
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(R.id.listView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
