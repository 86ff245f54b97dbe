package com.ap.imms.Anganwadi;

import android.content.Context;
import android.widget.TextView;

import com.ap.imms.helper.Common;

import app.util.ErrorLogger;
import app.util.ViewHelper;

/**
 * Screen helpers used by the kitchen-garden and ragi-jaggery screens and their callbacks.
 */
public final class UiHelper {

    private UiHelper() {
    }

    /** Shows the failure of a request as a toast. */
    public static void showNetworkError(Object error, Context context, int duration) {
        ErrorLogger.log(error, context, duration);
    }

    /** How many HM school-detail rows are loaded; 0 once the process has lost them. */
    public static int getSchoolDetailsCount() {
        return Common.getSchoolDetailsHM().size();
    }

    public static int setHeaderAndCountDetails(TextView header) {
        return ViewHelper.bindHeader(header);
    }

    public static int getTextLength(TextView view) {
        return ViewHelper.textLength(view);
    }
}
