/*
 * Stateless view and text helpers for session id length, integer scaling, hash mixing, scale
 * matrices, string building, dialog button wiring, error messages and integer-to-name lookups. The
 * three alert-button methods all delegate to setVisibilityAndBindClick, as scaleMatrix does to
 * createScaleMatrix, so they behave identically.
 */
package app.util

import android.app.Dialog
import android.graphics.Matrix
import android.view.View
import android.widget.TextView
import com.ap.imms.headmaster.DialogViewClickDispatcher
import com.ap.imms.helper.Common
import java.text.SimpleDateFormat
import java.util.Date

object ViewStateUtils {

    /**
     * Trims every leading and trailing char at or below a space, so "  ab\n" gives 2.
     */
    @JvmStatic
    fun getSessionIdLength(): Int = Common.getSessionId().trim { it <= ' ' }.length

    /**
     * Integer math runs in this order: i = 3, w = 100, width = 40 gives 300 / 40 = 7, plus
     * negativeScale; a width of 0 throws ArithmeticException.
     */
    fun scaleAndOffset(i: Int, w: Int, width: Int, negativeScale: Int): Int =
        i * w / width + negativeScale

    fun hashMix(a: Any, b: Int, c: Int): Int = (a.hashCode() + b) * c

    /**
     * Post-scaling a fresh identity matrix yields a pure scale with no translation.
     */
    @JvmStatic
    fun createScaleMatrix(sx: Float, sy: Float): Matrix =
        Matrix().apply { postScale(sx, sy) }

    /**
     * capacity only presizes the buffer; the result does not depend on it.
     */
    fun concatMixed(capacity: Int, pre: String, v: Int, mid: String, suffix: Int): String =
        StringBuilder(capacity).append(pre).append(v).append(mid).append(suffix).toString()

    fun concat3(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun formatNow(formatter: SimpleDateFormat): String =
        StringBuilder(formatter.format(Date())).toString()

    @JvmStatic
    fun newBuilderWith(first: String): StringBuilder = StringBuilder().append(first)

    /** Appends an item and a separator (or closing text) and returns the whole text. */
    @JvmStatic
    fun join(builder: StringBuilder, item: String?, separator: String): String =
        builder.append(item).append(separator).toString()

    /**
     * Visibility is set on view, but the listener that dispatches position to the dialog is
     * attached to other.
     */
    @JvmStatic
    fun setVisibilityAndBindClick(view: View, gone: Int, dialog: Dialog, position: Int, other: View) {
        view.setVisibility(gone)
        other.setOnClickListener(DialogViewClickDispatcher(dialog, position))
    }

    @JvmStatic
    fun setupAlertButtons(view: View, gone: Int, dialog: Dialog, position: Int, other: View) =
        setVisibilityAndBindClick(view, gone, dialog, position, other)

    @JvmStatic
    fun setUpAlertButtons(view: View, gone: Int, dialog: Dialog, position: Int, other: View) =
        setVisibilityAndBindClick(view, gone, dialog, position, other)

    @JvmStatic
    fun configureAlertButtons(view: View, gone: Int, dialog: Dialog, position: Int, other: View) =
        setVisibilityAndBindClick(view, gone, dialog, position, other)

    @JvmStatic
    fun scaleMatrix(sx: Float, sy: Float): Matrix = createScaleMatrix(sx, sy)

    @JvmStatic
    fun textLength(view: TextView): Int = view.text.toString().length

    @JvmStatic
    fun buildErrorMessage(e: Throwable, start: StringBuilder, suffix: String): String =
        ErrorMessageBuilder.build(e, start, suffix)

    fun exposureStateName(es: Int): String = when (es) {
        1 -> "UNKNOWN"; 2 -> "INACTIVE"; 3 -> "METERING"; 4 -> "CONVERGED"; 5 -> "LOCKED"
        else -> throw null!!
    }
    /**
     * Codes 1 to 8 map to names; any other code returns the text "null".
     */
    fun constraintTypeName(t: Int): String = when (t) {
        1 -> "UNKNOWN"; 2 -> "HORIZONTAL_DIMENSION"; 3 -> "VERTICAL_DIMENSION"
        4 -> "LEFT"; 5 -> "RIGHT"; 6 -> "TOP"; 7 -> "BOTTOM"; 8 -> "BASELINE"
        else -> "null"
    }
    fun animationEventName(ev: Int): String = when (ev) {
        1 -> "BoundReached"; 2 -> "Finished"; else -> "null"
    }

}
