/*
 * Static helpers with no state of their own: message and prompt text appended onto a StringBuilder
 * the caller supplies, dialog button wiring, reads of the shared HM school-detail rows, row
 * inflation and field checks. Each group has one working method, and the other names in it forward
 * their arguments unchanged. So a change to the working method reaches every alias at once.
 */
package app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ap.imms.MentorShipModules.ModuleNavigationOnClickListener;
import com.ap.imms.helper.Common;

import java.util.ArrayList;

/**
 * Small text helpers the screens share: the "please try again" message after a failure, the
 * location-accuracy prompt, the school header rows, list-row inflation and field checks.
 */
public final class ErrorMessageBuilder {

    /**
     * A private constructor, so the class is only used through its static methods.
     */
    private ErrorMessageBuilder() {
    }

    /** The start made from the exception (see ExceptionHelper.describe), the exception, then the suffix. */
    public static String build(Throwable e, StringBuilder start, String suffix) {
        // append changes the caller's StringBuilder, so a builder passed in twice keeps the
        // earlier text. The exception goes in through its toString. For example, start "Failed: ",
        // an IOException with message "x" and suffix " try again" give "Failed:
        // java.io.IOException: x try again".
        return start.append(e).append(suffix).toString();
    }

    /**
     * Same result as build; the arguments pass through untouched.
     */
    public static String buildMessage(Throwable e, StringBuilder start, String suffix) { return build(e, start, suffix); }

    public static String buildErrorMessage(Throwable e, StringBuilder start, String suffix) { return build(e, start, suffix); }

    public static String compose(Throwable e, StringBuilder start, String suffix) { return build(e, start, suffix); }

    public static String appendMessage(Throwable e, StringBuilder start, String suffix) { return build(e, start, suffix); }

    /** Sets the capture prompt: the start text, the location's accuracy, then the suffix. */
    public static void setAccuracyMessage(Location location, StringBuilder start, String suffix, AlertDialog dialog) {
        // getAccuracy is a float in metres and is appended in Java's float form. For example,
        // start "Accuracy: ", accuracy 8 and suffix " m" give "Accuracy: 8.0 m". As in build, the
        // start builder keeps the appended text afterwards.
        dialog.setMessage(start.append(location.getAccuracy()).append(suffix).toString());
    }

    /**
     * Forwards to setAccuracyMessage unchanged.
     */
    public static void appendAccuracyMessage(Location location, StringBuilder start, String suffix, AlertDialog dialog) { setAccuracyMessage(location, start, suffix, dialog); }

    public static void appendLocation(Location location, StringBuilder start, String suffix, AlertDialog dialog) { setAccuracyMessage(location, start, suffix, dialog); }

    public static void buildAccuracyMessage(Location location, StringBuilder start, String suffix, AlertDialog dialog) { setAccuracyMessage(location, start, suffix, dialog); }

    /** Hides one dialog button and routes the other one's click through ModuleNavigationOnClickListener. */
    public static void setupDialogButtons(View hidden, int visibility, Dialog dialog, int type, View other) {
        // visibility is a View constant such as GONE or INVISIBLE.
        hidden.setVisibility(visibility);
        // A new listener is made on each call and replaces any click listener the other view had.
        // dialog and type go to it as given.
        other.setOnClickListener(new ModuleNavigationOnClickListener(dialog, type));
    }

    /**
     * Forwards to setupDialogButtons unchanged.
     */
    public static void bindAlertButtons(View hidden, int visibility, Dialog dialog, int type, View other) { setupDialogButtons(hidden, visibility, dialog, type, other); }

    public static void configureAlertButtons(View hidden, int visibility, Dialog dialog, int type, View other) { setupDialogButtons(hidden, visibility, dialog, type, other); }

    public static void configureButtons(View hidden, int visibility, Dialog dialog, int type, View other) { setupDialogButtons(hidden, visibility, dialog, type, other); }

