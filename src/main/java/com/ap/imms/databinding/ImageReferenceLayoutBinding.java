/*
 * Inflates image_reference_layout, or wraps a view inflated from it, and holds its LinearLayout
 * root and the required referenceImage ImageView. Each inflate path ends in bind, the only code
 * that constructs an instance.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;

import util.ViewFinder;

public final class ImageReferenceLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView referenceImage;

    private ImageReferenceLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView referenceImage) {
        this.rootView = rootView;
        this.referenceImage = referenceImage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps parent's layout params on
        // the root. A null parent is only acceptable while attachToParent is false.
        View root = inflater.inflate(R.layout.image_reference_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageReferenceLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.referenceImage;
            ImageView referenceImage = ViewFinder.findChildView(R.id.referenceImage, rootView);
            if (referenceImage == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new ImageReferenceLayoutBinding((LinearLayout) rootView, referenceImage);
        }
        // Reached only when referenceImage is absent, so the message always names that one id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
