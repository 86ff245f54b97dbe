/*
 * Stateless helpers that measure text, scale free storage blocks, append values to string
 * builders, bind a dialog click listener while changing a view's visibility, run SQL statements in
 * a fixed order, and turn integer codes into readable names. No method keeps state between calls;
 * each works only on its arguments.
 */
package app.util

import android.app.Dialog
import android.os.StatFs
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ap.imms.headmaster.DialogPerformClickListener
import java.util.Collections
import net.sqlcipher.database.SQLiteDatabase

object MiscHelpers {

    @JvmStatic
    fun textLength(editText: TextView): Int =
        editText.text.toString().length

    /**
     * Multiplies before dividing so integer division does not drop the fraction early: 1000
     * available blocks with factor 4096 and divisor 1024 give 4096000 / 1024 = 4000.
     */
    @JvmStatic
    fun availableBlocksScaled(statFs: StatFs, factor: Long, divisor: Long): Long =
        statFs.getAvailableBlocksLong() * factor / divisor

    /**
     * Mutates the given builder and returns its whole content, not only the value and separator
     * just appended.
     */
    @JvmStatic
    fun appendFloatWithSeparator(builder: StringBuilder, v: Float, sep: Char): String =
        builder.append(v).append(sep).toString()

    fun appendIntWithSeparator(builder: StringBuilder, v: Int, sep: Char): String =
        builder.append(v).append(sep).toString()

    fun concatWithInt(prefix: String, v: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(v).append(suffix)

    /**
     * Visibility is applied to view while the click listener goes to otherView; the two may be
     * different views.
     */
    @JvmStatic
    fun setVisibilityAndBindClick(view: View, gone: Int, dialog: Dialog, which: Int, otherView: View) =
        view.setVisibility(gone).also { otherView.setOnClickListener(DialogPerformClickListener(dialog, which)) }

    @JvmStatic
    fun makeUnmodifiableCopy(map: java.util.HashMap<Any?, Any?>) {
        Collections.unmodifiableMap(java.util.HashMap(map))
    }

    /**
     * Runs the four statements in argument order; if one throws, the statements after it are not
     * executed.
     */
    fun execAll(database: SQLiteDatabase, a: String, b: String, c: String, d: String) {
        database.execSQL(a); database.execSQL(b); database.execSQL(c); database.execSQL(d)
    }

    fun afStateName(afState: Int): String = when (afState) {
        1 -> "UNKNOWN"
        2 -> "INACTIVE"
        3 -> "SCANNING"
        4 -> "PASSIVE_FOCUSED"
        5 -> "PASSIVE_NOT_FOCUSED"
        6 -> "LOCKED_FOCUSED"
        7 -> "LOCKED_NOT_FOCUSED"
        else -> null!!
    }

    /**
     * Unmatched codes return the text "null", not a null reference.
     */
    fun workRequestResultName(result: Int): String = when (result) {
        1 -> "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
        2 -> "DROP_WORK_REQUEST"
        else -> "null"
    }

    fun mouseButtonName(buttonId: Int): String = when (buttonId) {
        1 -> "Left"; 2 -> "Middle"; 3 -> "Right"; else -> "null"
    }

    fun layoutPassName(pass: Int): String = when (pass) {
        1 -> "Measuring"
        2 -> "LookaheadMeasuring"
        3 -> "LayingOut"
        4 -> "LookaheadLayingOut"
        5 -> "Idle"
        else -> "null"
    }

    @JvmStatic
    fun getTextOrEmpty(editText: EditText): String = editText.text?.toString() ?: ""

    @JvmStatic
    fun getCountValue(header: TextView): Int = ViewHelper.bindHeader(header)
}
