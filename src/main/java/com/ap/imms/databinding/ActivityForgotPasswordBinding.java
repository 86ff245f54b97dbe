/*
 * Binds the views of the activity_forgot_password layout to typed final fields, so callers reach
 * them without repeated lookups. A caller can inflate the layout through either inflate overload,
 * which both end in bind, or pass an already inflated view to bind directly. bind looks up
 * thirteen child views by ID and then wraps the root as a LinearLayout. The object is built only
 * once all lookups succeed, so each public field is non-null after construction.
 */
package com.ap.imms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ap.imms.R;
import com.google.android.material.textfield.TextInputLayout;

import util.ViewFinder;

public final class ActivityForgotPasswordBinding {
    /**
     * Root of the inflated layout, exposed through getRoot. bind casts the view it receives to
     * LinearLayout, so any other root type fails there with a ClassCastException.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * OTPID and otpId are separate views found under different resource IDs. OTPID is typed as a
     * TextInputLayout and otpId as an EditText.
     */
    @NonNull public final TextInputLayout OTPID;

    @NonNull public final Button buttonId;

    @NonNull public final TextInputLayout confirmPassTextInput;

    @NonNull public final EditText confirmPasswordId;

    @NonNull public final TextView hmHeader;

    @NonNull public final EditText mobileId;

    @NonNull public final EditText newPassword;

    @NonNull public final TextInputLayout newPasswordTextInput;

    @NonNull public final EditText otpId;

    @NonNull public final TextView resendOtp;

    @NonNull public final LinearLayout resendOtpLayout;

    @NonNull public final TextView timer;

    @NonNull public final EditText userName;

    /**
     * Private, so instances come only from bind, which has checked each argument for null before
     * calling here.
     */
    private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout OTPID, @NonNull Button buttonId,
            @NonNull TextInputLayout confirmPassTextInput, @NonNull EditText confirmPasswordId,
            @NonNull TextView hmHeader, @NonNull EditText mobileId, @NonNull EditText newPassword,
            @NonNull TextInputLayout newPasswordTextInput, @NonNull EditText otpId,
            @NonNull TextView resendOtp, @NonNull LinearLayout resendOtpLayout,
            @NonNull TextView timer, @NonNull EditText userName) {
        this.rootView = rootView;
        this.OTPID = OTPID;
        this.buttonId = buttonId;
        this.confirmPassTextInput = confirmPassTextInput;
        this.confirmPasswordId = confirmPasswordId;
        this.hmHeader = hmHeader;
        this.mobileId = mobileId;
        this.newPassword = newPassword;
        this.newPasswordTextInput = newPasswordTextInput;
        this.otpId = otpId;
        this.resendOtp = resendOtp;
        this.resendOtpLayout = resendOtpLayout;
        this.timer = timer;
        this.userName = userName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies matching layout
        // params. Attaching is done by hand below so that bind always receives the layout root
        // itself, which inflate would not return if it attached to the parent.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws a
            // NullPointerException, so callers must pass a parent whenever they ask to attach.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. When a lookup fails, the code breaks out of the
        // labeled block with id still naming the failed view, and the message below reports it.
        int id;
        missingId: {
            id = R.id.OTPID;
            // Lookups run in a fixed order and stop at the first null. For example, if OTPID and
            // timer were both absent, only OTPID would be reported.
            TextInputLayout OTPID = ViewFinder.findView(id, rootView);
            if (OTPID == null) {
                break missingId;
            }

            id = R.id.buttonId;
            Button buttonId = ViewFinder.findView(id, rootView);
            if (buttonId == null) {
                break missingId;
            }

            id = R.id.confirmPassTextInput;
            TextInputLayout confirmPassTextInput = ViewFinder.findView(id, rootView);
            if (confirmPassTextInput == null) {
                break missingId;
            }

            id = R.id.confirmPasswordId;
            EditText confirmPasswordId = ViewFinder.findView(id, rootView);
            if (confirmPasswordId == null) {
                break missingId;
            }

            id = R.id.hmHeader;
            TextView hmHeader = ViewFinder.findView(id, rootView);
            if (hmHeader == null) {
                break missingId;
            }

            id = R.id.mobileId;
            EditText mobileId = ViewFinder.findView(id, rootView);
            if (mobileId == null) {
                break missingId;
            }

            id = R.id.newPassword;
            EditText newPassword = ViewFinder.findView(id, rootView);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.newPasswordTextInput;
            TextInputLayout newPasswordTextInput = ViewFinder.findView(id, rootView);
            if (newPasswordTextInput == null) {
                break missingId;
            }

            id = R.id.otpId;
            EditText otpId = ViewFinder.findView(id, rootView);
            if (otpId == null) {
                break missingId;
            }

            id = R.id.resendOtp;
            TextView resendOtp = ViewFinder.findView(id, rootView);
            if (resendOtp == null) {
                break missingId;
            }

            id = R.id.resendOtpLayout;
            LinearLayout resendOtpLayout = ViewFinder.findView(id, rootView);
            if (resendOtpLayout == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView timer = ViewFinder.findView(id, rootView);
            if (timer == null) {
                break missingId;
            }

            id = R.id.userName;
            EditText userName = ViewFinder.findView(id, rootView);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The cast fails if the
            // layout's root is not a LinearLayout.
            return new ActivityForgotPasswordBinding((LinearLayout) rootView, OTPID, buttonId,
                    confirmPassTextInput, confirmPasswordId, hmHeader, mobileId, newPassword,
                    newPasswordTextInput, otpId, resendOtp, resendOtpLayout, timer, userName);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name for the
        // message. It throws Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
