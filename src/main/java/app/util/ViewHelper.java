package app.util;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ap.imms.headmaster.DialogViewActionListener;
import com.ap.imms.helper.Common;

/**
 * View helpers for list rows and screen headers: hiding a row, row numbers, running totals,
 * reading fields and filling the module header.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    /** Hides a row and shrinks it to width x height so it leaves no gap in its list. */
    public static void collapse(int width, int height, View view) {
        view.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /** Shows a + b in the total view. */
    public static void computeTotal(int a, int b, TextView total) {
        total.setText(String.valueOf(a + b));
    }

    /** Shows the 1-based row number: position + offset. */
    public static void setSerialNumber(int position, int offset, TextView view) {
        view.setText(String.valueOf(position + offset));
    }

    public static void setNumber(int position, int offset, TextView view) { setSerialNumber(position, offset, view); }

    public static void setNumberText(int position, int offset, TextView view) { setSerialNumber(position, offset, view); }

    /** Hides one dialog button and routes the other one's click through DialogViewActionListener. */
    public static void setVisibilityAndBindClick(View hidden, int visibility, Dialog dialog, int kind, View other) {
        hidden.setVisibility(visibility);
        other.setOnClickListener(new DialogViewActionListener(dialog, kind));
    }

    public static void bindAlertButtons(View hidden, int visibility, Dialog dialog, int kind, View other) { setVisibilityAndBindClick(hidden, visibility, dialog, kind, other); }

    /** Puts the module name in the header and returns how many HM school-detail rows there are. */
    public static int bindHeader(TextView header) {
        header.setText(Common.getModuleName());
        return Common.getSchoolDetailsHM().size();
    }

    public static int setHeaderAndGetDetailsCount(TextView header) { return bindHeader(header); }

    public static int fillHeader(TextView header) { return bindHeader(header); }

    public static int initHeader(TextView header) { return bindHeader(header); }

    public static int prepareHeader(TextView header) { return bindHeader(header); }

    public static int headerDetailsCount(TextView header) { return bindHeader(header); }

    public static int headerItemCount(TextView header) { return bindHeader(header); }

    public static int headerRowCount(TextView header) { return bindHeader(header); }

    public static int schoolDetailsCount(TextView header) { return bindHeader(header); }

    public static int getCount(TextView header) { return bindHeader(header); }

    public static int getChildCount(TextView header) { return bindHeader(header); }

    public static int countItems(TextView header) { return bindHeader(header); }

    public static int countLines(TextView header) { return bindHeader(header); }

    public static int textLength(TextView view) {
        return view.getText().toString().length();
    }

    public static int getTextLength(TextView view) { return textLength(view); }

    public static int getLength(TextView view) { return textLength(view); }

    public static String getTextValue(TextView view) {
        return view.getText().toString().trim();
    }

    public static String getText(TextView view) { return getTextValue(view); }

    public static String textOf(TextView view) { return getTextValue(view); }

    public static String trimmedText(TextView view) { return getTextValue(view); }

    public static int getIntValue(TextView view) {
        return Integer.parseInt(getTextValue(view));
    }

    public static String appendItem(String text, String item) {
        return text + item;
    }
}
