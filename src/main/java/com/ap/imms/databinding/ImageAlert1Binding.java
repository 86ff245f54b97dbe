/*
 * Inflates the image_alert1 layout, or wraps a view inflated from it, and holds its RelativeLayout
 * root and the single ImageView it requires. inflate delegates to bind, which builds the instance
 * only after that ImageView is found.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ImageAlert1Binding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageAlert;

    private ImageAlert1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageAlert) {
        this.rootView = rootView;
        this.imageAlert = imageAlert;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageAlert1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageAlert1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only provides layout params. The manual addView
        // below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.image_alert1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageAlert1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageAlert;
            ImageView imageAlert = ViewFinder.findChildView(R.id.imageAlert, rootView);
            if (imageAlert == null) {
                break missingId;
            }

            // The root must be a RelativeLayout here, otherwise the cast throws
            // ClassCastException.
            return new ImageAlert1Binding((RelativeLayout) rootView, imageAlert);
        }
        // With a single lookup, id can only be R.id.imageAlert when this line is reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