    public static void hideAndBindDismiss(View hidden, int visibility, Dialog dialog, int type, View other) { setupDialogButtons(hidden, visibility, dialog, type, other); }

    public static void setupAlertButtons(View hidden, int visibility, Dialog dialog, int type, View other) { setupDialogButtons(hidden, visibility, dialog, type, other); }

    /** Shows text in a header view and hands back row [index] of the HM school details. */
    public static ArrayList<String> setTextAndGetRow(TextView view, CharSequence text, int index) {
        // The text is set before the lookup, so an index out of range still leaves the new text
        // showing when get throws IndexOutOfBoundsException.
        view.setText(text);
        // Returns the row list that Common hands back, so changes to it act on whatever Common
        // holds.
        return Common.getSchoolDetailsHM().get(index);
    }

    /**
     * Forwards to setTextAndGetRow unchanged.
     */
    public static ArrayList<String> bindText(TextView view, CharSequence text, int index) { return setTextAndGetRow(view, text, index); }

    public static ArrayList<String> extractDetail(TextView view, CharSequence text, int index) { return setTextAndGetRow(view, text, index); }

    public static ArrayList<String> getChild(TextView view, CharSequence text, int index) { return setTextAndGetRow(view, text, index); }

    public static ArrayList<String> getElement(TextView view, CharSequence text, int index) { return setTextAndGetRow(view, text, index); }

    public static ArrayList<String> getField(TextView view, CharSequence text, int index) { return setTextAndGetRow(view, text, index); }

    public static ArrayList<String> getPart(TextView view, CharSequence text, int index) { return setTextAndGetRow(view, text, index); }

    public static ArrayList<String> lookup(TextView view, CharSequence text, int index) { return setTextAndGetRow(view, text, index); }

    public static ArrayList<String> setTextAndGetDetails(TextView view, CharSequence text, int index) { return setTextAndGetRow(view, text, index); }

    public static ArrayList<String> setTextAndGetSchoolDetails(TextView view, CharSequence text, int index) { return setTextAndGetRow(view, text, index); }

    public static ArrayList<String> setTextAndGetSchoolRow(TextView view, CharSequence text, int index) { return setTextAndGetRow(view, text, index); }

    /** Inflates a list row layout with the parent's context. */
    public static View inflate(ViewGroup from, int layout, ViewGroup root, boolean attach) {
        // When attach is true, LayoutInflater returns root rather than the new row. When it is
        // false, root only supplies layout parameters and the row itself comes back.
        return LayoutInflater.from(from.getContext()).inflate(layout, root, attach);
    }

    /**
     * Forwards to inflate unchanged.
     */
    public static View inflateView(ViewGroup from, int layout, ViewGroup root, boolean attach) { return inflate(from, layout, root, attach); }

    public static int textLength(TextView field) {
        // White space counts, so " ab " gives 4, where trimmedLength gives 2.
        return field.getText().toString().length();
    }

    public static int getTextLength(TextView field) { return textLength(field); }

    public static int trimmedLength(TextView field) {
        return field.getText().toString().trim().length();
    }

    public static boolean textEquals(TextView field, String text) {
        // The match ignores case, so "yes" matches "YES", but surrounding spaces are not trimmed.
        return field.getText().toString().equalsIgnoreCase(text);
    }

    public static boolean matchesText(TextView field, String text) { return textEquals(field, text); }

    public static boolean hasInvalidCharacter(TextView field, String character) {
        // A plain substring test, so character may be longer than one character.
        return field.getText().toString().contains(character);
    }

    /** The field's whole number, or 0 when it is empty or not a number. */
    public static int parseIntOrZero(TextView field) {
        try {
            // The text is trimmed first, so " 42 " gives 42 and "+7" gives 7.
            return Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty text, "4.5" and values past the int range such as "3000000000" all end here as
            // 0, the same result as a typed "0".
            return 0;
        }
    }

    public static int sum(int... values) {
        // No arguments give 0, and a sum past Integer.MAX_VALUE wraps round without any error.
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }
}
