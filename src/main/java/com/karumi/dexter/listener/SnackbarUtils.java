/*
 * Shows a Snackbar in the nearest suitable container above an anchor view. It walks the parent
 * chain to pick that container, then inflates one of two content layouts depending on which theme
 * entries resolve. It sets the message, duration, optional action and optional callback. Finally,
 * under the lock of the instance from i_2.b(), it either updates the current record or stores a
 * pending record and promotes it when allowed.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.h;
import com.google.android.material.snackbar.i_2;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {



    public static void show(View anchorView, String message, int duration, String actionLable, View.OnClickListener onClickListener, BaseTransientBottomBar.d_2<Snackbar> callback) {

        View view = anchorView;
        ViewGroup targetParent = null;


        // Stops at the first CoordinatorLayout, or at a FrameLayout with id android.R.id.content.
        // Any other FrameLayout is kept as a fallback while the walk goes on, so a higher one
        // replaces a lower one. Example: an anchor inside FrameLayout A inside CoordinatorLayout B
        // yields B.
        do {
            if (view instanceof CoordinatorLayout) {
                targetParent = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    targetParent = (ViewGroup) view;
                    break;
                }
                targetParent = (ViewGroup) view;
            }

            if (view != null) {
                ViewParent parent = view.getParent();
                // The walk ends once a parent is not a View, which is how it leaves the top of the
                // hierarchy.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // Also reached for a null anchor, since the loop body then records nothing.
        if (targetParent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = targetParent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Use Material style if applicable, otherwise, fallback to plain style.
        TypedArray a = context.obtainStyledAttributes(Snackbar.s);
        // Indexes 0 and 1 are the first two entries of the array passed above. -1 is the default
        // when the theme leaves an entry unresolved, and if either one is unresolved the design
        // layout is chosen.
        int snackbarStyleAttr = a.getResourceId(0, -1);
        int snackbarActionStyleAttr = a.getResourceId(1, -1);
        a.recycle();
        boolean hasMaterialStyle = snackbarStyleAttr != -1 && snackbarActionStyleAttr != -1;
        int layoutId =
                hasMaterialStyle ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include;
        // Inflated with targetParent for layout parameters but not attached to it; the cast fails
        // if the chosen layout's root is not a SnackbarContentLayout.
        final SnackbarContentLayout content = (SnackbarContentLayout)
                inflater.inflate(layoutId, targetParent, false);
        final Snackbar snackbar = new Snackbar(context, targetParent, content, content);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(message);
        snackbar.e = duration;

        if (actionLable != null && onClickListener != null) {
            final Button buttonView =
                    ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
            // An empty label hides the button and clears its listener even though a listener was
            // given. A null label or a null listener skips the whole block and leaves the button
            // as inflated.
            if (TextUtils.isEmpty(actionLable)) {
                buttonView.setVisibility(View.GONE);
                buttonView.setOnClickListener(null);
                snackbar.r = false;
            } else {
                snackbar.r = true;
                buttonView.setVisibility(View.VISIBLE);
                buttonView.setText(actionLable);
                buttonView.setOnClickListener(
                        new h(snackbar, onClickListener));
            }
        }

        if (callback != null) {

            if (snackbar.l == null) {
                // Create the callback list lazily.
                snackbar.l = new ArrayList<>();
            }
            snackbar.l.add(callback);
        }
        BaseTransientBottomBar$c managerCallback = snackbar.n;
        i_2 manager = i_2.b();
        int duration2 = snackbar.g();
        synchronized (manager.a) {
            if (manager.c(managerCallback)) {
                // The callback is already the current one. We'll just update the duration
                i_2.c_2 record = manager.c;
                record.b = duration2;

                // Drop any pending messages for the current record from the handler
                manager.b.removeCallbacksAndMessages(record);
                // Now schedule its removal. We schedule even if it was already shown so that it has
                // the new duration.
                manager.d(manager.c);
            }
            else {
                // Else, we need to create a new record and queue it. If there is no current record
                // we should just show the snackbar
                i_2.c_2 record;
                record = manager.d;
                // Only one pending record is kept. It is reused with the new duration only when it
                // holds this same callback object; otherwise it is replaced and the earlier one is
                // dropped.
                if (record != null && managerCallback != null && record.a.get() == managerCallback) {
                    record.b = duration2;
                } else {
                    manager.d = new i_2.c_2(duration2, managerCallback);
                }

                record = manager.c;
                // Promotion runs when there is no current record or when manager.a(record, 4)
                // returns false.
                if (record == null || !manager.a(record, 4)) {
                    manager.c = null;
                    record = manager.d;
                    if (record != null) {
                        manager.c = record;
                        manager.d = null;
                        i_2.b_2 callback2 = record.a.get();
                        // If record.a.get() yields null, current is cleared again so that record
                        // is not left current.
                        if (callback2 != null) {
                            callback2.a();
                        } else {
                            manager.c = null;
                        }
                    }
                }
            }
        }
    }

}
